/*
 * Tests mouse handling of VectorButton, VectorScrollBar and VectorImage inside a VectorPanel. Each
 * test loads a 3-pixel click tolerance, paints once so components have bounds, then dispatches
 * events to the panel and checks values read back or colours in fresh paints. The image tests use
 * a 40x20 picture split red and blue, so the column where the colours meet locates the image after
 * fitting, dragging and zooming.
 */
package me.iste.hdvui.view.vector;

import static me.iste.hdvui.Screens.at;
import static me.iste.hdvui.Screens.clickSettings;
import static me.iste.hdvui.Screens.mouse;
import static me.iste.hdvui.Screens.paint;
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import me.iste.hdvui.tools.util.ImageContainer;
import me.iste.hdvui.view.constantes.ColorConstantes;
import me.iste.hdvui.view.panel.VectorPanel;

public class InteractiveComponentsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final VectorPanel panel = new VectorPanel();

	@Before
	public void setUp() throws Exception {
		clickSettings(folder.getRoot());
	}

	@Test
	public void vectorButtonActsOnAClickAndDarkensWhilePressedWithThePointerInside() throws Exception {
		VectorButton button = new VectorButton("ok", Color.YELLOW);
		AtomicInteger actions = new AtomicInteger();
		button.addActionListener(e -> actions.incrementAndGet());
		List<String> seen = new ArrayList<String>();
		button.addMouseListener(new MouseAdapter() {
			@Override
			public void mouseClicked(MouseEvent e) {
				seen.add("clicked");
			}

			@Override
			public void mousePressed(MouseEvent e) {
				seen.add("pressed");
			}
		});
		panel.setSize(100, 100);
		panel.add(button, 0, 0, 50, 50);
		paint(panel);

		// A MOUSE_CLICKED event alone fires the action, and the added listener sees only the
		// click, since no press was sent.
		mouse(panel, MouseEvent.MOUSE_CLICKED, 25, 25);
		assertEquals(1, actions.get());
		assertEquals(List.of("clicked"), seen);

		// The pointer moves onto the button first; the darker colour is then expected only while
		// pressed with the pointer inside, so dragging out to (80, 80) restores yellow and
		// dragging back darkens it again.
		mouse(panel, MouseEvent.MOUSE_MOVED, 5, 5);
		mouse(panel, MouseEvent.MOUSE_PRESSED, 5, 5);
		assertEquals(Color.YELLOW.darker(), at(paint(panel), 5, 5));
		mouse(panel, MouseEvent.MOUSE_DRAGGED, 80, 80);
		assertEquals(Color.YELLOW, at(paint(panel), 5, 5));
		mouse(panel, MouseEvent.MOUSE_DRAGGED, 5, 5);
		assertEquals(Color.YELLOW.darker(), at(paint(panel), 5, 5));
		mouse(panel, MouseEvent.MOUSE_RELEASED, 5, 5);
		assertEquals(Color.YELLOW, at(paint(panel), 5, 5));
	}

	@Test
	public void draggingTheScrollBarThumbChangesItsClampedValue() throws Exception {
		VectorScrollBar bar = new VectorScrollBar(null, Color.RED);
		AtomicInteger changes = new AtomicInteger();
		// The observer counts value changes: the drag off the thumb must add none, and each of the
		// two thumb drags adds one.
		bar.addObserver(changes::incrementAndGet);
		panel.setSize(100, 200);
		panel.add(bar, 0, 0, 100, 100);
		paint(panel);

		// Off the thumb, which sits in the top 20 pixels at value 1
		mouse(panel, MouseEvent.MOUSE_PRESSED, 50, 100);
		mouse(panel, MouseEvent.MOUSE_DRAGGED, 50, 150);
		mouse(panel, MouseEvent.MOUSE_RELEASED, 50, 150);
		assertEquals(1f, bar.getValue(), 0f);

		// The bar is 200 high with a 20-pixel thumb, leaving 180 of travel: dragging 90 down
		// lowers the value by 90/180 to 0.5, and the drag to 199 would be 189 pixels, past the
		// travel, so the value clamps at 0.
		mouse(panel, MouseEvent.MOUSE_PRESSED, 50, 10);
		mouse(panel, MouseEvent.MOUSE_DRAGGED, 50, 100);
		assertEquals(0.5f, bar.getValue(), 0.001f);
		mouse(panel, MouseEvent.MOUSE_DRAGGED, 50, 199);
		assertEquals(0f, bar.getValue(), 0f);
		assertEquals(2, changes.get());
	}

	/** A 40x20 image, red on its left half and blue on its right half. */
	private static ImageContainer halves() {
		BufferedImage image = new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		g.setColor(Color.RED);
		g.fillRect(0, 0, 20, 20);
		g.setColor(Color.BLUE);
		g.fillRect(20, 0, 20, 20);
		g.dispose();
		ImageContainer container = new ImageContainer(new File("halves.png"));
		container.setImage(image);
		return container;
	}

	@Test
	public void vectorImageFitsTheAltImageAndDragsAZoomedOneWithinBounds() throws Exception {
		// The main file does not exist, so the panel is expected to paint the alt container
		// instead.
		ImageContainer container = new ImageContainer(new File("missing.png"));
		container.setAlt(halves());
		VectorImage image = new VectorImage(null, Color.BLACK);
		image.setImage(container);
		panel.setSize(200, 200);
		panel.add(image, 0, 0, 100, 100);

		// Fitting 40x20 into the 200x200 component scales it by 5 to 200x100, centred from y 50 to
		// 150, so y 45 is background and the red-blue edge sits at x 100.
		BufferedImage fitted = paint(panel);
		assertEquals(ColorConstantes.BACKGROUND, at(fitted, 100, 45));
		assertEquals(Color.RED, at(fitted, 99, 55));
		assertEquals(Color.BLUE, at(fitted, 100, 145));

		// Zoomed to 400x200: it starts at its left edge and can't be dragged past it
		image.setZoom(0.5f);
		paint(panel);
		// Dragging 50 left moves the edge, at 200 before, to 150; the next drag of 140 right would
		// put the left edge at x 90, and red at 199 shows it is held at 0 instead.
		mouse(panel, MouseEvent.MOUSE_PRESSED, 100, 100);
		mouse(panel, MouseEvent.MOUSE_DRAGGED, 50, 100);
		BufferedImage dragged = paint(panel);
		assertEquals(Color.RED, at(dragged, 149, 100));
		assertEquals(Color.BLUE, at(dragged, 150, 100));
		mouse(panel, MouseEvent.MOUSE_DRAGGED, 190, 100);
		assertEquals(Color.RED, at(paint(panel), 199, 100));
	}

	@Test
	public void aWheelTurnKeepsTheImagePointUnderTheCursor() throws Exception {
		VectorImage image = new VectorImage(null, Color.BLACK);
		// This container has no image set, so the first wheel turn meets an image that is not
		// ready.
		image.setImage(new ImageContainer(new File("loading.png")));
		panel.setSize(400, 400);
		// The image takes the 200x200 square from (200, 200), so the fitted 200x100 picture puts
		// its red-blue edge at x 300, under the wheel event's pointer.
		panel.add(image, 50, 50, 50, 50);
		paint(panel);
		// Pointer at (300, 300) with a wheel rotation of -10 units.
		MouseWheelEvent wheel = new MouseWheelEvent(panel, MouseEvent.MOUSE_WHEEL, 0, 0, 300, 300, 0, false,
				MouseWheelEvent.WHEEL_UNIT_SCROLL, 1, -10);
		// A turn while the image is still loading leaves the zoom alone
		SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(wheel));

		image.setImage(halves());
		BufferedImage before = paint(panel);
		assertEquals(Color.RED, at(before, 299, 300));
		assertEquals(Color.BLUE, at(before, 300, 300));

		SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(wheel));

		BufferedImage zoomed = paint(panel);
		// The red half now spans 175 to 300 instead of 200 to 300, 125 pixels instead of 100, so
		// the zoom grew by a quarter while the edge under the cursor stayed at 300.
		assertEquals(ColorConstantes.BACKGROUND, at(zoomed, 174, 300));
		assertEquals(Color.RED, at(zoomed, 175, 300));
		assertEquals(Color.RED, at(zoomed, 299, 300));
		assertEquals(Color.BLUE, at(zoomed, 300, 300));
	}
}
