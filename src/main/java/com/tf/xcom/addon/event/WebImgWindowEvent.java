package com.tf.xcom.addon.event;

import java.util.EventObject;

/**
 * A window event of the web image dialog.
 */
public class WebImgWindowEvent extends EventObject {

	/**
	 * @param source - the dialog
	 */
	public WebImgWindowEvent(Object source) {
		super(source);
	}
}
