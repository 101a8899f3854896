package com.tf.xcom.ccformat.dlgs;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class SizeFieldDocumentListener implements DocumentListener {
	private final TabPageFont fontTab;

	SizeFieldDocumentListener(TabPageFont fontTab) {
		this.fontTab = fontTab;
	}

	/**
	 * Update list to match field.
	 */
	public void removeUpdate(DocumentEvent e) {
		syncListSelection();
	}

	/**
	 * Update list to match field.
	 */
	public void insertUpdate(DocumentEvent e) {
		syncListSelection();
	}

	/** Attribute changes are ignored. */
	public void changedUpdate(DocumentEvent e) {
		// Do nothing.
	}

	/**
	 * This method implements the synchronization of the list selection to match
	 * the text contents of the size field.
	 */
	public void syncListSelection() {
		// The selection listener is removed and previewEnabled cleared so that selecting here does
		// not write back into the field. The finally block restores both, even after the early
		// return.
		fontTab.fontSizeList
				.removeListSelectionListener(fontTab.sizeSelectionListener);
		fontTab.previewEnabled = false;

		try {
			String sizeStr = fontTab.fontSizeField.getText();
			
			if (sizeStr != null) {
				short[] fontSizes = DialogStringTables.fontSizes;
				int index = 2;

				// The size must be a whole number in short range. "10.5" or "" throws
				// NumberFormatException, which clears the selection.
				short size = Short.parseShort(sizeStr);
				
				// Select the matching size; leave the list as it is otherwise.
				for (int i = 0; i < fontSizes.length; i++) {
					if (fontSizes[i] == size) {
						fontTab.fontSizeList.setSelectedIndex(i);
						fontTab.fontSizeList.ensureIndexIsVisible(i);
						// The finally block still runs after this return: it re-adds the listener,
						// re-enables the preview and repaints.
						return;
					}
				}

			} else {
				fontTab.fontSizeList.clearSelection();
			}

			// There is no need to wrap and throw an exception so we just catch
			// it.
		} catch (NumberFormatException nfe) {
			fontTab.fontSizeList.clearSelection();

		} finally {
			fontTab.fontSizeList
					.addListSelectionListener(fontTab.sizeSelectionListener);
			fontTab.previewEnabled = true;
			fontTab.previewPanel.repaint();
		}
	} // end method syncListSelection()
} // end class SizeFieldDocumentListener
