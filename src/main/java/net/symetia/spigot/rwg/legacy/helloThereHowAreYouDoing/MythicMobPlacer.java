/*
 * Places a MythicMobs mob where a block would go. The block data's id names the mob, and optional
 * properties set a random range and whether the block is cleared. The mob is then spawned at the
 * location through the MythicBukkit API helper.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import io.lumine.mythic.api.exceptions.InvalidMobTypeException;
import io.lumine.mythic.api.mobs.MobManager;
import io.lumine.mythic.api.mobs.MythicMob;
import io.lumine.mythic.bukkit.BukkitAPIHelper;
import io.lumine.mythic.bukkit.MythicBukkit;

import java.util.Optional;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;
import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.compatibility.CompatibilityAddon;
import net.symetia.spigot.rwg.legacy.api.compatibility.CompatibilityBlockPlacer;
import net.symetia.spigot.rwg.legacy.api.data.property.IProperties;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.ServerVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.data.BlockData;

public class MythicMobPlacer extends CompatibilityBlockPlacer {

	private final BukkitAPIHelper apiHelper;
	private final MobManager mobManager;
	private final BlockData airData;

	public MythicMobPlacer(RealisticWorldGenerator generator, CompatibilityAddon holder) {
		super(generator, holder, "mythicmobs");
		// MythicBukkit.inst() is read once at construction, so MythicMobs must already be loaded;
		// the helper, the mob manager and one air BlockData are reused for every placement.
		MythicBukkit mythic = MythicBukkit.inst();
		this.airData = Bukkit.createBlockData(Material.AIR);
		this.apiHelper = mythic.getAPIHelper();
		this.mobManager = mythic.getMobManager();
	}

	@Override
	public boolean placeBlock(Location location, Block block, IBlockData data, RandomNumberGenerator rnd,
			MinecraftVersion mcVersion, ServerVersion serverVersion) {
		IProperties props = data.getProperties();
		// Missing min and max properties default to 1 and 100.
		int min = props.find("min").cast(Integer.class).getValueOr(1);
		int max = props.find("max").cast(Integer.class).getValueOr(100);
		Optional<MythicMob> mob = mobManager.getMythicMob(data.getId());
		// An unknown mob id returns false before the block is touched.
		if (mob.isEmpty()) {
			return false;
		}
		boolean noAir = props.find("noAir").cast(Boolean.class).getValueOr(false);
		// Unless noAir is true, the block becomes air before the spawn.
		if (!noAir) {
			block.setBlockData(airData);
		}
		try {
			apiHelper.spawnMythicMob(mob.get(), location, rnd.nextInt(min, max));
		} catch (InvalidMobTypeException exp) {
			// Ignore
		}
		// Also reached when spawning threw InvalidMobTypeException, so true does not prove a mob
		// appeared.
		return true;
	}

}
