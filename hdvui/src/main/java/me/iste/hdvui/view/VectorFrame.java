/*
 * A JFrame that shows one VectorPanel as its content pane. Setting a new panel replaces the
 * content, then lays out and repaints the frame.
 */
package me.iste.hdvui.view;

import javax.swing.JFrame;

import me.iste.hdvui.view.panel.VectorPanel;

public class VectorFrame extends JFrame {

	private static final long serialVersionUID = -483062885149011540L;

	private VectorPanel vectorPanel;

	public VectorPanel getVectorPanel() {
		return vectorPanel;
	}

	public void setVectorPanel(VectorPanel vectorPanel) {
		this.setContentPane(vectorPanel);
		this.vectorPanel = vectorPanel;
		this.revalidate();
		this.repaint();
	}

	/**
	 * If the standard revalidate throws, this falls back to invalidate and validate while holding
	 * the AWT tree lock.
	 */
	@Override
	public void revalidate() {
		try {
			super.revalidate();
		} catch (Exception e) {
			synchronized (this.getTreeLock()) {
				this.invalidate();
				this.validate();
			}
		}
	}
}
