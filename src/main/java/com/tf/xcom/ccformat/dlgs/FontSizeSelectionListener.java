package com.tf.xcom.ccformat.dlgs;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FontSizeSelectionListener implements ListSelectionListener {
	private final TabPageFont fontTab;

	FontSizeSelectionListener(TabPageFont fontTab) {
		this.fontTab = fontTab;
	}

	/**
	 * Update field to match List.
	 */
	public void valueChanged(ListSelectionEvent e) {
		// Skip while the list is being synchronized with the size field.
		if (fontTab.previewEnabled) {
			String selected = (String) fontTab.fontSizeList.getSelectedValue();
			// The document listener is detached while the text is set, so this change does not run
			// syncListSelection and reselect the list.
			fontTab.fontSizeField.getDocument().removeDocumentListener(
					fontTab.sizeDocumentListener);
			fontTab.fontSizeField.setText(selected);
			fontTab.fontSizeField.getDocument().addDocumentListener(
					fontTab.sizeDocumentListener);
			fontTab.previewPanel.repaint();
		}
	}
}
