/*
 * Pair of callbacks that signal when a vector component gains or loses focus.
 */
package me.iste.hdvui.view.vector.observer;

public interface VectorComponentFocusObserver {
	void componentGetfocus();
	void componentLostfocus();
}
