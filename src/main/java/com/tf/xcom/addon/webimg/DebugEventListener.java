/*
 * Prints the kind of each Web Images event (insert, open, close or closing) to standard output,
 * and only while Debug.enabled is set. The event object itself is ignored. It implements
 * WebImgEventListener, so a WebImgDialog can take it as its listener, as the dialog's main method
 * does.
 */
package com.tf.xcom.addon.webimg;

import com.tf.common.debug.Debug;
import com.tf.xcom.addon.event.WebImgEvent;
import com.tf.xcom.addon.event.WebImgEventListener;
import com.tf.xcom.addon.event.WebImgWindowEvent;

/**
 * Temporal debug listener of Web Images.
 */
public class DebugEventListener implements WebImgEventListener {

	/**
	 * @see com.tf.xcom.addon.event.WebImgEventListener#onInsert(com.tf.xcom.addon.event.WebImgEvent)
	 */
	public void onInsert(WebImgEvent e) {
		if(Debug.enabled)
			System.out.println("insert");
	}

	/**
	 * @see com.tf.xcom.addon.event.WebImgEventListener#onOpen(com.tf.xcom.addon.event.WebImgWindowEvent)
	 */
	public void onOpen(WebImgWindowEvent e) {
		if(Debug.enabled)
			System.out.println("open");
	}

	/**
	 * @see com.tf.xcom.addon.event.WebImgEventListener#onClose(com.tf.xcom.addon.event.WebImgWindowEvent)
	 */
	public void onClose(WebImgWindowEvent e) {
		if(Debug.enabled)
			System.out.println("close");
	}

	/**
	 * @see com.tf.xcom.addon.event.WebImgEventListener#onClosing(com.tf.xcom.addon.event.WebImgWindowEvent)
	 */
	public void onClosing(WebImgWindowEvent e) {
		if(Debug.enabled)
			System.out.println("closing");
	}
}
