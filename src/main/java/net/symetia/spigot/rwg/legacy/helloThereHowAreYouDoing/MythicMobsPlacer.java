/*
 * Places MythicMobs mobs during generation, registered as the "mythicmobs" compatibility placer.
 * For each block it finds the mob named by the data id, clears the block to air unless told not
 * to, and then spawns the mob at the location. The MythicMobs instance must be available when the
 * placer is built, because its API helper and mob manager are fetched once in the constructor.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import io.lumine.xikage.mythicmobs.MythicMobs;
import io.lumine.xikage.mythicmobs.api.bukkit.BukkitAPIHelper;
import io.lumine.xikage.mythicmobs.api.exceptions.InvalidMobTypeException;
import io.lumine.xikage.mythicmobs.mobs.MobManager;
import io.lumine.xikage.mythicmobs.mobs.MythicMob;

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

public class MythicMobsPlacer extends CompatibilityBlockPlacer {

	private final BukkitAPIHelper apiHelper;
	private final MobManager mobManager;

	/**
	 * Created once and reused for every block that is cleared.
	 */
	private final BlockData airData = Bukkit.createBlockData(Material.AIR);

	public MythicMobsPlacer(final RealisticWorldGenerator generator, final CompatibilityAddon addon) {
		super(generator, addon, "mythicmobs");
		final MythicMobs mythic = MythicMobs.inst();
		this.apiHelper = mythic.getAPIHelper();
		this.mobManager = mythic.getMobManager();
	}

	@Override
	public boolean placeBlock(final Location location, final Block block, final IBlockData data, final RandomNumberGenerator rand,
		final MinecraftVersion ver, final ServerVersion ver2) {
		final IProperties property = data.getProperties();
		final int min, max;
		// Missing properties fall back to 1 and 100. The spawn passes rand.nextInt(min, max) as
		// its third argument.
		min = property.find("min").cast(Integer.class).getValueOr(1);
		max = property.find("max").cast(Integer.class).getValueOr(100);
		final MythicMob mob = mobManager.getMythicMob(data.getId());
		// Only an unknown mob id reports failure, and in that case the block is left untouched.
		if (mob == null) {
			return false;
		}
		// When noAir is true the existing block stays; by default it becomes air.
		final boolean replace = property.find("noAir").cast(Boolean.class).getValueOr(false);
		if (!replace) {
			block.setBlockData(airData);
		}
		try {
			apiHelper.spawnMythicMob(mob, location, rand.nextInt(min, max));
		} catch (final InvalidMobTypeException e) {
			// a failed spawn is ignored
		}
		return true;
	}

}
