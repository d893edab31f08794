package me.iste.tools.localization;

import java.util.Map;

import me.iste.tools.instantiation.Instantiation;

public class LocalizedString {

	private static final String DEFAULT_FORMAT = "String not found : %s";

	private final Map<String, String> string;
	private String defaultValue;

	/**
	 * Creates a {@link LocalizedString}
	 */
	public LocalizedString() {
		string = Instantiation.getMap();
	}

	/**
	 * Creates a {@link LocalizedString} with the given {@link String Strings}
	 *
	 * @param strings The instances of the {@link String}
	 */
	public LocalizedString(Map<String, String> strings) {
		// Keeps the given map itself, so later changes to that map show here.
		string = strings;
	}

	/**
	 * Creates a {@link LocalizedString} with the given
	 * {@link String Strings} and a default value
	 * 
	 * @param strings The instances of the {@link String}
	 * @param defaultValue The default value
	 */
	public LocalizedString(Map<String, String> strings, String defaultValue) {
		this(strings);
		this.defaultValue = defaultValue;
	}

	public LocalizedString(String defaultValue) {
		this();
		this.defaultValue = defaultValue;
	}

	/**
	 * Text comes first and the local second; the map is keyed by local.
	 */
	public void setString(String string, String local) {
		this.string.put(local, string);
	}

	@Override
	public String toString() {
		// Reads the text for the current Language local. When it is missing, a default value
		// "hello" gives "String not found : hello".
		String value = string.get(Language.getLocal());

		if (value == null) {
			value = String.format(DEFAULT_FORMAT, defaultValue);
		}

		return value;
	}
}
