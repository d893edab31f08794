/*
 * Tests the icon line parser and VectorIcon painting against icon files written into a temporary
 * folder. Each file holds one shape per line, and the tests check which lines become shapes and
 * with what type, fill, colour kind, colour modifier and coordinates. They also check that a
 * missing icon name throws IllegalArgumentException and that a painted icon shows its primary,
 * secondary and custom colours.
 */
package me.iste.hdvui.tools;

import static me.iste.hdvui.Screens.at;
import static me.iste.hdvui.Screens.paint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import me.iste.hdvui.tools.util.Shape;
import me.iste.hdvui.tools.util.Shape.ColorType;
import me.iste.hdvui.tools.util.Shape.ShapeType;
import me.iste.hdvui.view.vector.VectorIcon;

public class IconToolsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Before
	public void init() throws Exception {
		// init runs before each test so getIconShapes reads from this test's fresh folder, where a
		// file is named by the icon name alone.
		IconTools.init(folder.getRoot().getPath());
	}

	private void icon(String name, String... lines) throws Exception {
		Files.write(new File(folder.getRoot(), name).toPath(), Arrays.asList(lines));
	}

	@Test
	public void getIconShapesReadsEachLineAndSkipsTheOthers() throws Exception {
		// Nine lines, but the test expects six shapes: the X line and the rectangles with three
		// and five coordinates are dropped without failing the whole read.
		icon("all",
				"R,F,P,0,0,50,50",
				"O,D,S,DD,1,2,3,4",
				"P,12,FF000080,BBB,1,2,3,4,5,6",
				"D,F,000255000255,1,2,3,4,5,6",
				"L,D,P,1,2,3,4",
				"A,F,S,1,2,3,4,5,6",
				"X,F,P,1,2,3,4",
				"R,F,P,1,2,3",
				"R,F,P,1,2,3,4,5");

		List<Shape> shapes = IconTools.getIconShapes("all");

		assertEquals(6, shapes.size());
		assertEquals(Arrays.asList(ShapeType.rectangle, ShapeType.oval, ShapeType.polygon, ShapeType.roundRect,
				ShapeType.line, ShapeType.arc), shapes.stream().map(Shape::getType).toList());
		// In these lines F or D picks fill or outline, P and S pick primary or secondary colour,
		// and a hex field gives a custom colour: FF000080 reads as red with alpha 128. Coordinates
		// alternate x then y, so 1,2,3,4,5,6 gives xs 1,3,5 and ys 2,4,6.
		Shape rectangle = shapes.get(0), oval = shapes.get(1), polygon = shapes.get(2), round = shapes.get(3);
		assertTrue(rectangle.isFill());
		assertNull(rectangle.getSize());
		assertEquals(ColorType.primary, rectangle.getColorType());
		assertEquals(Arrays.asList(0, 50), rectangle.getXs());
		assertEquals(Arrays.asList(0, 50), rectangle.getYs());
		assertFalse(oval.isFill());
		assertEquals(ColorType.secondary, oval.getColorType());
		assertEquals(-2, oval.getColorModifier());
		assertEquals(Arrays.asList(1, 3), oval.getXs());
		assertEquals(Integer.valueOf(12), polygon.getSize());
		assertEquals(new Color(255, 0, 0, 128), polygon.getColor());
		assertEquals(3, polygon.getColorModifier());
		assertEquals(Arrays.asList(2, 4, 6), polygon.getYs());
		assertEquals(ColorType.custom, round.getColorType());
		assertEquals(new Color(0, 255, 0, 255), round.getColor());
	}

	/**
	 * A name with no file behind it must raise IllegalArgumentException rather than return an
	 * empty list.
	 */
	@Test(expected = IllegalArgumentException.class)
	public void getIconShapesFailsForAMissingIcon() {
		IconTools.getIconShapes("missing");
	}

	@Test
	public void vectorIconPaintsInItsPrimarySecondaryAndCustomColours() throws Exception {
		// Four 50x50 squares, one per quadrant of a 100x100 canvas: primary, secondary, opaque
		// blue 0000FFFF, and primary with a D modifier, expected to paint as RED.darker().
		icon("squares",
				"R,F,P,0,0,50,50",
				"R,F,S,50,0,50,50",
				"R,F,0000FFFF,0,50,50,50",
				"R,F,P,D,50,50,50,50");
		// RED and GREEN act as the primary and secondary colours, as the quadrant checks show.
		VectorIcon icon = new VectorIcon("squares", Color.RED, Color.GREEN, null, "squares");
		icon.setText(false);

		BufferedImage image = paint(icon, 100, 100);

		assertEquals(Color.RED, at(image, 25, 25));
		assertEquals(Color.GREEN, at(image, 75, 25));
		assertEquals(Color.BLUE, at(image, 25, 75));
		assertEquals(Color.RED.darker(), at(image, 75, 75));
	}
}
