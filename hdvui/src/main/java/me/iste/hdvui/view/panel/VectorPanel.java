package me.iste.hdvui.view.panel;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.Collections;
import java.util.List;

import javax.swing.JPanel;

import me.iste.hdvui.settings.SettingsConstantes;
import me.iste.hdvui.view.constantes.ColorConstantes;
import me.iste.hdvui.view.panel.listener.VectorPanelListener;
import me.iste.hdvui.view.panel.observer.VectorPanelObserver;
import me.iste.hdvui.view.vector.VectorComponent;
import me.iste.hdvui.view.vector.observer.VectorComponentObserver;
import me.iste.tools.instantiation.Instantiation;
import me.iste.tools.settings.Settings;

/**
 * Cette classe est la base d'un projet celle-ci.
 */
public class VectorPanel extends JPanel implements VectorComponentObserver {

	private static final long serialVersionUID = 3314284129944134028L;

	/**
	 * Sorted in place by ascending z before each paint and each hit test.
	 */
	private final List<LocatedComponent> components = Instantiation.getList();
	/**
	 * Components still playing a sound. They are removed on a later paint.
	 */
	private final List<VectorComponent> removeLater = Instantiation.getList();
	private Color bkcolor = ColorConstantes.BACKGROUND;
	private LocatedComponent focus;
	private LocatedComponent lastDownClic;
	private LocatedComponent componentOver;
	private Point lastDownPoint;

	private final List<VectorPanelObserver> vectorPanelObservers;

	public VectorPanel() {
		super();

		VectorPanelListener listener = new VectorPanelListener(this);

		this.addMouseListener(listener);
		this.addMouseMotionListener(listener);
		this.addMouseWheelListener(listener);

		this.vectorPanelObservers = Instantiation.getList();
	}

	/**
	 * Ajoute un composant vectoriel.
	 * 
	 * @param component
	 *            Le composant vectoriel.
	 * @param x
	 *            La position x en pourcentage.
	 * @param y
	 *            La position y en pourcentage.
	 * @param z
	 *            La position z en pourcentage.
	 * @param width
	 *            La taille en largeur en pourcentage.
	 * @param height
	 *            La taille en hauteur en pourcentage.
	 */
	public void add(VectorComponent component, float x, float y, float z, float width, float height) {
		// Positions and sizes are percentages of the panel's current size. z only decides paint
		// and hit-test order.
		float[] values = { x, y, z, width, height };

		this.components.add(new LocatedComponent(component, values));
		component.addVectorComponentObserver(this);

		this.repaint();
	}

	/**
	 * Ajoute un composant vectoriel.
	 * 
	 * @param component
	 *            Le composant vectoriel.
	 * @param x
	 *            La position x en pourcentage.
	 * @param y
	 *            La position y en pourcentage.
	 * @param width
	 *            La taille en largeur en pourcentage.
	 * @param height
	 *            La taille en hauteur en pourcentage.
	 */
	public void add(VectorComponent component, float x, float y, float width, float height) {
		this.add(component, x, y, 0, width, height);
	}

	/**
	 * Supprime un composant vectoriel.
	 * 
	 * @param component
	 *            Le composant vectoriel.
	 * @param force
	 *            <code>true</code> pour supprimer immédiatement le composant(même s'il joue un son), <code>false</code> pour attendre qu'il est fini de jouer son son.
	 */
	public void remove(VectorComponent component, boolean force) {
		// A null component is ignored. The loop runs over a copy because matching entries are
		// removed from components inside it.
		if (component != null) {
			List<LocatedComponent> list = Instantiation.getList();

			list.addAll(this.components);

			for (LocatedComponent lComponent : list) {
				if (lComponent.getVectorComponent() == component) {
					// Unless forced, a component still playing is queued once in removeLater and
					// stays listed and painted.
					if (component.needPlay() && !force) {
						if (!this.removeLater.contains(component)) {
							this.removeLater.add(component);
						}
					} else {
						this.components.remove(lComponent);
						this.removeLater.remove(component);
						// Destroyed only once it has left both lists, so a later paint does not
						// retry it.
						component.destroy();
						
						System.gc();
					}
				}
			}
		}
	}

