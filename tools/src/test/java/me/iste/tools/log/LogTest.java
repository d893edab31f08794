/*
 * Checks that the default console logger formats and filters messages, and that Log sends each
 * message to the default logger and then to added ones, along with the current depth. Both tests
 * change global state, so System.out and the default logger are saved when the test object is
 * built and put back after each test.
 */
package me.iste.tools.log;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import org.junit.After;
import org.junit.Test;

public class LogTest {

	private final PrintStream out = System.out;
	private final Logger defaultLogger = Log.getDefaultLogger();

	@After
	public void restore() {
		System.setOut(out);
		Log.setDefaultLogger(defaultLogger);
	}

	@Test
	public void defaultLoggerIndentsEachLineAndDropsLowLevels() {
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush makes sure the printed text is in the buffer before the assertion reads it.
		System.setOut(new PrintStream(printed, true));
		DefaultLogger logger = new DefaultLogger();

		// Depth 2 gives two tabs, and each line of a multi-line message gets its own ":" prefix.
		logger.log("first\nsecond", Level.INFO, 2);
		logger.log("hidden", Level.FINEST, 0);
		logger.setDebugLevel(Level.WARNING);
		logger.log("hidden too", Level.INFO, 0);
		logger.log("shown", Level.SEVERE, 0);
		logger.log(null, Level.SEVERE, 0);

		String n = System.lineSeparator();
		// Lines inside one message are joined by a bare newline, while each message ends with the
		// platform separator.
		assertEquals(":\t\tfirst\n:\t\tsecond" + n + ":shown" + n + ":null" + n, printed.toString());
	}

	@Test
	public void addedLoggersGetEachMessageAfterTheDefaultOneUntilRemoved() {
		List<String> calls = new ArrayList<String>();
		Log.setDefaultLogger((msg, level, depth) -> calls.add("default " + msg + " " + level + " " + depth));
		Logger added = (msg, level, depth) -> calls.add("added " + msg + " " + level + " " + depth);
		Log.addLogger(added);

		Log.addDepth();
		Log.log("one");
		Log.removeDepth();
		Log.removeLogger(added);
		Log.log("two", Level.WARNING);

		// Log.log without a level uses FINER, and the depth of 1 set by addDepth reaches both
		// loggers.
		assertEquals(List.of("default one FINER 1", "added one FINER 1", "default two WARNING 0"), calls);
	}
}
