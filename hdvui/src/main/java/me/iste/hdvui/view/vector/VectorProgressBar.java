/*
 * A horizontal bar showing value out of total: a darker full-width background, the filled part in
 * the component colour, and a brighter outline.
 */
package me.iste.hdvui.view.vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class VectorProgressBar extends VectorComponent {

	private int value;
	private int total;

	public VectorProgressBar(Object text, Color backColor, Color color, Font font) {
		super(text, backColor, color, font);
		setFocusable(false);
	}

	public VectorProgressBar(Object text, Color backColor, Font font) {
		super(text, backColor, font);
		setFocusable(false);
	}

	public VectorProgressBar(Object text, Color backColor) {
		super(text, backColor);
		setFocusable(false);
	}

	@Override
	public void paintComponent(Graphics g, int x, int y, int width, int height) {
		super.paintComponent(g, x, y, width, height);
		// Shifts the origin by half of the shrink that the zoom implies. For example, width 200 at
		// zoom 0.8 moves x by 20, while the width drawn stays 200.
		x += (int) (width * (1 - getZoom()) / 2);
		y += (int) (height * (1 - getZoom()) / 2);
		// With total at zero or below nothing is drawn, which also keeps the division below from
		// dividing by zero.
		if (total > 0) {
			g.setColor(getColor().darker());
			g.fillRect(x, y, width, height);
			g.setColor(getColor());
			// Filled width rounds down, e.g. 200 * 30 / 120 = 50 pixels.
			g.fillRect(x, y, (width * value) / total, height);
			g.setColor(getColor().brighter());
			g.drawRect(x, y, width, height);
		}
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public int getTotal() {
		return total;
	}

	public void setTotal(int total) {
		this.total = total;
	}
}
