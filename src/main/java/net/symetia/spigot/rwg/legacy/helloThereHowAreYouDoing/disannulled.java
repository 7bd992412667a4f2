/*
 * Checked exception with four constructors: cause and message, cause only, message only, or none.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public class disannulled extends Exception {

    private static final long serialVersionUID = 5721389122281775896L;

    /**
     * The argument order is cause first, then message, which is the reverse of Exception's
     * (message, cause).
     */
    public disannulled(final Throwable throwable, final String message) {
        super(message, throwable);
    }

    public disannulled(final Throwable throwable) {
        super(throwable);
    }

    public disannulled(final String message) {
        super(message);
    }

    public disannulled() {
        super();
    }

}
