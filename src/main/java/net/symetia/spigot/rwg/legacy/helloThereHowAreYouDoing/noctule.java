/*
 * Abstract base that gives subclasses the block access from LegacyRealisticWorldGenerator.get()
 * and its placer manager, both fetched when an instance is constructed.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.block.IBlockDataPlacerManager;

public abstract class noctule {

    protected final IBlockAccess blockAccess = LegacyRealisticWorldGenerator.get().getBlockAccess();
    /**
     * Field initializers run in declaration order, so blockAccess is already set here.
     */
    protected final IBlockDataPlacerManager placerManager = blockAccess.getPlacerManager();

}
