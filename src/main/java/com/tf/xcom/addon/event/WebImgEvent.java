package com.tf.xcom.addon.event;

/**
 * An event of the web image dialog. An insert event holds the image; a window event holds only
 * its source.
 */
public class WebImgEvent extends WebImgWindowEvent {

	/** The image bytes, or null for a window event. */
	private byte[] image;

	/** The image format code (1 for JPEG). */
	private int type;

	/** The image file suffix, such as "jpg". */
	private String suffix;

	/**
	 * @param source - the dialog
	 */
	public WebImgEvent(Object source) {
		super(source);
	}

	/**
	 * @param source - the dialog
	 * @param image - the image bytes
	 * @param type - the image format code
	 * @param suffix - the image file suffix
	 */
	public WebImgEvent(Object source, byte[] image, int type, String suffix) {
		super(source);
		this.image = image;
		this.type = type;
		this.suffix = suffix;
	}

	/**
	 * @return the image bytes
	 */
	public byte[] getImage() {
		return image;
	}

	/**
	 * @return the image format code
	 */
	public int getType() {
		return type;
	}

	/**
	 * @return the image file suffix
	 */
	public String getSuffix() {
		return suffix;
	}
}
