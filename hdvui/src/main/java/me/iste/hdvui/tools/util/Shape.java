/*
 * Parses one comma-separated shape description into drawing parameters: a type letter, fill or
 * stroke size, a color choice, an optional signed modifier, then x/y coordinate pairs. The regex
 * check runs first, then the constructor walks the split fields in that fixed order with a single
 * index. Getters expose the parsed values, and xs and ys always end up the same length.
 */
package me.iste.hdvui.tools.util;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Shape {
	/**
	 * Accepts a type letter, then F, D or digits, then P, S, eight hex digits or twelve decimal
	 * digits, then an optional run of D's or B's, then at least four numbers.
	 */
	private static final Pattern PATTERN = Pattern.compile("^[ROPDLA],([DF]|[0-9]+),([PS]|([A-F0-9]{8}|[0-9]{12}))(,([D]*|[B]*))?(,[0-9]+){4,}$");

	public enum ShapeType {
		  rectangle, oval, polygon, roundRect, line, arc
		;
	};

	public enum ColorType {
		  primary, secondary, custom
		;
	}
	
	private final ShapeType type;
	private final boolean fill;
	private final Integer size;
	private final ColorType colorType;
	private final Color color;
	private final int colorModifier;
	private final List<Integer> xs;
	private final List<Integer> ys;
	
	/**
	 * Example: "R,F,P,DD,10,20,30,40" gives a filled primary rectangle with modifier -2, xs [10,
	 * 30] and ys [20, 40].
	 */
	public Shape(String shape) {
		Matcher m = PATTERN.matcher(shape);
		
		// The ^ and $ anchors make find require the whole string to match, so any other input
		// throws without a message.
		if (!m.find()) {
			throw new IllegalArgumentException();
		} else {
			String[] values = shape.split(",");
			int index = 0;
			
			if (values[index].equals("R")) {
				type = ShapeType.rectangle;
			} else if (values[index].equals("O")) {
				type = ShapeType.oval;
			} else if (values[index].equals("P")) {
				type = ShapeType.polygon;
			} else if (values[index].equals("D")) {
				type = ShapeType.roundRect;
			} else if (values[index].equals("L")) {
				type = ShapeType.line;
			} else if (values[index].equals("A")) {
				type = ShapeType.arc;
			} else {
				type = ShapeType.rectangle;
				
				throw new IllegalArgumentException();
			}
			
			index++;
			
			// F means filled with no size, D means unfilled with no size, and a number is kept as
			// the size with fill false.
			if (values[index].equals("F")) {
				fill = true;
				size = null;
			} else if (values[index].equals("D")) {
				fill = false;
				size = null;
			} else {
				fill = false;
				size = Integer.valueOf(values[index]);
			}
			
			index++;
			
			if (values[index].equals("P")) {
				colorType = ColorType.primary;
				color = null;
			} else if (values[index].equals("S")) {
				colorType = ColorType.secondary;
				color = null;
			} else {
				colorType = ColorType.custom;
				
				int r;
				int g;
				int b;
				int a;
				
				if (values[index].length() == 12) {
					// Decimal form: three digits per component
					r = Integer.parseInt(values[index].substring(0, 3));
					g = Integer.parseInt(values[index].substring(3, 6));
					b = Integer.parseInt(values[index].substring(6, 9));
					a = Integer.parseInt(values[index].substring(9, 12));
				} else {
					// Eight-character form read as hex pairs in R, G, B, A order. In the decimal
					// form, components above 255 make the Color constructor throw
					// IllegalArgumentException.
					r = Integer.parseInt(values[index].substring(0, 2), 16);
					g = Integer.parseInt(values[index].substring(2, 4), 16);
					b = Integer.parseInt(values[index].substring(4, 6), 16);
					a = Integer.parseInt(values[index].substring(6, 8), 16);
				}
				
				color = new Color(r, g, b, a);
			}
			
			index++;

			int i = 0;

			// A D run subtracts its length and a B run adds its length, so "BBB" gives +3. The
			// index moves past this field only when such a run is present, so without one the
			// coordinates start here.
			if (values[index].startsWith("D")) {
				i -= values[index].length();

				index++;
			} else if (values[index].startsWith("B")) {
				i += values[index].length();

				index++;
			}
			
			colorModifier = i;
			
			xs = new ArrayList<Integer>();
			ys = new ArrayList<Integer>();
			
			// Coordinates are read in pairs: even positions go to xs, odd ones to ys, so the loop
			// advances twice per pass. An odd count is rejected like any other malformed shape.
			if ((values.length - index) % 2 != 0) {
				throw new IllegalArgumentException();
			}
			for (; index < values.length; index++) {
				xs.add(Integer.parseInt(values[index]));
				
				index++;
				
				ys.add(Integer.parseInt(values[index]));
			}
		}
	}

	public ShapeType getType() {
		return type;
	}

	public Integer getSize() {
		return size;
	}

	public boolean isFill() {
		return fill;
	}

	public ColorType getColorType() {
		return colorType;
	}

	public Color getColor() {
		return color;
	}

	public int getColorModifier() {
		return colorModifier;
	}

	public List<Integer> getXs() {
		return xs;
	}

	public List<Integer> getYs() {
		return ys;
	}
	
	@Override
	public String toString() {
		return super.toString() + " :\nType = " + type + "\nFill = " + fill + "\nColor Type = " + colorType + "\nColor = " + color + "\nColor Modifier = " + colorModifier + "\nX = " + xs + "\nY = " + ys;
	}
}