	/**
	 * Supprime un composant vectoriel.
	 * 
	 * @param component
	 *            Le composant vectoriel.
	 */
	public void remove(VectorComponent component) {
		this.remove(component, false);
	}

	@Override
	public void paint(Graphics g) {
		// Copied because remove edits removeLater. Removal is not forced, so a component still
		// playing stays queued and is retried on every paint.
		List<VectorComponent> toRemove = Instantiation.getList();

		toRemove.addAll(this.removeLater);

		for (VectorComponent component : toRemove) {
			this.remove(component);
		}

		g.setColor(this.bkcolor);

		g.fillRect(0, 0, this.getWidth(), this.getHeight());

		// Ascending z, so higher z paints over lower z.
		Collections.sort(this.components);
		for (LocatedComponent component : this.components) {
			float[] values = component.getValues();
			VectorComponent vectorComponent = component.getVectorComponent();
			// Percent to pixels, truncated. Example: an 800 px wide panel with x=25 gives 200.
			int x = (int) (this.getWidth() * values[0] / 100f);
			int y = (int) (this.getHeight() * values[1] / 100f);
			int width = (int) (this.getWidth() * values[3] / 100f);
			int height = (int) (this.getHeight() * values[4] / 100f);

			vectorComponent.paint(g, x, y, width, height);
		}

	}

	/**
	 * Modifier la couleur de fond.
	 * 
	 * @param color
	 *            La couleur.
	 */
	public void setBackgroundColor(Color color) {
		this.bkcolor = color;
	}

	@Override
	public void componentChanged() {
		this.repaint();
	}

	/**
	 * Récupérer le composant sous une position donnée.
	 * 
	 * @param e La position.
	 * @return Le composant situé sous la souris (position du clic en général).
	 */
	private LocatedComponent getComponentUnder(MouseEvent e) {
		LocatedComponent value = null;

		// Reversed from paint order, so the topmost component under the point wins: the highest z,
		// and for equal z the one added last. The list is put back in paint order afterwards.
		Collections.sort(this.components);
		Collections.reverse(this.components);

		for (LocatedComponent component : this.components) {
			if (component.getVectorComponent().isIn(e.getPoint())) {
				value = component;

				break;
			}
		}

		Collections.reverse(this.components);

		return value;
	}

	/**
	 * Déclencer le clique souris sur le panel.
	 * 
	 * @param e L'évènement
	 */
	public void fireMouseCliked(MouseEvent e) {
		LocatedComponent component = this.getComponentUnder(e);

		if (component != null) {
			component.getVectorComponent().fireMouseCliked(e);
		}
	}

	/**
	 * Déclencer le clique enfoncé de la souris sur le panel.
	 * 
	 * @param e L'évènement
	 */
	public void fireMousePressed(MouseEvent e) {
		LocatedComponent component = this.getComponentUnder(e);

		if (component != null) {
			component.getVectorComponent().fireMousePressed(e);
		}

		// Kept so the release can tell a click on the same component from a drag.
		this.lastDownClic = component;
		this.lastDownPoint = e.getPoint();

		// Pressing anywhere else, empty space included, takes focus off the previous component.
		// The focus field keeps it until the release.
		if ((this.focus != null) && (this.focus != component)) {
			this.focus.getVectorComponent().focus(false);
		}
	}

