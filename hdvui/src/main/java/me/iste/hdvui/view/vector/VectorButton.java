/*
 * Draws a clickable rectangle that fills with its colour, outlines in the foreground colour and
 * centres its user object's text. Press, release, enter and exit update two flags and repaint, so
 * the fill darkens only while the button is held with the pointer over it, and each handler then
 * passes the event on to the base class. Every constructor makes the button non-focusable.
 */
package me.iste.hdvui.view.vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

import me.iste.hdvui.view.vector.listener.event.ActionEvent;

public class VectorButton extends VectorComponent {

	/**
	 * Pointer-inside flag, set on enter and cleared on exit; together with pushed it selects the
	 * darker fill.
	 */
	private boolean in;
	/**
	 * Held flag, set on press and cleared on release wherever the pointer is, so moving back
	 * inside while still held darkens the fill again.
	 */
	private boolean pushed;

	public VectorButton(final Object text, final Color color,
			final Color foregroundColor, final Font font) {
		super(text, color, foregroundColor, font);
		setFocusable(false);
	}

	public VectorButton(final Object text, final Color color, final Font font) {
		super(text, color, Color.BLACK, font);
		setFocusable(false);
	}

	public VectorButton(final Object text, final Color color) {
		super(text, color);
		setFocusable(false);
	}

	@Override
	public void paintComponent(final Graphics graphics, final int x,
			final int y, final int width, final int height) {
		super.paintComponent(graphics, x, y, width, height);
		if (pushed && in)
			graphics.setColor(getColor().darker());
		else
			graphics.setColor(getColor());
		graphics.fillRect(x, y, width, height);
		graphics.setColor(getForegroundColor());
		drawRect(graphics, x, y, width, height, 1f);
		if (getUserObject() != null) {
			printString(graphics, getUserObject().toString(), x, y, width,
					height, Alignment.center, Alignment.center);
		}
	}

	@Override
	public void fireMousePressed(final MouseEvent e) {
		pushed = true;
		// The press reaches the base class already consumed.
		e.consume();
		repaint();
		super.fireMousePressed(e);
	}

	@Override
	public void fireMouseReleased(final MouseEvent e) {
		pushed = false;
		repaint();
		super.fireMouseReleased(e);
	}

	/**
	 * Focus changes have no visual effect on a button.
	 */
	@Override
	public void focus(final boolean focus) {
		// empty do nothing
	}

	@Override
	public void fireMouseExited(final MouseEvent e) {
		in = false;
		repaint();
		super.fireMouseExited(e);
	}

	@Override
	public void fireMouseEntered(final MouseEvent e) {
		in = true;
		repaint();
		super.fireMouseEntered(e);
	}

	@Override
	public void fireMouseCliked(final MouseEvent e) {
		// Hands the click to the click listeners. The action fires only if none of them consumed
		// the event.
		super.fireMouseCliked(e);
		if (!e.isConsumed())
			fireActionPerformed(new ActionEvent(this));
	}

	@Override
	public void fireMouseDragged(final MouseEvent e) {
		// While the button is held, drag events are passed on already consumed.
		if (pushed)
			e.consume();
		super.fireMouseDragged(e);
	}

}
