package me.iste.tools.settings;

import static me.iste.tools.exceptions.constantes.ExceptionsValuesConstantes.SETTINGS_FILE_ERROR_CREATE;
import static me.iste.tools.exceptions.constantes.ExceptionsValuesConstantes.SETTINGS_FILE_ERROR_READ;
import static me.iste.tools.exceptions.constantes.ExceptionsValuesConstantes.SETTINGS_FILE_ERROR_USE;
import static me.iste.tools.exceptions.constantes.ExceptionsValuesConstantes.SETTINGS_TABLE_ERROR_READ;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.iste.tools.exceptions.InitialisationException;
import me.iste.tools.instantiation.Instantiation;

public class Settings {

	/**
	 * getInfo has no Boolean type, so callers compare values against these texts.
	 */
	public static final String TRUE = "true";
	public static final String FALSE = "false";

	/** The default path */
	private static final String DEFAULT_PATH = "settings";

	// Files constants
	private static final char SEPARATOR = ':';
	/**
	 * With these anchors, and since nextLine strips line ends, find behaves like a full match.
	 */
	private static final Pattern PATTERN = Pattern
			.compile("^.+?" + SEPARATOR + ".+$");
	private static final String FILE_NAME = "settings";
	private static final String TABLE_DIR = "table";

	private static Map<String, String> infos;
	private static Map<String, List<String>> tables;

	/**
	 * Creates a {@link Settings} manager
	 */
	private Settings() {

	}

	/**
	 * Initialise the {@link Settings} with the given path
	 * 
	 * @param path the path to search for the files
	 * @throws InitialisationException
	 */
	public static void init(String path) throws InitialisationException {
		// Init the info map
		infos = Instantiation.getMap();
		// Both maps are replaced, so calling init again drops all earlier values.
		tables = Instantiation.getMap();

		// Init path
		File pathFile = new File(path);
		// Creates the directory tree so the settings file can be created inside it; the result is
		// not checked.
		pathFile.mkdirs();
		// The trailing separator lets file names be appended directly, giving "settings/settings"
		// by default.
		String fullPath = new StringBuilder(pathFile.getPath())
				.append(File.separator).toString();

		// Read and load the settings
		File settingsFile = new File(
				new StringBuilder(fullPath).append(FILE_NAME).toString());
		if (settingsFile.exists()) {

			if (settingsFile.isFile()) {
				// Scan format : key:info
				try {
					Scanner scanner = new Scanner(settingsFile);
					while (scanner.hasNextLine()) {
						String line = scanner.nextLine();
						Matcher matcher = PATTERN.matcher(line);

						if (matcher.find()) {
							int separatorIndex = line.indexOf(SEPARATOR);
							String key = line.substring(0, separatorIndex);
							String value = line.substring(separatorIndex + 1);
							
							// A later line with the same key replaces the earlier value.
							infos.put(key, value);
						}
					}
					scanner.close();
				} catch (FileNotFoundException e) {
					throw new InitialisationException(SETTINGS_FILE_ERROR_READ, e);
				}
			} else {
				throw new InitialisationException(SETTINGS_FILE_ERROR_USE);
			}
		} else {
			// A missing settings file is created empty, which leaves infos empty.
			try {
				settingsFile.createNewFile();
			} catch (IOException e) {
				throw new InitialisationException(SETTINGS_FILE_ERROR_CREATE, e);
			}
		}

		// Read the tables
		File tablesDir = new File(
				new StringBuilder(fullPath).append(TABLE_DIR).toString());

		// listFiles gives null when the table directory is absent, and tables then stays empty.
		if (tablesDir.listFiles() != null) {

			// read and load the tables
			for (File table : tablesDir.listFiles()) {

				// If the table is a file
				if (table.isFile()) {

					// Create the list for this table
					List<String> values = Instantiation.getList();

					// Read the value of table
					try {
						// Every line becomes one entry, empty lines included, and the table is
						// keyed by its full file name.
						Scanner scanner = new Scanner(table);
						while (scanner.hasNextLine()) {
							String line = scanner.nextLine();

							// Adds the value
							values.add(line);
						}
						scanner.close();
					} catch (FileNotFoundException e) {
						throw new InitialisationException(SETTINGS_TABLE_ERROR_READ, e);
					}

					// Add it to the map
					tables.put(table.getName(), values);
				}
			}
		}
	}

	/**
	 * Initialise the {@link Settings} with the default path. See
	 * {@link #DEFAULT_PATH}
	 * 
	 * @throws InitialisationException
	 */
	public static void init() throws InitialisationException {
		init(DEFAULT_PATH);
	}

	/**
	 * Get the string of the given key
	 * 
	 * @param key the key of the string
	 * @return the {@link String}
	 */
	public static String getInfo(String key) {
		// Returns null for a missing key, unlike getInfo(key, String.class).
		return infos.get(key);
	}

	/**
	 * Get the value of the given key with the given type
	 * 
	 * @param key the key of the value
	 * @param type the type of the value
	 * @return the value
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getInfo(String key, Class<?> type) {

		// The value
		T info;

		// Get the value
		String value = infos.get(key);
		// Types are compared by identity, so only String and Integer are handled; any other type
		// gives null.
		if (type == String.class) {
			if (value == null) {
				// A missing key gives an empty string, never null.
				info = (T) "";
			} else {
				info = (T) value;
			}
		} else if (type == Integer.class) {
			if (value == null) {
				// A missing key gives 0, while a non-numeric value gives null.
				info = (T) Integer.valueOf(0);
			} else {
				// A value that is not a number gives null
				try {
					// Accepts "-12" but not " 12" or "12.0"; "2147483648" overflows and also gives
					// null.
					info = (T) Integer.valueOf(value);
				} catch (NumberFormatException e) {
					info = null;
				}
			}
		} else {
			info = null;
		}

		// Returns the value
		return info;
	}

	/**
	 * Get the table with the given name
	 * 
	 * @param table the name of the table
	 * @return the whole table with given name
	 */
	public static List<String> getTable(String table) {

		// Get the value
		List<String> list = tables.get(table);

		// Copy the list, empty for a table that was not loaded
		List<String> values = Instantiation.getList();
		if (list != null) {
			values.addAll(list);
		}

		// Returns the value
		return values;
	}
}
