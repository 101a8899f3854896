package com.tf.xcom.addon;

import com.tf.common.swing.FrameFinder;
import com.tf.xcom.addon.event.WebImgEventListener;
import com.tf.xcom.addon.webimg.WebImgDialog;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

/**
 * Manages instances of WebImgDialog.
 */
public class WebImgDialogManager {
	
	/**
	 * The associated root window.
	 */
	private final Window window;
	
	/**
	 * The WebImgDialog instance.
	 */
	private WebImgDialog dialog = null;
	
	/**
	 * The associated listener.
	 */
	private final WebImgEventListener listener;
	
	/**
	 * The map of root window and its representive dialog manager.
	 */
	public static Map dialogs = null;
	
	/**
	 * The root frame.
	 */
	public static Frame rootFrame = null;
	
	/**
	 * The component is stored as a Window, and showDialog later casts it to Frame, so show() must
	 * pass a Frame here.
	 */
	private WebImgDialogManager(Component window, WebImgEventListener listener) {
		this.window = (Window)window;
		this.listener = listener;
	}
	
	/**
	 * Shows dialog.
	 */
	private final void showDialog() {
		if(dialog == null) {
			// Created once per manager and reused on later calls, because the dialog only hides on
			// close.
			dialog = new WebImgDialog((Frame)window, true, listener, false);
		}
		dialog.setLocationRelativeTo(window);
		dialog.setVisible(true);
	}

	/**
	 * Shows the dialog of the dialog manager which is responsible for a given parent component.
	 * @param parent
	 * @param listener
	 */
	public static final void show(Component parent, WebImgEventListener listener) {
		// Both statics are created lazily on the first call. rootFrame is the owner used when no
		// parent frame can be found.
		if(dialogs == null) {
			dialogs = Collections.synchronizedMap(new HashMap());
		}
		if(rootFrame == null) {
			rootFrame = new Frame();
		}
		
		if(parent != null) {
			// getRoot can stop at an Applet or a dialog, so the next step swaps it for the frame
			// around or owning it. A null parent, or no frame found, falls back to rootFrame.
			parent = SwingUtilities.getRoot(parent);
		}
		if(!(parent instanceof Frame)) {
			parent = FrameFinder.findFrame(parent);
		}
		parent = (parent == null) ? rootFrame : parent;
		
		
		// One manager per root window. The listener from the first call for a root is kept, and
		// listeners passed later for that root are ignored.
		WebImgDialogManager manager = (WebImgDialogManager)dialogs.get(parent);
		if(manager == null) {
			manager = new WebImgDialogManager(parent, listener);
			dialogs.put(parent, manager);
		}
		manager.showDialog();
	}
}
