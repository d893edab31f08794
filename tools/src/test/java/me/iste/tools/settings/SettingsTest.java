/*
 * Checks that Settings.init reads a folder holding a settings file of key:value lines and a table
 * subfolder of list files. It also checks that init creates the folder when it is missing and
 * fails when the settings path is a directory. Each test works in a fresh temporary folder and
 * reads results through static Settings methods.
 */
package me.iste.tools.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import me.iste.tools.exceptions.InitialisationException;

public class SettingsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void initReadsKeyValueLinesAndTables() throws Exception {
		File dir = folder.newFolder("conf");
		Files.writeString(new File(dir, "settings").toPath(),
				"url:http://host:80\nno separator\ncount:12\ncount:13\nword:twelve\n");
		new File(dir, "table").mkdir();
		Files.writeString(new File(dir, "table/colors").toPath(), "red\n\nblue\n");

		Settings.init(dir.getPath());

		assertEquals("http://host:80", Settings.getInfo("url"));
		assertNull(Settings.getInfo("no separator"));
		assertEquals(Integer.valueOf(13), Settings.getInfo("count", Integer.class));
		// A value that does not parse as the requested type gives null. A missing key gives that
		// type's empty value, 0 or the empty string.
		assertNull(Settings.getInfo("word", Integer.class));
		assertEquals(Integer.valueOf(0), Settings.getInfo("missing", Integer.class));
		assertEquals("", Settings.getInfo("missing", String.class));
		assertEquals("twelve", Settings.getInfo("word", String.class));

		List<String> colors = Settings.getTable("colors");
		assertEquals(Arrays.asList("red", "", "blue"), colors);
		// getTable returns a separate list, so clearing it leaves the stored table with three
		// entries, the blank line included.
		colors.clear();
		assertEquals(3, Settings.getTable("colors").size());
		assertTrue(Settings.getTable("sizes").isEmpty());
	}

	@Test
	public void initCreatesAMissingFolderWithAnEmptySettingsFile() throws Exception {
		// Two missing levels show that parent folders are created too.
		File dir = new File(folder.getRoot(), "new/conf");

		Settings.init(dir.getPath());

		assertTrue(new File(dir, "settings").isFile());
		assertNull(Settings.getInfo("url"));
	}

	@Test(expected = InitialisationException.class)
	public void initFailsWhenTheSettingsPathIsAFolder() throws Exception {
		File dir = folder.newFolder("conf");
		new File(dir, "settings").mkdir();

		Settings.init(dir.getPath());
	}
}
