/*
 * Lays out child components in a column-major grid and scrolls sideways through the columns that
 * do not fit, using title-bar arrows and mouse dragging. newPageIndex is the target scroll offset,
 * set by clicks, drags, focus changes and zoom. play() moves pageIndex toward that target a step
 * at a time, and painElements draws with pageIndex, shifting each child left by pageIndex times
 * the panel width. init must run before painting, because it creates the arrows and registers this
 * group as its own mouse listener.
 */
package me.iste.hdvui.view.vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.util.List;

import me.iste.tools.instantiation.Instantiation;

public class ScrollVectorGroupe extends VectorGroupe implements MouseListener,
		MouseMotionListener {

	/**
	 * Scroll offset used for drawing, measured in panel widths, so one unit moves by getColumn()
	 * columns; during animation it trails newPageIndex.
	 */
	private float pageIndex;
	private float newPageIndex;
	private VectorArrow leftArrow;
	private VectorArrow rightArrow;
	private boolean drag;
	private Point dragPoint;

	public ScrollVectorGroupe(final Object text, final Color color,
			final Color foregroundColor, final Font font) {
		super(text, color, foregroundColor, font);
	}

	public ScrollVectorGroupe(final Object text, final Color color,
			final Font font) {
		super(text, color, font);
	}

	public ScrollVectorGroupe(final Object text, final Color color) {
		super(text, color);
	}

	@Override
	public void init(final float gridX, final float gridY, final int ipadx,
			final int ipady) {
		super.init(gridX, gridY, ipadx, ipady);
		addMouseListener(this);
		addMouseMotionListener(this);
		leftArrow = new VectorArrow(getForegroundColor());
		leftArrow.setDirection(VectorShape.LEFT);
		rightArrow = new VectorArrow(getForegroundColor());
	}

	@Override
	public void paintComponent(Graphics graphics, int x, int y, int width,
			int height) {
		super.paintComponent(graphics, x, y, width, height);
		// Arrow zones are 10% of the width by 15% of the height at the top corners, and
		// mousePressed tests the same percentages.
		final int titleBarVSize = height * 15 / 100;
		final int titleBarHSize = width * 10 / 100;
		// Arrows appear only when there are more children than fit in one page of row by column
		// cells.
		if (getVectorComponents().size() > getRow() * getColumn()) {
			leftArrow.setColor(getForegroundColor());
			rightArrow.setColor(getForegroundColor());
			if (newPageIndex > 0)
				leftArrow.paintComponent(graphics, x, y, titleBarHSize,
						titleBarVSize);
			// Last page offset is the number of columns needed, ceil(size / rows), divided by the
			// visible columns, minus one. With 10 children, 2 rows and 2 columns this gives 5 / 2
			// - 1 = 1.5, so the last two of the five columns end flush at the right edge.
			final float maxPage = (float) (Math.ceil(getVectorComponents()
					.size() / Math.floor(getRow())) / getColumn()) - 1f;
			if (newPageIndex < maxPage)
				rightArrow.paintComponent(graphics, x + width - titleBarHSize,
						y, titleBarHSize, titleBarVSize);
		}
	}

	@Override
	public void play() {
		// Moves 0.01 per call toward the target and snaps to it once within 0.01, so scrolling one
		// full page takes about 100 play calls.
		if (newPageIndex - 0.01 > pageIndex)
			pageIndex += 0.01;
		else if (newPageIndex + 0.01 < pageIndex)
			pageIndex -= 0.01;
		else
			pageIndex = newPageIndex;
		super.play();
	}

	@Override
	public boolean needPlay() {
		// Keeps playing while the base class still needs it or the offset has not reached its
		// target.
		return !super.needPlay() && pageIndex == newPageIndex ? false : true;
	}

	@Override
	protected void painElements(final Graphics graphics, final int x,
			final int y, final int width, final int height) {
		// calculate draw position and size
		final int itemWidth = (int) (width / getColumn());
		final int itemHeight = (int) (height / getRow());
		int xIndex = 0;
		int yIndex = 0;
		final int xDraw = x + getPadx();
		final int yDraw = y + getPady();
		final float page = pageIndex;
		// drawing
		final List<VectorComponent> components = Instantiation.getList();
		components.addAll(getVectorComponents());
		for (final VectorComponent component : components) {
			final int xComponent = (int) (xDraw + xIndex * itemWidth - page
					* width);
			final int yComponent = yDraw + yIndex * itemHeight;
			final int widthComponent = itemWidth - 2 * getPadx();
			final int heightComponent = itemHeight - 2 * getPady();
			component.paint(graphics, xComponent, yComponent, widthComponent,
					heightComponent);
			// Fills each column from top to bottom before moving to the next; floor(getRow()) is
			// the number of cells per column.
			yIndex++;
			if (yIndex >= Math.floor(getRow())) {
				yIndex = 0;
				xIndex++;
			}
		}
	}

	@Override
	public void setZoom(final float value) {
		super.setZoom(value);
		final float maxPage = (float) (Math.ceil(getVectorComponents().size()
				/ Math.floor(getRow())) / getColumn()) - 1f;
		// Clamps both offsets to [0, maxPage] after zoom changes the grid. With no children
		// maxPage is -1, so the first clamp sets -1 and the second brings it back to 0.
		if (pageIndex > maxPage)
			newPageIndex = pageIndex = maxPage;
		if (pageIndex < 0f)
			newPageIndex = pageIndex = 0f;
	}

	@Override
	public void setFocus(final VectorComponent focus) {
		super.setFocus(focus);
		// Column index of the focused child. If it lies past the last visible column or before the
		// first, the target shifts by exactly one column, which is 1 / getColumn() of a page.
		final int componentPos = (int) (getVectorComponents().indexOf(focus) / Math
				.floor(getRow()));
		final float pagePos = pageIndex * getColumn();
		final float pagePosMax = pageIndex * getColumn() + getColumn() - 1;
		if (componentPos > pagePosMax) {
			newPageIndex = pageIndex + 1f / getColumn();
		} else if (componentPos < pagePos) {
			newPageIndex = pageIndex - 1f / getColumn();
		}
		if (newPageIndex != pageIndex)
			addToPlay(this);
	}

	@Override
	public void mouseClicked(final MouseEvent e) {
		e.consume();
	}

	@Override
	public void mousePressed(final MouseEvent e) {
		// click on an arrow, or start dragging below the title bar
		final int[] lastSeen = getLastSeen();
		// Pointer position as an integer percentage of the last painted bounds, checked against
		// the arrow zones drawn in paintComponent.
		final float xpct = (e.getX() - lastSeen[0]) * 100 / lastSeen[2];
		final float ypct = (e.getY() - lastSeen[1]) * 100 / lastSeen[3];
		if (xpct <= 10 && ypct <= 15) {
			// Left arrow moves the target back one page from the current target, clamped at 0.
			newPageIndex -= 1;
			if (newPageIndex < 0)
				newPageIndex = 0;
		} else if (xpct >= 90 && ypct <= 15) {
			// Right arrow sets the target one page past the offset currently shown, clamped to
			// maxPage.
			newPageIndex = pageIndex + 1f;
			final float maxPage = (float) (Math.ceil(getVectorComponents()
					.size() / Math.floor(getRow())) / getColumn()) - 1f;
			if (newPageIndex > maxPage)
				newPageIndex = maxPage;
			if (newPageIndex < 0)
				newPageIndex = 0;
		} else if (ypct > 15) {
			// A press below the title bar starts a drag anchored at this point.
			drag = true;
			dragPoint = e.getPoint();
		}
		if (newPageIndex != pageIndex)
			addToPlay(this);
		e.consume();
	}

	@Override
	public void mouseReleased(final MouseEvent e) {
		drag = false;
		dragPoint = null;
	}

	@Override
	public void mouseEntered(final MouseEvent e) {
	}

	@Override
	public void mouseExited(final MouseEvent e) {
	}

	@Override
	public void mouseDragged(final MouseEvent e) {
		if (drag) {
			// Horizontal movement as a fraction of the panel width: dragging 40 px left across a
			// 400 px panel adds 0.1 to the target. The anchor then moves to the current point, so
			// each event adds only its own movement.
			final float dif = (float) ((dragPoint.getX() - e.getX()) / getLastSeen()[2]);
			newPageIndex += dif;
			dragPoint = e.getPoint();
			e.consume();
			final float maxPage = (float) (Math.ceil(getVectorComponents()
					.size() / Math.floor(getRow())) / getColumn()) - 1f;
			if (newPageIndex > maxPage)
				newPageIndex = maxPage;
			if (newPageIndex < 0)
				newPageIndex = 0;
			if (newPageIndex != pageIndex)
				addToPlay(this);
		}
	}

	@Override
	public void mouseMoved(final MouseEvent e) {
	}

}
