/*
 * Callback contract that receives an ActionEvent naming the VectorComponent it came from.
 */
package me.iste.hdvui.view.vector.listener;

import me.iste.hdvui.view.vector.listener.event.ActionEvent;

public interface ActionListener {

	void actionPerformed(ActionEvent event);
}
