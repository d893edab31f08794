package me.iste.tools.localization;

import java.io.File;
import java.io.FileFilter;

/** A {@link FileFilter} for {@code loc} file */
class LocFilter implements FileFilter {

	/** The file extention of the {@link LocFilter} */
	private static final String extention = ".loc";

	/** The unique instance of the {@link LocFilter} */
	private static LocFilter instance;

	/**
	 * Private, so getInstance is the only way to get a filter.
	 */
	private LocFilter() {

	}

	/** Gets the instance of the {@link LocFilter} */
	public static LocFilter getInstance() {

		// If the {@code instance} is null
		if (instance == null) {
			instance = new LocFilter();
		}

		// Return the {@code instance}
		return instance;
	}

	/**
	 * Only the name suffix is checked, so a directory named "x.loc" is accepted too; opening it
	 * then fails and only logs a warning.
	 */
	@Override
	public boolean accept(File pathname) {

		// Returns if the file name ends with the extention
		return pathname.getName().endsWith(extention);
	}
}
