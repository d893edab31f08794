/*
 * Draws an icon as a list of Shape records loaded from IconTools by icon name, with positions,
 * sizes and stroke widths given as percentages of the component size and scaled by zoom. An
 * optional caption from the user object is printed at the bottom. reload swaps the shapes of an
 * existing instance, and the caption is on by default.
 */
package me.iste.hdvui.view.vector;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Stroke;
import java.util.List;
import java.util.logging.Level;

import me.iste.hdvui.tools.IconTools;
import me.iste.hdvui.tools.util.Shape;
import me.iste.tools.instantiation.Instantiation;
import me.iste.tools.log.Log;

public class VectorIcon extends VectorComponent {

	/**
	 * reload clears and refills this list in place rather than replacing it.
	 */
	private final List<Shape> shapes;
	private boolean text;

	public VectorIcon(Object userObject, Color color, Color foregroundColor, Font font, String icon) {
		super(userObject, color, foregroundColor, font);
		this.shapes = IconTools.getIconShapes(icon);
		this.setText(true);
	}

	public VectorIcon(Object userObject, Color color, Font font, String icon) {
		super(userObject, color, font);
		this.shapes = IconTools.getIconShapes(icon);
		this.setText(true);
	}

	public VectorIcon(Object userObject, Color color, String icon) {
		super(userObject, color);
		this.shapes = IconTools.getIconShapes(icon);
		this.setText(true);
	}

