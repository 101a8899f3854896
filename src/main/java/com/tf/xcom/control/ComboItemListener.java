package com.tf.xcom.control;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

/**
 * The ItemListener for the oneColorChooser component.
 */
class ComboItemListener implements ItemListener {

	
	private final GradientPaneController gradientPaneController;


	ComboItemListener(GradientPaneController gradientPaneController) {
		this.gradientPaneController = gradientPaneController;
	}

	/**
	 * If a new color is selected from the combo box, then draw the
	 * new color to the preview panel.
	 */
	public void itemStateChanged(ItemEvent itemevent) {
		// Item events fire on both deselection and selection; these updates give the same result
		// when run twice.
		gradientPaneController.gradientPreview.setForeColor(gradientPaneController.oneColorChooser.getSelectedColor());
		FillEffectDialog.assignSelectedFill(GradientPaneController.getDialog(gradientPaneController), gradientPaneController.gradientPreview.getFill());
		FillEffectDialog.getPreviewPanel(GradientPaneController.getDialog(gradientPaneController)).repaint();
		// Keeps the two-color fore chooser in step, so switching to two colors starts with this
		// color.
		gradientPaneController.twoColorFCChooser.setSelectedColor(gradientPaneController.oneColorChooser.getSelectedColor());
	}
}
