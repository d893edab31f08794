/*
 * Base class for components drawn directly onto a Graphics, with an animated offset, a focus
 * highlight, optional clipping, wrapped text drawing and its own listener dispatch. paint shifts
 * the area by the current offset, given as fractions of width and height. It then calls
 * paintBackGroundFocus, paintComponent and paintForeGroundFocus in that order, and paintComponent
 * stores the rectangle that isIn later uses for hit tests. Setting an offset or its target so the
 * two differ hands the component to the shared VectorThread, while play moves the offset toward
 * the target and calls repaint, which notifies observers. Mouse events are consumed while the
 * offset is moving, and focus changes notify focus observers.
 */
package me.iste.hdvui.view.vector;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.Stroke;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.font.FontRenderContext;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;

import me.iste.hdvui.view.constantes.ColorConstantes;
import me.iste.hdvui.view.vector.listener.ActionListener;
import me.iste.hdvui.view.vector.listener.event.ActionEvent;
import me.iste.hdvui.view.vector.observer.VectorComponentFocusObserver;
import me.iste.hdvui.view.vector.observer.VectorComponentObserver;
import me.iste.tools.log.Log;

public abstract class VectorComponent {
	public static enum Alignment {
		left, right, top, bottom, center
	};
	
	/**
	 * One instance shared by every component; addToPlay is the only way components reach it.
	 */
	private static final VectorThread vectorThread = new VectorThread();
	
	private Object userObject;
	private Color color, foregroundColor;
	private final Font font;
	private boolean focused, focusable, cliping;
	/**
	 * xDecal and yDecal are the current offset and xDecalPos and yDecalPos the target, all as
	 * fractions of the painted size; zoom starts at 1 and setZoom keeps it within 0 to 1.
	 */
	private float zoom, xDecal, yDecal, xDecalPos, yDecalPos;
	/**
	 * Holds x, y, width and height from the latest paintComponent call, in that order; all zero
	 * until the first paint.
	 */
	private final int lastSeen[];
	
	private final List<MouseListener> mouseListeners;
	private final List<MouseMotionListener> mouseMotionListeners;
	private final List<VectorComponentObserver> observers;
	private final List<VectorComponentFocusObserver> vectorComponentFocusObservers;
	private final List<MouseWheelListener> mouseWheelListeners;
	private final List<ActionListener> actionListeners;

	public VectorComponent(Object userObject, Color color, Color foregroundColor, Font font) {
		this.userObject = userObject;
		this.color = color;
		this.foregroundColor = foregroundColor;
		this.font = font;
		this.zoom = 1.0f;
		this.focusable = true;
		this.lastSeen = new int[4];
		this.mouseListeners = new ArrayList<MouseListener>();
		this.mouseMotionListeners = new ArrayList<MouseMotionListener>();
		this.observers = new ArrayList<VectorComponentObserver>();
		this.vectorComponentFocusObservers = new ArrayList<VectorComponentFocusObserver>();
		this.mouseWheelListeners = new ArrayList<MouseWheelListener>();
		this.actionListeners = new ArrayList<ActionListener>();
	}

	public VectorComponent(Object text, Color color, Font font) {
		this(text, color, Color.BLACK, font);
	}

	public VectorComponent(Object text, Color color) {
		this(text, color, Color.BLACK, null);
	}

	/**
	 * Subclasses that override this should call it, because lastSeen is only updated here and isIn
	 * would otherwise test stale bounds.
	 */
	protected void paintComponent(Graphics g, int x, int y, int width, int height) {
		if (font != null) {
			g.setFont(font);
		}

		lastSeen[0] = x;
		lastSeen[1] = y;
		lastSeen[2] = width;
		lastSeen[3] = height;
	}

	protected void paintBackGroundFocus(Graphics g, int x, int y, int width, int height) {
		if (isFocused() && isFocusable()) {
			g.setColor(ColorConstantes.FOCUS_BACKGROUND);
			// The highlight reaches one pixel left of and above the area and two pixels past it:
			// with x 10 and width 20 it fills columns 9 to 31.
			g.fillRect(x - 1, y - 1, width + 3, height + 3);
		}
	}

	protected void paintForeGroundFocus(Graphics g, int x, int y, int width, int height) {
		if (isFocused() && isFocusable()) {
			g.setColor(ColorConstantes.FOCUS_FOREGROUND);
			g.fillRect(x - 1, y - 1, width + 3, height + 3);
		}
	}

