/*
 * Mutable holder naming the VectorComponent that produced an action.
 */
package me.iste.hdvui.view.vector.listener.event;

import me.iste.hdvui.view.vector.VectorComponent;

public class ActionEvent{

	private VectorComponent vectorComponentSource;
	
	
	/**
	 * Assigns through the setter, and a null source is stored unchanged.
	 */
	public ActionEvent(VectorComponent vectorComponentSource){
		setVectorComponentSource(vectorComponentSource);
	}


	public VectorComponent getVectorComponentSource() {
		return vectorComponentSource;
	}


	public void setVectorComponentSource(VectorComponent vectorComponentSource) {
		this.vectorComponentSource = vectorComponentSource;
	}
	
	
}