	@Override
	public void paintComponent(Graphics g, int x,int y, int width, int height) {
		super.paintComponent(g,x,y,width,height);
		Graphics2D graphics = (Graphics2D) g;

		// Offset so the zoomed icon stays centered
		int xPos = x + (int) (width * (1-getZoom()) / 2);
		// With width 100 and zoom 0.8 the offset is 10, and percent shrinks the shapes to 80
		// pixels, leaving 10 on each side.
		int yPos = y + (int) (height * (1-getZoom()) / 2);

		// The loop walks this separate list rather than the field, so a reload of shapes does not
		// change the list being iterated.
		List<Shape> shapesList = Instantiation.getList();
		shapesList.addAll(shapes);

		// The stroke is restored in the finally block so a shape's stroke width never leaks into
		// later painting, even when a shape throws.
		Stroke oldStroke = graphics.getStroke();
		try {
			for (Shape shape : shapesList) {

				// Black is kept when the color type matches none of the three handled types.
				Color color = Color.BLACK;
				if (shape.getColorType().equals(Shape.ColorType.primary)) {
					color = getColor();
				}else if (shape.getColorType().equals(Shape.ColorType.secondary)) {
					color = getForegroundColor();
				}else if (shape.getColorType().equals(Shape.ColorType.custom)) {
					color = shape.getColor();
				}

				// A modifier of -2 applies darker() twice, +1 applies brighter() once, and 0
				// leaves the color unchanged.
				int colorModifier = shape.getColorModifier();
				while (colorModifier != 0) {
					if (colorModifier<0) {
						colorModifier++;
						color = color.darker();
					}else {
						colorModifier--;
						color = color.brighter();
					}
				}
				graphics.setColor(color);

				// With no size the current stroke is kept, which may be the one set by an earlier
				// shape in this loop.
				if (shape.getSize() != null) {
					Stroke stroke = new BasicStroke(percent(shape.getSize(), width));
					graphics.setStroke(stroke);
				}

				// Index 0 of xs and ys holds the top-left position, and index 1 holds the width
				// and height.
				if (shape.getType().equals(Shape.ShapeType.rectangle)) {
					int px = xPos + percent(shape.getXs().get(0), width);
					int py = yPos + percent(shape.getYs().get(0), height);
					int pw = percent(shape.getXs().get(1), width);
					int ph = percent(shape.getYs().get(1), height);
					if(shape.isFill()) {
						graphics.fillRect(px, py, pw, ph);
					}else {
						graphics.drawRect(px, py, pw, ph);
					}
				}else if (shape.getType().equals(Shape.ShapeType.oval)) {
					int px = xPos + percent(shape.getXs().get(0), width);
					int py = yPos + percent(shape.getYs().get(0), height);
					int pw = percent(shape.getXs().get(1), width);
					int ph = percent(shape.getYs().get(1), height);
					if(shape.isFill()) {
						graphics.fillOval(px, py, pw, ph);
					}else {
						graphics.drawOval(px, py, pw, ph);
					}
				}else if (shape.getType().equals(Shape.ShapeType.roundRect)) {
					int px = xPos + percent(shape.getXs().get(0), width);
					int py = yPos + percent(shape.getYs().get(0), height);
					int pw = percent(shape.getXs().get(1), width);
					int ph = percent(shape.getYs().get(1), height);
					// Index 2 holds the corner arc width and height, also as percentages.
					int pAw = percent(shape.getXs().get(2), width);
					int pAh = percent(shape.getYs().get(2), height);
					if(shape.isFill()) {
						graphics.fillRoundRect(px, py, pw, ph, pAw, pAh);
					}else {
						graphics.drawRoundRect(px, py, pw, ph, pAw, pAh);
					}
				}else if (shape.getType().equals(Shape.ShapeType.line)) {
					int x1 = xPos + percent(shape.getXs().get(0), width);
					int y1 = yPos + percent(shape.getYs().get(0), height);
					int x2 = xPos + percent(shape.getXs().get(1), width);
					int y2 = yPos + percent(shape.getYs().get(1), height);
					graphics.drawLine(x1, y1, x2, y2);
				}else if (shape.getType().equals(Shape.ShapeType.polygon)) {
					// The point count is taken from the size of xs, and each point is offset like
					// the other shapes.
					int[] px = new int[shape.getXs().size()];
					for (int i = 0; i < shape.getXs().size(); i++) {
						px[i] = xPos + percent(shape.getXs().get(i), width);
					}
					int[] py = new int[shape.getYs().size()];
					for (int i = 0; i < shape.getYs().size(); i++) {
						py[i] = yPos + percent(shape.getYs().get(i), height);
					}
					if(shape.isFill()) {
						graphics.fillPolygon(px, py, shape.getXs().size());
					}else {
						graphics.drawPolygon(px, py, shape.getXs().size());
					}
				}else if (shape.getType().equals(Shape.ShapeType.arc)) {
					int px = xPos + percent(shape.getXs().get(0), width);
					int py = yPos + percent(shape.getYs().get(0), height);
					int pw = percent(shape.getXs().get(1), width);
					int ph = percent(shape.getYs().get(1), height);
					// Start angle and arc extent are passed unscaled, as degrees.
					int angle = shape.getXs().get(2);
					int arc = shape.getYs().get(2);
					if(shape.isFill()) {
						graphics.fillArc(px, py, pw, ph, angle, arc);
					}else {
						graphics.drawArc(px, py, pw, ph, angle, arc);
					}
				}
			}
		} catch (Exception e) {
			// A failing shape stops the remaining shapes of this paint, but the caption below is
			// still drawn.
			Log.log(e, Level.WARNING);
		}finally {
			graphics.setStroke(oldStroke);
		}

		// The caption uses the primary color, centered horizontally at the bottom of the full,
		// unzoomed bounds.
		if (isText()) {
			graphics.setColor(getColor());
			printString(
					graphics,
					getUserObject().toString(),
					x,
					y,
					width,
					height,
					Alignment.center,
					Alignment.bottom,
					0.5
					);
		}
	}

	@Override
	protected int percent(int percent, int value) {
		// The base percentage is multiplied by zoom and truncated, so a base result of 50 at zoom
		// 0.8 gives 40.
		return (int) ((super.percent(percent, value) * getZoom()));
	}

	/**Reload all {@link Shape}s of this {@link VectorIcon} with the new icon
	 * @param icon the new icon
	*/
	public void reload(String icon) {
		// The new shapes take effect at the next paint.
		shapes.clear();
		shapes.addAll(IconTools.getIconShapes(icon));
	}

	public boolean isText() {
		return text;
	}

	public void setText(boolean text) {
		this.text = text;
	}
}
