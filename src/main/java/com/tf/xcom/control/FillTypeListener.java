/*
 * Switches the gradient tab between its one-color, two-color and preset cards, pushes the matching
 * color mode and colors into the gradient preview, then stores the preview's fill as the dialog's
 * selected fill, repaints the dialog's preview panel and refreshes the pane's selection.
 */
package com.tf.xcom.control;

import java.awt.CardLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * Handle selection between One, Two color and preset buttons
 */
class FillTypeListener implements ActionListener {

	
	private final CardLayout cardLayout;

	
	private final JPanel pane;

	
	private final GradientPaneController gradientPaneController;


	FillTypeListener(GradientPaneController gradientPaneController,
			CardLayout cardLayout, JPanel pane) {
		this.gradientPaneController = gradientPaneController;
		this.cardLayout = cardLayout;
		this.pane = pane;
	}

	
	public void actionPerformed(ActionEvent e) {
		String cmd = e.getActionCommand();
		// oneColor shows the card right after the first; the slider value is divided by 50, so 25
		// gives a transparency of 0.5.
		if (cmd.equals("oneColor")) { //$NON-NLS-1$
			cardLayout.first(pane);
			cardLayout.next(pane);
			gradientPaneController.gradientPreview.setColorMode(1);
			gradientPaneController.gradientPreview.setForeColor(gradientPaneController.oneColorChooser
					.getSelectedColor());
			gradientPaneController.gradientPreview
					.setTransparency(gradientPaneController.oneColorSlider.getValue() / 50.0f);
		} else if (cmd.equals("twoColor")) { //$NON-NLS-1$
			// twoColor shows the card just before the last and takes both colors from the
			// two-color choosers.
			cardLayout.last(pane);
			cardLayout.previous(pane);
			gradientPaneController.gradientPreview.setColorMode(2);
			gradientPaneController.gradientPreview
					.setForeColor(gradientPaneController.twoColorFCChooser.getSelectedColor());
			gradientPaneController.gradientPreview
					.setBackColor(gradientPaneController.twoColorBCChooser.getSelectedColor());
		} else if (cmd.equals("preset")) { //$NON-NLS-1$
			cardLayout.last(pane);
			gradientPaneController.gradientPreview.setColorMode(0);
		} else {
			System.out
					.println("TFFillEffectDialog... ?? invalid action command..."); //$NON-NLS-1$
		}

		FillEffectDialog.assignSelectedFill(GradientPaneController.getDialog(gradientPaneController),
			gradientPaneController.gradientPreview.getFill());
		FillEffectDialog.getPreviewPanel(GradientPaneController.getDialog(gradientPaneController)).repaint();
		GradientPaneController.refreshSelection(gradientPaneController);
	}
}
