/*
 * Selects the texture swatch whose button was clicked, then makes that button focusable so it can
 * take keyboard focus.
 */
package com.tf.xcom.control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SwatchClickListener 
	implements ActionListener
{
	
	private final TexturePane owner;
	SwatchClickListener( TexturePane owner ) {
		this.owner = owner;
	}
			
	public void actionPerformed( ActionEvent e ) {
		// The action command must be the swatch index as a decimal string; anything else throws
		// NumberFormatException.
		int swatchIndex = Integer.parseInt( 
				e.getActionCommand() );
		TexturePane.selectButton( owner, TexturePane.getSelectedIndex( owner ), swatchIndex );
		( ( ImageFillButton )e.getSource() ).setFocusable( true );
	}

} // end class SwatchClickListener
