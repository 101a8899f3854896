/*
 * Copies the font name picked in the list into the name field, then repaints the preview so that
 * it shows that font.
 */
package com.tf.xcom.ccformat.dlgs;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FontNameSelectionListener implements ListSelectionListener {
	private final TabPageFont fontTab;

	FontNameSelectionListener(TabPageFont fontTab) {
		this.fontTab = fontTab;
	}

	/**
	 * Update field to match list.
	 */
	public void valueChanged(ListSelectionEvent e) {
		String selected = (String) fontTab.fontNameList.getSelectedValue();
		fontTab.fontNameField.setText(selected);
		fontTab.previewPanel.repaint();
	}
}