	public void paint(Graphics g, int x, int y, int width, int height) {
		// The offset is relative to the size: xDecal 0.5 with width 200 draws the component 100
		// pixels to the right of x.
		int xPos = x + getxDecal(width), yPos = y + getyDecal(height);

		Shape oldClip = g.getClip();
		if (cliping) {
			Area nClip;
			// With no existing clip, setting null leaves drawing unclipped, so the component
			// rectangle is not applied in that case.
			if (oldClip == null) {
				nClip = null;
			} else {
				Area oClip = new Area(oldClip);
				// The new clip is the shifted rectangle intersected with the existing clip, so the
				// component never draws outside its parent's area.
				Shape clip = new Rectangle(xPos, yPos, width, height);
				nClip = new Area(clip);
				nClip.intersect(oClip);
			}
			g.setClip(nClip);
		}

		paintBackGroundFocus(g, xPos, yPos, width, height);
		paintComponent(g, xPos, yPos, width, height);
		paintForeGroundFocus(g, xPos, yPos, width, height);

		// Restored whether or not clipping was applied, so the next component painted on g sees
		// the parent's clip.
		g.setClip(oldClip);
	}

	/**
	 * Each call moves each axis 0.02 toward its target and snaps once within 0.02: from 0 toward
	 * 0.05 it goes 0.02, 0.04, then 0.05.
	 */
	public void play() {
		if (xDecalPos - 0.02 > xDecal) {
			xDecal = (float) (xDecal + 0.02);
		} else if (xDecalPos + 0.02 < xDecal) {
			xDecal = (float) (xDecal - 0.02);
		} else {
			xDecal = xDecalPos;
		}

		if (yDecalPos - 0.02 > yDecal) {
			yDecal = (float) (yDecal + 0.02);
		} else if (yDecalPos + 0.02 < yDecal) {
			yDecal = (float) (yDecal - 0.02);
		} else {
			yDecal = yDecalPos;
		}

		repaint();
	}

	public boolean needPlay() {
		// Exact float equality is reached because play snaps the offset to the target rather than
		// stepping past it.
		if (xDecal == xDecalPos && yDecal == yDecalPos) {
			return false;
		} else {
			return true;
		}
	}

	public static void addToPlay(VectorComponent vc) {
		vectorThread.add(vc);
	}

	public int[] getLastSeen() {
		// The internal array itself is returned, so writing into it changes what isIn tests.
		return lastSeen;
	}

