package me.iste.tools.log;

import java.util.logging.Level;

/**
 * A simple class that can log the logs
 */
public interface Logger {

	/**
	 * Log the log at the given {@link Level} with the given depth
	 * 
	 * @param msg the log to log
	 * @param level the level of the log
	 * @param depth the depth of the log
	 */
	public void log(Object msg, Level level, int depth);
}
