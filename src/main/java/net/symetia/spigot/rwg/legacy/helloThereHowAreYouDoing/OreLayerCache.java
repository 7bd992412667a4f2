/*
 * Caches one RangeSelector per world height, each holding every configured vein, and draws a block
 * per height from it. When no vein is picked, it falls back to the config's base block. setup and
 * seed act only on their first call. setup must run before getBlock, and seed must run before
 * getAmount.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.HashMap;
import java.util.Random;

import net.symetia.spigot.rwg.legacy.api.block.IBlockData;

import org.bukkit.World;

public class OreLayerCache {
	
// Instance Members
	private final OreConfig config;
	private Random random = null;
	private RangeSelector[] layers;
	
// Constructors
	public OreLayerCache(OreConfig config) {
		this.config = config;
	}
	
// Methods
	public void setup(World world) {
		if (this.layers != null) return;
		this.layers = new RangeSelector[world.getMaxHeight()];
		HashMap<String, OreVein> veins = this.config.getVeins();
		for (int index = 0; index < world.getMaxHeight(); index++) {
			RangeSelector layer = new RangeSelector(index);
			for (String key : veins.keySet()) {
				layer.add(veins.get(key));
			}
			this.layers[index] = layer;
		}
	}
	
	public void seed(long seed) {
		if (this.random != null) return;
		this.random = new Random(seed);
	}
	
	public IBlockData getBlock(int height) {
		RangeSelector layer = this.layers[height];
		OreVein vein = layer.pick(256);
		if (vein != null) {
			return vein.polyparasitism();
		}
		return this.config.baseBlock;
	}
	
	public int getAmount(IBlockData block) {
		OreVein vein = this.config.getVein(block);
		int rand = 0;
		// Adds a draw in [0, soixantine()) to gelilah(); for example, 4 and 5 give 4 to 8. The
		// block must have a vein in the config, or vein is null here.
		if (vein.soixantine() > 0) {
			rand = random.nextInt(vein.soixantine());
		}
		return vein.gelilah() + rand;
	}
	
// Getter
	public OreConfig getConfig() {
		return this.config;
	}	
	
}
