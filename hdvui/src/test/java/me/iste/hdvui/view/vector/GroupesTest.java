/*
 * Tests the grid layout and focus moves of VectorGroupe and the paging of ScrollVectorGroupe,
 * using green rectangles as children that record their last painted bounds. Layout checks paint
 * the group directly. The scroll test puts the group in a VectorPanel and, since the page slides
 * over time on the shared play loop, repaints until a child reaches the expected x.
 */
package me.iste.hdvui.view.vector;

import static me.iste.hdvui.Screens.await;
import static me.iste.hdvui.Screens.click;
import static me.iste.hdvui.Screens.clickSettings;
import static me.iste.hdvui.Screens.mouse;
import static me.iste.hdvui.Screens.paint;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import me.iste.hdvui.view.panel.VectorPanel;

public class GroupesTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * fill indexes this list from 0, so it must be called once per test on an empty list; a second
	 * call would add the first children again.
	 */
	private final List<VectorComponent> children = new ArrayList<VectorComponent>();

	private void fill(VectorGroupe groupe, int count) {
		for (int i = 0; i < count; i++) {
			children.add(new VectorRectangle(Color.GREEN));
			groupe.addComponent(children.get(i));
		}
	}

	/** Repaints the panel until the play loop has moved the child to x. */
	private static void awaitPaintedAt(VectorPanel panel, VectorComponent child, int x) throws Exception {
		// The paint happens inside the polled condition, so each check reads bounds from a fresh
		// paint.
		await(() -> {
			paint(panel);
			return child.getLastSeen()[0] == x;
		});
	}

	@Test
	public void vectorGroupeLaysItsChildrenInItsGridUnderTheTitleBar() {
		VectorGroupe groupe = new VectorGroupe("title", Color.BLACK);
		// Two rows, two columns and gaps of 5: under a 15-pixel title bar 85 pixels remain, so
		// each row is 42 and a cell 32 high starting at 15+5=20, the second row at 15+42+5=62;
		// columns of 100 give 90-wide cells at x 5 and 105.
		groupe.init(2, 2, 5, 5);
		fill(groupe, 3);

		paint(groupe, 200, 100);

		assertArrayEquals(new int[] { 5, 20, 90, 32 }, children.get(0).getLastSeen());
		assertArrayEquals(new int[] { 105, 20, 90, 32 }, children.get(1).getLastSeen());
		assertArrayEquals(new int[] { 5, 62, 90, 32 }, children.get(2).getLastSeen());
	}

	@Test
	public void focusNextAndPreviousMoveInListOrder() {
		VectorGroupe groupe = new VectorGroupe(null, Color.BLACK);
		fill(groupe, 2);

		// Nothing is focused, so nothing comes before it
		assertNull(groupe.getFocusPrevious());
		groupe.focusPrevious();
		assertNull(groupe.getFocused());
		groupe.focusNext();
		assertTrue(children.get(0).isFocused());
		// Two more steps from child 0 pass the end of the two-child list, and focus stays on the
		// last child rather than wrapping.
		groupe.focusNext();
		groupe.focusNext();
		assertFalse(children.get(0).isFocused());
		assertSame(children.get(1), groupe.getFocused());
		groupe.focusPrevious();
		// Likewise the second step back from child 0 stays on child 0.
		groupe.focusPrevious();
		assertTrue(children.get(0).isFocused());
		assertFalse(children.get(1).isFocused());
	}

	@Test
	public void scrollVectorGroupeMovesByItsArrowsItsDragAndItsFocus() throws Exception {
		clickSettings(folder.getRoot());
		// Two rows, two columns a page, ten children: five columns, the last page starts at 1.5
		ScrollVectorGroupe groupe = new ScrollVectorGroupe("title", Color.BLACK);
		groupe.init(2, 2, 0, 0);
		fill(groupe, 10);
		VectorPanel panel = new VectorPanel();
		panel.setSize(200, 100);
		panel.add(groupe, 0, 0, 100, 100);
		VectorComponent first = children.get(0);
		paint(panel);
		// With no gaps each column is 200/2 = 100 wide and each row (100-15)/2 = 42 high.
		assertArrayEquals(new int[] { 0, 15, 100, 42 }, first.getLastSeen());

		// A click at the top right, in the title bar, pages forward by two columns, 200 pixels.
		// The second click stops at -300, as far as five columns allow, and the click at the top
		// left pages back 200 to -100.
		click(panel, 195, 5);
		awaitPaintedAt(panel, first, -200);
		click(panel, 195, 5);
		awaitPaintedAt(panel, first, -300);
		click(panel, 5, 5);
		awaitPaintedAt(panel, first, -100);

		// Dragging 50 pixels left in the content moves the page with it, from -100 to -150.
		mouse(panel, MouseEvent.MOUSE_PRESSED, 150, 60);
		mouse(panel, MouseEvent.MOUSE_DRAGGED, 100, 60);
		mouse(panel, MouseEvent.MOUSE_RELEASED, 100, 60);
		awaitPaintedAt(panel, first, -150);

		// The fourth column, still half shown, takes the focus: the page moves one column on
		for (int i = 0; i < 7; i++) {
			// Seven steps from no focus land on child 6, which with two children per column sits
			// in the fourth column, spanning 150 to 250 at offset -150; the page moves 100 to -250
			// so that column ends at the right edge.
			groupe.focusNext();
		}
		awaitPaintedAt(panel, first, -250);
	}
}
