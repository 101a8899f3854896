package com.tf.xcom.ccformat.format;

import com.tf.common.font.FontRegistry;
import com.tf.xcom.ccutil.FormatList;

/**
 * Maintains a list of font objects. The index of any font can be used
 * to fetch font properties back from this list.
 *
 */
public class FontFormatList extends FormatList
        implements FormatPalette
{
    /** default font size */
    public static final int defaultFontSize = CurrencyFormats.getDefaultFontSize();
    
    /** reference counts of the default fonts */
    private static final int[] defaultRefCounts = { 1 };
    
    /** default font name */
    private String defaultFontName = FontRegistry.getDefaultFontName();

    /**
     * One default font with color index 56 and the default size, with no style flags set.
     */
    private FontFormat[] createDefaultFonts( )
    {
        FontFormat[] formats = new FontFormat[1];
        // defaultFontSize is narrowed to short and then widened to float. setFontSize clamps the
        // result to 0 to 409.
        formats[0] = new FontFormat(
                defaultFontName, (short) defaultFontSize, 
                (byte) 56,
                false, false, (byte) 0, 
                false, (byte) 0);
        
        return formats;
    }
    
    /**
     * create default font objects
     */
    public FontFormatList()
    {
        // One default font paired with the single entry in defaultRefCounts.
        init(createDefaultFonts(), defaultRefCounts, 1);
    }

    /**
     * get the default font name
     */
    public final String getFontName()
    {
        return defaultFontName;
    }
    
    /**
     * Takes a copy of a font object, scales its size by the ratio
     * requested and adds it to this list.
     * @param pIndex the index of the font to create a copy for.
     * @param pScaleSize the ratio to use in scaling the old font.
     * @return the index of the newly created font object.
     */
    public final short scaleFont(final short pIndex, final float pScaleSize)
    {
        final FontFormat baseFont = (FontFormat) this.getFormat(pIndex);
        // Scales a clone, so the base font in the list keeps its size.
        final FontFormat scaledFont = (FontFormat) baseFont.clone();
        // setFontSize caps the result at 409: base 12 at ratio 1.5 gives 18, and at ratio 50 gives
        // 409.
        scaledFont.setFontSize(pScaleSize * baseFont.getFontSize());
        
        // The index returned by addFormat is narrowed to short.
        return (short) this.addFormat(scaledFont);
    }
}
