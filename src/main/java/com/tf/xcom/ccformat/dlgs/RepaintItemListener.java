/*
 * Item listener for the font tab. It repaints the preview panel on every item state change,
 * whether selected or deselected.
 */
package com.tf.xcom.ccformat.dlgs;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class RepaintItemListener implements ItemListener {
	private final TabPageFont fontTab;

	RepaintItemListener(TabPageFont fontTab) {
		this.fontTab = fontTab;
	}

	/** Repaint the preview panel. */
	public void itemStateChanged(ItemEvent event) {
		fontTab.previewPanel.repaint();
	}
}
