/*
 * Color swatch that, in its chooser's two fill-effect modes, paints the current effect or gradient
 * fill instead of a plain color. With an icon set or the chooser disabled, only the superclass
 * painting is shown.
 */
package com.tf.xcom.control;

import com.tf.common.control.ColorSwatch;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

public class SwatchPreview 
	extends ColorSwatch {
	
	private final ColorChooserUI owner;

	protected SwatchPreview( ColorChooserUI owner ) {
		super( owner );
		this.owner = owner;
	}
	
	public void paintComponent( Graphics g ) {
		super.paintComponent( g );
		
		if ( this.getIcon() != null ) {
			return;
		}
		
		if ( ColorChooserUI.getChooser( owner ).isEnabled() == false ) {
			return;
		}
		
		// Only the size from getBounds is used. The swatch area is inset 2 pixels from the
		// top-left and shrunk by 5, so a 30x20 swatch paints into (2, 2, 25, 15).
		Rectangle r = getBounds();
		r.x = 2;
		r.y = 2;
		r.width -= 5;
		r.height -= 5;
		
		FillEffect effect = null;
		
		// In effect mode nothing is drawn without an effect; other modes add only the border.
		switch ( ColorChooserUI.getChooser(owner).getSelectedButton() ) {
			case TFXColorChooser.FILL_EFFECT_MODE :
				effect = ( ( TFXColorChooser )ColorChooserUI.getChooser(owner) ).getEffect();
				
				if ( effect != null ) {
					paintBackdrop( getBounds(), g );
					paintEffect( effect, r, g );
					paintSwatch( r, g, null );
				}				
				break;
				
			case TFXColorChooser.FILL_EFFECT_ALT_MODE :
				paintBackdrop( getBounds(), g );
				paintSwatch( r, g, ColorChooserUI.getChooser(owner).getGradientFill() );
				break;
		}
	    
		paintSwatchBorder( r, g );
	}
	
	private void paintEffect( FillEffect effect, Rectangle r, Graphics g ) {
		effect.fill( ( Graphics2D )g, r );
	}

} // end class SwatchPreview
