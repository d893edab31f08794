/*
 * Tests Language.init, which loads .loc files from a folder, picks the one named after the system
 * language or else falls back to another, and lets setLocal switch between them. Each test changes
 * the default Locale and restores it afterwards.
 */
package me.iste.tools.localization;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Locale;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import me.iste.tools.exceptions.InitialisationException;

public class LanguageTest {

	private final Locale systemLocale = Locale.getDefault();

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@After
	public void restoreLocale() {
		Locale.setDefault(systemLocale);
	}

	/**
	 * Returns the folder path, so the last write can be passed straight to init with every file
	 * already in place.
	 */
	private String write(String name, String text) throws Exception {
		Files.writeString(new File(folder.getRoot(), name).toPath(), text);
		return folder.getRoot().getPath();
	}

	@Test
	public void initTakesTheSystemLanguageAndSetLocalSwitches() throws Exception {
		// notes.txt is skipped since only .loc files count, and a value keeps all after the first
		// colon, as url shows with a:b.
		write("en.loc", "hello:Hello\nurl:a:b\n");
		write("notes.txt", "hello:Ignored\n");
		Locale.setDefault(Locale.FRENCH);

		Language.init(write("fr.loc", "hello:Bonjour\nonly:Seulement\n"));

		assertEquals("fr", Language.getLocal());
		assertEquals("Bonjour", Language.getString("hello").toString());
		Language.setLocal("en");
		assertEquals("Hello", Language.getString("hello").toString());
		assertEquals("a:b", Language.getString("url").toString());
		// A key missing from the current language gives a not-found text instead of a value from
		// another language.
		assertEquals("String not found : only", Language.getString("only").toString());
	}

	@Test
	public void initTakesTheFirstLocalWhenNoneIsTheSystemLanguage() throws Exception {
		Locale.setDefault(Locale.FRENCH);
		Language.init(write("fr.loc", "hello:Bonjour\n"));
		// The first init makes fr current; deleting fr.loc and switching to German shows that a
		// later init chooses again from what the folder now holds.
		new File(folder.getRoot(), "fr.loc").delete();
		Locale.setDefault(Locale.GERMAN);

		Language.init(write("en.loc", "hello:Hello\n"));

		assertEquals("en", Language.getLocal());
		assertEquals("Hello", Language.getString("hello").toString());
	}

	@Test(expected = InitialisationException.class)
	public void initFailsWithoutLocFiles() throws Exception {
		// A folder without .loc files, like a folder that does not exist, must fail with the
		// checked InitialisationException.
		Language.init(write("en.txt", "hello:Hello\n"));
	}

	@Test(expected = InitialisationException.class)
	public void initFailsOnAFolderThatDoesNotExist() throws Exception {
		Language.init(new File(folder.getRoot(), "missing").getPath());
	}
}
