/*
 * Two-color pattern fill. The 50 pattern tiles are loaded once into static arrays as 8x8 images,
 * and each instance holds only a pattern index plus a foreground and a background color. Filling
 * recolors the chosen tile into a shared scratch tile and repeats it over the shape with a
 * TexturePaint. Instances can also be built from a tile image or its raw data, which is matched
 * against the loaded tiles to find the index. equals, hashCode and clone use the two colors and
 * the index.
 */
package com.tf.xcom.control;

import com.tf.common.imageutil.ImageData;
import com.tf.xcom.util.GraphicsUtils;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Paint;
import java.awt.Shape;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.util.Objects;

public class PatternFillEffect implements FillEffect {
	
	public static final byte PATTERN_0		= 0;
	public static final byte PATTERN_1		= 1;
	public static final byte PATTERN_2		= 2;
	public static final byte PATTERN_3		= 3;
	public static final byte PATTERN_4		= 4;
	public static final byte PATTERN_5		= 5;
	public static final byte PATTERN_6		= 6;
	public static final byte PATTERN_7		= 7;
	public static final byte PATTERN_8		= 8;
	public static final byte PATTERN_9		= 9;
	public static final byte PATTERN_10		= 10;
	public static final byte PATTERN_11		= 11;
	public static final byte PATTERN_12		= 12;
	public static final byte PATTERN_13		= 13;
	public static final byte PATTERN_14		= 14;
	public static final byte PATTERN_15		= 15;
	public static final byte PATTERN_16		= 16;
	public static final byte PATTERN_17		= 17;
	public static final byte PATTERN_18		= 18;
	public static final byte PATTERN_19		= 19;
	public static final byte PATTERN_20		= 20;
	public static final byte PATTERN_21		= 21;
	public static final byte PATTERN_22		= 22;
	public static final byte PATTERN_23		= 23;
	public static final byte PATTERN_24		= 24;
	public static final byte PATTERN_25		= 25;
	public static final byte PATTERN_26		= 26;
	public static final byte PATTERN_27		= 27;
	public static final byte PATTERN_28		= 28;
	public static final byte PATTERN_29		= 29;
	public static final byte PATTERN_30		= 30;
	public static final byte PATTERN_31		= 31;
	public static final byte PATTERN_32		= 32;
	public static final byte PATTERN_33		= 33;
	public static final byte PATTERN_34		= 34;
	public static final byte PATTERN_35		= 35;
	public static final byte PATTERN_36		= 36;
	public static final byte PATTERN_37		= 37;
	public static final byte PATTERN_38		= 38;
	public static final byte PATTERN_39		= 39;
	public static final byte PATTERN_40		= 40;
	public static final byte PATTERN_41		= 41;
	public static final byte PATTERN_42		= 42;
	public static final byte PATTERN_43		= 43;
	public static final byte PATTERN_44		= 44;
	public static final byte PATTERN_45		= 45;
	public static final byte PATTERN_46		= 46;
	public static final byte PATTERN_47		= 47;
	public static final byte PATTERN_48		= 48;
	public static final byte PATTERN_49		= 49;
	/**
	 * Pattern numbers run from 0 to 49, giving 50 slots. The index is never range-checked, so a
	 * number outside that range fails with ArrayIndexOutOfBoundsException when the arrays are
	 * read.
	 */
	static final int PATTERN_COUNT = PATTERN_49 + 1;
	
	static final int TILE_WIDTH  = 8;
	static final int TILE_HEIGHT = 8;
	
	/**
	 * Both caches are indexed by pattern number: one holds the decoded raw data, the other the
	 * same data drawn into an 8x8 tile.
	 */
	static final BufferedImage[] patternImages = new BufferedImage[ PATTERN_COUNT ];
	static final ImageData[] patternData = new ImageData[ PATTERN_COUNT ];
		
	/**
	 * One tile shared by every paintImage call. Each call overwrites it before use, so its content
	 * is only meaningful during that call.
	 */
	private static final BufferedImage scratchImage = GraphicsUtils.createBufferedImage( TILE_WIDTH, TILE_HEIGHT );
	
	private static final int BLACK_RGB = Color.black.getRGB();
	/**
	 * Anchors the texture at the user-space origin with one tile per 8x8 area, so patterns in
	 * adjacent shapes line up.
	 */
	private static final Rectangle2D tileRect = new Rectangle2D.Double( 0, 0, TILE_WIDTH, TILE_HEIGHT );
	
	private Color foregroundColor;
	private Color backgroundColor;

	// - the index of the pattern image into the static cache.
	private int patternIndex;
	
	static {
		// Each tile is read from the bundled resource pattern<i>.bmp, kept as ImageData and drawn
		// into its 8x8 tile. Any failure is printed and stops the loop, leaving that slot and all
		// later ones null.
		try {
			InputStream is;
			for (int i = 0; i < PATTERN_COUNT; i++) {
				is = PatternFillEffect.class.getResourceAsStream( "/com/tf/xcom/control/images/pattern" + i + ".bmp" );
				byte[] buf = is.readAllBytes();
				is.close();
				patternData[i] = new ImageData(buf, 6);
				patternImages[i] = GraphicsUtils.createBufferedImage( TILE_WIDTH, TILE_HEIGHT );
				Graphics g = patternImages[i].getGraphics();
				patternData[i].draw(g, 0, 0, patternImages[i].getWidth(), patternImages[i].getHeight(), null);
			}
		}
		catch( Throwable t ) {
			System.out.println("TFPatternFillEffect<static block>" + t);
		}
	}
	
	/* (non-Javadoc)
	 * @see com.tf.xcom.control.FillEffect#getType()
	 */
	public int getType() {
		return PATTERN;
	}
	
