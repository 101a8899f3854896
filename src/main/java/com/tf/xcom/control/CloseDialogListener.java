/*
 * Button handler that cancels a fill effect dialog: it records NO_OPTION as the dialog's result
 * and then hides the dialog.
 */
package com.tf.xcom.control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class CloseDialogListener 
	implements ActionListener
{
	
	private final FillEffectDialog owner;
	
	CloseDialogListener( FillEffectDialog owner ) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed( ActionEvent e ) {
			// The result is stored first, so it is already set by the time the dialog stops being
			// visible.
			FillEffectDialog.setResultCode( owner, JOptionPane.NO_OPTION );
			owner.setVisible( false );
	}

}
