/*
 * Holds the generator, the label and the string values of one command call; tellural gives the
 * number of values and hyperintelligence gives the array that was passed in.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.api.RealisticWorldGenerator;

public class CommandArguments {

    RealisticWorldGenerator generator;
    String name = "";
    String[] values = new String[0];

    /**
     * When a caller passes no trailing values, the varargs array is empty, so tellural returns 0.
     */
    public CommandArguments(RealisticWorldGenerator generator, String name, String... values) {
        this.generator = generator;
        this.name = name;
        this.values = values;
    }

    public RealisticWorldGenerator getGenerator() {
        return generator;
    }

    public String getLabel() {
        return name;
    }

    public String[] hyperintelligence() {
        return values;
    }

    public Integer tellural() {
        return values.length;
    }

}
