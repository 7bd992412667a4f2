/*
 * Places player heads for block data it owns. The constructor registers the two head materials for
 * the superclass's material restriction, with whitelist set. internalOwns accepts only data
 * reporting isMinecraft. internalPlace sets the block data with physics applied, then writes a
 * texture property through the NMS world access when one is present.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.block.MaterialRestrictedBlockDataPlacer;
import net.symetia.spigot.rwg.legacy.api.version.nms.INmsWorldAccess;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.ServerVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.plugin.Plugin;

public class PlayerHeadPlacer extends MaterialRestrictedBlockDataPlacer {
	
	private final INmsWorldAccess nmsWorld;
	
	public PlayerHeadPlacer(INmsWorldAccess nmsWorld, Plugin plugin) {
		super(plugin, "minecraft");
		this.nmsWorld = nmsWorld;
		this.whitelist = true;
		this.materials.add(Material.PLAYER_HEAD);
		this.materials.add(Material.PLAYER_WALL_HEAD);
	}
	
	@Override
	protected boolean internalOwns(IBlockData data) {
		return data.isMinecraft();
	}
	
	@Override
	protected boolean internalPlace(Location location, Block block, IBlockData data, RandomNumberGenerator random,
		MinecraftVersion mc, ServerVersion sv) {
		block.setBlockData(data.asBukkit(), true);
		// A null texture leaves the block exactly as set above. Placement reports true on both
		// paths.
		String texture = data.getProperties().find("texture").cast(String.class).getValue();
		if (texture == null) {
			return true;
		}
		// Runs after setBlockData, so the texture is written to the head block that was just
		// placed.
		this.nmsWorld.setHeadTexture(block, texture);
		return true;
	}
	
}
