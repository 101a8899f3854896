/*
 * Turns the one-color slider value into a preview transparency by dividing by 50, so 50 gives 1.0
 * and 25 gives 0.5. It then clears the preview's back color, stores the preview's fill in the
 * dialog and repaints its preview panel.
 */
package com.tf.xcom.control;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The ChangeListener for the transparency slider for the one-color fill and
 * FillEffect.
 */
class TransparencyListener implements ChangeListener {

	
	private final GradientPaneController gradientPaneController;


	TransparencyListener(GradientPaneController gradientPaneController) {
		this.gradientPaneController = gradientPaneController;
	}

	public void stateChanged(ChangeEvent changeevent) {
		int alpha = gradientPaneController.oneColorSlider.getValue();
		gradientPaneController.gradientPreview.setTransparency(alpha / 50.0f);
		gradientPaneController.gradientPreview.setBackColor(null);
		FillEffectDialog.assignSelectedFill(GradientPaneController.getDialog(gradientPaneController),
			gradientPaneController.gradientPreview.getFill());
		FillEffectDialog.getPreviewPanel(GradientPaneController.getDialog(gradientPaneController)).repaint();
	}
}
