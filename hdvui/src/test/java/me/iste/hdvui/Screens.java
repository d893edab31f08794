package me.iste.hdvui;

import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import javax.swing.SwingUtilities;

import me.iste.hdvui.view.vector.VectorComponent;
import me.iste.tools.settings.Settings;

/** Test helpers: paint into an image, send mouse events, wait for the play loop. */
public final class Screens {

	private Screens() {
	}

	/** Loads settings with a click tolerance of 3 pixels from a fresh folder. */
	public static void clickSettings(File folder) throws Exception {
		Files.writeString(new File(folder, "settings").toPath(), "ERROR_CLIC_VALUE:3\n");
		Settings.init(folder.getPath());
	}

	public static BufferedImage paint(Component component) throws Exception {
		BufferedImage image = image(component.getWidth(), component.getHeight());
		SwingUtilities.invokeAndWait(() -> {
			Graphics2D g = image.createGraphics();
			g.setClip(0, 0, image.getWidth(), image.getHeight());
			component.paint(g);
			g.dispose();
		});
		return image;
	}

	public static BufferedImage paint(VectorComponent component, int width, int height) {
		BufferedImage image = image(width, height);
		Graphics2D g = image.createGraphics();
		g.setClip(0, 0, width, height);
		component.paint(g, 0, 0, width, height);
		g.dispose();
		return image;
	}

	private static BufferedImage image(int width, int height) {
		return new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
	}

	public static Color at(BufferedImage image, int x, int y) {
		return new Color(image.getRGB(x, y));
	}

	public static int count(BufferedImage image, Color color, int x, int y, int width, int height) {
		int n = 0;
		for (int i = x; i < x + width; i++) {
			for (int j = y; j < y + height; j++) {
				if (image.getRGB(i, j) == color.getRGB()) {
					n++;
				}
			}
		}
		return n;
	}

	/** Sends a mouse event of the given id to the component, as the event queue would. */
	public static void mouse(Component component, int id, int x, int y) throws Exception {
		int modifiers = id == MouseEvent.MOUSE_DRAGGED ? InputEvent.BUTTON1_DOWN_MASK : 0;
		MouseEvent event = new MouseEvent(component, id, System.currentTimeMillis(), modifiers, x, y, 1, false,
				MouseEvent.BUTTON1);
		SwingUtilities.invokeAndWait(() -> component.dispatchEvent(event));
	}

	public static void click(Component component, int x, int y) throws Exception {
		mouse(component, MouseEvent.MOUSE_PRESSED, x, y);
		mouse(component, MouseEvent.MOUSE_RELEASED, x, y);
	}

	/** Waits up to ten seconds for the shared play loop to reach the condition. */
	public static void await(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		assertTrue(condition.call());
	}
}
