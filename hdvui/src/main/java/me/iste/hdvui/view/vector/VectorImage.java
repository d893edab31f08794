/*
 * Shows an image scaled to fit its area, with cursor-anchored wheel zoom and drag panning. Mouse
 * events reach it through VectorImageListener. paintComponent recomputes the fitted size, applies
 * the zoom and clamps the pan offset. It then records the drawn rectangle in lastDraw, which
 * mousePressed and zoom read back. The component keeps requesting play until the image has fully
 * drawn and is not the alternate image, unless animation is switched on.
 */
package me.iste.hdvui.view.vector;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;

import me.iste.hdvui.tools.util.ImageContainer;

/**
 * <p>Cette image stocke une image et offre une interaction avec l'utilisateur :</p>
 * <ul>
 * <li>Zoom au curseur</li>
 * <li>Déplacement</li>
 * <li>Animator</li>
 * </ul>
 */
public class VectorImage extends VectorComponent {

	private ImageContainer image;

	//Statut
	private boolean anime;
	/**
	 * True once drawImage reports the whole image drawn; it is forced back to false while the
	 * alternate image is shown, so painting continues.
	 */
	private boolean charge;

	//Position réelle
	private final int[] lastDraw = new int[4];
	private boolean drag;
	private Point dragPoint;

	//Décallage
	private int xImage;
	/**
	 * The pan offset from the area origin. On an axis where the image is larger than the area it
	 * stays between area minus image and 0; otherwise it is recomputed to centre the image.
	 */
	private int yImage;

	/**
	 * Créé une image
	 *
	 * @param image
	 */
	public VectorImage(Object image, Color backColor, Color color, Font font) {
		super(image, backColor, color, font);
		VectorImageListener vectorImageListener = new VectorImageListener(this);
		addMouseListener(vectorImageListener);
		addMouseMotionListener(vectorImageListener);
		addMouseWheelListener(vectorImageListener);
		setFocusable(false);
		System.out.println("________Hi, i'm " + this);
		addToPlay(this);
	}

	public VectorImage(Object image, Color backColor, Font font) {
		super(image, backColor, font);
		VectorImageListener vectorImageListener = new VectorImageListener(this);
		addMouseListener(vectorImageListener);
		addMouseMotionListener(vectorImageListener);
		addMouseWheelListener(vectorImageListener);
		setFocusable(false);
		addToPlay(this);
	}

	public VectorImage(Object image, Color backColor) {
		super(image, backColor);
		VectorImageListener vectorImageListener = new VectorImageListener(this);
		addMouseListener(vectorImageListener);
		addMouseMotionListener(vectorImageListener);
		addMouseWheelListener(vectorImageListener);
		setFocusable(false);
		addToPlay(this);
	}

	@Override
	public void paintComponent(Graphics g, int x, int y, int width, int height) {

		super.paintComponent(g, x, y, width, height);
		Image img = image.getImage();
		if (null == img) return;

		//Calcul de la taille de L'image
		final int imgWidth = img.getWidth(null), imgHeight = img.getHeight(null);
		// Fits the image inside the area while keeping its aspect ratio. For an 800x400 image in a
		// 400x300 area, 2 is not below 1.33, so the image is drawn 400x200.
		final float ratioImg = (float) imgWidth / imgHeight, ratioPanel = (float) width / height;
		int imgDrawWidth, imgDrawHeight;
		if (ratioImg < ratioPanel) {
			imgDrawHeight = height;
			imgDrawWidth = (imgWidth * height) / imgHeight;
		} else {
			imgDrawWidth = width;
			imgDrawHeight = (imgHeight * width) / imgWidth;
		}

		//Zoom
		float zoom = getZoom();
		// Zoom divides the fitted size, so values below 1 enlarge the image; the 0.02 floor caps
		// enlargement at 50 times and keeps the divisor above zero.
		if (zoom < 0.02) zoom = 0.02f;
		setZoom(zoom);
		// Compound division truncates back to int. With the fitted 400x200 and a zoom of 0.5, the
		// image is drawn 800x400.
		imgDrawWidth /= zoom;
		imgDrawHeight /= zoom;

		//Positionnement de L'image
		if (imgDrawWidth > width) {
			// Keeps the edges from uncovering the area. With the 800-wide image in the 400-wide
			// area, xImage is held within -400 to 0.
			if (xImage > 0) xImage = 0;
			else if (xImage < width - imgDrawWidth) xImage = width - imgDrawWidth;
		} else xImage = width / 2 - imgDrawWidth / 2;

		if (imgDrawHeight > height) {
			if (yImage > 0) yImage = 0;
			else if (yImage < height - imgDrawHeight) yImage = height - imgDrawHeight;
		} else yImage = height / 2 - imgDrawHeight / 2;

		x += xImage;
		y += yImage;

		lastDraw[0] = x;
		lastDraw[1] = y;
		lastDraw[2] = imgDrawWidth;
		lastDraw[3] = imgDrawHeight;

		// Until the image has fully loaded, a white rectangle is filled behind it so the partial
		// image is not drawn over stale pixels.
		if (!charge) {
			g.setColor(Color.WHITE);
			g.fillRect(lastDraw[0], lastDraw[1], lastDraw[2], lastDraw[3]);
		}

		charge = g.drawImage(img, lastDraw[0], lastDraw[1], lastDraw[2], lastDraw[3], null);
		if (charge) {
			if (null != image.getAlt() && img == image.getAlt().getImage()) charge = false;
		}

	}

