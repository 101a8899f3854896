/*
 * Copies the style picked in the list into the style field, then repaints the preview so that it
 * reflects the new style.
 */
package com.tf.xcom.ccformat.dlgs;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FontStyleSelectionListener implements ListSelectionListener {
	private final TabPageFont fontTab;

	FontStyleSelectionListener(TabPageFont fontTab) {
		this.fontTab = fontTab;
	}

	/**
	 * Update field to match list.
	 */
	public void valueChanged(ListSelectionEvent e) {
		fontTab.fontStyleField.setText((String) (fontTab.fontStyleList
				.getSelectedValue()));
		fontTab.previewPanel.repaint();
	}
}
