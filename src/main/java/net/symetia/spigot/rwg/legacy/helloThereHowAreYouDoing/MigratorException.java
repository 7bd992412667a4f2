/*
 * Checked exception whose constructors cover cause-and-message combinations; the two-argument form
 * takes the cause first and passes it to Exception as message, cause.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public class MigratorException extends Exception {

    private static final long serialVersionUID = 5721389122281775896L;

    public MigratorException(Throwable cause, String message) {
        super(message, cause);
    }

    public MigratorException(Throwable cause) {
        super(cause);
    }

    public MigratorException(String message) {
        super(message);
    }

    public MigratorException() {
        super();
    }

}
