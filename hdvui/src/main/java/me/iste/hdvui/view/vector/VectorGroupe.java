package me.iste.hdvui.view.vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;

public class VectorGroupe extends VectorContainer {

	private float row;
	private float column;
	private int padx;
	private int pady;

	public VectorGroupe(Object userObject, Color color, Color foregroundColor, Font font) {
		super(userObject, color, foregroundColor, font);
		// A group never takes focus itself; only its children can.
		this.setFocusable(false);
	}

	public VectorGroupe(Object userObject, Color color, Font font) {
		super(userObject, color, font);
		this.setFocusable(false);
	}

	public VectorGroupe(Object userObject, Color color) {
		super(userObject, color);
		this.setFocusable(false);
	}

	/**Used to setup the grid system of this {@link VectorGroupe}
	 * @param gridX the number of coulumn
	 * @param gridY the number of row
	 * @param padx the first x padding
	 * @param pady the first y padding
	*/
	public void init(float gridX, float gridY, int padx, int pady) {
		this.column = gridX;
		this.row = gridY;
		this.padx = padx;
		this.pady = pady;
	}

	@Override
	public void paintComponent(Graphics g, int x,int y, int width, int height) {
		super.paintComponent(g,x,y,width,height);
		int titleBarSize = 0;
		if(getUserObject() != null) {
			g.setColor(getColor());
			g.fillRect(x, y, width, height);
			// The title bar takes 15% of the height, and its text is inset by 25% of the width on
			// each side. A 200x100 group gives a 15 px bar with text in the middle 100 px. Without
			// a user object there is no fill or title, and the grid gets the full height.
			titleBarSize = height * 15 / 100;
			int margeTitleBarSize = width * 25 / 100;
			g.setColor(getForegroundColor());
			printString(
					g, 
					getUserObject().toString(), 
					x+margeTitleBarSize,
					y,
					width - margeTitleBarSize * 2,
					titleBarSize,
					Alignment.center,
					Alignment.center
			);
		}
		painElements(
				g,
				x,
				y + titleBarSize,
				width,
				height - titleBarSize
		);
	}

	/**Paint the contained {@link VectorComponent}s row by row in the grid defined with
	 * {@link VectorGroupe#init(float, float, int, int)}
	 * @param g the draw object
	*/
	protected void painElements(Graphics g, int x,int y, int width, int height) {
		int incrementX = 0;
		int incrementY = 0;
		// Uses the raw column and row fields, not the zoomed getters. For example, width 300 with
		// 3 columns and padx 5 gives cells 100 px wide, drawn 90 px wide at x+5, x+105 and x+205.
		int itemWidth = (int) (width / column);
		int itemHeight = (int) (height / row);
		int gridX = x + padx;
		int gridY = y + pady;

		for(VectorComponent component : getVectorComponents()) {
			int itemX = gridX + incrementX * itemWidth;
			int itemY = gridY + incrementY * itemHeight;
			int itemW = itemWidth - 2 * padx;
			int itemH = itemHeight - 2 * pady;
			component.paint(
					g,
					itemX,
					itemY,
					itemW,
					itemH
			);
			incrementX++;
			// Cells fill left to right, then wrap. A fractional column count such as 2.5 wraps
			// after 3 items.
			if(incrementX >= column) {
				incrementX = 0;
				incrementY++;
			}
		}
	}

	public float getRow() {
		// Zoom 1 returns row unchanged; zoom 0.5 gives row + 0.5*row*2, which is twice the row
		// count.
		return this.row + (1-getZoom())*this.row*2;
	}

	public void setRow(float row) {
		this.row = row;
	}

	public float getColumn() {
		return this.column + (1-getZoom())*this.column*2;
	}

	public void setColumn(float column) {
		this.column = column;
	}

	public int getPadx() {
		return padx;
	}

	public void setPadx(int padx) {
		this.padx = padx;
	}

	public int getPady() {
		return pady;
	}

	public void setPady(int pady) {
		this.pady = pady;
	}
}
