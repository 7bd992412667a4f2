/*
 * Names itself "BIG_TREE" and appends four fixed names to the given list, leaving any existing
 * entries in place.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;

public class gurts implements galactoside {

    @Override
    public String polyparasitism() {
        return "BIG_TREE";
    }

    @Override
    public void polyparasitism(ArrayList<String> output) {
        output.add("BIG_OAK_TREE_1");
        output.add("BIG_OAK_TREE_2");
        output.add("BIG_OAK_TREE_3");
        output.add("BIG_OAK_TREE_4");
    }

}
