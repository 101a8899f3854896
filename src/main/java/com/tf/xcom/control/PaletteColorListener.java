/*
 * Reacts to either two-color chooser of the gradient pane. It sets both chooser colors as the
 * preview's fore and back colors, makes the preview's fill the dialog's selection and repaints.
 * Finally it copies the first color into the one-color chooser.
 */
package com.tf.xcom.control;

import com.tf.common.control.TFColorChooser;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class PaletteColorListener
	implements ItemListener
{
	
	private final GradientPaneController owner;

	PaletteColorListener( GradientPaneController owner ) {
		this.owner = owner;
	}

	public void itemStateChanged( ItemEvent e) {
		TFColorChooser cc = ( TFColorChooser ) e.getSource();
		
		// Both choosers are read every time, so it does not matter which one fired.
		owner.gradientPreview.setForeColor( owner.twoColorFCChooser.getSelectedColor() );
		owner.gradientPreview.setBackColor( owner.twoColorBCChooser.getSelectedColor() );
		FillEffectDialog.assignSelectedFill( GradientPaneController.getDialog( owner ), owner.gradientPreview.getFill() );
		FillEffectDialog.getPreviewPanel( GradientPaneController.getDialog( owner ) ).repaint();
		owner.oneColorChooser.setSelectedColor( owner.twoColorFCChooser.getSelectedColor() );
	}
	
} // end class PaletteColorListener
