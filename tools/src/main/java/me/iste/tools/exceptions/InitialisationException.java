package me.iste.tools.exceptions;

/**
 * Checked, thrown when a module can not be initialised, so callers must declare or catch it.
 */
public class InitialisationException extends Exception {

	/** The {@code SerialVersionUID} */
	private static final long serialVersionUID = 5140285907618633604L;

	public InitialisationException(String e) {
		super(e);
	}

	public InitialisationException(String e, Throwable cause) {
		super(e, cause);
	}

}
