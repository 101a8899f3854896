/*
 * When the dialog's selected tab changes, the fill of the pane at the same index becomes the
 * dialog's selected fill and the preview is repainted.
 */
package com.tf.xcom.control;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SelectionChangeListener 
	implements ChangeListener
{
	
	private final FillEffectDialog owner;
	
	SelectionChangeListener( FillEffectDialog owner ) {
		this.owner = owner;
	}

	public void stateChanged( ChangeEvent e ) {
		int selectedTabIndex = FillEffectDialog.getTabs( owner ).getSelectedIndex();
		
		// A negative index means no tab is selected, so nothing changes. Otherwise the panes array
		// must line up with the tab order.
		if ( selectedTabIndex < 0 ) {
			return;
		}
		
		FillEffectDialog.assignSelectedFill( owner, FillEffectDialog.getPanes( owner )[ selectedTabIndex ].getFill() );
		FillEffectDialog.getPreviewPanel( owner ).repaint();
	}

} // end class SelectionChangeListener
