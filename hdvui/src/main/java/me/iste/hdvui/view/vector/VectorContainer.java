package me.iste.hdvui.view.vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.iste.hdvui.settings.SettingsConstantes;
import me.iste.hdvui.view.vector.observer.VectorComponentObserver;
import me.iste.tools.settings.Settings;

/**Vector componant containing other {@link VectorComponent} 
 * @see VectorComponent
*/
public abstract class VectorContainer extends VectorComponent implements VectorComponentObserver {

	/**
	 * List order is both hit-test and focus order: a component added later sits on top of earlier
	 * ones for getComponentUnder, and focusNext walks forward through this list.
	 */
	private final List<VectorComponent> vectorComponents = new ArrayList<VectorComponent>();
	private VectorComponent focus;
	private VectorComponent lastDownClic;
	private VectorComponent componentOver;
	private Point lastDownPoint;

	public VectorContainer(Object userObject, Color color, Color foregroundColor, Font font) {
		super(userObject, color, foregroundColor, font);
	}

	public VectorContainer(Object userObject, Color color, Font font) {
		super(userObject, color, font);
	}

	public VectorContainer(Object userObject, Color color) {
		super(userObject, color);
	}

	/**Add a {@link VectorComponent} to this {@link VectorContainer}.
	 * <p>The order of adding {@link VectorComponent} is very important for event and clic detecyion
	*/
	public void addComponent(VectorComponent vectorComponent) {
		vectorComponents.add(vectorComponent);
		vectorComponent.addVectorComponentObserver(this);
	}

	@Override
	public void componentChanged() {
		this.repaint();
	}

	public List<VectorComponent> getVectorComponents() {
		return vectorComponents;
	}

	/**Return the {@link VectorComponent} under the {@link MouseEvent}
	 * <p>The order of {@link VectorComponent} to search is very important. So the last added {@link VectorComponent}
	 * with {@link VectorContainer#addComponent(VectorComponent)} under the {@link MouseEvent} will be returned</p>
	 * @param e the mouse event data
	 * @return which return the corresponding {@link VectorComponent}, and return <code>null</code> if there is no {@link VectorComponent} under the 2D coordinate
	*/
	protected VectorComponent getComponentUnder(MouseEvent e) {
		// The shared list is reversed in place so that the last-added component under the point
		// wins. The second reverse below must always run, because focus navigation and painting
		// read this same list.
		Collections.reverse(getVectorComponents());
		VectorComponent value = null;
		for (VectorComponent component : getVectorComponents()) {
			if (component.isIn(e.getPoint())) {
				value = component;
				break;
			}
		}

		Collections.reverse(getVectorComponents());
		return value;
	}

	/**@return the focused {@link VectorComponent}
	 * @see VectorComponent#focus(boolean)
	 * @see VectorComponent#isFocused()
	*/
	public VectorComponent getFocused() {
		return this.focus;
	}

	public void setFocus(VectorComponent focus) {
		this.focus = focus;
	}

	/**@return if the current focused {@link VectorComponent} is the first
	 * @see VectorComponent#focus(boolean)
	 * @see VectorComponent#isFocused()
	*/
	public boolean focusIsFirst() {
		// With no focus, indexOf returns -1, so this is true as well: nothing comes before it.
		if (getVectorComponents().indexOf(getFocused()) <= 0) {
			return true;
		}
		return false;
	}

	/**@return if the current focused {@link VectorComponent} is the last
	 * @see VectorComponent#focus(boolean)
	 * @see VectorComponent#isFocused()
	*/
	public boolean focusIsLast() {
		// With no focus, indexOf gives -1 and -1 + 1 = 0, so this is true only for an empty list.
		if ((getVectorComponents().indexOf(getFocused()) + 1) == getVectorComponents().size()) {
			return true;
		}
		return false;
	}

	/**Focus the next {@link VectorComponent} and unfocus the current focused {@link VectorComponent}
	 * @see VectorComponent#focus(boolean)
	 * @see VectorComponent#isFocused()
	*/
	public void focusNext() {
		if (!focusIsLast()) {
			// With no focus, index is -1, so the first component (index 0) receives focus.
			int index = getVectorComponents().indexOf(getFocused());
			if (getFocused() != null) {
				getFocused().focus(false);
			}
			VectorComponent focusComponent = getVectorComponents().get(index + 1);
			focusComponent.focus(true);
			setFocus(focusComponent);
		}
	}

	/**@return the next {@link VectorComponent} focused
	 * @see VectorComponent#focus(boolean)
	 * @see VectorComponent#isFocused()
	*/
	public VectorComponent getFocusNext() {
		if (!focusIsLast()) {
			int index = getVectorComponents().indexOf(getFocused());
			return getVectorComponents().get(index + 1);
		}
		return null;
	}

	/**Focus the previous {@link VectorComponent} and unfocus the current focused {@link VectorComponent}
	 * @see VectorComponent#focus(boolean)
	 * @see VectorComponent#isFocused()
	*/
	public void focusPrevious() {
		if (!focusIsFirst()) {
			int index = getVectorComponents().indexOf(getFocused());
			if (getFocused() != null) {
				getFocused().focus(false);
			}
			VectorComponent focusComponent = getVectorComponents().get(index - 1);
			focusComponent.focus(true);
			setFocus(focusComponent);
		}
	}