	public boolean isIn(Point p) {
		int[] lastSeenPos = getLastSeen();

		// Both edges count as inside: at x 10 with width 20, points from 10 to 30 hit.
		if (p.getX() >= lastSeenPos[0] && p.getX() <= lastSeenPos[0] + lastSeenPos[2] && p.getY() >= lastSeenPos[1] && p.getY() <= lastSeenPos[1] + lastSeenPos[3]) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Same test as needPlay; mouse dispatch below uses it to drop events during animation.
	 */
	public boolean moving() {
		if (xDecal == xDecalPos && yDecal == yDecalPos) {
			return false;
		} else {
			return true;
		}
	}

	public float getxDecal() {
		return xDecal;
	}

	public void setxDecal(float xDecal) {
		// The setters queue the component only when current and target differ after the change.
		this.xDecal = xDecal;
		if (xDecalPos != this.xDecal) {
			addToPlay(this);
		}
	}

	public float getyDecal() {
		return yDecal;
	}

	public void setyDecal(float yDecal) {
		this.yDecal = yDecal;
		if (yDecalPos != this.yDecal) {
			addToPlay(this);
		}
	}

	public float getxDecalPos() {
		return xDecalPos;
	}

	public void setxDecalPos(float xDecalPos) {
		this.xDecalPos = xDecalPos;
		if (this.xDecalPos != xDecal) {
			addToPlay(this);
		}
	}

	public float getyDecalPos() {
		return yDecalPos;
	}

	public void setyDecalPos(float yDecalPos) {
		this.yDecalPos = yDecalPos;
		if (this.yDecalPos != yDecal) {
			addToPlay(this);
		}
	}

	public int getxDecal(int width) {
		// The cast truncates toward zero: 0.333 of width 100 gives 33.
		return (int) (xDecal * width);
	}

	public int getyDecal(int height) {
		return (int) (yDecal * height);
	}

	protected int percent(int percent, int value) {
		// Integer division truncates: percent(33, 50) is 1650 / 100 = 16.
		return (percent * value) / 100;
	}

	/**
	 * Scales the current font so the text's bounding box would fill width times height, times
	 * ratioValue, then wraps lines within width minus 2, aligns each line and draws it. For a 200
	 * by 50 box and text bounds of 100 by 20, ratio is sqrt(10000 / 2000) ≈ 2.236, or about 1.342
	 * with 0.6.
	 */
	public static void printString(Graphics g, String text, int x, int y, int width, int height, Alignment hCenter, Alignment vCenter, double ratioValue) {
		Graphics2D g2 = (Graphics2D) g;

		FontRenderContext context = g2.getFontRenderContext();
		Font f = g2.getFont();
		Rectangle2D bounds = f.getStringBounds(text, context);
		double ratio = (width * height) / (bounds.getWidth() * bounds.getHeight());
		ratio = Math.sqrt(ratio);
		ratio *= ratioValue;

		char[] letter = text.toCharArray();

		AffineTransform affinetransform = AffineTransform.getTranslateInstance(0, 0);
		affinetransform.scale(ratio, ratio);
		Font font = f.deriveFont(affinetransform);
		g2.setFont(font);

		FontMetrics metrics = g2.getFontMetrics();
		int xString, yString, heightString;

		int a = metrics.getAscent();
		int d = metrics.getDescent();
		int ah = a + d;

		List<int[]> linesList = new ArrayList<int[]>();

		// i is the start of the current line, j its exclusive end, and line is one more than the
		// number of lines built so far.
		int i = 0, j, line = 1;

		boolean continuer = true;

		while (continuer) {

			int endLine = 0;
			// Letters i through j are measured one more at a time; if none overflow, j ends at
			// letter.length and the rest fits on this line.
			for (j = i; j < letter.length; j++) {
				if (font.getStringBounds(letter, i, j + 1, context).getWidth() > width - 2) {
					// The hard cut ends before the overflowing character, but keeps at least one
					endLine = Math.max(j - 1, i);

					// step back to a space, then over it to the end of the previous word, so the line
					// breaks between words; keep the hard cut if no word ends before the space
					while (letter[j] != ' ') {
						if (--j <= i) {
							j = endLine;
							break;
						} else {
							if (letter[j] == ' ') {
								do {
									if (letter[j] != ' ') {
										break;
									}
								} while (--j != i);
								if (letter[j] == ' ') {
									j = endLine;
								}
								break;
							}
						}
					}
					// Turns j into the exclusive end. If the overflowing letter is itself a space,
					// the search is skipped: in "ab cd" overflowing at index 2, j becomes 3 and
					// the line "ab " is drawn trimmed as "ab".
					j++;
					break;
				}

			}

			// Line n has its baseline n times (ascent + descent) minus descent below y, so the
			// first baseline sits at y plus ascent.
			heightString = line * ah;

			yString = y + heightString - d;

			if (hCenter == Alignment.right) {
				// Measured on the trimmed text so trailing spaces do not push a right-aligned line
				// left.
				xString = x + width - (int) font.getStringBounds(text.substring(i, j).trim(), context).getWidth();
			} else if (hCenter == Alignment.center) {
				xString = x + 1 + (width - (int) font.getStringBounds(text.substring(i, j).trim(), context).getWidth()) / 2;
			} else {
				xString = x + 1;
			}

			int[] values = new int[] { i, j, xString, yString };

			linesList.add(values);
			i = j;
			line++;

			// Leading spaces of the next line are skipped; the loop ends once no letters remain.
			while (i < letter.length && letter[i] == ' ') {
				i++;
			}

			if (i >= letter.length) {
				continuer = false;
			}
		}

		for (int[] values : linesList) {

			if (vCenter == Alignment.center) {
				// line is the line count plus one here. Height 100, ah 20 and two lines give (100
				// - 60) / 2 + 10 = 30, so the block spans y + 30 to y + 70.
				values[3] += (height - (line * ah)) / 2 + ah / 2;
			} else if (vCenter == Alignment.bottom) {
				// Adds height minus the block height so the last line ends at y + height: two
				// lines with ah 20 and height 100 shift by 60.
				values[3] += (height - ((line - 1) * ah));
			}

			g2.drawString(text.substring(values[0], values[1]).trim(), values[2], values[3]);
		}

		// The caller's font is restored so the scaled font does not leak into later drawing.
		g2.setFont(f);
	}

	public static void printString(Graphics g, String text, int x, int y, int width, int height, Alignment hCenter, Alignment vCenter) {
		// Uses 0.6 as ratioValue, so the text box takes about 36 percent of the area.
		printString(g, text, x, y, width, height, hCenter, vCenter, 0.6);
	}

	/**
	 * The previous stroke is restored in finally even if drawing throws; exceptions are logged at
	 * WARNING rather than passed up.
	 */
	public static void drawRect(Graphics g, int x, int y, int width, int height, float size) {
		Graphics2D g2 = (Graphics2D) g;

		Stroke oldStroke = g2.getStroke();

		try {
			Stroke newStroke = new BasicStroke(size);
			g2.setStroke(newStroke);

			g2.drawRect(x, y, width, height);
		} catch (Exception e) {
			Log.log(e, Level.WARNING);
		} finally {
			g2.setStroke(oldStroke);
		}
	}

	public void drawLargeLine(Graphics2D g2, int x1, int y1, int x2, int y2, float size) {

		Stroke oldStroke = g2.getStroke();

		try {
			Stroke newStroke = new BasicStroke(size);
			g2.setStroke(newStroke);

			g2.drawLine(x1, y1, x2, y2);
		} catch (Exception e) {
			Log.log(e, Level.WARNING);
		} finally {
			g2.setStroke(oldStroke);
		}

	}

	/**
	 * The previous colour is restored so callers' drawing colour is unchanged.
	 */
	public static void drawDebugRec(Graphics g, int x, int y, int width, int height, Color color) {
		Color oldColor = g.getColor();

		g.setColor(color);
		g.drawRect(x, y, width, height);

		g.setColor(oldColor);
	}

	public static void drawDebugRec(Graphics g, int x, int y, int width, int height) {
		drawDebugRec(g, x, y, width, height, Color.GREEN);
	}

	/**
	 * A change notifies focus observers and repaints. Calling with true while already focused
	 * fires an action event instead, so a second selection activates the component; false while
	 * unfocused does nothing.
	 */
	public void focus(boolean newFocus) {
		if (focused != newFocus) {
			focused = newFocus;
			if (newFocus) {
				fireGetFocus();
			} else {
				fireLostFocus();
			}
			repaint();
		} else if (focused && newFocus) {
			fireActionPerformed(new ActionEvent(this));
		}
	}

	public boolean isFocused() {
		return focused;
	}

	public Object getUserObject() {
		return userObject;
	}

	public void setUserObject(Object userObject) {
		this.userObject = userObject;
	}

	public Color getColor() {
		return color;
	}

	public void setColor(Color color) {
		this.color = color;
	}

	public Color getForegroundColor() {
		return foregroundColor;
	}

	public void setForegroundColor(Color foregroundColor) {
		this.foregroundColor = foregroundColor;
	}

	public void setZoom(float zoom) {
		// Values outside 0 to 1 are clamped: 1.5 becomes 1 and -0.2 becomes 0; NaN passes both
		// comparisons unchanged.
		this.zoom = zoom;
		if (this.zoom > 1.0f) {
			this.zoom = 1.0f;
		}

		if (this.zoom < 0.0f) {
			this.zoom = 0.0f;
		}
	}

	public float getZoom() {
		return this.zoom;
	}

	public boolean isFocusable() {
		return focusable;
	}

	public void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	public boolean isCliping() {
		return cliping;
	}

	public void setCliping(boolean cliping) {
		this.cliping = cliping;
	}

	/**
	 * Draws nothing itself; each observer decides how to redraw.
	 */
	public void repaint() {
		for (VectorComponentObserver vectorComponentObserver : observers) {
			vectorComponentObserver.componentChanged();
		}
	}

	public void addVectorComponentObserver(VectorComponentObserver vcp) {
		observers.add(vcp);
	}

	public void removeVectorComponentObserver(VectorComponentObserver vcp) {
		observers.remove(vcp);
	}

	public void addVectorComponentFocusObserver(VectorComponentFocusObserver vcp) {
		vectorComponentFocusObservers.add(vcp);
	}

	public void removeVectorComponentFocusObserver(VectorComponentFocusObserver vcp) {
		vectorComponentFocusObservers.remove(vcp);
	}

	public void addMouseListener(MouseListener l) {
		mouseListeners.add(l);
	}

	public void removeMouseListener(MouseListener l) {
		mouseListeners.remove(l);
	}

	public void addMouseMotionListener(MouseMotionListener l) {
		mouseMotionListeners.add(l);
	}

	public void removeMouseMotionListener(MouseMotionListener l) {
		mouseMotionListeners.remove(l);
	}

	public void addMouseWheelListener(MouseWheelListener l) {
		mouseWheelListeners.add(l);
	}

	public void removeMouseWheelListener(MouseWheelListener l) {
		mouseWheelListeners.remove(l);
	}

	public void addActionListener(ActionListener l) {
		actionListeners.add(l);
	}

	public void removeActionListener(ActionListener l) {
		actionListeners.remove(l);
	}

	/**
	 * While moving, the event is consumed first so no listener runs. Otherwise listeners run in
	 * registration order until one consumes it. The same rule holds for every mouse dispatch
	 * below.
	 */
	public void fireMouseCliked(MouseEvent e) {
		if (this.moving()) {
			e.consume();
		}

		if (!e.isConsumed()) {
			for (MouseListener mouseListener : mouseListeners) {
				mouseListener.mouseClicked(e);
				if (e.isConsumed()) {
					break;
				}
			}
		}
	}

	public void fireMousePressed(MouseEvent e) {
		if (this.moving()) {
			e.consume();
		}

		if (!e.isConsumed()) {

			for (MouseListener mouseListener : mouseListeners) {
				mouseListener.mousePressed(e);
				if (e.isConsumed()) {
					break;
				}
			}

		}
	}

	public void fireMouseReleased(MouseEvent e) {
		if (this.moving()) {
			e.consume();
		}

		if (!e.isConsumed()) {

			for (MouseListener mouseListener : mouseListeners) {
				mouseListener.mouseReleased(e);
				if (e.isConsumed()) {
					break;
				}
			}
		}
	}

	public void fireMouseEntered(MouseEvent e) {
		if (this.moving()) {
			e.consume();
		}

		if (!e.isConsumed()) {

			for (MouseListener mouseListener : mouseListeners) {
				mouseListener.mouseEntered(e);
				if (e.isConsumed()) {
					break;
				}
			}
		}
	}

	public void fireMouseExited(MouseEvent e) {
		if (this.moving()) {
			e.consume();
		}

		if (!e.isConsumed()) {

			for (MouseListener mouseListener : mouseListeners) {
				mouseListener.mouseExited(e);
				if (e.isConsumed()) {
					break;
				}
			}
		}
	}

	/**
	 * Same rule as mouse clicks, applied to motion listeners.
	 */
	public void fireMouseDragged(MouseEvent e) {
		if (this.moving()) {
			e.consume();
		}

		if (!e.isConsumed()) {

			for (MouseMotionListener mouseListener : mouseMotionListeners) {
				mouseListener.mouseDragged(e);
				if (e.isConsumed()) {
					break;
				}
			}
		}
	}

	public void fireMouseMoved(MouseEvent e) {
		if (this.moving()) {
			e.consume();
		}

		if (!e.isConsumed()) {

			for (MouseMotionListener mouseListener : mouseMotionListeners) {
				mouseListener.mouseMoved(e);
				if (e.isConsumed()) {
					break;
				}
			}
		}
	}

	/**
	 * Wheel events follow the same moving and consumption rule.
	 */
	public void fireMouseWheelMoved(MouseWheelEvent e) {
		if (this.moving()) {
			e.consume();
		}

		if (!e.isConsumed()) {

			for (MouseWheelListener mouseListener : mouseWheelListeners) {
				mouseListener.mouseWheelMoved(e);
				if (e.isConsumed()) {
					break;
				}
			}
		}
	}

	public void fireGetFocus() {
		for (VectorComponentFocusObserver vectorComponentFocusObserver : vectorComponentFocusObservers) {
			vectorComponentFocusObserver.componentGetfocus();
		}
	}

	public void fireLostFocus() {
		for (VectorComponentFocusObserver vectorComponentFocusObserver : vectorComponentFocusObservers) {
			vectorComponentFocusObserver.componentLostfocus();
		}
	}

	/**
	 * Unlike mouse events, every action listener runs with no way to stop the chain.
	 */
	public void fireActionPerformed(ActionEvent actionPerformedEvent) {
		for (ActionListener actionListener : actionListeners) {
			actionListener.actionPerformed(actionPerformedEvent);
		}
	}

	@Override
	public String toString() {
		String string;

		if (userObject == null) {
			string = super.toString();
		} else {
			string = userObject.toString();
		}

		return string;
	}

	/**
	 * Listeners and observers stay registered; only colours and the user object are cleared, and
	 * the component can no longer show focus.
	 */
	public void destroy() {
		color = null;
		foregroundColor = null;
		userObject = null;

		focusable = false;
		focused = false;
	}
}
