package me.iste.hdvui.view.constantes;

import java.awt.Color;

/**
 * Cette classe est une classe utilitaire. Elle 'stock' les différents constants de la classe utilistaire.
 * 
 */
public final class ColorConstantes {

	/**
	 * Parses hex RGB into an opaque colour, because Color(int) ignores the alpha bits. Example:
	 * "FF0000" is opaque red.
	 */
	private static Color color(String hex) {
		return new Color(Integer.parseInt(hex, 16));
	}
	
	/**
	 * The fourth argument is alpha, and 255 is opaque. The focus colours are translucent so what
	 * lies beneath them still shows.
	 */
	public static final Color BACKGROUND = new Color(0, 0, 30, 255);
	public static final Color FOCUS_BACKGROUND = new Color(0, 0, 100, 200);
	public static final Color FOCUS_FOREGROUND = new Color(0, 0, 255, 70);

	public static final Color BG_FOREGROUND = new Color(255, 255, 150, 255);
	public static final Color FG_FOREGROUND = new Color(0, 0, 0, 255);

	public static final Color DEFAULT_FOLDER_COLOR = Color.YELLOW;

	/**
	 * Instanciation impossible de <code>ColorConstantes</code>.
	 */
	private ColorConstantes() {
		super();
	}
}
