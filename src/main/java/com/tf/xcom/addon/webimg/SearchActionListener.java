/*
 * Handles actions from the search pane's combo box, hidden text field and Go button. An edit
 * committed in the combo box is pushed to the top of its history, which is capped at ten entries.
 * Then, if the Flickr box is checked, a combo edit or a Go press starts a dialog search with the
 * whitespace-stripped query.
 */
package com.tf.xcom.addon.webimg;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The WebImgSearchPane's ActionListener.
 */
class SearchActionListener implements ActionListener {
	
	/**
	 * The WebImgSearchPane.
	 */
	private final WebImgSearchPane search;
	
	/**
	 * @param search
	 */
	SearchActionListener(WebImgSearchPane search) {
		this.search = search;
	}
	
	/**
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		if(e.getSource() == search.combo 
				&& e.getActionCommand().equals("comboBoxEdited")) {
			
			search.combo.insertItemAt(search.combo.getSelectedItem(), 0);
			
			// Remove oldest
			if(search.combo.getItemCount() > 10) {
				// After an insert at the top, index 10 is the eleventh and oldest entry.
				search.combo.removeItemAt(10);
			}
		}
		
		// Search with Flickr?
		if(search.flickrBox.isSelected()) {
			if((e.getSource() == search.combo && e.getActionCommand().equals("comboBoxEdited"))
					|| e.getSource() == search.goButton) {
				search.dialog.search(search.getQuery());
			}
		}
	}

}
