package com.tf.xcom.addon.webimg;

import com.tf.common.dlgs.UIPanel;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * The panel that have search interface for Flickr.
 */
public class WebImgSearchPane extends UIPanel {
	
	/** Parent dialog */
	WebImgDialog dialog;
	
	/** ViewerPane */
	private WebImgViewerPane viewerPane;
	
	/** A text field that the string of search target. */
	private JTextField searchField;
	
	/** A combo box for search */
	JComboBox combo;
	
	/** A button triggers search, a substitute for pressing enter key */
	JButton goButton;
	
	/** A check box of TFO */
	private JCheckBox tfoBox;

	/** A check box of Flickr */
	JCheckBox flickrBox;
	
	/**
	 * Constructor.
	 * @param dialog
	 */
	public WebImgSearchPane(WebImgDialog dialog, WebImgViewerPane viewerPane) {
		super();
		this.dialog = dialog;
		this.viewerPane = viewerPane;
		buildUi();
	}
	
	/**
	 * Builds UI of search pane.
	 */
	private void buildUi() {
		loadUI("com/tf/xcom/addon/webimg/ui/SearchPane.ui", WebImgResources.getBundle());
		
		tfoBox = (JCheckBox)findComponent("CID_CB_TFO");
		flickrBox = (JCheckBox)findComponent("CID_CB_FLICKR");
		tfoBox.setEnabled(false);
		// Searching runs only while the Flickr box is checked. It starts checked, and the TFO box
		// cannot be changed.
		flickrBox.setSelected(true);
		searchField = (JTextField)findComponent("CID_TF_SEARCHFOR");
		// The editable combo takes input instead. The field still shares the listener, but
		// SearchActionListener acts only on combo and Go events.
		searchField.setVisible(false);
		combo = (JComboBox)findComponent("CID_CB_SEARCHFOR");
		combo.setEditable(true);
		goButton = (JButton)findComponent("CID_BTN_GO");
		
		SearchActionListener action = new SearchActionListener(this);
		
		searchField.addActionListener(action);
		combo.addActionListener(action);
		goButton.addActionListener(action);
	}
	
	/**
	 * Gets query from the combobox.
	 * We do not allow whitespace here.
	 * @return String
	 */
	String getQuery() {
		// Assumes the combo has a non-null selected item. When editable, that item is the
		// committed text.
		char[] source = ((String)combo.getSelectedItem()).toCharArray();
		StringBuffer dest = new StringBuffer();
		
		for(int i = 0; i < source.length; i++) {
			// Removes all whitespace, not just the ends. For example, "red car" becomes "redcar".
			if(Character.isWhitespace(source[i])) continue;
			dest.append(source[i]);
		}
		return dest.toString();
	}
	
}
