/*
 * Checks that init() on a bare AppletMain, sized to 600x600 and laid out, puts a VectorPanel in
 * the BorderLayout centre that fills the whole applet and paints some yellow near its right edge.
 */
package me.iste.hdvui.dev;

import static me.iste.hdvui.Screens.count;
import static me.iste.hdvui.Screens.paint;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;

import org.junit.Test;

import me.iste.hdvui.view.panel.VectorPanel;

public class AppletMainTest {

	@Test
	public void initFillsTheAppletWithTheDemoPanel() throws Exception {
		AppletMain applet = new AppletMain();
		applet.init();
		applet.setSize(600, 600);
		// doLayout is called by hand because the applet is never shown, so nothing else sizes the
		// centre component.
		applet.doLayout();

		Component centre = ((BorderLayout) applet.getLayout()).getLayoutComponent(BorderLayout.CENTER);
		assertTrue(centre instanceof VectorPanel);
		assertTrue(centre.getWidth() == 600 && centre.getHeight() == 600);
		// The yellow "Push me !" button starts at the right edge, in the lower row
		assertTrue(count(paint(centre), Color.YELLOW, 576, 390, 24, 150) > 0);
	}
}
