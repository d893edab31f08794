/*
 * A vertical scroll bar whose value runs from 0 at the bottom to 1 at the top. It draws a thick
 * centre line and a thumb a tenth of the height. Pressing on the thumb and dragging converts pixel
 * movement into value changes. Each setValue call clamps the value and notifies every registered
 * observer.
 */
package me.iste.hdvui.view.vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import me.iste.hdvui.view.vector.observer.VectorComponentObserver;

public class VectorScrollBar extends VectorComponent {

	private final List<VectorComponentObserver> vectorComponentObservers;

	//Valeur de l'ascenseur
	private float value;

	//Position utilisateur
	private Point dragPoint;
	private boolean drag;

	public VectorScrollBar(Object text, Color backColor, Color color, Font font) {
		super(text, backColor, color, font);
		setFocusable(false);
		// Assigned directly rather than through setValue because the observer list is created only
		// afterwards, and fireValueChange would iterate a null list.
		value = 1;
		VectorScrollBarListener vectorScrollBarListener = new VectorScrollBarListener(this);
		addMouseListener(vectorScrollBarListener);
		addMouseMotionListener(vectorScrollBarListener);
		vectorComponentObservers = new ArrayList<VectorComponentObserver>();
	}

	public VectorScrollBar(Object text, Color backColor, Font font) {
		// This constructor always uses black as the foreground colour.
		super(text, backColor, Color.BLACK, font);
		setFocusable(false);
		value = 1;
		VectorScrollBarListener vectorScrollBarListener = new VectorScrollBarListener(this);
		addMouseListener(vectorScrollBarListener);
		addMouseMotionListener(vectorScrollBarListener);
		vectorComponentObservers = new ArrayList<VectorComponentObserver>();
	}

	public VectorScrollBar(Object text, Color backColor) {
		super(text, backColor);
		setFocusable(false);
		value = 1;
		VectorScrollBarListener vectorScrollBarListener = new VectorScrollBarListener(this);
		addMouseListener(vectorScrollBarListener);
		addMouseMotionListener(vectorScrollBarListener);
		vectorComponentObservers = new ArrayList<VectorComponentObserver>();
	}

	@Override
	public void paintComponent(Graphics g, int x, int y, int width, int height) {
		super.paintComponent(g, x, y, width, height);
		g.setColor(getColor());
		g.drawLine(x + width / 2, y, x + width / 2, y + height);
		g.drawLine(x + width / 2 + 1, y, x + width / 2 + 1, y + height);
		g.drawLine(x + width / 2 - 1, y, x + width / 2 - 1, y + height);

		//Calcul de l'ascenseur
		final float val = value;
		final int heightScroller = height * 10 / 100;
		// Measures up from the bottom: with height 200 the thumb is 20, and a value of 0.5 places
		// it at y + 200 - 20 - 90 = y + 90.
		int yScroller = y + height - heightScroller - (int) ((height - heightScroller) * val);

		g.fillRect(x, yScroller, width, heightScroller);
		g.setColor(getColor().darker());
		g.drawRect(x, yScroller, width, heightScroller);
		g.drawRect(x + 1, yScroller + 1, width - 2, heightScroller - 2);
		g.drawRect(x + 2, yScroller + 2, width - 4, heightScroller - 4);
	}

	public void mousePressed(MouseEvent e) {
		int[] values = getLastSeen();
		final int heightScroller = values[3] * 10 / 100;
		// Repeats the paint formula on getLastSeen() so the hit test matches the thumb as last
		// drawn.
		int yScroller = values[1] + values[3] - heightScroller - (int) ((values[3] - heightScroller) * value);

		if (e.getX() >= values[0] && e.getX() <= values[0] + values[2] && e.getY() >= yScroller && e.getY() <= yScroller + heightScroller) {
			dragPoint = e.getPoint();
			drag = true;
		}
	}

	public void mouseReleased(MouseEvent e) {
		dragPoint = e.getPoint();
		drag = false;
	}

	public void mouseDragged(MouseEvent e) {
		if (drag) {
			int[] values = getLastSeen();
			final int heightScroller = values[3] * 10 / 100;
			if (null == dragPoint) {
				dragPoint = e.getPoint();
			} else {
				// Dragging up raises the value in proportion to the free track: 18 pixels up on a
				// 200-high bar, with a 180 track, adds 0.1.
				float valueAdd = (float) ((dragPoint.getY() - e.getY()) / (values[3] - heightScroller));
				setValue(getValue() + valueAdd);
				dragPoint = e.getPoint();
				repaint();
			}
		}
	}

	public float getValue() {
		return value;
	}

	public void setValue(float value) {
		float val = value;
		if (val < 0) val = 0;
		if (val > 1) val = 1;
		this.value = val;
		// Observers are notified on every call, even when clamping leaves the value unchanged.
		fireValueChange();
	}

	//<editor-fold defaultstate="collapsed" desc="VectorComponentObserver section">
	public void addObserver(VectorComponentObserver vectorComponentObserver) {
		vectorComponentObservers.add(vectorComponentObserver);
	}

	public void removeObserver(VectorComponentObserver vectorComponentObserver) {
		vectorComponentObservers.remove(vectorComponentObserver);
	}

	public void fireValueChange() {
		for (VectorComponentObserver vectorComponentObserver : vectorComponentObservers) vectorComponentObserver.componentChanged();
	}
	//</editor-fold>

}
