package com.tf.xcom.addon.event;

import java.util.EventListener;

/**
 * The host's listener of the web image dialog: the inserted image and the dialog's window events.
 */
public interface WebImgEventListener extends EventListener {

	/**
	 * An image was chosen for insertion.
	 * @param e - holds the image bytes, its format code and its suffix
	 */
	void onInsert(WebImgEvent e);

	/**
	 * The dialog was opened.
	 */
	void onOpen(WebImgWindowEvent e);

	/**
	 * The dialog was closed.
	 */
	void onClose(WebImgWindowEvent e);

	/**
	 * The user asked to close the dialog.
	 */
	void onClosing(WebImgWindowEvent e);
}
