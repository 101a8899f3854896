package com.tf.xcom.ccformat.dlgs;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SuperscriptItemListener implements ItemListener {
	private final TabPageFont fontTab;

	SuperscriptItemListener(TabPageFont fontTab) {
		this.fontTab = fontTab;
	}

	/**
	 * Resolves conflicts between the superscript and subscript boxes, then
	 * repaints the preview.
	 */
	public void itemStateChanged(ItemEvent event) {
		// Both boxes are reset with their listeners detached, so neither reset triggers
		// superscriptItemListener or subscriptItemListener.
		if (fontTab.superscriptBox.getState() == 2) {
			if (fontTab.subscriptBox.getState() == 1) {
				fontTab.superscriptBox.removeItemListener(
						fontTab.superscriptItemListener);
				fontTab.subscriptBox
						.removeItemListener(fontTab.subscriptItemListener);
				fontTab.superscriptBox.setState(2);
				fontTab.subscriptBox.setState(0);
				fontTab.superscriptBox.addItemListener(
						fontTab.superscriptItemListener);
				fontTab.subscriptBox.addItemListener(fontTab.subscriptItemListener);
			}
		} else {
			// Check for clearing Subscript
			if (fontTab.superscriptBox.getState() == 1) {
				// Subscript is cleared without detaching any listener, so its item listeners fire.
				fontTab.subscriptBox.setState(0);
			}
		}
		fontTab.previewPanel.repaint();
	}
}
