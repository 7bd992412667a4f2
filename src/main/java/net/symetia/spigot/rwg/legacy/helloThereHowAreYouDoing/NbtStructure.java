/*
 * Lists schematic structures as enum constants, each carrying a key string that getName returns;
 * VILLAGE_DEFAULT_BACKERY_NORTH carries null. fromKey matches against the constant name, not that
 * key. getMinecraftVersion looks the constant name up in SchematicRegistry.INSTANCE and falls back
 * to a new MinecraftVersion when nothing is registered.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.version.util.MinecraftVersion;

import proguard.annotation.KeepName;

public enum NbtStructure implements VersionedInfo {

	@KeepName
	DUNGEON("eb4_nbt"),
	@KeepName
	STRONGHOLD("1e7b_nbt"),
	@KeepName
	DESERT_RESERVOIR("4eb4_nbt"),
	@KeepName
	PYRAMID("eea_nbt"),
	@KeepName
	DESERT_TEMPLE_1("4397_nbt"),
	@KeepName
	JUNGLE_TEMPLE_1("437f_nbt"),
	@KeepName
	JUNGLE_TEMPLE_2("438e_nbt"),
	@KeepName
	VILLAGE_BACKERY_A("559a_nbt"),
	@KeepName
	VILLAGE_BACKERY_B("55ab_nbt"),
	@KeepName
	VILLAGE_BACKERY_C("55bc_nbt"),
	@KeepName
	VILLAGE_BACKERY_D("55cd_nbt"),
	@KeepName
	VILLAGE_LIBRARY_A("56ee_nbt"),
	@KeepName
	VILLAGE_LIBRARY_B("56ff_nbt"),
	@KeepName
	VILLAGE_LIBRARY_C("5710_nbt"),
	@KeepName
	VILLAGE_LIBRARY_D("5721_nbt"),
	@KeepName
	VILLAGE_HOUSE_1_A("56dd_nbt"),
	@KeepName
	VILLAGE_HOUSE_1_B("56e1_nbt"),
	@KeepName
	VILLAGE_HOUSE_1_C("56f2_nbt"),
	@KeepName
	VILLAGE_HOUSE_1_D("5703_nbt"),
	@KeepName
	UNDERWATER_TEMPLE_1("6cea_nbt"),
	@KeepName
	MANSION("ee0_nbt"),
	@KeepName
	WITCH_HUT("199e_nbt"),
	@KeepName
	VILLAGE_DEFAULT_BACKERY_EAST("e986_nbt"),
	@KeepName
	VILLAGE_DEFAULT_BACKERY_WEST("ebee_nbt"),
	@KeepName
	VILLAGE_DEFAULT_BACKERY_SOUTH("fd68_nbt"),
	@KeepName
	VILLAGE_DEFAULT_BACKERY_NORTH(null),
	@KeepName
	VILLAGE_DEFAULT_LIBRARY_EAST("ebb6_nbt"),
	@KeepName
	VILLAGE_DEFAULT_LIBRARY_WEST("ee1e_nbt"),
	@KeepName
	VILLAGE_DEFAULT_LIBRARY_SOUTH("ffac_nbt"),
	@KeepName
	VILLAGE_DEFAULT_LIBRARY_NORTH("fec4_nbt"),
	@KeepName
	VILLAGE_DEFAULT_HOUSE_1_EAST("eb9a_nbt"),
	@KeepName
	VILLAGE_DEFAULT_HOUSE_1_WEST("ee02_nbt"),
	@KeepName
	VILLAGE_DEFAULT_HOUSE_1_SOUTH("ff8f_nbt"),
	@KeepName
	VILLAGE_DEFAULT_HOUSE_1_NORTH("fea7_nbt"),
	@KeepName
	PILLAGER_OUTPOST("4f20_nbt"),
	@KeepName
	SHIPWRECK("1883_nbt");

	/**
	 * Compares against name(), so fromKey("STRONGHOLD") finds STRONGHOLD, while passing a key
	 * string finds nothing. An unknown name gives null, and a null argument throws
	 * NullPointerException at key.equals.
	 */
	public static NbtStructure fromKey(String key) {
		for (NbtStructure value : values()) {
			if (key.equals(value.name()))
				return value;
		}
		return null;
	}

	private final String key;

	private NbtStructure(String key) {
		this.key = key;
	}

	@Override
	public String getName() {
		// Returns the stored key, so this can return null for VILLAGE_DEFAULT_BACKERY_NORTH.
		return key;
	}

	@Override
	public MinecraftVersion getMinecraftVersion() {
		// The registry is keyed by the constant name. With no entry the result is a new
		// MinecraftVersion rather than null.
		AbstractSchematic entry = SchematicRegistry.INSTANCE.getSchematic(this.name());
		if (entry == null)
			return new MinecraftVersion();
		return entry.getMinVersion();
	}

}
