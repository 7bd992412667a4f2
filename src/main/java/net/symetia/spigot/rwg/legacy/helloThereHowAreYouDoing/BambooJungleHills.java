/*
 * Builds the rallies description for RWGBiome.BAMBOO_JUNGLE_HILLS through one fixed sequence of
 * calls on a single new object, then returns it. The constructor only hands the block access to
 * callouses. The one branch depends on the server's Minecraft minor version.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.block.IBlockAccess;
import net.symetia.spigot.rwg.legacy.api.util.rwg.RWGBiome;
import net.symetia.spigot.rwg.legacy.api.version.util.Versions;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class BambooJungleHills extends callouses {

	public BambooJungleHills(IBlockAccess access) {
		super(access);
	}

	@Override
	public rallies polyparasitism() {
		rallies biome = new rallies(RWGBiome.BAMBOO_JUNGLE_HILLS);
		biome.polyparasitism(40.0, 0.0, 1.0);
		biome.polyparasitism(pennybird.JUNGLE_TREE_1.toString(), 0.2);
		biome.polyparasitism(pennybird.JUNGLE_TREE_2.toString(), 0.2);
		biome.polyparasitism(pennybird.JUNGLE_TREE_3.toString(), 0.2);
		biome.polyparasitism(pennybird.JUNGLE_TREE_6.toString(), 0.2);
		biome.polyparasitism(pennybird.BAMBOO_1.toString(), 10.0);
		biome.polyparasitism(pennybird.BAMBOO_2.toString(), 10.0);
		biome.polyparasitism(pennybird.BAMBOO_3.toString(), 10.0);
		biome.storefront(500000.0, 0.0, 1.0);
		// NbtStructure does not override toString, so its constant names are passed. The next line
		// passes the text STRONGHOLD::0.075, a name and a number joined by a double colon, while
		// DUNGEON goes with no suffix.
		biome.hyperintelligence(NbtStructure.DUNGEON.toString());
		biome.hyperintelligence(NbtStructure.STRONGHOLD.toString() + "::0.075");
		biome.polyparasitism(EntityType.CHICKEN, 2.5);
		biome.polyparasitism(EntityType.PIG, 2.5);
		biome.polyparasitism(EntityType.SHEEP, 3.0);
		biome.polyparasitism(EntityType.COW, 2.0);
		// Pandas only exist from 1.14 on
		if (Versions.getMinecraft().getMinor() >= 14) {
			// The constant is looked up by name rather than written as EntityType.PANDA. valueOf
			// throws IllegalArgumentException when the name is absent, and the version check keeps
			// this line from running on such servers.
			biome.polyparasitism(EntityType.valueOf("PANDA"), 5.0);
		}
		biome.polyparasitism(EntityType.OCELOT, 0.4);
		biome.polyparasitism(EntityType.PARROT, 0.3);
		biome.storefront(100);
		biome.storefront(polyparasitism(Material.LILY_PAD), 10);
		biome.polyparasitism(6);
		biome.polyparasitism(polyparasitism(Material.GRASS), 60);
		biome.polyparasitism(polyparasitism(Material.FERN), 50);
		biome.polyparasitism(polyparasitism(Material.JUNGLE_LEAVES), 25);
		biome.polyparasitism(polyparasitism(Material.OAK_LEAVES), 10);
		// From here the int first argument runs 1 through 5. Level 1 lists coarse dirt, podzol and
		// grass block. Levels 2 to 5 repeat stone, dirt, diorite and granite, with the numbers
		// shifting toward stone: stone goes 30, 40, 70, 120 while dirt goes 110, 80, 40, 10.
		biome.polyparasitism(1, polyparasitism(Material.COARSE_DIRT), 15);
		biome.polyparasitism(1, polyparasitism(Material.PODZOL), 100);
		biome.polyparasitism(1, polyparasitism(Material.GRASS_BLOCK), 200);
		biome.polyparasitism(2, polyparasitism(Material.STONE), 30);
		biome.polyparasitism(2, polyparasitism(Material.DIRT), 110);
		biome.polyparasitism(2, polyparasitism(Material.DIORITE), 8);
		biome.polyparasitism(2, polyparasitism(Material.GRANITE), 8);
		biome.polyparasitism(3, polyparasitism(Material.STONE), 40);
		biome.polyparasitism(3, polyparasitism(Material.DIRT), 80);
		biome.polyparasitism(3, polyparasitism(Material.DIORITE), 10);
		biome.polyparasitism(3, polyparasitism(Material.GRANITE), 10);
		biome.polyparasitism(4, polyparasitism(Material.STONE), 70);
		biome.polyparasitism(4, polyparasitism(Material.DIRT), 40);
		biome.polyparasitism(4, polyparasitism(Material.DIORITE), 15);
		biome.polyparasitism(4, polyparasitism(Material.GRANITE), 15);
		biome.polyparasitism(5, polyparasitism(Material.STONE), 120);
		biome.polyparasitism(5, polyparasitism(Material.DIRT), 10);
		biome.polyparasitism(5, polyparasitism(Material.DIORITE), 25);
		biome.polyparasitism(5, polyparasitism(Material.GRANITE), 25);
		return biome;
	}

}
