package me.iste.tools.log;

import java.util.logging.Level;

/**
 * The default logger used with the {@link Logger} interface
 */
public class DefaultLogger implements Logger {

	/** The indentation char used */
	private static final char INDENTATION_CHAR = '\t';

	/** The new line string */
	private static final String NEW_LINE_STRING = "\n";

	private Level debugLevel = Level.FINER;

	@Override
	public void log(Object msg, Level level, int depth) {

		// If the given level is lower than the debug level
		if (level.intValue() < debugLevel.intValue()) {
			return;
		}

		// Creates the indentation buffer
		StringBuilder tabBuffer = new StringBuilder();
		// Each line gets a colon and then one tab per depth; depth 2 gives ":\t\t".
		tabBuffer.append(':');

		// Iterated over the depth
		for (int i = 0; i < depth; i++) {

			// And append the indentation char
			tabBuffer.append(INDENTATION_CHAR);
		}

		// Creates the message buffer
		StringBuilder buffer = new StringBuilder();
		buffer.append(tabBuffer);

		// Append the message, indenting each new line; a null message prints "null"
		buffer.append(String.valueOf(msg).replaceAll(NEW_LINE_STRING,
				new StringBuilder(NEW_LINE_STRING)
						.append(tabBuffer.toString()).toString()));

		// Print the message
		System.out.println(buffer);

	}

	/** @return the debugLevel */
	public Level getDebugLevel() {
		return debugLevel;
	}

	/** @param debugLevel the debugLevel to set */
	public void setDebugLevel(Level debugLevel) {
		this.debugLevel = debugLevel;
	}
}
