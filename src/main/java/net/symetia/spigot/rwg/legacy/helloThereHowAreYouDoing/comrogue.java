/*
 * Names the JUNGLE group and adds its four jungle tree names to the list a caller passes in.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;

public class comrogue implements galactoside {
	
	public comrogue() {
	}
	
	@Override
	public String polyparasitism() {
		return "JUNGLE";
	}
	
	@Override
	public void polyparasitism(ArrayList<String> list) {
		list.add("JUNGLE_TREE_2");
		list.add("JUNGLE_TREE_3");
		list.add("JUNGLE_TREE_5");
		list.add("JUNGLE_TREE_6");
	}
	
}
