/*
 * Draws the text of its user object's toString, centred on both axes, over the base painting. With
 * a null user object, only the base painting appears.
 */
package me.iste.hdvui.view.vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class VectorLabel extends VectorComponent {

	public VectorLabel(Object text, Color backColor, Color color, Font font) {
		super(text, backColor, color, font);
	}

	public VectorLabel(Object text, Color backColor, Font font) {
		super(text, backColor, font);
	}

	public VectorLabel(Object text, Color backColor) {
		super(text, backColor);
	}

	@Override
	public void paintComponent(Graphics g, int x, int y, int width, int height) {
		super.paintComponent(g, x, y, width, height);
		g.setColor(getForegroundColor());
		// The foreground colour is set before the null check, so it is in place whenever
		// printString runs.
		if (null == getUserObject()) return;
		printString(g, getUserObject().toString(), x, y, width, height, Alignment.center, Alignment.center);
	}

}
