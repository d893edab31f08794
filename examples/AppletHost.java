/*
 * Stands in for the applet host (a browser or the appletviewer), which JDK 17 no longer has: it
 * makes a frame, creates AppletMain, adds it, calls init() and start(), and shows it at 600x600.
 * Closing the window ends the program.
 */
import javax.swing.JFrame;

import me.iste.hdvui.dev.AppletMain;

public class AppletHost {

	public static void main(String[] args) {
		JFrame frame = new JFrame("AppletMain");
		AppletMain applet = new AppletMain();
		frame.add(applet);
		applet.init();
		applet.start();
		frame.setSize(600, 600);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setVisible(true);
	}
}
