/*
 * Sends the fill from a preview pane into the dialog and repaints the dialog's preview. A
 * "selected" command also clicks OK, which confirms the dialog.
 */
package com.tf.xcom.control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SelectionActionListener implements ActionListener {

	private final FillEffectDialog dialog;

	SelectionActionListener(FillEffectDialog dialog) {
		this.dialog=dialog;
	}

	public void actionPerformed(ActionEvent e) {
		// The event source must be a PreviewSource; any other source fails the cast.
		PreviewSource notifier = (PreviewSource)e.getSource();

		FillEffectDialog.assignSelectedFill(dialog,notifier.getFill() );
		FillEffectDialog.getPreviewPanel(dialog).repaint();

		final String selectedCommand="selected";
		String command = e.getActionCommand();

		// A "selected" command confirms the dialog
		if (command != null && command.equals(selectedCommand)) {

			FillEffectDialog.getOkButton(dialog).doClick();
		}
	}

}
