/*
 * Builds a 16-point outline of an X in a 0 to 100 coordinate space and passes it to setPoints
 * before the inherited painting draws it.
 */
package me.iste.hdvui.view.vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class VectorCross extends VectorShape {

	public VectorCross(Color color, Color foregroundColor, Font font) {
		super(color, foregroundColor, font);
	}

	public VectorCross(Color color, Font font) {
		super(color, font);
	}

	public VectorCross(Color color) {
		super(color);
	}

	@Override
	public void paintComponent(Graphics g, int x, int y, int w, int h) {
		// Arm thickness comes from getSize(); with size 10 the outline runs (0,0), (10,0),
		// (50,40), (90,0), (100,0), (100,10), (60,50) and so on around all four arms.
		int[] xs = {
				0,				getSize(),		50,				100-getSize(),	100,
				100,			50+getSize(),	100,			100,			100-getSize(),
				50,				getSize(),		0,				0,				50-getSize(),
				0
		};
		int[] ys = {
				0,				0,				50-getSize(),	0,				0,
				getSize(),		50,				100-getSize(),	100,			100,
				50+getSize(),	100,			100,			100-getSize(),	50,
				getSize()
		};
		setPoints(xs, ys);
		super.paintComponent(g, x, y, w, h);
	}
}
