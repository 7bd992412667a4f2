/*
 * Names the REDWOOD group and supplies its twelve schematic names, PINE_TREE_1 through
 * PINE_TREE_12.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;

public class RedwoodSchematics implements galactoside {

	@Override
	public String polyparasitism() {
		return "REDWOOD";
	}

	@Override
	public void polyparasitism(final ArrayList<String> list) {
		list.add("PINE_TREE_1");
		list.add("PINE_TREE_2");
		list.add("PINE_TREE_3");
		list.add("PINE_TREE_4");
		list.add("PINE_TREE_5");
		list.add("PINE_TREE_6");
		list.add("PINE_TREE_7");
		list.add("PINE_TREE_8");
		list.add("PINE_TREE_9");
		list.add("PINE_TREE_10");
		list.add("PINE_TREE_11");
		list.add("PINE_TREE_12");
	}
	
}
