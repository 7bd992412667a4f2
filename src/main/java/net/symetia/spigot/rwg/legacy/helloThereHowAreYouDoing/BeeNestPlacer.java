/*
 * Places bee nest block data and spawns bees tied to it. The constructor limits the placer to
 * BEE_NEST, and internalOwns accepts data whose isMinecraft() is true. internalPlace sets the
 * block, then spawns as many bees as getBeeCount works out from the data's properties.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.block.MaterialRestrictedBlockDataPlacer;
import net.symetia.spigot.rwg.legacy.api.data.property.IProperties;
import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;
import net.symetia.spigot.rwg.legacy.api.version.util.ServerVersion;
import net.symetia.spigot.rwg.legacy.shaded.synapi.random.RandomNumberGenerator;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Bee;
import org.bukkit.entity.EntityType;
import org.bukkit.plugin.Plugin;

public class BeeNestPlacer extends MaterialRestrictedBlockDataPlacer {

    public BeeNestPlacer(Plugin plugin) {
        super(plugin, "minecraft");
        whitelist = true;
        materials.add(Material.BEE_NEST);
    }

    @Override
    protected boolean internalOwns(IBlockData data) {
        return data.isMinecraft();
    }

    @Override
    protected boolean internalPlace(Location location, Block block, IBlockData data, RandomNumberGenerator random,
        MinecraftVersion minecraft, ServerVersion server) {
        // Bees spawn one block below the nest, or one block above when the block below is not air.
        Location loc = location.clone().subtract(0D, 1D, 0D);
        if (loc.getBlock().getType() != Material.AIR) {
            loc = location.clone().add(0D, 1D, 0D);
        }
        block.setBlockData(data.asBukkit());
        int bees = getBeeCount(data.getProperties(), random);
        World world = location.getWorld();
        for (int counter = 0; counter < bees; counter++) {
            Bee bee = (Bee) world.spawnEntity(loc, EntityType.BEE);
            // Each bee's hive is the nest location itself, not the spawn point.
            bee.setHive(location);
        }
        return true;
    }

    private int getBeeCount(final IProperties proprties, final RandomNumberGenerator random) {
        // A "count" property wins and is raised to zero if negative, so count -2 spawns no bees.
        Integer count = proprties.find("count").cast(Integer.class).map(val -> val < 0 ? 0 : val).getValue();
        if (count == null) {
            // Without count, min and max are raised to at least 1, default to 1 and 3, and are
            // then passed to random.nextInt.
            int min = proprties.find("min").cast(Integer.class).map(val -> val < 1 ? 1 : val).getValueOr(1);
            int max = proprties.find("max").cast(Integer.class).map(val -> val < 1 ? 1 : val).getValueOr(3);
            return random.nextInt(min, max);
        }
        return count;
    }

}
