/*
 * Action listener for the font tab. Its only job is to repaint the preview panel after an action.
 */
package com.tf.xcom.ccformat.dlgs;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RepaintActionListener implements ActionListener {
	private final TabPageFont fontTab;

	RepaintActionListener(TabPageFont fontTab) {
		this.fontTab = fontTab;
	}

	/** Repaint the preview panel. */
	public void actionPerformed(ActionEvent e) {
		fontTab.previewPanel.repaint();
	}
}
