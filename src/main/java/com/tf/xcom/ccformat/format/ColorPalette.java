package com.tf.xcom.ccformat.format;

import java.awt.Color;

/**
 * An index-based collection of color values. All methods that access
 * any particular color require a valid index into the list.
 *
 */
public class ColorPalette implements FormatPalette {
	/** Dirty flag */
	private boolean dirty = false;
	
	/** Total number of default colors */
	private static final int COLOR_COUNT = 58;

	/** List of colors represented as a Color object */
	private Color[] colors = new Color[COLOR_COUNT];
	
    /**
     * Constructor to create a color palette from the default
     * color list.
	 */
	public ColorPalette( ) {
		resetColors( );
	}

	/**
	 * Marks this palette as dirty.
	 */
	public void markDirty( ) {
		dirty = true;
	}
	
	/**
	 * Use this method to determine if the palette has been marked dirty.
	 * @return <code>true</code> if the palette is dirty.
	 */
	public boolean isDirty( ) {
		return dirty;
	}

	/**
	 * Use this method to restore the ColorPalette to the default set of
	 * default colors
	 */
	public final void resetColors( ) {
		// Copies as many entries as FormatPalette.colorPalette holds. More than 58 overflows
		// colors. Fewer leaves null slots, which getColorRgbs and findColorIndex dereference.
		for (int i = 0; i < FormatPalette.colorPalette.length; ++i)
			colors[i] = new Color( FormatPalette.colorPalette[i] );
	}

	/**
	 * Fetches the RGB color integer from the palette for a
	 * particular index.
	 * @param pIndex Valid index into the palette.
	 * @return RGB color value stored as an integer.
	 */
	public final int getColorRgb( byte pIndex ){
		// No range check. Negative indexes or indexes of 58 and up throw
		// ArrayIndexOutOfBoundsException.
		return colors[pIndex].getRGB( );
	}

	/**
	 * Sets a color allocated from an RGB color to the palette
	 * at a specified index, overwriting any existing color.
	 * @param pIndex Valid index into the palette.
	 * @param pNewRgb New color to replace the existing color.
	 */
	public final void setColor( byte pIndex, int pNewRgb ){
		// Does not call markDirty; callers that need the flag must set it themselves.
		colors[pIndex] = new Color( pNewRgb );
	}

	/**
	 * Fetches the color from the palette for a particular index.
	 * Index 72 maps to a fixed color; any other index outside the
	 * palette yields the color at index 56.
	 * @param pIndex index into the palette.
	 * @return color object.
	 */
	public final Color getColor( byte pIndex ){
		// Checked before the range test, because 72 lies outside 0 to 57. A new Color is built on
		// every call.
		if (pIndex == 72) {
			return new Color(-31);
		}
		
		if ((pIndex < COLOR_COUNT) && (pIndex >= 0)) {
			return colors[pIndex];
		}
        // default
		return colors[56];
	}

	/**
	 * Fetches the entire list of colors represented as
	 * integers, indexed by the internal codes.
	 * @return Array of integers representing the colors
	 */
	public final int[] getColorRgbs( ) {
		int[] data = new int[colors.length];
		for (int i = 0; i < colors.length; ++i)
			data[i] = colors[i].getRGB( );
		return data;
	}

	/**
	 * Searches the list starting from the first index for a
	 * specific color.
	 * @param pColorRgb RGB color to find
	 * @return Internal color code, or -1 if not found
	 */
	public final byte findColorIndex( int pColorRgb ) {
		// The lowest matching index wins when colors repeat. getRGB includes the alpha byte, which
		// is 0xFF for colors built from an int, so 0xFFFF0000 can match but 0x00FF0000 never does.
		for (int i = 0; i < COLOR_COUNT; ++i)
			if (colors[i].getRGB( ) == pColorRgb)
				return (byte) i;
		return -1;
	}
}
