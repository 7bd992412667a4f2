/*
 * Picks the block for one vertical step of a terrain column, and owns six helper generators built
 * for a single world and settings object. The constructor hands the same world and tubwoman to
 * every helper, and also passes itself to abe, tromometry and DepositGenerator. blockFor returns
 * air, null, the filler from settings.subfamily() or the surface data, depending on biome, step
 * and the given levels.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;

import org.bukkit.Material;
import org.bukkit.World;

public class SurfaceBlocks {

    private final tromometry tromometry;
    private final abe abe;
    private final bitching bitching;
    private final DepositGenerator jewelry;
    private final aptote aptote;
    private final crebrous crebrous;
    private final tubwoman settings;
    /**
     * Field initializers run before the constructor body, so LegacyRealisticWorldGenerator.get()
     * must already be available when a SurfaceBlocks is created.
     */
    private final IBlockData airData = LegacyRealisticWorldGenerator.get().getBlockAccess().dataOf(Material.AIR);

    public SurfaceBlocks(World world, tubwoman settings) {
        this.settings = settings;
        this.bitching = new bitching(world, settings);
        this.abe = new abe(world, settings, this);
        this.tromometry = new tromometry(world, settings, this);
        this.jewelry = new DepositGenerator(world, settings, this);
        this.aptote = new aptote(world, settings);
        this.crebrous = new crebrous(world, settings);
    }

    public bitching getBitching() {
        return bitching;
    }

    public abe getAbe() {
        return abe;
    }

    public tromometry getTromometry() {
        return tromometry;
    }

    public DepositGenerator getJewelry() {
        return jewelry;
    }

    public aptote getAptote() {
        return aptote;
    }

    public crebrous getCrebrous() {
        return crebrous;
    }

    @SuppressWarnings("deprecation")
    public IBlockData blockFor(RWGBiome biome, int step, double height, int seaLevel, int fillerLevel, Material surface, IBlockData surfaceData) {
        // When sectioplanography() is true, every biome skips the ocean and beach cases and goes
        // straight to the filler or surface choice at the end.
        if (!settings.sectioplanography()) {
            // Worked case with seaLevel 63, height 50.0, fillerLevel 40 and a surface other than
            // sand or sandstone. Step 70 gives air and step 55 gives null. Steps 63 and 48 also
            // give null, since neither is at most 46. Step 45 gives surfaceData and step 40 gives
            // the filler.
            if (biome == RWGBiome.COLD_OCEAN || biome == RWGBiome.DEEP_COLD_OCEAN || biome == RWGBiome.DEEP_FROZEN_OCEAN || biome == RWGBiome.DEEP_LUKEWARM_OCEAN || biome == RWGBiome.DEEP_OCEAN || biome == RWGBiome.DEEP_WARM_OCEAN || biome == RWGBiome.FROZEN_OCEAN || biome == RWGBiome.LUKEWARM_OCEAN || biome == RWGBiome.OCEAN || biome == RWGBiome.WARM_OCEAN) {
                // Oceans are air above sea level. Between the terrain height and sea level nothing
                // is placed, and neither in sand, sandstone or terrain within 4 blocks below height.
                if (step > seaLevel) {
                    return airData;
                } else if (step < seaLevel && step > height) {
                    return null;
                } else if (surface != Material.SANDSTONE && surface != Material.SAND && !(step > height - 4)) {
                    if (step <= fillerLevel) {
                        return settings.subfamily();
                    }
                    return surfaceData;
                } else {
                    return null;
                }
            } else if (biome == RWGBiome.BEACH || biome == RWGBiome.COLD_BEACH) {
                // Beaches return null from seaLevel - 3 upward, so 60 and above when seaLevel is
                // 63; lower steps fall through to the shared choice.
                if (step > seaLevel - 4) {
                    return null;
                }
            }
        }
        // Inclusive bound: a step equal to fillerLevel already gets the filler.
        if (step <= fillerLevel) {
            return settings.subfamily();
        }
        return surfaceData;
    }

    @SuppressWarnings("deprecation")
    public IBlockData blockFor(RWGBiome biome, int step, double height, int seaLevel, int fillerLevel, Material surface) {
        return blockFor(biome, step, height, seaLevel, fillerLevel, surface, settings.treasurers());
    }

}