	/**
	 * Déclencer le clique relevé de la souris sur le panel.
	 * 
	 * @param e L'évènement
	 */
	public void fireMouseReleased(MouseEvent e) {
		LocatedComponent component = this.getComponentUnder(e);

		if (component != null) {
			// Focus moves only if the pointer moved at most ERROR_CLIC_VALUE pixels since the
			// press and the release lands on the pressed component.
			if ((this.lastDownPoint.distance(e.getX(), e.getY()) <= (Integer) Settings.getInfo(SettingsConstantes.ERROR_CLIC_VALUE, Integer.class)) && component == this.lastDownClic) {
				if ((this.focus != null) && (this.focus != component)) {
					this.focus.getVectorComponent().focus(false);
				}

				component.getVectorComponent().focus(true);

				this.focus = component;
			}

			// The component under the pointer gets the release, and so does the pressed component
			// if it differs, so a drag ending elsewhere still ends.
			component.getVectorComponent().fireMouseReleased(e);
			if ((this.lastDownClic != null) && (this.lastDownClic != component)) {
				this.lastDownClic.getVectorComponent().fireMouseReleased(e);
			}
		} else {
			// A release over empty space clears focus completely.
			if (this.focus != null) {
				this.focus.getVectorComponent().focus(false);
				this.focus = null;
			}
			
			if (this.lastDownClic != null) {
				this.lastDownClic.getVectorComponent().fireMouseReleased(e);
			}
		}
	}

	/**
	 * Déclencer le survole de la souris sur le panel.
	 * 
	 * @param e L'évènement
	 */
	public void fireMouseEntered(MouseEvent e) {
		// NOT IMPLEMENTED
	}

	/**
	 * Déclencer le quitage du survole de la souris sur le panel.
	 * 
	 * @param e L'évènement
	 */
	public void fireMouseExited(MouseEvent e) {
		// NOT IMPLEMENTED
	}

	/**
	 * Déclencer le déplacement avec le clique enfoncé de la souris sur le panel.
	 * 
	 * @param e L'évènement
	 */
	public void fireMouseDragged(MouseEvent e) {
		LocatedComponent component = this.getComponentUnder(e);

		if (component != null) {
			component.getVectorComponent().fireMouseDragged(e);
		}

		// Enter and exit are built from hit tests here, since vector components are not Swing
		// components and receive no events of their own.
		if (this.componentOver != component) {
			if (this.componentOver != null) {
				this.componentOver.getVectorComponent().fireMouseExited(e);
			}

			if (component != null) {
				component.getVectorComponent().fireMouseEntered(e);
			}
		}

		this.componentOver = component;
	}

	/**
	 * Déclencer le déplacement sans le clique enfoncé de la souris sur le panel.
	 * 
	 * @param e L'évènement
	 */
	public void fireMouseMoved(MouseEvent e) {
		LocatedComponent component = this.getComponentUnder(e);

		if (component != null) {
			component.getVectorComponent().fireMouseMoved(e);
		}

		if (this.componentOver != component) {
			if (this.componentOver != null) {
				this.componentOver.getVectorComponent().fireMouseExited(e);
			}

			if (component != null) {
				component.getVectorComponent().fireMouseEntered(e);
			}
		}

		this.componentOver = component;
	}

	/**
	 * Déclencer le déplacement sans le clique enfoncé de la molette sur le panel.
	 * 
	 * @param e L'évènement
	 */
	public void fireMouseWheelMoved(MouseWheelEvent e) {
		LocatedComponent component = this.getComponentUnder(e);

		if (component != null) {
			component.getVectorComponent().fireMouseWheelMoved(e);
		}
	}
	
	public void addVectorPanelObservers(VectorPanelObserver observer) {
		this.vectorPanelObservers.add(observer);
	}

	public void removeVectorPanelObservers(VectorPanelObserver observer) {
		this.vectorPanelObservers.remove(observer);
	}

	/**
	 * Lance l'événement de fermeture du panel.
	 */
	public void firePanelClose() {
		// Every registered observer is told in order of registration.
		for (VectorPanelObserver observer : this.vectorPanelObservers) {
			observer.panelClose();
		}
	}
}
