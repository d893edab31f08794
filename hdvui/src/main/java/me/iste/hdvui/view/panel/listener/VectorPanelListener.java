/*
 * Forwards each AWT mouse, motion and wheel callback unchanged to the matching fire method of one
 * VectorPanel, so a single instance can be registered as all three listener kinds. The panel is
 * fixed at construction, and no event is filtered or changed on the way through.
 */
package me.iste.hdvui.view.panel.listener;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;

import me.iste.hdvui.view.panel.VectorPanel;

public class VectorPanelListener implements MouseListener, MouseMotionListener, MouseWheelListener {

	/**
	 * Receives every forwarded event; set once in the constructor and never replaced.
	 */
	private final VectorPanel vectorPanel;

	public VectorPanelListener(VectorPanel vectorPanel) {
		super();
		this.vectorPanel = vectorPanel;
	}

	public void mouseClicked(MouseEvent e) {
		vectorPanel.fireMouseCliked(e);
	}

	public void mousePressed(MouseEvent e) {
		vectorPanel.fireMousePressed(e);
	}

	public void mouseReleased(MouseEvent e) {
		vectorPanel.fireMouseReleased(e);
	}

	public void mouseEntered(MouseEvent e) {
		vectorPanel.fireMouseEntered(e);
	}

	public void mouseExited(MouseEvent e) {
		vectorPanel.fireMouseExited(e);
	}

	public void mouseDragged(MouseEvent e) {
		vectorPanel.fireMouseDragged(e);
	}

	public void mouseMoved(MouseEvent e) {
		vectorPanel.fireMouseMoved(e);
	}

	public void mouseWheelMoved(MouseWheelEvent e) {
		vectorPanel.fireMouseWheelMoved(e);
	}

}
