/*
 * Implements galactoside, reporting the key "ACACIA" and appending four acacia tree identifiers,
 * in fixed order, to the list the caller passes in.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;

public class AcaciaTreeProvider implements galactoside {

    @Override
    public String polyparasitism() {
        return "ACACIA";
    }

    @Override
    public void polyparasitism(ArrayList<String> arrylst) {
        arrylst.add("ACACIA_TREE_1");
        arrylst.add("ACACIA_TREE_2");
        arrylst.add("ACACIA_TREE_3");
        arrylst.add("ACACIA_TREE_4");
    }

}
