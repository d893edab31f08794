package me.iste.hdvui.view.vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import me.iste.hdvui.view.vector.listener.event.ActionEvent;

/**
 * Fills a polygon whose points are stored as percentages of the drawn area. RIGHT and LEFT mirror
 * horizontally, while UP and DOWN swap the axes.
 */
public abstract class VectorShape extends VectorComponent {

	//<editor-fold defaultstate="collapsed" desc="Directions">
	/**
	 * Indique la direction de la pointe.
	 */
	public static final int RIGHT = 0;
	/**
	 * Indique la direction de la pointe.
	 */
	public static final int LEFT = 1;
	/**
	 * Indique la direction de la pointe.
	 */
	public static final int UP = 2;
	/**
	 * Indique la direction de la pointe.
	 */
	public static final int DOWN = 3;
	//</editor-fold>

	/**
	 * Indique la direction utilisée.
	 */
	private int direction;

	/**
	 * Stocke la taille du sommet.
	 */
	private int size;

	/**
	 * Stocke les points à utiliser pour dessiner la forme. Les points doivent être
	 * entre 0 et 100 pour etre dessiné au mieu.
	 */
	private int[] xPoints;

	/**
	 * Stocke les points à utiliser pour dessiner la forme. Les points doivent être
	 * entre 0 et 100 pour etre dessiné au mieu.
	 */
	private int[] yPoints;

	public VectorShape(Color backColor, Color color, Font font) {
		super(null, backColor, color, font);
		setSize(10);
		setFocusable(false);
	}

	public VectorShape(Color backColor, Font font) {
		super(null, backColor, font);
		setSize(10);
		setFocusable(false);
	}

	public VectorShape(Color backColor) {
		super(null, backColor);
		setSize(10);
		setFocusable(false);
	}

	@Override
	public void paintComponent(Graphics g, int x, int y, int width, int height) {
		super.paintComponent(g, x, y, width, height);
		// Clones so the scaling below leaves the stored percentages intact. Both arrays must be
		// set, and yPoints must be at least as long as xPoints.
		int[] xs = getxPoints().clone(), ys = getyPoints().clone();
		g.setColor(getColor());
		final int nbPoints = xs.length;
		if (getDirection() == RIGHT) {
			for (int i = 0; i < nbPoints; i++) {
				// For example, point (100, 50) in a 200x100 area at the origin lands at (200, 50).
				xs[i] = x + (xs[i] * width) / 100;
				ys[i] = y + (ys[i] * height) / 100;
			}
			g.fillPolygon(xs, ys, nbPoints);
		} else if (getDirection() == LEFT) {
			for (int i = 0; i < nbPoints; i++) {
				// Mirrors horizontally, so percentage 0 lands on the right edge.
				xs[i] = x + width - (xs[i] * width) / 100;
				ys[i] = y + (ys[i] * height) / 100;
			}
			g.fillPolygon(xs, ys, nbPoints);
		} else if (getDirection() == DOWN) {
			for (int i = 0; i < nbPoints; i++) {
				// The stored x runs along the height and the stored y along the width. The arrays
				// are swapped in fillPolygon, so (100, 50) in a 200x100 area lands at (100, 100),
				// at the bottom.
				xs[i] = y + (xs[i] * height) / 100;
				ys[i] = x + (ys[i] * width) / 100;
			}
			g.fillPolygon(ys, xs, nbPoints);
		} else if (getDirection() == UP) {
			for (int i = 0; i < nbPoints; i++) {
				// Mirrors DOWN vertically, so percentage 0 lands on the bottom edge.
				xs[i] = y + height - (xs[i] * height) / 100;
				ys[i] = x + (ys[i] * width) / 100;
			}
			// Any other direction value draws nothing beyond the background.
			g.fillPolygon(ys, xs, nbPoints);
		}
	}

	public int getDirection() {
		return direction;
	}

	public void setDirection(int direction) {
		this.direction = direction;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int[] getxPoints() {
		return xPoints;
	}

	public void setxPoints(int[] xPoints) {
		this.xPoints = xPoints;
	}

	public int[] getyPoints() {
		return yPoints;
	}

	public void setyPoints(int[] yPoints) {
		this.yPoints = yPoints;
	}

	public void setPoints(int[] xPoints, int[] yPoints) {
		this.xPoints = xPoints;
		this.yPoints = yPoints;
	}

	@Override
	public void focus(boolean focus) {
	}

	@Override
	public void fireMouseCliked(MouseEvent e) {
		super.fireMouseCliked(e);
		// A click also fires an action event after the inherited click handling.
		fireActionPerformed(new ActionEvent(this));
	}

	@Override
	public void destroy() {
		// Only the point arrays are released. Painting again needs setPoints first.
		xPoints = null;
		yPoints = null;
	}

}
