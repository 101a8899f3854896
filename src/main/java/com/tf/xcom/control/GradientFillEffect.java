/*
 * Gradient fill effect that reuses the Gradient superclass for its state and painting, mapping the
 * FillEffect foreground and background onto the gradient's first and second colors. fill paints
 * through the superclass and then restores the caller's paint. equals, hashCode and clone work
 * from the color mode, foreground, background, shade, style and variant. Which of background or
 * shade counts depends on the color mode.
 */
package com.tf.xcom.control;

import com.tf.common.imageutil.ImageData;
import com.tf.xcom.gradient.Gradient;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Shape;
import java.util.HashMap;
import java.util.Objects;

public class GradientFillEffect 
	extends Gradient
	implements FillEffect {
	
	/**
	 * Maps six names to the codes 1 through 6 and is read only through getTypeCode.
	 */
	private static HashMap TYPE_CODES = new HashMap( 7 );
	
	static {
		TYPE_CODES.put( "horizontal", new Integer( 1 ) );
		TYPE_CODES.put( "vertical", new Integer( 2 ) );
		TYPE_CODES.put( "diagonalUp", new Integer( 3 ) );
		TYPE_CODES.put( "diagonalDown", new Integer( 4 ) );
		TYPE_CODES.put( "fromCorner", new Integer( 5 ) );
		TYPE_CODES.put( "fromCenter", new Integer( 6 ) );
	}

	/**
	 * The key must be one of the six names put above. Any other key makes get return null, and the
	 * unboxing then throws NullPointerException. Example: getTypeCode("fromCorner") returns 5.
	 */
	static int getTypeCode( String key ) {
		return ( ( Integer )GradientFillEffect.TYPE_CODES.get( key ) ).intValue();
	}
	
	/* (non-Javadoc)
	 * @see com.tf.xcom.control.FillEffect#getType()
	 */
	public int getType() {
		return GRADIENT;
	}
	
	/* (non-Javadoc)
	 * @see com.tf.xcom.control.FillEffect#fill(java.awt.Graphics2D, java.awt.Shape)
	 */	
	public void fill( Graphics2D g, Shape s ) {
		Paint original = g.getPaint();
		
		// The gradient receives both the shape and its bounding box. The caller's paint is
		// restored afterwards because painting can replace it.
		super.paintGradient( g, s.getBounds(), s );
		
		g.setPaint( original );		
	}
	
	public Image createImage() {
		// XXX - not implemented.
		return null;		
	}
	
	public ImageData getImage() {
		// XXX - not implemented.
		return null;	
	}	
	
	/* (non-Javadoc)
	 * @see com.tf.xcom.control.FillEffect#getForeground()
	 */
	public Color getForeground() {
		return ( super.getFirstColor() );
	}
	
	/* (non-Javadoc)
	 * @see com.tf.xcom.control.FillEffect#getBackground()
	 */
	public Color getBackground() {
		return ( super.getSecondColor() );
	}
	
	/* (non-Javadoc)
	 * @see com.tf.xcom.control.FillEffect#setForeground()
	 */
	public void setForeground( Color fg ) {
		super.setFirstColor( fg );
	}
	
	/* (non-Javadoc)
	 * @see com.tf.xcom.control.FillEffect#setBackground()
	 */
	public void setBackground( Color bg ) {
		super.setSecondColor( bg );
	}
	
    public boolean equals( Object o ) {
    	if ( this == o ) {
    		return true;
    	}
    	
        if ( o == null || getClass() != o.getClass() ) {
        	return false;
        }
        
        GradientFillEffect test = ( GradientFillEffect )o;
        if ( this.getColorMode() != test.getColorMode() ) {
        	return false;
        }
        
        if ( !Objects.equals( this.getForeground(), test.getForeground() ) ) {
        	return false;
        }
        
        // Mode 1 compares shade and mode 2 compares background; two distinct objects in any other
        // mode are never equal.
        if ( this.getColorMode() == 1 ) {
	        if ( this.getShade() != test.getShade() ) {
	        	return false;
	        }
        }
        else if ( this.getColorMode() == 2 ) {
        	if ( !Objects.equals( this.getBackground(), test.getBackground() ) ) {
        		return false;
        	}
        }
        else {
        	return false;
        }
        
        if ( this.getStyle() != test.getStyle() ) {
        	return false;
        }
        
        if ( this.getVariant() != test.getVariant() ){ 
        	return false;
        }
        
        return true;
    }
    
    public int hashCode() {
    	if ( this.getColorMode() == 1 ) {
    		// Shade is scaled by 100 and truncated, so a shade of 0.456 adds 45. Shades closer
    		// than that step may hash alike, and equals still tells them apart. The foreground
    		// must be non-null here, and in mode 2 the background too.
    		return this.getColorMode() + this.getForeground().hashCode() + 
    				( ( int )( this.getShade() * 100 ) ) + this.getStyle() + this.getVariant();
    	}
    	else if ( this.getColorMode() == 2 ) {
    		return this.getColorMode() + this.getForeground().hashCode() + 
    				this.getBackground().hashCode() + this.getStyle() + this.getVariant();
    	}
    	else {
    		// Other modes use the superclass hash, since equals treats such objects as equal only
    		// to themselves.
    		return super.hashCode();
    	}
    }
    
    public Object clone() {
    	// Builds a fresh instance and copies each of the six properties that equals and hashCode
    	// look at.
    	GradientFillEffect gfe = new GradientFillEffect();
    	
    	gfe.setColorMode( super.getColorMode() );
    	gfe.setForeground( this.getForeground() );
    	gfe.setBackground( this.getBackground() );
    	gfe.setShade( super.getShade() );
    	gfe.setStyle( super.getStyle() );
    	gfe.setVariant( super.getVariant() );
    	
    	return gfe;
    }
}