	public PatternFillEffect( int pattern, Color foreground, Color background ) {
		this.patternIndex = pattern;
		this.foregroundColor = foreground;
		this.backgroundColor = background;
	}
	
	/**
	 * Finds the index by comparing pixels with every cached tile; an image that matches none
	 * throws RuntimeException.
	 */
	public PatternFillEffect( BufferedImage patternImage, Color foreground, Color background ) {
		this( findPatternIndex( patternImage ), foreground, background );
	}
	
	/**
	 * Same lookup as above, but compares the raw ImageData bytes.
	 */
	public PatternFillEffect( ImageData patternImage, Color foreground, Color background ) {
		this( findPatternIndexByData(patternImage), foreground, background );
	}
	
	/* (non-Javadoc)
	 * @see com.tf.xcom.control.FillEffect#fill(java.awt.Graphics2D, java.awt.Shape)
	 */
	public void fill(Graphics2D g, Shape s) {
		PatternFillEffect.paintImage( g, patternImages[this.patternIndex], this.foregroundColor, this.backgroundColor, s );		
	}
	
	/**
	 * Static counterpart of fill that takes the pattern number and the colors directly.
	 */
	public static void paintPattern( Graphics2D g, int patternNum, 
			Color foregroundColor, Color backgroundColor, 
			Rectangle2D r, Shape s ) {
		
		PatternFillEffect.paintImage( g, patternImages[ patternNum ], foregroundColor, backgroundColor, s );
	}
	
	/**
	 * Copies the image into the shared scratch tile, then rewrites each pixel in one of the two
	 * colors, so the result depends only on which source pixels are black. Both colors must be
	 * non-null, and the image must be no larger than the 8x8 scratch tile. The caller's paint is
	 * saved first and restored after the shape is filled.
	 */
	public static void paintImage( Graphics2D g, BufferedImage image,
			Color foregroundColor, Color backgroundColor, 
			Shape s ) {
		
		Paint original = g.getPaint();
		
		Graphics scratchGraphics = PatternFillEffect.scratchImage.getGraphics();
		scratchGraphics.drawImage( image, 0, 0, null );
		
		// black pixels take the background color, all others the foreground color
		for ( int x = 0; x < image.getWidth(); ++x ) {
			for ( int y = 0; y < image.getHeight(); ++y ) {
				scratchImage.setRGB( x, y, image.getRGB( x, y ) == BLACK_RGB ?
						backgroundColor.getRGB() : foregroundColor.getRGB() );
			}
		}
		
		GraphicsUtils.fillShape( g, new TexturePaint( scratchImage, tileRect ), s );
		
		g.setPaint( original );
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
	
	public Image createImage() {
		return patternImages[ this.patternIndex ];
	}
	
	public ImageData getImage() {
		return patternData[ this.patternIndex ];
	}
	
	/**
	 * Returns the first match, so identical cached tiles resolve to the lower index.
	 */
	private static int findPatternIndex( BufferedImage image ) {
		for ( int i = 0; i < patternImages.length; ++i ) {
			if ( samePixels( image, patternImages[ i ] ) ) {
				return i;
			}
		}
		
		throw new RuntimeException( "unsupported pattern image..." );
	}
	
	private static int findPatternIndexByData( ImageData image ) {
		for ( int i = 0; i < patternData.length; ++i ) {
			if ( sameData( image, patternData[ i ] ) ) {
				return i;
			}
		}
		
		throw new RuntimeException( "unsupported pattern image..." );
	}
	
	/**
	 * Walks only image1's dimensions, so image2 must be at least as large; the cached tiles are
	 * 8x8.
	 */
	private static boolean samePixels( BufferedImage image1, BufferedImage image2 ) {
		for ( int x = 0; x < image1.getWidth(); ++x ) {
			for ( int y = 0; y < image1.getHeight(); ++y ) {
				if ( image1.getRGB( x, y ) != image2.getRGB( x, y ) ) {
					return false;
				}
			}
		}
		
		return true;
	}
	
	/**
	 * Compares byte by byte over image1's data length. image2's data must be at least that long,
	 * and any extra trailing bytes in it are not compared.
	 */
	private static boolean sameData( ImageData image1, ImageData image2 ) {
		byte[] data1 = image1.getData();
		byte[] data2 = image2.getData();
		for( int i=0; i<data1.length; i++ ) {
			if( data1[i] != data2[i] ) {
				return false;
			}
		}
		
		return true;
	}
	
	public int getPatternIndex() {
		return this.patternIndex;
	}
	
	public void setForeground(Color fg) {
		this.foregroundColor = fg;
	}
	
	public void setBackground(Color bg) {
		this.backgroundColor = bg;
	}	
	
    public boolean equals( Object o ) {
    	if ( this == o ) {
    		return true;
    	}
    	
        if ( o == null || this.getClass() != o.getClass() ) {
        	return false;
        }
        
        PatternFillEffect test = (PatternFillEffect)o;
        if ( !Objects.equals( this.foregroundColor, test.getForeground() ) ) {
        	return false;
        }
        
        if ( !Objects.equals( this.backgroundColor, test.getBackground() ) ) {
        	return false;
        }
        
        if ( this.patternIndex != test.getPatternIndex() ) {
        	return false;
        }
        
        return true;
    }
    
    public int hashCode() {
    	// Sums the same three values that equals compares; both colors must be non-null here.
    	return this.foregroundColor.hashCode() + this.backgroundColor.hashCode() + this.patternIndex;
    }
    
	public Object clone() {
		// New instance with the same index and the same color objects.
		return new PatternFillEffect( this.patternIndex, this.foregroundColor, this.backgroundColor );
	}
}
