/*
 * A plain filled rectangle: after the base painting, it fills the whole given area with the
 * component colour. It carries no user object, since every constructor passes null.
 */
package me.iste.hdvui.view.vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class VectorRectangle extends VectorComponent {

	public VectorRectangle(Color backColor, Color color, Font font) {
		super(null, backColor, color, font);
	}

	public VectorRectangle(Color backColor, Font font) {
		super(null, backColor, font);
	}

	public VectorRectangle(Color backColor) {
		super(null, backColor);
	}

	@Override
	public void paintComponent(Graphics g, int x, int y, int width, int height) {
		super.paintComponent(g, x, y, width, height);
		g.setColor(getColor());
		g.fillRect(x, y, width, height);
	}
}
