package me.iste.hdvui.view.vector;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

/**
 * Forwards press, release and drag events to the scroll bar. Clicks, enter, exit and plain moves
 * are ignored.
 */
class VectorScrollBarListener implements MouseMotionListener, MouseListener {

	private final VectorScrollBar vectorScrollBar;

	public VectorScrollBarListener(VectorScrollBar vectorScrollBar) {
		this.vectorScrollBar = vectorScrollBar;
	}

	public void mousePressed(MouseEvent e) {
		vectorScrollBar.mousePressed(e);
	}

	public void mouseReleased(MouseEvent e) {
		vectorScrollBar.mouseReleased(e);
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
		vectorScrollBar.mouseDragged(e);
	}

}
