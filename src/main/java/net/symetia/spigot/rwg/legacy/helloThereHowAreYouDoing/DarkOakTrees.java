/*
 * Tree group named "DARK_OAK"; its list method appends its three roof tree names to the list it is
 * given.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;

public class DarkOakTrees implements galactoside {

	@Override
	public String polyparasitism() {
		return "DARK_OAK";
	}

	@Override
	public void polyparasitism(ArrayList<String> list) {
		list.add("ROOF_TREE_2");
		list.add("ROOF_TREE_3");
		list.add("ROOF_TREE_4");
	}

}
