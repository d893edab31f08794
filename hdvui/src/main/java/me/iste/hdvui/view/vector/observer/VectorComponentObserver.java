/*
 * Single-method callback for being told that a component has changed.
 */
package me.iste.hdvui.view.vector.observer;

public interface VectorComponentObserver {
	void componentChanged();
}
