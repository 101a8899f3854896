/*
 * Fill effect that tiles an image. The ImageData is drawn once onto a white background of the same
 * size, and that image is repeated over the shape at its natural size from the user-space origin.
 * Foreground and background colors are only stored and returned; filling, equals and hashCode
 * ignore them. Equality and hashing sample ten bytes from the middle of the image data.
 */
package com.tf.xcom.control;

import com.tf.common.imageutil.ImageData;
import com.tf.xcom.util.GraphicsUtils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.image.BufferedImage;

public class TextureFillEffect implements FillEffect {
    private BufferedImage image;
    private ImageData texture;
    /**
     * Both default to white and are never used when painting.
     */
    private Color foregroundColor = Color.WHITE;
    private Color backgroundColor = Color.WHITE;
    
	/* (non-Javadoc)
	 * @see com.tf.xcom.control.FillEffect#getType()
	 */
	public int getType() {
		return TEXTURE;
	}
	
    public TextureFillEffect( ImageData texture ) {
        this.texture = texture;
        // The texture must be non-null. The white fill shows through wherever the texture draws
        // nothing. A drawing failure is printed and leaves a plain white image of the texture's
        // size.
        this.image = GraphicsUtils.createBufferedImage( texture.getWidth(), texture.getHeight() );
        Graphics g = image.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        
        try {
            this.texture.draw(g, 0, 0, image.getWidth(), image.getHeight(), null);
        } catch (Throwable t) {
            System.out.println("TFTextureFillEffect<init>..."+t);
        }
    }
    
	/* (non-Javadoc)
	 * @see com.tf.xcom.control.FillEffect#fill(java.awt.Graphics2D, java.awt.Shape)
	 */
	public void fill( Graphics2D g, Shape s ) {
		Paint original = g.getPaint();
		// The early return happens before the paint is changed, so nothing needs restoring.
		if( this.image == null ) {
			return;
		}

		Rectangle r = new Rectangle();
		r.width = image.getWidth();
		r.height = image.getHeight();
		GraphicsUtils.fillShape( g, new TexturePaint( image, r ), s );

		g.setPaint( original );
	}
		
	public Image createImage() {
		return this.image;
	}
	
	public ImageData getImage() {
		return this.texture;
	}
	
	/* (non-Javadoc)
	 * @see com.tf.xcom.control.FillEffect#getForeground()
	 */
	public Color getForeground() {
		return this.foregroundColor;
	}
	
	/* (non-Javadoc)
	 * @see com.tf.xcom.control.FillEffect#getBackground()
	 */
	public Color getBackground() {
		return this.backgroundColor;
	}
	
	public void setForeground( Color fg ) {
		this.foregroundColor = fg;
	}
	
	public void setBackground( Color bg ) {
		this.backgroundColor = bg;
	}
	
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        
        TextureFillEffect test = (TextureFillEffect)o;
        
        // Equality requires the same format, the same data length and equal bytes from the middle
        // to middle+9. With 100 bytes, for example, indexes 50 to 59 are compared and all other
        // bytes are ignored.
        if (this.texture.getFormat() != test.getImage().getFormat()) {
            return false;
        }
        
        // compare the 10 bytes starting at the middle of the image data
        byte[] firstData = this.texture.getData();
        byte[] secondData = test.getImage().getData();
        
        if (firstData.length != secondData.length) {
        	return false;
        }
        
        int middle = firstData.length / 2;
        
        for (int i = middle; i < (middle + 10); ++i) {
        	if (firstData[i] != secondData[i]) {
        		return false;
        	}
        }
        
        return true;
    }
    
    public int hashCode() {
        // mixes the 10 bytes starting at the middle of the image data
        byte[] arr = this.texture.getData();
        int middle = (arr.length / 2);
        
        // Bytes are sign-extended before shifting, so a negative byte sets every bit above its
        // position and the ORs overlap; objects equal under equals still get the same value.
        return arr[middle + 0] << 24 | arr[middle + 1] << 16 | arr[middle + 2] << 8 | arr[middle + 3]
                | arr[middle + 4] << 20 | arr[middle + 5] << 12 | arr[middle + 6] << 4
                | arr[middle + 7] << 16 | arr[middle + 8] << 8 | arr[middle + 9] << 12;
    }
    
	public Object clone() {
		// Rebuilds the image from the same ImageData.
		return new TextureFillEffect( this.texture );
	}
} // end class TextureFillEffect
