/*
 * Tests what the painted components draw, either into real images sampled pixel by pixel or onto
 * Mockito mocks that record drawString calls. printedLines joins the two: a mock Graphics2D passes
 * font queries to a real one so printString measures text as it would on screen, while its
 * drawString calls are captured as the printed lines.
 */
package me.iste.hdvui.view.vector;

import static me.iste.hdvui.Screens.at;
import static me.iste.hdvui.Screens.count;
import static me.iste.hdvui.Screens.paint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.inOrder;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.mockito.InOrder;

import me.iste.hdvui.view.vector.VectorComponent.Alignment;

public class PaintedComponentsTest {

	/** Lines that printString draws in a width x 100 box, fonts measured on a real Graphics2D. */
	private static List<String> printedLines(String text, int width) {
		Graphics2D real = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();
		Graphics2D g = mock(Graphics2D.class);
		// Answers are read from the real context at each call and setFont is passed through, so a
		// font change made by printString affects later metrics.
		when(g.getFontRenderContext()).thenAnswer(i -> real.getFontRenderContext());
		when(g.getFont()).thenAnswer(i -> real.getFont());
		when(g.getFontMetrics()).thenAnswer(i -> real.getFontMetrics());
		doAnswer(i -> {
			real.setFont(i.getArgument(0));
			return null;
		}).when(g).setFont(any());
		List<String> lines = new ArrayList<String>();
		// drawString calls are captured in call order, which is the order of the printed lines.
		doAnswer(i -> lines.add(i.getArgument(0))).when(g).drawString(anyString(), anyInt(), anyInt());

		VectorComponent.printString(g, text, 0, 0, width, 100, Alignment.center, Alignment.center);
		return lines;
	}

	@Test
	public void printStringBreaksLinesBetweenWordsAndCutsALongWord() {
		// At 200 pixels the sentence must wrap, and joining with single spaces restores it, so
		// breaks fall between words. The alphabet has no space, so it must be cut mid-word, and
		// the pieces join with no separator.
		List<String> lines = printedLines("hello world foo bar", 200);
		assertTrue(lines.size() > 1);
		assertEquals("hello world foo bar", String.join(" ", lines));

		lines = printedLines("abcdefghijklmnopqrstuvwxyz", 200);
		assertTrue(lines.size() > 1);
		assertEquals("abcdefghijklmnopqrstuvwxyz", String.join("", lines));
	}

	@Test
	public void vectorProgressBarFillsInProportionToValueOverTotal() {
		VectorProgressBar bar = new VectorProgressBar(null, Color.RED);
		// 30 of 120 is a quarter, so the bright part ends at x 50 of 200: 49 is red and 51 the
		// darker remainder. A total of 0 is expected to paint black at x 10 without throwing.
		bar.setValue(30);
		bar.setTotal(120);

		BufferedImage image = paint(bar, 200, 20);
		assertEquals(Color.RED, at(image, 49, 10));
		assertEquals(Color.RED.darker(), at(image, 51, 10));

		bar.setTotal(0);
		assertEquals(Color.BLACK, at(paint(bar, 200, 20), 10, 10));
	}

	@Test
	public void vectorTextStacksItsLinesFromTheBottom() {
		Graphics g = mock(Graphics.class);
		FontMetrics metrics = mock(FontMetrics.class);
		// With a 20-pixel line height in a 100-pixel box, the last line's baseline is 100-20 = 80
		// and each earlier line sits 20 higher, at 60 and 40, all at the box's left edge 10.
		when(metrics.getHeight()).thenReturn(20);
		when(g.getFontMetrics()).thenReturn(metrics);

		new VectorText(Arrays.asList("a", "b", "c"), Color.RED).paint(g, 10, 0, 100, 100);

		InOrder order = inOrder(g);
		order.verify(g).drawString("a", 10, 40);
		order.verify(g).drawString("b", 10, 60);
		order.verify(g).drawString("c", 10, 80);
	}

	@Test
	public void vectorLabelCentresItsTextAndVectorRectangleFillsItsArea() {
		VectorLabel label = new VectorLabel("label", Color.RED, Color.GREEN, null);
		BufferedImage image = paint(label, 200, 100);
		// GREEN is expected only in the text's middle band, none in the outer 20-pixel strips.
		assertTrue(count(image, Color.GREEN, 60, 0, 80, 100) > 0);
		assertEquals(0, count(image, Color.GREEN, 0, 0, 20, 100) + count(image, Color.GREEN, 180, 0, 20, 100));

		image = paint(new VectorRectangle(Color.RED), 200, 100);
		// The rectangle's colour covers all 200x100 pixels.
		assertEquals(200 * 100, count(image, Color.RED, 0, 0, 200, 100));
	}

	@Test
	public void vectorArrowPointsInEachDirection() {
		// One arm of the head in each direction, and the matching spot at the tail
		int[][] arms = { { 60, 23, 40, 23 }, { 40, 23, 60, 23 }, { 23, 40, 23, 60 }, { 23, 60, 23, 40 } };
		for (int direction : new int[] { VectorShape.RIGHT, VectorShape.LEFT, VectorShape.UP, VectorShape.DOWN }) {
			VectorArrow arrow = new VectorArrow(Color.RED);
			arrow.setDirection(direction);
			BufferedImage image = paint(arrow, 100, 100);
			// The direction constants index the arms table directly, so each must be 0 to 3; every
			// row pairs a point expected red with its mirror expected not.
			int[] arm = arms[direction];
			assertEquals(Color.RED, at(image, arm[0], arm[1]));
			assertNotEquals(Color.RED, at(image, arm[2], arm[3]));
		}
	}

	@Test
	public void vectorCrossDrawsTheSameCrossInEachDirection() {
		for (int direction : new int[] { VectorShape.RIGHT, VectorShape.LEFT, VectorShape.UP, VectorShape.DOWN }) {
			VectorCross cross = new VectorCross(Color.RED);
			cross.setDirection(direction);
			BufferedImage image = paint(cross, 100, 100);
			// Centre and near-corner points must be red and points midway toward the edge centres
			// must not, so the same diagonal X is expected whatever the direction.
			for (int[] on : new int[][] { { 50, 50 }, { 3, 3 }, { 96, 3 }, { 3, 96 }, { 96, 96 } }) {
				assertEquals(Color.RED, at(image, on[0], on[1]));
			}
			for (int[] off : new int[][] { { 50, 20 }, { 20, 50 }, { 80, 50 }, { 50, 80 } }) {
				assertNotEquals(Color.RED, at(image, off[0], off[1]));
			}
		}
	}
}
