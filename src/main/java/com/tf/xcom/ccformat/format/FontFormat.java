package com.tf.xcom.ccformat.format;

import com.tf.common.awt.ScreenUtil;
import com.tf.common.font.FontRegistry;

import java.awt.Font;
import java.awt.FontMetrics;
import java.text.DecimalFormat;

/**
 * Describes the attributes of a font, such as font name, size, color index,
 * style flags and underline options.
 *
 */
public class FontFormat extends com.tf.xcom.ccutil.FormatData
    implements AttributeFlags {
    /** the screen resolution in dpi. */
    private static int screenResolution = 96; // dots per inch
    
    /** postscript points per inch. */
    private final static int POINTS_PER_INCH = 72; // postscript points per inch
    
    static {
        // Overwrites the 96 initializer value. It is read once at class load, so later resolution
        // changes are not seen.
        FontFormat.screenResolution =
            ScreenUtil.getScreenResolution();
    }
    
    /** font name. */
    private String fontName;
    
    /** point size. */
    private float fontSize;  // in postscript points
    
    /** index of the font color in the color palette. */
    private byte colorIndex;
    
    /**
     * Flags of text appearance.
     *   0x04 - superscript
     *   0x08 - subscript
     *   0x23 - underline style
     */
    private byte underlineFlags;
    
    /**
     * Flags of text style.
     *   0x01 - symbol font
     *   0x02 - fixed pitch
     *   0x04 - bold
     *   0x08 - italic
     *   0x10 - strike-through
     */
    private byte styleFlags;
    
    /**
     * only used to set font text.
     * @param pName name of font
     * @param pSize size of font
     * @param pColorIndex color index of font
     * @param pIsBold <code>true</code> if 'bold'
     * @param pIsItalic <code>true</code> if 'italic'
     * @param pUnderlineFlags 0-none 1-single 32-double 34-double acc 33-single
     *           acc
     * @param pStrikeThrough <code>true</code> if 'strike-through'
     * @param pSymbolFixedBits a value representing both the
     *            fixed pitch and symbol bits for the font.
     */
    public FontFormat(final String pName, final float pSize,
        final byte pColorIndex, final boolean pIsBold,
        final boolean pIsItalic, final byte pUnderlineFlags,
        final boolean pStrikeThrough, final byte pSymbolFixedBits) {
        // setUnderlineStyle and setSymbolFixedBits OR in their whole argument. Bits outside their
        // masks, such as 0x04 in pSymbolFixedBits, also set other flags. Because
        // setSymbolFixedBits runs last, it can turn on bold even when pIsBold is false.
        this.setFontName(pName);
        this.setFontSize(pSize);
        this.setColorIndex(pColorIndex);
        this.setBold(pIsBold);
        this.setItalic(pIsItalic);
        this.setUnderlineStyle(pUnderlineFlags);
        this.setStrikeThrough(pStrikeThrough);
        this.setSymbolFixedBits(pSymbolFixedBits);
    }
    
    /**
     * @param pName name of font
     * @param pSize size of font
     * @param pColorIndex color index of font
     * @param pIsBold <code>true</code> if 'bold'
     * @param pIsItalic <code>true</code> if 'italic'
     * @param pUnderlineFlags 0-none 1-single 32-double 34-double acc 33-single
     *           acc
     * @param pStrikeThrough <code>true</code> if 'strike-through'
     * @param pIsSymbolFont <code>true</code> if 'symbol font'
     * @param pIsFixedPitchFont <code>true</code> if 'fixed pitch font'
     */
    public FontFormat(final String pName, final float pSize,
        final byte pColorIndex, final boolean pIsBold,
        final boolean pIsItalic, final byte pUnderlineFlags,
        final boolean pStrikeThrough, boolean pIsSymbolFont,
        boolean pIsFixedPitchFont) {
        // setFontName calls equals on pName, so a null name throws NullPointerException.
        this.setFontName(pName);
        this.setFontSize(pSize);
        this.setColorIndex(pColorIndex);
        this.setBold(pIsBold);
        this.setItalic(pIsItalic);
        this.setStrikeThrough(pStrikeThrough);
        this.setSymbolFont(pIsSymbolFont);
        this.setFixedPitch(pIsFixedPitchFont);
        // Runs last. Any superscript or subscript bits in pUnderlineFlags are kept as given.
        this.setUnderlineStyle(pUnderlineFlags);
    }
    
    /**
     * <p>private constructor called by clone method.</p>
     * @param pName name of font
     * @param pSize size of font
     * @param pColorIndex color index of font
     * @param pUnderline underline flags
     * @param pFlags style flags
     */
    private FontFormat(final String pName, final float pSize,
        final byte pColorIndex, final byte pUnderline, final byte pFlags) {
        // The flag bytes are copied raw rather than rebuilt through the setters, so a clone keeps
        // every bit, including ones outside the named masks.
        this.setFontName(pName);
        this.setFontSize(pSize);
        this.setColorIndex(pColorIndex);
        
        this.underlineFlags = pUnderline;
        this.styleFlags = pFlags;
    }
    
    /**
     * Copies this FontFormat object.
     *
     * @return	An exact copy of this FontFormat.
     */
    public final Object clone() {
        // The size passes through setFontSize again, but it is already within 0 to 409, so it
        // stays unchanged.
        return new FontFormat(this.fontName, this.fontSize,
            this.colorIndex, this.underlineFlags,
            this.styleFlags);
    }
    
    
    /**
     * Fetches FontMetrics information for this font in the standard resolution.
     *
     * @return	FontMetrics information for this font.
     */
    public final FontMetrics getFontMetrics() {
        return getFontMetrics(1.0f);
    }
    
    /**
     * Fetches FontMetrics information for this font in a scaled resolution,
     * adjusted for symbol and fixed pitch fonts.
     *
     * @param pRawScale	A float factor to scale the font up or down.
     * @return	FontMetrics information for this font.
     */
    public final FontMetrics getFontMetrics(final float pRawScale) {
        // The symbol and fixed-pitch reduction applies only on this path, not in
        // getScaledFontMetrics.
        final float scaledSize = this.computeDisplaySize(pRawScale);
        final int logicalStyle = this.getAwtStyle();
    
        return FontRegistry.getFontMetrics(this.fontName, logicalStyle,
            scaledSize);
    }
    
    /**
     * Fetches FontMetrics information for this font using the desktop
     * resolution.
     *
     * @return	FontMetrics information for this font.
     */
    public final FontMetrics getScaledFontMetrics() {
        return getScaledFontMetrics(1.0f);
    }
    
    /**
     * Fetches FontMetrics information for this font using the desktop
     * resolution. The scaled font uses the scale value provided to enlarge or
     * shrink the font size if necessary.
     *
     * @param pRawScale	A float factor to scale the font up or down.
     * @return	FontMetrics information for this font.
     */
    public final FontMetrics getScaledFontMetrics(final float pRawScale) {
        // Pure resolution scaling with no symbol or fixed-pitch reduction. A symbol font here is
        // larger than from getFontMetrics.
        final float scaledSize = scaleFontSize(this.fontSize,
            pRawScale);
        final int logicalStyle = this.getAwtStyle();
    
        return FontRegistry.getFontMetrics(this.fontName, logicalStyle,
            scaledSize);
    }
    
    /**
     * Fetches a Java Font object for this font using the standard resolution.
     *
     * @return	A Java AWT Font variant of this font.
     */
    public final Font getFont3() {
        return this.getFont(1f);
    }
    
    /**
     * Fetches a Java Font object for this font using the provided scale as an
     * enlargement or shrink factor.
     *
     * @param	pRawScale	A float factor to scale the font up or down.
     * @return	A Java AWT Font variant of this font.
     */
    public final Font getFont(float pRawScale) {
        // The Font comes from the reduced metrics, so symbol and fixed-pitch fonts get the smaller
        // size.
        return this.getFontMetrics(pRawScale).getFont();
    }
    
    /**
     * Fetches the name of this font.
     *
     * @return	The name of this font.
     */
    public final String getFontName() {
        return this.fontName;
    }
    
    /**
     * Fetches the color index of this font.
     *
     * @return	Font color index.
     */
    public final byte getColorIndex() {
        return this.colorIndex;
    }
    
    /**
     * Fetches the rounded font size of this font in postscript points.
     *
     * @return	The rounded font size of this font in postscript points.
     */
    public final int getFontSizeRounded() {
        // Rounds half up, which is valid because setFontSize never stores a negative size: 10.5
        // gives 11 and 10.49 gives 10.
        return (int) (this.fontSize + 0.5);
    }
    
    /**
     * Fetches the float font size of this font.
     *
     * @return	The font size of this font in postscript points.
     */
    public final float getFontSize() {
        return this.fontSize;
    }
    
    /**
     * Fetches the font size as a string with up to two decimals.
     *
     * @return	The formatted font size.
     */
    public final String getFontSizeText() {
        // Drops trailing zeros: 11.0 gives "11" and 10.5 gives "10.5". The decimal separator
        // follows the default locale.
        return new DecimalFormat("0.##").format(this.fontSize);
    }
    
    /**
     * Returns <code>true</code> if this font is 'bold'.
     * @return if this font is 'bold'
     */
    final public boolean isBold() {
        return (this.styleFlags & 4) == 4;
    }
    
    /**
     * Returns <code>true</code> if this font is 'italic'.
     * @return if this font is 'italic'
     */
    final public boolean isItalic() {
        return (this.styleFlags & 8) == 8;
    }
    
    /**
     * Returns <code>true</code> if this font is 'superscript'.
     * @return if this font is 'superscript'
     */
    final public boolean isSuperscript() {
        return (this.underlineFlags & 4) == 4;
    }
    
    /**
     * Returns <code>true</code> if this font is 'subscript'.
     * @return if this font is 'subscript'
     */
    final public boolean isSubscript() {
        return (this.underlineFlags & 8) == 8;
    }
    
    /**
     * <p>Returns the AWT style applied to this font.</p>
     * @return the AWT style applied to this font
     * @see java.awt.Font#getStyle()
     */
    public final int getAwtStyle() {
        // Bold is assigned and italic is ORed in, so both together give Font.BOLD | Font.ITALIC.
        int awtStyle = Font.PLAIN;
        if (this.isBold())
            awtStyle = Font.BOLD;
        if (this.isItalic())
            awtStyle |= Font.ITALIC;
        
        return awtStyle;
    }
    
    /**
     * Returns the underline style bits.
     * @return underline style
     */
    public final byte getUnderlineStyle() {
        // 0x23 keeps bits 0, 1 and 5, so the result is one of 0 to 3 or 32 to 35. The superscript
        // (4) and subscript (8) bits are excluded.
        return (byte) (this.underlineFlags & 0x23);
    }
    
    /**
     * Returns <code>true</code> if this font is 'strike_through'
     * @return if this font is 'strike_through'
     */
    final public boolean isStrikeThrough() {
        return (this.styleFlags & 0x10) == 0x10;
    }
    
    /**
     * Is this font is_symbol_font
     * @return if this font is_symbol_font
     */
    final public boolean isSymbolFont() {
        return (this.styleFlags & 1) == 1;
    }
    
    /**
     * Is this font is_fixed_pitch_font
     * @return if this font is_fixed_pitch_font
     */
    final public boolean isFixedPitch() {
        return (this.styleFlags & 2) == 2;
    }
    
    /**
     * Returns font style flags
     * @return font style flags
     */
    public final byte getStyleFlags() {
        return this.styleFlags;
    }
    
    /**
     * Sets the name of the font, unless it equals the current name.
     *
     * @param pName	The new font name.
     */
    public final void setFontName(final String pName) {
        // When fontName is still null in a constructor, pName.equals(null) is false and the name
        // is stored.
        if (!pName.equals(this.fontName))
            this.fontName = pName;
    }
    
    /**
     * Sets the color index of this font.
     *
     * @param pColorIndex	An index into the color palette.
     */
    public final void setColorIndex(final byte pColorIndex) {
        this.colorIndex = pColorIndex;
    }
    
    /**
     * Sets the point size of this font, clamped between zero and 409.
     *
     * @param pSize	The new font size.
     */
    public final void setFontSize(float pSize) {
        // Clamps to 0 to 409. NaN fails both tests and is stored unchanged.
        if (pSize < 0)
            pSize = 0;
        else
            if (pSize > 409.0F)
                pSize = 409.0F;
        
        this.fontSize = pSize;
    }
    
    /**
     * Sets the style flags of this font.
     * @param pFlags the style flags of this font.
     */
    public final void setStyleFlags(final byte pFlags) {
        this.styleFlags = pFlags;
    }
    
    /**
     * Sets the bold style of this font.
     * @param pIsBold	<code>true</code> if this font should be bold.
     */
    public final void setBold(final boolean pIsBold) {
        byte flags = this.styleFlags;
        
        if (pIsBold)
            flags |= 4;
        else
            flags &= ~4;
        
        this.styleFlags = flags;
    }
    
    /**
     * Sets the italic style of this font.
     * @param pIsItalic	<code>true</code> if this font should be italic.
     */
    public final void setItalic(final boolean pIsItalic) {
        byte flags = this.styleFlags;
        
        if (pIsItalic)
            flags |= 8;
        else
            flags &= ~8;
        
        this.styleFlags = flags;
    }
    
    /**
     * Sets the underline style of this font.
     * @param pStyle underline style bits
     */
    public final void setUnderlineStyle(final byte pStyle) {
        // Clears only the 0x23 bits and ORs pStyle unmasked. Bits such as 4 or 8 in pStyle get
        // set, and this method never clears them.
        this.underlineFlags = (byte) ((this.underlineFlags & ~0x23) | pStyle);
    }
    
    /**
     * Sets this font to be 'superscript'.
     * @param pIsSuperscript if this font should be superscript.
     */
    public final void setSuperscript(final boolean pIsSuperscript) {
        byte flags = this.underlineFlags;
        
        if (pIsSuperscript)
            flags |= 4;
        else
            flags &= ~4;
        
        this.underlineFlags = flags;
    }
    
    /**
     * Sets this font to be 'subscript'.
     * @param pIsSubscript if this font should be subscript.
     */
    public final void setSubscript(final boolean pIsSubscript) {
        byte flags = this.underlineFlags;
        
        if (pIsSubscript)
            flags |= 8;
        else
            flags &= ~8;
        
        this.underlineFlags = flags;
    }
    
    /**
     * Sets this font to be 'strike_through'.
     * @param pStrike if this font should be struck through.
     */
    public final void setStrikeThrough(final boolean pStrike) {
        byte flags = this.styleFlags;
        
        if (pStrike)
            flags |= 0x10;
        else
            flags &= ~0x10;
        
        this.styleFlags = flags;
    }
    
    /**
     * Replaces the symbol and fixed pitch bits.
     * @param pFontPitchStyle symbol and fixed pitch bits
     */
    public final void setSymbolFixedBits(final byte pFontPitchStyle) {
        byte flags = this.styleFlags;
        
        // ~3 clears the symbol (1) and fixed-pitch (2) bits before the new ones are ORed in.
        flags &= ~3;
        flags |= pFontPitchStyle;
        
        this.styleFlags = flags;
    }
    
    /**
     * Sets this font to be 'symbol_font'.
     * @param pIsSymbolFont if this font should be symbol font
     */
    public final void setSymbolFont(final boolean pIsSymbolFont) {
        byte flags = this.styleFlags;
        
        if (pIsSymbolFont)
            flags |= 1;
        else
            flags &= ~1;
        
        this.styleFlags = flags;
    }
    
    /**
     * Sets this font to be 'fixed_pitch'.
     * @param pIsFixedPitch if this font should be fixed pitch font
     */
    public final void setFixedPitch(final boolean pIsFixedPitch) {
        byte flags = this.styleFlags;
        
        if (pIsFixedPitch)
            flags |= 2;
        else
            flags &= ~2;
        
        this.styleFlags = flags;
    }
    
    /**
     * Computes the scaled display size of this font. Symbol and fixed pitch
     * fonts are reduced.
     *
     * @param pRawScale	A float factor to scale the font up or down.
     * @return	A new scaled size of this font.
     */
    private float computeDisplaySize(final float pRawScale) {
        double displaySize;
        
        if (this.isSymbolFont() || this.isFixedPitch()) {
            // Underline styles 33 to 35 use 0.74 and all others use 0.67. For example, 12 pt at 96
            // dpi and scale 1 is 16, which becomes 11.84 or 10.72.
            if (this.getUnderlineStyle() >= 33) {
                displaySize = FontFormat.scaleFontSize(this.fontSize,
                    pRawScale) * .74;
            } else {
                displaySize = FontFormat.scaleFontSize(this.fontSize,
                    pRawScale) * .67;
            }
        } else {
            // Example: 12 pt at 96 dpi and scale 1.5 gives 96 * 12 * 1.5 / 72 = 24.
            displaySize = FontFormat.scaleFontSize(this.fontSize, pRawScale);
        }
    
        return (float) displaySize;
    }
    
    /**
     * Scales a point size using the current screen resolution of the desktop
     * without any adjustments.
     *
     * @param pRawSize	Point size to be scaled
     * @param pRawScale	Scaling factor (zoom factor)
     * @return	Scaled size.
     */
    public static float scaleFontSize(final float pRawSize,
        final float pRawScale) {
        // world points * ppi / postscript points
        return (FontFormat.screenResolution * pRawSize *
                pRawScale) / POINTS_PER_INCH;
    }
    
    /**
     * Compares name, size, color index, underline style and style flags.
     * @param pObj the object to compare this FontFormat against
     * @return <code>true</code> if the attributes match,
     *          <code>false</code> otherwise.
     */
    public boolean equals(Object pObj) {
        // Throws ClassCastException for other types and NullPointerException for null.
        final FontFormat oData = (FontFormat) pObj;
        return (this.fontName.equals(oData.getFontName()) &&
                (this.fontSize == oData.getFontSize()) &&
                (this.colorIndex == oData.getColorIndex()) &&
                (this.underlineFlags == oData.underlineFlags) &&
                (this.styleFlags == oData.getStyleFlags()));
    }
    
    /**
     * Debug text. Only name, size, color index, underline style, bold and italic are shown.
     */
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("name=");
        buffer.append(getFontName());
        buffer.append(", size=");
        buffer.append(getFontSize());
        buffer.append(", color=");
        buffer.append(getColorIndex());
        buffer.append(", underline=");
        buffer.append(getUnderlineStyle());
        buffer.append(", bold=");
        buffer.append(isBold());
        buffer.append(", italic=");
        buffer.append(isItalic());
    
        return buffer.toString();
    }
}
