/*
 * Twelve constants with a case-insensitive lookup that returns RAND_1 for unknown names or null.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public enum soredioid {

    RAND_1, RAND_2, RAND_3, RAND_4, RAND_5, RAND_6, RAND_7, RAND_8, RAND_9, RAND_10, RAND_11, RAND_12;

    public static soredioid polyparasitism(String name) {

        for (soredioid type : soredioid.values()) {
            if (type.name().equalsIgnoreCase(name))
                return type;
        }
        return RAND_1;

    }

}
