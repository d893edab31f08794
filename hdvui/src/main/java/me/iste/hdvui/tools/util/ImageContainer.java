/*
 * Holds a file path, an optional source file, an image that is set later, an error flag and a
 * fallback container. Callers fill the image, fallback and flag through the setters.
 */
package me.iste.hdvui.tools.util;

import java.awt.Image;
import java.io.File;

public class ImageContainer {
	private final File path;
	private final File source;
	private Image image;
	private ImageContainer alt;
	private boolean error;

	public ImageContainer(File path, File source) {
		super();
		this.path = path;
		this.source = source;
	}

	public ImageContainer(File path) {
		this(path, null);
	}

	public File getPath() {
		return this.path;
	}

	public File getSource() {
		return this.source;
	}

	/**
	 * Returns this container's own image if it is set. Otherwise it asks the alt container, which
	 * can in turn ask its own. The result is null when no container along that chain holds an
	 * image.
	 */
	public Image getImage() {
		Image picture = null;

		if (this.image == null) {
			if (this.alt == null) {
				picture = null;
			} else {
				picture = this.alt.getImage();
			}
		} else {
			picture = this.image;
		}

		return picture;
	}

	public void setImage(Image image) {
		this.image = image;
	}

	public ImageContainer getAlt() {
		return alt;
	}

	public void setAlt(ImageContainer alt) {
		this.alt = alt;
	}

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}
}