	/**@return the previous {@link VectorComponent} focused
	 * @see VectorComponent#focus(boolean)
	 * @see VectorComponent#isFocused()
	*/
	public VectorComponent getFocusPrevious() {
		if (!focusIsFirst()) {
			int index = getVectorComponents().indexOf(getFocused());
			return getVectorComponents().get(index - 1);
		}
		return null;
	}

	@Override
	public void fireMouseCliked(MouseEvent e) {
		// While this container is moving, the event is consumed so neither children nor this
		// container's own listeners react to it.
		if (moving()) {
			e.consume();
		}
		if(!e.isConsumed()) {
			// The child under the pointer gets the event first; this container's listeners run
			// afterwards on the same event.
			VectorComponent component = getComponentUnder(e);
			if (component != null) {
				component.fireMouseCliked(e);
			}
			super.fireMouseCliked(e);
		}
	}

	@Override
	public void fireMousePressed(MouseEvent e) {
		if (moving()) {
			e.consume();
		}
		if(!e.isConsumed()) {
			VectorComponent component = getComponentUnder(e);
			// The pressed child, or null over empty space, is remembered so it still gets the
			// release even if the pointer leaves it before the button is let go.
			lastDownClic = component;
			lastDownPoint = null;
			if (component != null) {
				component.fireMousePressed(e);
			}
			super.fireMousePressed(e);
			// The press point is recorded only if neither the child nor this container consumed
			// the event. Focus is only removed here; a new focus is set on release.
			if(!e.isConsumed()) {
				lastDownPoint = e.getPoint();
				if (focus != null && focus != component) {
					focus.focus(false);
					focus = null;
				}
			}
		}
	}

	@Override
	public void fireMouseReleased(MouseEvent e) {
		if (moving()) {
			e.consume();
		}
		if(!e.isConsumed()) {
			VectorComponent component = getComponentUnder(e);
			if (component != null) {
				component.fireMouseReleased(e);
				// Press and release within ERROR_CLIC_VALUE pixels on the same child count as a
				// click and focus that child. With a value of 3, a press at (10,10) and a release
				// at (12,12) are about 2.83 apart, so they count as a click.
				if (lastDownPoint != null
						&& lastDownPoint.distance(e.getX(), e.getY()) <= (Integer) Settings.getInfo(SettingsConstantes.ERROR_CLIC_VALUE, Integer.class)) {
					if (lastDownPoint != null && !e.isConsumed() && !moving()) {
						if (component == lastDownClic) {
							if (focus != null && focus != component) {
								focus.focus(false);
							}
							component.focus(true);
							focus = component;
						}
					}
				}
				// The release is also sent to the pressed child when it ends on another child.
				if (lastDownClic != null && lastDownClic != component) {
					lastDownClic.fireMouseReleased(e);
				}
			}else {
				// A release over empty space drops the current focus.
				if (focus != null) {	
					focus.focus(false);
					focus = null;
				}
				if (lastDownClic != null) {
					lastDownClic.fireMouseReleased(e);
				}
			}
			super.fireMouseReleased(e);
		}
	}

	@Override
	public void fireMouseEntered(MouseEvent e) {
		if (moving()) {
			e.consume();
		}
		if(!e.isConsumed()) {
			VectorComponent component = getComponentUnder(e);
			if (component != null) {
				component.fireMouseEntered(e);
			}
		}
		// Unlike click, press and release, this container's listeners get enter and exit even when
		// the event was consumed.
		super.fireMouseEntered(e);
	}

	@Override
	public void fireMouseExited(MouseEvent e) {
		if (moving()) {
			e.consume();
		}
		if (!e.isConsumed()) {
			VectorComponent component = getComponentUnder(e);
			if (component != null) {
				component.fireMouseExited(e);
			}
		}
		super.fireMouseExited(e);
	}

	@Override
	public void fireMouseDragged(MouseEvent e) {
		VectorComponent component = getComponentUnder(e);
		if (component != null) {
			component.fireMouseDragged(e);
		}
		// Children receive no native enter or exit events. They are synthesized here by tracking
		// componentOver, so exit on the old child is fired before enter on the new one.
		if (componentOver != component) {
			if (componentOver != null) {
				componentOver.fireMouseExited(e);
			}
			if(component != null) {
				component.fireMouseEntered(e);
			}
		}
		componentOver = component;
		super.fireMouseDragged(e);
	}

	@Override
	public void fireMouseMoved(MouseEvent e) {
		VectorComponent component = getComponentUnder(e);
		if (component != null) {
			component.fireMouseMoved(e);
		}
		if (componentOver != component) {
			if (componentOver != null) {
				componentOver.fireMouseExited(e);
			}
			if(component != null) {
				component.fireMouseEntered(e);
			}
		}
		componentOver = component;
		super.fireMouseMoved(e);
	}

	@Override
	public void destroy() {
		// This container is destroyed before its children.
		super.destroy();
		for (VectorComponent component : this.vectorComponents) {
			component.destroy();
		}
	}

}
