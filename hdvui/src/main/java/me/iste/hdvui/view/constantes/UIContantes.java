package me.iste.hdvui.view.constantes;

import java.awt.Font;

/**
 * Cette classe est une classe utilitaire. Elle 'stock' les différents constants de la classe utilistaire.
 * 
 */
public final class UIContantes {

	/**
	 * If no font of this name exists, AWT falls back to a default family.
	 */
	public static final Font DEFAULT_FONT = new Font("Helvetica.Italic", Font.PLAIN, 12);
	/**
	 * Bold variant of the same base font.
	 */
	public static final Font DEFAULT_FONT_BOLD = new Font("Helvetica.Italic", Font.PLAIN, 12).deriveFont(Font.BOLD);
	
	
	/**
	 * Instanciation impossible de <code>UIContantes</code>.
	 */
	private UIContantes() {
		super();
	}
}
