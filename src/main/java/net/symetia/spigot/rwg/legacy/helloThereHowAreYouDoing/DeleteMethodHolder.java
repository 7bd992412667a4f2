/*
 * Resolves, once when the class is first loaded, a reflective lookup on ChestEntry through
 * searchMethod with "delete" and "joinCommand", kept in a shared static field.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import net.symetia.spigot.rwg.legacy.shaded.synapi.reflection.AbstractReflect;
import net.symetia.spigot.rwg.legacy.shaded.synapi.reflection.Reflect;

public class DeleteMethodHolder {

    public static final AbstractReflect deleteMethod = new Reflect(ChestEntry.class).searchMethod("delete", "joinCommand");

}
