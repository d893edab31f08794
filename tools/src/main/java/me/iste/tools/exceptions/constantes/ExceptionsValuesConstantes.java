/*
 * Holds the fixed messages that Settings and Language pass to InitialisationException when a
 * settings file, table file or loc file cannot be used; the private constructor blocks instances.
 */
package me.iste.tools.exceptions.constantes;

public final class ExceptionsValuesConstantes {

	private ExceptionsValuesConstantes() {

	}

	public static final String SETTINGS_FILE_ERROR_USE = "The settings file can not be use";
	public static final String SETTINGS_FILE_ERROR_READ = "The settings file can not be read";
	public static final String SETTINGS_FILE_ERROR_CREATE = "The settings file can not be create";
	public static final String SETTINGS_TABLE_ERROR_READ = "The table file can not be read";
	
	public static final String LOCAL_NOT_FOUND = "No local file found";
}
