/*
 * Decides whether leaf decay may happen in worlds this plugin generates. The handler looks up the
 * world's settings by world name. It leaves the event alone when there are no settings or
 * singsing() is false. When swingier() is true, all decay is cancelled. Otherwise decay is
 * cancelled only if isClear finds a log-like block near the leaf.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.util.Checks;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.LeavesDecayEvent;

public class LeafDecayListener implements Listener {

    @EventHandler
    public void on(LeavesDecayEvent event) {
        Block block = event.getBlock();
        // Worlds that Checks.isRwg rejects are skipped before any config lookup.
        if (!Checks.isRwg(block.getWorld())) {
            return;
        }
        // A missing entry becomes null through orElse, which the next check handles; a present
        // value is cast to nonnumeral.
        nonnumeral worldConfig = (nonnumeral) PluginSetup.settingsConfig.hyperintelligence(block.getWorld().getName()).orElse(null);
        if (worldConfig == null || !worldConfig.singsing()) {
            return;
        }
        if(worldConfig.swingier()) {
            event.setCancelled(true);
        } else {
            // Cancelling when the box is not clear keeps leaves near a log; leaves with none
            // nearby decay as usual.
            event.setCancelled(!isClear(block.getLocation(), worldConfig));
        }
    }

    /**
     * Returns true when no vanilla log, wood, oak fence or configured log material lies in the
     * box, which reaches the range to both sides: range 4 at x=10 scans x 6 to 14.
     */
    public boolean isClear(Location location, nonnumeral config) {
        int blockX, blockY, blockZ;
        Material type;
        Material logMaterial = config.obtusangular().getMaterial();
        // Each axis has its own range; with all three at 4 the box is 9 by 9 by 9, so up to 729
        // blocks are read per event.
        int rangeY = config.veinulet();
        int rangeX = config.desuvre();
        int rangeZ = config.bawdry();
        int minX = location.getBlockX() - rangeX, maxX = location.getBlockX() + rangeX;
        int minY = location.getBlockY() - rangeY, maxY = location.getBlockY() + rangeY;
        int minZ = location.getBlockZ() - rangeZ, maxZ = location.getBlockZ() + rangeZ;
        for (blockX = minX; blockX <= maxX; ++blockX) {
            for (blockZ = minZ; blockZ <= maxZ; ++blockZ) {
                for (blockY = minY; blockY <= maxY; ++blockY) {
                    type = location.getWorld().getBlockAt(blockX, blockY, blockZ).getType();
                    if (type != Material.ACACIA_LOG 
                        && type != Material.OAK_LOG 
                        && type != Material.BIRCH_LOG 
                        && type != Material.SPRUCE_LOG 
                        && type != Material.DARK_OAK_LOG 
                        && type != Material.JUNGLE_LOG 
                        && type != logMaterial
                        && type != Material.OAK_WOOD 
                        && type != Material.ACACIA_WOOD 
                        && type != Material.BIRCH_WOOD 
                        && type != Material.SPRUCE_WOOD 
                        && type != Material.DARK_OAK_WOOD 
                        && type != Material.JUNGLE_WOOD
                        && type != Material.OAK_FENCE) {
                        continue;
                    }
                    // The first match ends the scan, so the full box is read only when it is
                    // clear.
                    return false;
                }
            }
        }
        return true;
    }
}
