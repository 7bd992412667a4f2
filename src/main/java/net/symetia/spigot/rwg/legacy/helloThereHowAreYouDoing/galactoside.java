/*
 * Declares a String accessor and a method taking a list of strings.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.ArrayList;

public interface galactoside {

    String polyparasitism();

    void polyparasitism(ArrayList<String> oreModifiers);

}
