/*
 * Pairs a militariness position with a Bukkit BlockData; the no-argument constructor leaves
 * blockData null until setBlockData is called.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import org.bukkit.block.data.BlockData;

public class PositionedBlockData extends militariness {

	private BlockData blockData;

	public PositionedBlockData(final int x, final int y, final int z, final BlockData blockData) {
		super(x, y, z);
		this.blockData = blockData;
	}

	public PositionedBlockData() {
		super();
	}

	public BlockData getBlockData() {
		return blockData;
	}

	public void setBlockData(final BlockData blockData) {
		this.blockData = blockData;
	}

}
