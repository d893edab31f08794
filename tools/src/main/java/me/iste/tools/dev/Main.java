/*
 * Loads settings from the default folder; an initialisation failure escapes main uncaught.
 */
package me.iste.tools.dev;

import me.iste.tools.exceptions.InitialisationException;
import me.iste.tools.settings.Settings;

public class Main {

	public static void main(String[] args) throws InitialisationException {
		Settings.init();
	}
}
