/*
 * Adds two logging levels, DEBUG and BUG, that take the numeric value and resource bundle of FINE
 * and FINER, so handlers filter them exactly like those levels.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

import java.util.logging.Level;

@SuppressWarnings("deprecation")
public final class CustomLevel extends Level {

    public static final Level DEBUG = new CustomLevel("DEBUG", Level.FINE);
    public static final Level BUG = new CustomLevel("BUG", Level.FINER);

    private static final long serialVersionUID = 9024826875380345617L;

    CustomLevel( String name, Level level ) {
        super(name, level.intValue(), level.getResourceBundleName());
    }

}
