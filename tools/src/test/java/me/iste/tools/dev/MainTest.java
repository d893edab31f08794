/*
 * Checks that Main.main writes settings/settings, relative to the working folder, when that file
 * has been deleted first.
 */
package me.iste.tools.dev;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class MainTest {

	@Test
	public void mainCreatesTheSettingsFileWhereThereIsNone() throws Exception {
		File settings = new File("settings", "settings");
		settings.delete();

		Main.main(new String[0]);

		assertTrue(settings.isFile());
	}
}
