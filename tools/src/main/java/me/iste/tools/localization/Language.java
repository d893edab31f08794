/*
 * Loads localized text from .loc files, one file per locale named by the file name, each line
 * holding key:text. Every key becomes one LocalizedString holding one text per locale, so a key
 * found in several files gathers all of them. init must run before getString or getLocal; it
 * rebuilds all static state, then picks the locale matching the JVM default language, or else the
 * first file read.
 */
package me.iste.tools.localization;

import static me.iste.tools.exceptions.constantes.ExceptionsValuesConstantes.LOCAL_NOT_FOUND;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import me.iste.tools.exceptions.InitialisationException;
import me.iste.tools.instantiation.Instantiation;
import me.iste.tools.log.Log;

public class Language {

	private static final String DEFAULT_PATH = "localization";

	private static final char SEPARATOR = ':';
	private static final char FILE_EX_SEPARATOR = '.';
	/**
	 * A line counts only with at least one character before a ':' and one after: "a:b" matches,
	 * ":b" and "a:" do not.
	 */
	private static final Pattern PATTERN = Pattern
			.compile("^.+?" + SEPARATOR + ".+$");

	private static String localUsed;
	private static Map<String, LocalizedString> localizedStrings;
	private static List<String> locals;

	private Language() {

	}

	public static void init(String path) throws InitialisationException {
		locals = new ArrayList<>();
		localizedStrings = Instantiation.getMap();

		File locPath = new File(path);

		// listFiles gives null when the folder is absent, which fails below like a folder with no
		// loc file.
		File[] locFiles = locPath.listFiles(LocFilter.getInstance());
		for (File file : locFiles == null ? new File[0] : locFiles) {
			// Cuts at the last dot, so fr.loc gives the locale fr; the filter guarantees a dot.
			String localName = file.getName().substring(0,
					file.getName().lastIndexOf(FILE_EX_SEPARATOR));
			try {
				Scanner scanner = new Scanner(file);
				while (scanner.hasNextLine()) {
					String line = scanner.nextLine();
					Matcher matcher = PATTERN.matcher(line);

					if (matcher.matches()) {
						// The first ':' splits, so "msg:a:b" stores "a:b" under "msg".
						int separatorIndex = line.indexOf(SEPARATOR);
						String key = line.substring(0, separatorIndex);
						String value = line.substring(separatorIndex + 1);

						LocalizedString localizedString = localizedStrings
								.get(key);
						if (localizedString == null) {
							// The key becomes the default value shown when the current locale
							// lacks a text.
							localizedString = new LocalizedString(key);
							localizedStrings.put(key, localizedString);
						}
						localizedString.setString(value, localName);
					}
				}
				scanner.close();
				// A locale is listed only once its file is read; an unopenable file is logged and
				// skipped.
				locals.add(localName);
			} catch (FileNotFoundException e) {
				Log.log(e.getMessage(), Level.WARNING);
			}
		}

		if (locals.size() == 0) {
			throw new InitialisationException(LOCAL_NOT_FOUND);
		}

		// Set the local, dropping the one of an earlier init
		localUsed = null;
		// Only the language code is compared, e.g. "fr" against fr.loc.
		String userLocal = Locale.getDefault().getLanguage();
		for (String local : locals) {
			if (local.equals(userLocal)) {
				localUsed = local;
				break;
			}
		}

		if (localUsed == null) {
			localUsed = locals.get(0);
		}
	}

	public static void init() throws InitialisationException {
		init(DEFAULT_PATH);
	}

	public static String getLocal() {
		return localUsed;
	}

	public static List<String> getLocals() {
		return locals;
	}

	public static void setLocal(String localToUse) {
		localUsed = localToUse;
	}

	public static LocalizedString getString(String string) {
		return localizedStrings.get(string);
	}
}
