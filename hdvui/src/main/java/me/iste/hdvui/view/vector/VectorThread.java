/*
 * Runs a background loop at maximum priority that starts on construction and never ends. About
 * every 2 ms it copies the registered components under a lock, calls play on each, and drops those
 * whose needPlay is then false.
 */
package me.iste.hdvui.view.vector;

import java.util.ArrayList;
import java.util.List;

class VectorThread implements Runnable {

	private final List<VectorComponent> vectorComponents;
	private final Thread thread;

	public VectorThread() {
		super();
		vectorComponents = new ArrayList<VectorComponent>();
		thread = new Thread(this);
		thread.setPriority(Thread.MAX_PRIORITY);
		thread.start();
	}

	@Override
	public void run() {
		while (true) {
			try {
				Thread.sleep(2);
			} catch (InterruptedException ex) {
				ex.printStackTrace();
			}
			try {
				List<VectorComponent> list;
				synchronized (vectorComponents) {
					// The snapshot lets play and remove run outside the lock and lets add be
					// called from other threads during the pass.
					list = new ArrayList<VectorComponent>(vectorComponents);
				}
				for (VectorComponent vectorComponent : list) {
					if(null != vectorComponent){
						vectorComponent.play();
						if (!vectorComponent.needPlay()) remove(vectorComponent);
					}
				}
			}catch (Exception exception){
				
			}
		}
	}

	public void add(VectorComponent vectorComponent) {
		synchronized (vectorComponents) {
			// Nulls and duplicates are ignored, so a component is played at most once per pass.
			if (!vectorComponents.contains(vectorComponent) && vectorComponent != null) {
				vectorComponents.add(vectorComponent);
			}
		}
	}

	public void remove(VectorComponent vectorComponent) {
		synchronized (vectorComponents) {
			if (vectorComponents.contains(vectorComponent)  && vectorComponent != null) {
				vectorComponents.remove(vectorComponent);
			}
		}
	}

}
