package me.iste.hdvui.dev;

import static me.iste.hdvui.Screens.await;
import static me.iste.hdvui.Screens.click;
import static me.iste.hdvui.Screens.count;
import static me.iste.hdvui.Screens.paint;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import org.junit.Test;

import me.iste.hdvui.view.VectorFrame;
import me.iste.hdvui.view.panel.VectorPanel;

public class DevMainTest {

	@Test
	public void mainShowsTheDemoWhoseTitleBarArrowScrollsThePage() throws Exception {
		DevMain.main(new String[0]);

		VectorFrame frame = (VectorFrame) Arrays.stream(Frame.getFrames())
				.filter(f -> f instanceof VectorFrame).findFirst().get();
		VectorPanel panel = frame.getVectorPanel();
		assertSame(panel, frame.getContentPane());
		assertTrue(frame.isShowing());
		// The window system may answer the early setVisible with a tiny size before the 600x600
		await(() -> frame.getWidth() == 600
				&& panel.getWidth() == 600 - frame.getInsets().left - frame.getInsets().right);
		int w = panel.getWidth(), h = panel.getHeight();

		// "contenaire 1" fills 5% to 95% of the panel; its title is written in white
		BufferedImage before = paint(panel);
		assertTrue(count(before, Color.WHITE, w * 3 / 10, h / 20, w * 4 / 10, h * 13 / 100) > 0);
		// Its bottom right cell shows "sub contenaire 2"; the yellow button waits on the next column
		int cellX = w / 2 + 10, cellY = h * 65 / 100, cellW = w * 4 / 10 - 10, cellH = h / 4;
		assertEquals(0, count(before, Color.YELLOW, cellX, cellY, cellW, cellH));
		assertTrue(count(before, Color.YELLOW, w * 96 / 100, cellY, w / 25, cellH) > 0);

		click(panel, w * 93 / 100, h * 10 / 100);

		await(() -> count(paint(panel), Color.YELLOW, cellX, cellY, cellW, cellH) > cellW * cellH / 3);
	}
}
