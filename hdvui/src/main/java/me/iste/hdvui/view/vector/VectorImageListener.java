/*
 * Relays mouse press, release, drag and wheel events to one VectorImage as plain points. Clicks,
 * enter, exit and plain moves are ignored, so panning and zooming happen only through those four
 * callbacks.
 */
package me.iste.hdvui.view.vector;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

class VectorImageListener implements MouseMotionListener, MouseListener, MouseWheelListener {

	private final VectorImage vectorImage;

	public VectorImageListener(VectorImage vectorImage) {
		this.vectorImage = vectorImage;
	}

	public void mousePressed(MouseEvent e) {
		vectorImage.mousePressed(e.getPoint());
	}

	public void mouseReleased(MouseEvent e) {
		vectorImage.mouseReleased(e.getPoint());
	}

	public void mouseClicked(MouseEvent e) {
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void mouseMoved(MouseEvent e) {
	}

	public void mouseDragged(MouseEvent e) {
		vectorImage.mouseDragged(e.getPoint());
	}

	public void mouseWheelMoved(MouseWheelEvent e) {
		// Passes the raw notch count; VectorImage.zoom turns each notch into a 0.02 change of
		// zoom.
		vectorImage.zoom(e.getWheelRotation(), e.getPoint());
	}

}
