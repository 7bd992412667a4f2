/*
 * Checked exception for configuration failures. Its last constructor takes the cause before the
 * message, the reverse of Exception's order, and swaps them back when calling super.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public class ConfigException extends Exception {

    private static final long serialVersionUID = 5721389122281775896L;

    public ConfigException() {
        super();
    }

    public ConfigException(String message) {
        super(message);
    }

    public ConfigException(Throwable cause) {
        super(cause);
    }

    public ConfigException(Throwable cause, String message) {
        super(message, cause);
    }

}
