/*
 * Button handler that asks its gradient pane controller to refresh its selection; the action event
 * itself is not read.
 */
package com.tf.xcom.control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ResetActionListener 
	implements ActionListener
{
	
	private final GradientPaneController owner;
	
	ResetActionListener( GradientPaneController owner ) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed( ActionEvent e ) {
		GradientPaneController.refreshSelection( owner );
	}
	
} // end class ResetActionListener
