/*
 * Unchecked argument exception carrying only a message; it adds no behaviour of its own.
 */
package me.iste.tools.exceptions;

public class TypeException extends IllegalArgumentException {

	/** The {@code SerialVersionUID} */
	private static final long serialVersionUID = -4832724092230995817L;

	public TypeException(String e) {
		super(e);
	}

}
