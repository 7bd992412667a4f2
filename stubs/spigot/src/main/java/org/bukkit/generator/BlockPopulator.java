/*
 * Stand-in for Bukkit's org.bukkit.generator.BlockPopulator.
 */
package org.bukkit.generator;

import java.util.Random;

import org.bukkit.Chunk;
import org.bukkit.World;

/**
 * Decorates a chunk once it and its neighbours are generated; it may write into the neighbours.
 */
public abstract class BlockPopulator
{

    public abstract void populate( World world, Random random, Chunk chunk );

}