	public ImageContainer getImage() {
		return image;
	}

	public void setImage(ImageContainer image) {
		this.image = image;
	}

	public void anime(boolean anime) {
		this.anime = anime;
		if (anime) addToPlay(this);
	}

	@Override
	public boolean needPlay() {
		// Returns false only when the base has nothing to play, animation is off and the image has
		// fully drawn.
		if (!super.needPlay() && !anime && charge) return false;
		return true;
	}

	public void mousePressed(Point point) {
		// A drag starts only when the press falls inside the last drawn image rectangle, edges
		// included.
		if (point.getX() >= lastDraw[0] && point.getX() <= lastDraw[0] + lastDraw[2] && point.getY() >= lastDraw[1] && point.getY() <= lastDraw[1] + lastDraw[3]) {
			dragPoint = point;
			drag = true;
		} else {
			drag = false;
		}
	}

	public void mouseReleased(Point point) {
		dragPoint = point;
		drag = false;
	}

	public void mouseDragged(Point point) {
		if (drag) {
			if (null == dragPoint) {
				dragPoint = point;
			} else {
				//Déplacement de X
				if (lastDraw[2] > getLastSeen()[2]) {
					// Moves by the change since the previous drag event, then clamps like
					// paintComponent; the code treats indices 2 and 3 of getLastSeen() as the
					// visible width and height.
					xImage += (int) (point.getX() - dragPoint.getX());
					if (xImage > 0) xImage = 0;
					else if (xImage < getLastSeen()[2] - lastDraw[2]) xImage = getLastSeen()[2] - lastDraw[2];
				} else xImage = getLastSeen()[2] / 2 - lastDraw[2] / 2;
				//Déplacement de Y
				if (lastDraw[3] > getLastSeen()[3]) {
					yImage += (int) (point.getY() - dragPoint.getY());
					if (yImage > 0) yImage = 0;
					else if (yImage < getLastSeen()[3] - lastDraw[3]) yImage = getLastSeen()[3] - lastDraw[3];
				} else yImage = getLastSeen()[3] / 2 - lastDraw[3] / 2;

				dragPoint = point;

				repaint();
			}
		}
	}

	public void zoom(int wheelRotation, Point zoomPoint) {
		Image img = image.getImage();
		if (null == img) return;

		//Calcul du zoom
		float zoom = getZoom();
		// Each wheel notch changes zoom by 0.02; a positive rotation raises it and so shrinks the
		// image.
		zoom += (float) wheelRotation / 50;
		setZoom(zoom);

		//Calcul de la position du zoomPoint sur l'image
		float zoomImageX = ((float) (zoomPoint.getX() - lastDraw[0]) * 100) / lastDraw[2];
		float zoomImageY = ((float) (zoomPoint.getY() - lastDraw[1]) * 100) / lastDraw[3];
		int zoomPointX = (int) zoomPoint.getX() - getLastSeen()[0];
		int zoomPointY = (int) zoomPoint.getY() - getLastSeen()[1];

		//Calcul de la taille de L'image
		final int imgWidth = img.getWidth(null), imgHeight = img.getHeight(null);
		final float ratioImg = (float) imgWidth / imgHeight;
		final float ratioPanel = (float) getLastSeen()[2] / getLastSeen()[3];
		int imgDrawWidth, imgDrawHeight;
		if (ratioImg < ratioPanel) {
			imgDrawHeight = getLastSeen()[3];
			imgDrawWidth = (imgWidth * getLastSeen()[3]) / imgHeight;
		} else {
			imgDrawWidth = getLastSeen()[2];
			imgDrawHeight = (imgHeight * getLastSeen()[2]) / imgWidth;
		}

		zoom = getZoom();
		if (zoom < 0.02) zoom = 0.02f;
		setZoom(zoom);

		imgDrawWidth /= zoom;
		imgDrawHeight /= zoom;

		//Placement du pointImage sur le pointZoom
		xImage = zoomPointX - Math.round((zoomImageX * imgDrawWidth) / 100);
		yImage = zoomPointY - Math.round((zoomImageY * imgDrawHeight) / 100);

		if (imgDrawWidth > getLastSeen()[2]) {
			if (xImage > 0) xImage = 0;
			else if (xImage < getLastSeen()[2] - imgDrawWidth) xImage = getLastSeen()[2] - imgDrawWidth;
		} else xImage = getLastSeen()[2] / 2 - imgDrawWidth / 2;

		if (imgDrawHeight > getLastSeen()[3]) {
			if (yImage > 0) yImage = 0;
			else if (yImage < getLastSeen()[3] - imgDrawHeight) yImage = getLastSeen()[3] - imgDrawHeight;
		} else yImage = getLastSeen()[3] / 2 - imgDrawHeight / 2;

		repaint();
	}

	@Override
	public void destroy() {
		super.destroy();
		// Turning animation off here only sets the flag, because anime(false) does not call
		// addToPlay.
		anime(false);
		setImage(null);
	}

}
