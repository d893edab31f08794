package me.iste.tools.log;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

/**
 * A simple Log. Log {@link String Strings} or {@link Exception Exceptions} with
 * a indentation depth and with more {@link Logger Loggers} for more possibility
 */
public class Log {

	public static final char DEFAULT_INDENTATION_CHAR = '\t';
	public static final String DEFAULT_NEW_LINE_STRING = "\n";

	/** The indentation depth */
	private static int depth = 0;

	// Create the logger
	private static List<Logger> loggers = new ArrayList<Logger>();
	private static Logger defaultLogger = new DefaultLogger();

	/**
	 * Logs the given message with the given {@link Level}
	 *
	 * @param msg the message to log
	 * @param lvl the logging level
	 */
	public static void log(String msg, Level lvl) {

		// Log with the default logger, then with each logger
		defaultLogger.log(msg, lvl, depth);
		// The default logger always runs first, then the added loggers in the order they were
		// added.
		for (Logger logger : loggers) {

			// Execute the logger
			logger.log(msg, lvl, depth);
		}
	}

	/**
	 * Logs the given message
	 *
	 * @param msg the message to log
	 */
	public static void log(String msg) {
		// Log the msg with the FINER level
		log(msg, Level.FINER);
	}

	/**
	 * Logs the given {@link Exception} with the given {@link Level}. Using the
	 * {@link #log(String, Level)} and the print using the
	 * {@link Exception#printStackTrace()}
	 *
	 * @param msg the exception to log
	 * @param lvl the logging level
	 */
	public static void log(Exception msg, Level lvl) {

		// Print the stack trace and log the message
		msg.printStackTrace();
		// The stack trace goes to standard error before the message is logged; the message may be
		// null.
		log(msg.getMessage(), lvl);
	}

	/** Adds the depth by one */
	public static void addDepth() {
		depth++;
	}

	/** Remove the depth by one */
	public static void removeDepth() {
		// Depth has no bound. Each call should pair with addDepth; a negative depth prints the
		// colon with no tabs in DefaultLogger.
		depth--;
	}

	/** Add the given {@link Logger} */
	public static void addLogger(Logger logger) {
		// A logger added twice logs each message twice.
		loggers.add(logger);
	}

	/** Remove the given {@link Logger} */
	public static void removeLogger(Logger logger) {
		// Removes one occurrence per call.
		loggers.remove(logger);
	}

	/** @return the defaultLogger */
	public static Logger getDefaultLogger() {
		return defaultLogger;
	}

	/** @param logger the defaultLogger to set */
	public static void setDefaultLogger(Logger logger) {
		defaultLogger = logger;
	}
}
