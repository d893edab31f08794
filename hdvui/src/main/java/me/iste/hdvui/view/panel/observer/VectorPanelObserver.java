/*
 * Declares a single callback, panelClose, for objects watching a vector panel.
 */
package me.iste.hdvui.view.panel.observer;

public interface VectorPanelObserver {

	public abstract void panelClose();
}
