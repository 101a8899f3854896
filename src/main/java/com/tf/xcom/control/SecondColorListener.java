/*
 * Keeps a pattern pane's background color in step with a color chooser: each item event copies the
 * chooser's color into the pattern preview, hands the preview's fill to the dialog and repaints
 * the dialog's preview panel.
 */
package com.tf.xcom.control;

import com.tf.common.control.TFColorChooser;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SecondColorListener implements ItemListener {
	
	private final PatternPaneController owner;
	
	SecondColorListener( PatternPaneController owner ) {
		this.owner = owner;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public void itemStateChanged( ItemEvent e ) {
		// The event source must be a TFColorChooser; any other source fails the cast.
		TFColorChooser cc = ( TFColorChooser )e.getSource();
		owner.patternPreview.setBackColor( cc.getSelectedColor() );
		// Must follow setBackColor so the dialog receives the fill with the new color.
		FillEffectDialog.assignSelectedFill( 
				PatternPaneController.getDialog( owner ), owner.patternPreview.getFill() );
		
		FillEffectDialog.getPreviewPanel( PatternPaneController.getDialog( owner ) ).repaint();
	}
	
}
