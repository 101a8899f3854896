/*
 * Forwards the window events of one WebImgDialog to that dialog's fire methods, so that opening, a
 * close request and closing reach every registered WebImgEventListener. The dialog installs this
 * listener on itself in its constructor.
 */
package com.tf.xcom.addon.webimg;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener for WebImgDialog
 */
class DialogWindowListener extends WindowAdapter {
	
	/**
	 * The associated dialog
	 */
	private final WebImgDialog dialog;
	
	/**
	 * @param dialog
	 */
	DialogWindowListener(WebImgDialog dialog) {
		this.dialog = dialog;
	}
	
	/**
	 * @see java.awt.event.WindowListener#windowOpened(java.awt.event.WindowEvent)
	 */
	public void windowOpened(WindowEvent e) {
		dialog.fireOpen();
	}

	/**
	 * @see java.awt.event.WindowListener#windowClosed(java.awt.event.WindowEvent)
	 */
	public void windowClosed(WindowEvent e) {
		dialog.fireClose();
	}

	/**
	 * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
	 */
	public void windowClosing(WindowEvent e) {
		dialog.fireClosing();
	}
}
