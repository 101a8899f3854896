package com.tf.xcom.addon.webimg;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The status panel.
 */
class WebImgStatusPanel extends JPanel {

	/** Parent component */
	private final WebImgDialog dialog;
	
	/** Page label */
	private JLabel label;

	/** Suffix for page label. */
	private String suffix;
	
	/**
	 * @param dialog
	 */
	public WebImgStatusPanel(WebImgDialog dialog) {
		super();
		this.dialog = dialog;
		buildLayout();
		// suffix must be set before setPage(0), or the label would read "0null".
		suffix = WebImgResources.STATUSBAR_PAGE;
		setPage(0);
	}
	
	/**
	 * Builds UI.
	 */
	private void buildLayout() {
		setLayout(new BorderLayout());
		setBorder(BorderFactory.createEmptyBorder(1, 2, 2, 2));
		label = new JLabel();
		add(label, BorderLayout.EAST);
	}
	
	/**
	 * Sets page number.
	 * @param page
	 */
	public void setPage(int page) {
		// No separator is added, so page 3 shows as "3" followed directly by the suffix.
		label.setText(page + suffix);
	}
}
