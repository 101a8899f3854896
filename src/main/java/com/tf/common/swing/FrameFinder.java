package com.tf.common.swing;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

/**
 * Finds the frame around a component.
 */
public final class FrameFinder {

	private FrameFinder() {
	}

	/**
	 * Walks up the parents of the component, and the owners of its windows, to the first frame.
	 * @return the frame, or null when there is none
	 */
	public static Frame findFrame(Component c) {
		while (c != null && !(c instanceof Frame)) {
			c = (c instanceof Window) ? ((Window) c).getOwner() : c.getParent();
		}
		return (Frame) c;
	}
}
