/*
 * Holds an entry point whose main method is empty, so running the jar directly does nothing.
 */
package net.symetia.spigot.rwg.legacy;

public class Launcher {
    public static void main(String[] args) {
    }
}
