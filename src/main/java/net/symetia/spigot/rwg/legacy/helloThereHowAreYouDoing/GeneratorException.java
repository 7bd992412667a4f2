/*
 * Checked exception for generator failures; the constructors take a message, a cause, both or
 * neither, and pass them on to Exception.
 */
package net.symetia.spigot.rwg.legacy.helloThereHowAreYouDoing;

public class GeneratorException extends Exception {

	private static final long serialVersionUID = 5721389122281775896L;

	public GeneratorException(Throwable e, String str) {
		super(str, e);
	}

	public GeneratorException(Throwable e) {
		super(e);
	}

	public GeneratorException(String str) {
		super(str);
	}

	public GeneratorException() {
		super();
	}

}
