/*
 * Maps a style action command to a gradient style code, sets it on the gradient preview, stores
 * the resulting fill as the dialog's selected fill, repaints the dialog's preview panel and
 * refreshes the gradient pane's selection.
 */
package com.tf.xcom.control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies the style named by the action command to the gradient preview.
 */
class PatternCommandListener implements ActionListener {

	
	private final GradientPaneController gradientPaneController;


	PatternCommandListener(GradientPaneController gradientPaneController) {
		this.gradientPaneController = gradientPaneController;
	}

	
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		gradientPaneController.gradientPreview.setStyle(GradientFillEffect
				.getTypeCode(cmd));

		// The fill is stored before the repaint because the preview panel paints whatever fill the
		// dialog holds.
		FillEffectDialog.assignSelectedFill(GradientPaneController.getDialog(gradientPaneController),
			gradientPaneController.gradientPreview.getFill());
		FillEffectDialog.getPreviewPanel(GradientPaneController.getDialog(gradientPaneController)).repaint();
		GradientPaneController.refreshSelection(gradientPaneController);
	}
}
