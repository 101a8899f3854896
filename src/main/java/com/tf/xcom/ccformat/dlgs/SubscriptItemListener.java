package com.tf.xcom.ccformat.dlgs;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SubscriptItemListener implements ItemListener {
	private final TabPageFont fontTab;

	SubscriptItemListener(TabPageFont fontTab) {
		this.fontTab = fontTab;
	}

	/**
	 * When an item is selected, resets the superscript box without notifying
	 * its item listener. Also repaints the preview.
	 */
	public void itemStateChanged(ItemEvent e) {
		if(e.getStateChange() == ItemEvent.SELECTED){
			// superscriptItemListener is detached around the reset so setState(0) does not fire it.
			// Deselect events only repaint.
			fontTab.superscriptBox.removeItemListener(fontTab.superscriptItemListener);
			fontTab.superscriptBox.setState(0);
			fontTab.superscriptBox.addItemListener(fontTab.superscriptItemListener);
		}
		fontTab.previewPanel.repaint();
	}
}
