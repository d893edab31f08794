package me.iste.hdvui.view.panel;

import me.iste.hdvui.view.vector.VectorComponent;

/**
 * Cet objet est composé d'un composant et de sa position de celui-ci (x, y, z, width, height)
 */
public class LocatedComponent implements Comparable<LocatedComponent> {
	
	private final VectorComponent vectorComponent;
	/**
	 * Percent of panel size, in the order x, y, z, width, height. The array is kept as passed, so
	 * a caller that changes it moves the component.
	 */
	private final float[] values;
	
	/**
	 * Constructeur.
	 * 
	 * @param component
	 *            Le composant.
	 * @param values
	 *            La position (x, y, z, width, height).
	 */
	public LocatedComponent(VectorComponent component, float[] values) {
		super();
		
		this.vectorComponent = component;
		this.values = values;
	}

	/**
	 * Accesseur de l'attribut <code>component</code>.
	 * 
	 * @return La valeur de l'attribut <code>component</code>.
	 */
	public VectorComponent getVectorComponent() {
		return vectorComponent;
	}

	/**
	 * Accesseur de l'attribut <code>values</code>.
	 * 
	 * @return La valeur de l'attribut <code>values</code>.
	 */
	public float[] getValues() {
		return values;
	}

	/**
	 * Ordering uses z alone, ascending. Equal z compares as 0, so sorting keeps their insertion
	 * order.
	 */
	@Override
	public int compareTo(LocatedComponent that) {
		return Float.compare(this.values[2], that.values[2]);
	}
}
