/*
 * Tests VectorPanel placement, paint order, click focus, held-back removal and close notification.
 * Each test gets a 200x100 panel with two full-height rectangles: high at z 1 over the left half,
 * and low at z 0 starting a quarter across. Settings with a 3-pixel click tolerance are loaded
 * from a temporary folder first. Components record their last painted bounds, which the tests read
 * after painting.
 */
package me.iste.hdvui.view.panel;

import static me.iste.hdvui.Screens.at;
import static me.iste.hdvui.Screens.click;
import static me.iste.hdvui.Screens.clickSettings;
import static me.iste.hdvui.Screens.mouse;
import static me.iste.hdvui.Screens.paint;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import me.iste.hdvui.tools.util.ImageContainer;
import me.iste.hdvui.view.vector.VectorImage;
import me.iste.hdvui.view.vector.VectorRectangle;

public class VectorPanelTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private final VectorPanel panel = new VectorPanel();
	private final VectorRectangle low = new VectorRectangle(Color.BLUE);
	private final VectorRectangle high = new VectorRectangle(Color.RED);

	@Before
	public void setUp() throws Exception {
		clickSettings(folder.getRoot());
		panel.setSize(200, 100);
		// Arguments read as x, y, z, width and height, in percent of the panel; high takes z 1 and
		// so covers low where they overlap, from 50 to 100 pixels.
		panel.add(high, 0, 0, 1, 50, 100);
		panel.add(low, 25, 0, 0, 50, 100);
	}

	@Test
	public void componentsArePlacedByPercentageAndPaintedInZOrder() throws Exception {
		BufferedImage image = paint(panel);

		// Bounds come back as x, y, width, height in pixels: 25% of 200 gives low's x of 50, and
		// 50% of 200 gives both widths of 100.
		assertArrayEquals(new int[] { 0, 0, 100, 100 }, high.getLastSeen());
		assertArrayEquals(new int[] { 50, 0, 100, 100 }, low.getLastSeen());
		// At x 75 both rectangles overlap, and red shows that high, with the larger z, is painted
		// last.
		assertEquals(Color.RED, at(image, 75, 50));
		assertEquals(Color.BLUE, at(image, 125, 50));
	}

	@Test
	public void aClickFocusesTheHighestComponentAndASecondOneActs() throws Exception {
		AtomicInteger actions = new AtomicInteger();
		high.addActionListener(e -> actions.incrementAndGet());
		// The clicks are sent only after a paint has given each component its bounds.
		paint(panel);

		// The first click on an unfocused component only focuses it; the action fires on the
		// second. Clicking low then moves focus, and a click at 175, outside both rectangles,
		// clears it.
		click(panel, 75, 50);
		assertTrue(high.isFocused());
		assertFalse(low.isFocused());
		assertEquals(0, actions.get());

		click(panel, 75, 50);
		assertEquals(1, actions.get());

		click(panel, 125, 50);
		assertFalse(high.isFocused());
		assertTrue(low.isFocused());

		click(panel, 175, 50);
		assertFalse(low.isFocused());
	}

	@Test
	public void theLastAddedOfEqualZIsOnTopForPaintAndClicks() throws Exception {
		VectorRectangle top = new VectorRectangle(Color.GREEN);
		// No z is given here; the test expects it to tie with low's 0 and win by being added
		// later.
		panel.add(top, 50, 0, 50, 100);
		paint(panel);
		mouse(panel, MouseEvent.MOUSE_MOVED, 125, 50);
		assertEquals(Color.GREEN, at(paint(panel), 125, 50));

		click(panel, 125, 50);
		assertTrue(top.isFocused());
		assertFalse(low.isFocused());
	}

	@Test
	public void removeWaitsWhileAComponentPlaysUnlessForced() throws Exception {
		ImageContainer container = new ImageContainer(new File("image.png"));
		container.setImage(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB));
		VectorImage loading = new VectorImage(null, Color.BLACK);
		loading.setImage(container);
		VectorImage forced = new VectorImage(null, Color.BLACK);
		forced.setImage(container);
		panel.add(loading, 0, 0, 10, 10);
		panel.add(forced, 10, 0, 10, 10);

		// Not painted yet, so both still play
		panel.remove(loading);
		panel.remove(forced, true);
		// getImage turning null is how the test sees that a component has been removed.
		assertNotNull(loading.getImage());
		assertNull(forced.getImage());

		// The first paint draws it and ends its play; the next one removes it
		paint(panel);
		assertNotNull(loading.getImage());
		paint(panel);
		assertNull(loading.getImage());
	}

	@Test
	public void firePanelCloseTellsEachObserver() {
		AtomicInteger closed = new AtomicInteger();
		// Two registrations of the counter are each expected to be called once, giving 2, so a
		// second registration is not dropped.
		panel.addVectorPanelObservers(closed::incrementAndGet);
		panel.addVectorPanelObservers(closed::incrementAndGet);

		panel.firePanelClose();

		assertEquals(2, closed.get());
	}
}
