/*
 * Draws a list of strings as lines aligned to the bottom of its area, so the last entries stay
 * visible. Earlier lines move up past the top when the list has more lines than fit.
 */
package me.iste.hdvui.view.vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.util.ArrayList;
import java.util.List;

public class VectorText extends VectorComponent {

	public VectorText(List<String> text, Color backColor, Color color, Font font) {
		super(text, backColor, color, font);
		setFocusable(false);
	}

	public VectorText(List<String> text, Color backColor, Font font) {
		super(text, backColor, font);
		setFocusable(false);
	}

	public VectorText(List<String> text, Color backColor) {
		super(text, backColor);
		setFocusable(false);
	}

	@Override
	public void paintComponent(Graphics g, int x, int y, int width, int height) {
		super.paintComponent(g, x, y, width, height);
		List<String> msgs = (List<String>) getUserObject();
		g.setColor(getColor().darker());
		final int stringHeight = g.getFontMetrics().getHeight();
		// Iterates a copy, so changes to the user list during painting do not disturb the loop.
		List<String> strings = new ArrayList<String>(msgs);
		int base = height / stringHeight;
		// Starting row for bottom alignment: height 100 with 20-pixel lines gives 5 rows, so 3
		// messages start at row 2 and fill rows 2 to 4.
		int i = base - strings.size();
		for (String msg : strings) {
			g.drawString(msg, x, y + i * stringHeight);
			i++;
			if (i > base) break;
		}
	}

}
