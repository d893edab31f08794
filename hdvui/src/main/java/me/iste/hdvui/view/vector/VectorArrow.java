/*
 * Draws an arrow by handing a fixed nine-point outline to VectorShape through setPoints on every
 * paint, then letting the superclass render it in the given bounds.
 */
package me.iste.hdvui.view.vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class VectorArrow extends VectorShape {

	public VectorArrow(final Color color, final Color foregroundColor,
			final Font font) {
		super(color, foregroundColor, font);
	}

	public VectorArrow(final Color color, final Font font) {
		super(color, font);
	}

	public VectorArrow(final Color color) {
		super(color);
	}

	@Override
	public void paintComponent(final Graphics graphics, final int x,
			final int y, final int width, final int height) {
		// Points are rebuilt on every call rather than stored once; the unassigned entries xs[0]
		// and xs[8] keep Java's default of 0.
		final int xs[] = new int[9];
		xs[1] = 81;
		xs[2] = 51;
		xs[3] = 56;
		xs[4] = 100;
		xs[5] = 56;
		xs[6] = 51;
		xs[7] = 81;
		final int ys[] = new int[] { 45, 45, 21, 15, 50, 85, 79, 55, 55 };
		setPoints(xs, ys);
		super.paintComponent(graphics, x, y, width, height);
	}

}
