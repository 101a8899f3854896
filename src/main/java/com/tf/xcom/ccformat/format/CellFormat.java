package com.tf.xcom.ccformat.format;

/**
 * Descriptor class for storing formatting attributes for cells: font and
 * fill indexes, packed attribute bits, alignment and border codes.
 *
 */
public class CellFormat extends CodedFormat
        implements FormatFlags, CellAttributeCodes, FormatPalette
{
    /**
     * Packed attribute bits: indent level, number format, protection,
     * wrap, shrink, color, pattern and merge flags.
     */
    private int attributeFlags;
    
    /**
     * index into the font list
     */
    private short fontIndex;
    
    /**
     * index into the fill list
     */
    private short fillIndex;
    
    /**
     * The border, alignment, wrap and shrink codes are stored exactly as given, with no range
     * checks.
     */
    private byte topBorder;
    
    private byte bottomBorder;
    
    private byte leftBorder;
    
    private byte rightBorder;
    
    private byte diagonalBorder;
    
    private byte horizontalAlign;
    
    private byte horizontalAlignExtra;
    
    private byte verticalAlign;
    
    private byte verticalAlignExtra;
    
    private byte wrapMode;
    
    private byte shrinkMode;
    
    public String toString()
    {
        // Debug text. Field order follows the declarations, not the constructor arguments.
        return  "[CellFormat] - " +
                this.fontIndex + "," +
                this.fillIndex + "," +
                this.attributeFlags + "," +
                this.horizontalAlign + "," +
                this.horizontalAlignExtra + "," +
                this.verticalAlign + "," +
                this.verticalAlignExtra + "," +
                this.wrapMode + "," +
                this.shrinkMode + "," +
                this.leftBorder + "," +
                this.rightBorder + "," +
                this.topBorder + "," +
                this.bottomBorder + "," +
                this.diagonalBorder;
    }
    
    /**
     * Constructor to create a cell format.
     * @param pFontIndex Index into the font list.
     * @param pFillIndex Index into the fill list.
     * @param pForegroundBits Color bits.
     * @param pFillPatternBits Pattern bits.
     * @param pIsHidden <code>true</code> if hidden; <code>false</code>
     *    otherwise.
     * @param pIndentLevel Indent level.
     * @param pFormatIndex Number-format index.
     * @param pIsFormulaHidden <code>true</code> if formulas are hidden;
     *    <code>false</code> otherwise.
     * @param pIsLocked <code>true</code> if the cell is locked; <code>false</code>
     *    otherwise.
     * @param pHorizontalAlign Horizontal alignment code.
     * @param pHorizontalAlignExtra Extra horizontal alignment code.
     * @param pVerticalAlign Vertical alignment code.
     * @param pVerticalAlignExtra Extra vertical alignment code.
     * @param pWrapMode Wrap mode code.
     * @param pShrinkMode Shrink mode code.
     * @param pLeftBorder Left border code.
     * @param pRightBorder Right border code.
     * @param pTopBorder Top border code.
     * @param pBottomBorder Bottom border code.
     * @param pDiagonalBorder Diagonal border code.
     * @param pPrimaryCode Primary code.
     * @param pSecondaryCode Secondary code.
     * @param pTertiaryCode Tertiary code.
     * @param pIsWrapText <code>true</code> if text should wrap; <code>false</code>
     *    otherwise.
     * @param pIsShrinkToFit <code>true</code> if text shrink to fit; <code>false</code>
     *    otherwise.
     * @param pIsMerged <code>true</code> if cell is merged.
     * @param pMiscBits additional attribute bits.
     */
    public CellFormat (final short pFontIndex,
            final short pFillIndex,
            final int pForegroundBits,
            final int pFillPatternBits,
            final boolean pIsHidden,
            final byte pIndentLevel,
            final short pFormatIndex,
            final boolean pIsFormulaHidden,
            final boolean pIsLocked,
            final byte pHorizontalAlign,
            final byte pHorizontalAlignExtra,
            final byte pVerticalAlign,
            final byte pVerticalAlignExtra,
            final byte pWrapMode,
            final byte pShrinkMode,
            final byte pLeftBorder,
            final byte pRightBorder,
            final byte pTopBorder,
            final byte pBottomBorder,
            final byte pDiagonalBorder,
            final byte pPrimaryCode,
            final byte pSecondaryCode, 
            final byte pTertiaryCode,
            final boolean pIsWrapText,
            final boolean pIsShrinkToFit,
            final boolean pIsMerged,
            final int pMiscBits
        )
    {
        // Must come first. The codes are stored before any flags are packed.
        super(pPrimaryCode, pSecondaryCode, pTertiaryCode);
        
        fontIndex = pFontIndex;
        fillIndex = pFillIndex;
        
        final int hidden = pIsHidden ? 0x40000 : 0x00000;
        final int formulaHidden = pIsFormulaHidden ? 0x20000 : 0x00000;
        
        final int locked = pIsLocked ? 0x10000 : 0x00000;
        final int wrap = pIsWrapText ? 0x08000 : 0x00000;
        final int shrink = pIsShrinkToFit ? 0x04000 : 0x00000;
        final int merged = pIsMerged ? 0x08000000 : 0x00000000;
        
        // Layout of the packed flags: indent in bits 0-4, number format in bits 5-12, misc 0x2000,
        // shrink 0x4000, wrap 0x8000, locked 0x10000, formula hidden 0x20000, hidden 0x40000,
        // color 0x780000, pattern 0x7800000, merged 0x8000000 and misc 0x10000000. Nothing is
        // masked, so pIndentLevel must be 0 to 31 and pFormatIndex 0 to 255. The color and pattern
        // bits must arrive already shifted into place. A negative value sign-extends and sets
        // every high bit.
        attributeFlags = pForegroundBits | pFillPatternBits | hidden | formulaHidden | locked | wrap | shrink | pFormatIndex << 5 | pIndentLevel | pMiscBits | merged;
        
        setAlignmentAndBorders(
                pHorizontalAlign, pHorizontalAlignExtra,
                pVerticalAlign, pVerticalAlignExtra,
                pWrapMode, pShrinkMode,
                pLeftBorder, pRightBorder,
                pTopBorder, pBottomBorder,
                pDiagonalBorder
        );
    }
    
    /**
     * Takes the packed flags verbatim so that clone and copy reproduce every bit.
     */
    private CellFormat(final short pFontIndex, final short pFillIndex, final int pFlags, 
            final byte pHorizontalAlign, final byte pHorizontalAlignExtra,
            final byte pVerticalAlign, final byte pVerticalAlignExtra, 
            final byte pWrapMode, final byte pShrinkMode,
            final byte pLeftBorder, final byte pRightBorder,
            final byte pTopBorder, final byte pBottomBorder,
            final byte pDiagonalBorder, 
            final byte pPrimaryCode, final byte pSecondaryCode, final byte pTertiaryCode)
    {
        super(pPrimaryCode, pSecondaryCode, pTertiaryCode);
        
        fontIndex = pFontIndex;
        fillIndex = pFillIndex;
        
        attributeFlags = pFlags;
        
        setAlignmentAndBorders(
                pHorizontalAlign,
                pHorizontalAlignExtra,
                pVerticalAlign,
                pVerticalAlignExtra,
                pWrapMode, pShrinkMode,
                pLeftBorder, pRightBorder,
                pTopBorder, pBottomBorder,
                pDiagonalBorder
        );
    }
    
    public static final CellFormat createDefault()
    {
        return new CellFormat(
                (short) 0, (short) 0, 
                0, 
                524288, false, (byte) 0,
                (short) 0, false, false, 
                (byte) 0, (byte) 0, (byte) 0, (byte) 0, 
                (byte) 0, (byte) 0, (byte) 0, (byte) 0,
                (byte) 0, (byte) 0, (byte) 0,
                (byte) 57, (byte) 0, (byte) 56, true, false, false, 0
        );
    }
    
    /**
     * Copies this CellFormat object.
     * @return An exact copy of this CellFormat.
     */
    public final Object clone()
    {
        // Same result as copy, but typed as Object.
        return new CellFormat(
                fontIndex, fillIndex, 
                attributeFlags,
                horizontalAlign, horizontalAlignExtra,
                verticalAlign, verticalAlignExtra,
                wrapMode, shrinkMode, 
                leftBorder, rightBorder,
                topBorder, bottomBorder,
                diagonalBorder,
                super.getPrimaryCode(), super.getSecondaryCode(), super.getTertiaryCode()
        );
    }
    
    /**
     * Use this method to fetch the font index.  This number is used to
     * locate the desired font in the font list.
     * @return Index of this format's font.
     */
    public final short getFontIndex()
    {
        return fontIndex;
    }
    
    /**
     * Use this method to get the index of this format's fill object.
     * @return Index into the fill list.
     */
    public final short getFillIndex()
    {
        return fillIndex;
    }
    
    /**
     * Use this method to set the index of this format's fill object.
     * @param pIndex Index of fill object in the fill list.
     */
    public final void setFillIndex(final short pIndex)
    {
        fillIndex = pIndex;
    }
    
    /**
     * Use this method to set the raw attribute bits.
     * @param pAttributes Raw attribute bits.
     */
    public final void setAttributeFlags(final int pAttributes)
    {
        attributeFlags = pAttributes;
    }
    
    /**
     * Use this method to set the alignment and border codes of this format.
     * @param pHorizontalAlign Horizontal alignment code.
     * @param pHorizontalAlignExtra Extra horizontal alignment code.
     * @param pVerticalAlign Vertical alignment code.
     * @param pVerticalAlignExtra Extra vertical alignment code.
     * @param pWrapMode Wrap mode code.
     * @param pShrinkMode Shrink mode code.
     * @param pLeftBorder Left border code.
     * @param pRightBorder Right border code.
     * @param pTopBorder Top border code.
     * @param pBottomBorder Bottom border code.
     * @param pDiagonalBorder Diagonal border code.
     */
    public final void setAlignmentAndBorders(
        final byte pHorizontalAlign,
        final byte pHorizontalAlignExtra,
        final byte pVerticalAlign,
        final byte pVerticalAlignExtra,
        final byte pWrapMode,
        final byte pShrinkMode,
        final byte pLeftBorder,
        final byte pRightBorder,
        final byte pTopBorder,
        final byte pBottomBorder,
        final byte pDiagonalBorder)
    {
        horizontalAlign = pHorizontalAlign;
        horizontalAlignExtra = pHorizontalAlignExtra;
        verticalAlign = pVerticalAlign;
        verticalAlignExtra = pVerticalAlignExtra;
        wrapMode = pWrapMode;
        shrinkMode = pShrinkMode;
        leftBorder = pLeftBorder;
        rightBorder = pRightBorder;
        topBorder = pTopBorder;
        bottomBorder = pBottomBorder;
        diagonalBorder = pDiagonalBorder;
    }
    
    /**
     * Use this method to get the indent level of the text within a cell.
     * @return Indent level.
     */
    public final byte getIndentLevel()
    {
        // The mask allows 0 to 31, although setIndentLevel accepts only 0 to 15.
        return (byte) (attributeFlags & 0x1F);
    }
    
    /**
     * @return Horizontal alignment code.
     */
    public final byte getHorizontalAlign()
    {
        return horizontalAlign;
    }
    
    /**
     * @return Extra horizontal alignment code.
     */
    public final byte getHorizontalAlignExtra()
    {
        return horizontalAlignExtra;
    }
    
    /**
     * @return Vertical alignment code.
     */
    public final byte getVerticalAlign()
    {
        return verticalAlign;
    }
    
    /**
     * @return Extra vertical alignment code.
     */
    public final byte getVerticalAlignExtra()
    {
        return verticalAlignExtra;
    }
    
    /**
     * @return Wrap mode code.
     */
    public final byte getWrapMode()
    {
        return wrapMode;
    }
    
    /**
     * @return Shrink mode code.
     */
    public final byte getShrinkMode()
    {
        return shrinkMode;
    }
    
    /**
     * @return Left border code.
     */
    public final byte getLeftBorder()
    {
        return leftBorder;
    }
    
    /**
     * @return Right border code.
     */
    public final byte getRightBorder()
    {
        return rightBorder;
    }
    
    /**
     * @return Top border code.
     */
    public final byte getTopBorder()
    {
        return topBorder;
    }
    
    /**
     * @return Bottom border code.
     */
    public final byte getBottomBorder()
    {
        return bottomBorder;
    }
    
    /**
     * @return Diagonal border code.
     */
    public final byte getDiagonalBorder()
    {
        return diagonalBorder;
    }
    
    /**
     * Fetch the raw attribute bits of this format.
     * @return Raw attribute bits.
     */
    public final int getAttributeFlags()
    {
        return attributeFlags;
    }
    
    public final int getPatternBits()
    {
        // Bits 23 to 26, left in place, not shifted down.
        return attributeFlags & 0x7800000;
    }
    
    public final int getColorBits()
    {
        // Bits 19 to 22, left in place, not shifted down.
        return attributeFlags & 0x780000;
    }
    
    public final int getMiscFlagBits()
    {
        // Two separate bits, 13 and 28.
        return attributeFlags & 0x10002000;
    }
    
    /**
     * Use this method to find out if a cell is hidden.
     * @return <code>true</code> if hidden; <code>false</code>
     *    otherwise.
     */
    public final boolean isHidden()
    {
        return (attributeFlags & 0x40000) == 0x40000;
    }
    
    /**
     * Use this method to find out if a cell should
     * have its formulas hidden.
     * @return <code>true</code> if hidden; <code>false</code>
     *    otherwise.
     */
    public final boolean isFormulaHidden()
    {
        return (attributeFlags & 0x20000) == 0x20000;
    }
    
    /**
     * Use this method to find out if a cell is locked.
     * @return <code>true</code> if locked; <code>false</code>
     *    otherwise.
     */
    public final boolean isLocked()
    {
        return (attributeFlags & 0x10000) == 0x10000;
    }
    
    /**
     * Use this method to find out the number format index of a cell.
     * @return Number format index.
     */
    public final short getNumberFormatIndex()
    {
        // Bits 5 to 12, which gives 0 to 255. For example, flags 0xC0 give 6.
        return (short) ((attributeFlags & 0x1FE0) >>> 5);
    }
    
    /**
     * Use this method to find out if a cell's content is wrapped.
     * @return <code>true</code> if text is wrapped; <code>false</code>
     * otherwise.
     */
    public final boolean isWrapText()
    {
        return (attributeFlags & 0x8000) == 0x8000;
    }
    
    /**
     * Use this method to find out if a cell's content automatically shrinks.
     * @return <code>true</code> if text is shrink to fit; <code>false</code>
     * otherwise.
     */
    public final boolean isShrinkToFit()
    {
        return (attributeFlags & 0x4000) == 0x4000;
    }
    
    /**
     * Use this method to set the index of the desired font in
     * the font list.
     * @param pFontIndex Index of the desired font in the
     *    font list.
     */
    public final void setFontIndex(final short pFontIndex)
    {
        fontIndex = pFontIndex;
    }
    
    /**
     * Use this method to switch on or off wrapped text.
     * @param pOnOff if <code>true</code>, switch wrapped text on; else, off.
     */
    public final void setWrapText(final boolean pOnOff)
    {
        if (pOnOff)
            attributeFlags |= 0x8000;
        else
            attributeFlags &= ~0x8000;
    }
    
    /**
     * Use this method to switch on or off shrink to fit.
     * @param pOnOff if <code>true</code>, switch shrink to fit on; else, off.
     */
    public final void setShrinkToFit(final boolean pOnOff)
    {
        if (pOnOff)
            attributeFlags |= 0x4000;
        else
            attributeFlags &= ~0x4000;
    }
    
    /**
     * Use this method to switch on or off cell locking.
     * @param pOnOff if <code>true</code>, switch cell locking
     *  on; else, off.
     */
    public final void setLocked(final boolean pOnOff)
    {
        if (pOnOff)
            attributeFlags |= 0x10000;
        else
            attributeFlags &= ~0x10000;
    }
    
    /**
     * Use this method to set a cell to be hidden.
     * @param pHidden if <code>true</code> hide the cell.
     */
    public final void setHidden(final boolean pHidden)
    {
        if (pHidden)
            attributeFlags |= 0x40000;
        else
            attributeFlags &= ~0x40000;
    }
    
    /**
     * Use this method to set a cell to have its formula hidden.
     * @param pFormulaHidden if <code>true</code> hide the formula.
     */
    public final void setFormulaHidden(final boolean pFormulaHidden)
    {
        if (pFormulaHidden)
            attributeFlags |= 0x20000;
        else
            attributeFlags &= ~0x20000;
    }
    
    /**
     * Use this method to replace the color bits.
     * This method does not verify that the given value is in range.
     * @param pBits New color bits.
     */
    public final void setColorBits(final int pBits)
    {
        // pBits must lie within 0x780000; any other bit it carries changes that field instead.
        attributeFlags = (attributeFlags & ~0x780000) | pBits;
    }
    
    /**
     * Use this method to replace the pattern bits.
     * This method does not verify that the given value is in range.
     * @param pBits New pattern bits.
     */
    public final void setPatternBits(final int pBits)
    {
        // 0xF87FFFFF is the complement of the pattern mask 0x7800000. pBits must stay within that
        // mask.
        attributeFlags = (attributeFlags & 0xF87FFFFF) | pBits;
    }
    
    /**
     * Use this method to replace the miscellaneous flag bits.
     * This method does not verify that the given value is in range.
     * @param pFlagBits  new flag bits
     */
    public final void setMiscFlagBits(final int pFlagBits)
    {
        // 0xEFFFDFFF is the complement of 0x10002000, which covers bits 13 and 28.
        attributeFlags = (attributeFlags & 0xEFFFDFFF) | pFlagBits;
    }
    
    /**
     * check whether this cell is merged or not.
     * @return true is merged; false otherwise.
     */
    public final boolean isMerged()
    {
        return (attributeFlags & 0x8000000) == 0x8000000;
    }
    
    /**
     * set whether this cell is merged or not.
     * @param merge  merge or not
     */
    public final void setMerged(boolean merge)
    {
        // 0xF7FFFFFF is the complement of the merged bit 0x8000000.
        if (merge)
            attributeFlags |= 0x8000000;
        else
            attributeFlags &= 0xF7FFFFFF;
    }
    
    /**
     * @param pShrinkMode Shrink mode code.
     */
    public final void setShrinkMode(final byte pShrinkMode)
    {
        shrinkMode = pShrinkMode;
    }
    
    /**
     * @param pWrapMode Wrap mode code.
     */
    public final void setWrapMode(final byte pWrapMode)
    {
        wrapMode = pWrapMode;
    }
    
    /**
     * @param pHorzExtra Extra horizontal alignment code.
     */
    public final void setHorizontalAlignExtra(final byte pHorzExtra)
    {
        horizontalAlignExtra = pHorzExtra;
    }
    
    /**
     * @param pHorizontal Horizontal alignment code.
     */
    public final void setHorizontalAlign(final byte pHorizontal)
    {
        horizontalAlign = pHorizontal;
    }
    
    /**
     * @param pRightBorder Right border code.
     */
    public final void setRightBorder(final byte pRightBorder)
    {
        rightBorder = pRightBorder;
    }
    
    /**
     * @param pLeftBorder Left border code.
     */
    public final void setLeftBorder(final byte pLeftBorder)
    {
        leftBorder = pLeftBorder;
    }
    
    /**
     * @param pVerticalExtra Extra vertical alignment code.
     */
    public final void setVerticalAlignExtra(final byte pVerticalExtra)
    {
        verticalAlignExtra = pVerticalExtra;
    }
    
    /**
     * @param pVertical Vertical alignment code.
     */
    public final void setVerticalAlign(final byte pVertical)
    {
        verticalAlign = pVertical;
    }
    
    /**
     * @param pBottomBorder Bottom border code.
     */
    public final void setBottomBorder(final byte pBottomBorder)
    {
        bottomBorder = pBottomBorder;
    }
    
    /**
     * @param pTopBorder Top border code.
     */
    public final void setTopBorder(final byte pTopBorder)
    {
        topBorder = pTopBorder;
    }
    
    /**
     * @param pDiagonalBorder Diagonal border code.
     */
    public final void setDiagonalBorder(final byte pDiagonalBorder)
    {
        diagonalBorder = pDiagonalBorder;
    }
    
    /**
     * Use this method to set the indent level of the text within a cell.
     * Levels outside 0 to 15 are ignored.
     * @param pIndentLevel Indent level.
     */
    public final void setIndentLevel(final int pIndentLevel)
    {
        // Indent levels outside 0 to 15 are ignored silently. A valid level also rewrites the
        // pattern bits: they become 0x1800000 when both of those bits were set, and 0x800000
        // otherwise. For example, flags 0x1800000 with level 3 give 0x1800003.
        if ((pIndentLevel >= 0) && (pIndentLevel <= 0x0F))
            if ((attributeFlags & 0x1800000) == 0x1800000)
                attributeFlags = ((attributeFlags & 0xF87FFFFF) | 0x1800000) & ~0x1F | pIndentLevel;
            else
                attributeFlags = ((attributeFlags & 0xF87FFFFF) | 0x800000) & ~0x1F | pIndentLevel;
    }
    
    /**
     * Resets selected alignment, wrap and border codes to zero.
     */
    public final void clearStyle()
    {
        // The paired codes (horizontal extra, vertical extra, shrink, right and bottom) are kept.
        // equals skips each of them when its paired code is zero.
        wrapMode = 0;
        leftBorder = 0;
        horizontalAlign = 0;
        verticalAlign = 0;
        topBorder = 0;
        diagonalBorder = 0;
    }
    
    /**
     * Creates a copy of this CellFormat object.
     * @return a copy of this object.
     */
    public CellFormat copy()
    {
        // The same copy as clone, typed as CellFormat.
        return new CellFormat(
                fontIndex, fillIndex, attributeFlags, 
                horizontalAlign, horizontalAlignExtra,
                verticalAlign, verticalAlignExtra, 
                wrapMode, shrinkMode, 
                leftBorder, rightBorder, 
                topBorder, bottomBorder, 
                diagonalBorder, 
                primaryCode, secondaryCode, tertiaryCode);
    }
    
    /**
     * Determines whether two CellFormat objects are the same.
     *
     * @param pObj the object to compare this CellFormat against.
     * @return	<code>true</code> if the formats match,
     *       <code>false</code> otherwise.
     */
    public boolean equals(final Object pObj)
    {
        // Throws ClassCastException for other types. Each extra, shrink, right and bottom code is
        // compared only when its paired code on this side is non-zero.
        final CellFormat oData = (CellFormat) pObj;
        
        boolean result = true;
        
        if (!super.equals(pObj) || this.fontIndex != oData.getFontIndex()
                               || this.fillIndex != oData.getFillIndex()
                               || this.attributeFlags != oData.getAttributeFlags()
                               || this.horizontalAlign != oData.getHorizontalAlign()
                               || (this.horizontalAlign != 0 && this.horizontalAlignExtra != oData.getHorizontalAlignExtra())
                               || this.verticalAlign != oData.getVerticalAlign()
                               || (this.verticalAlign != 0 && this.verticalAlignExtra != oData.getVerticalAlignExtra())
                               || this.wrapMode != oData.getWrapMode()
                               || (this.wrapMode != 0 && this.shrinkMode != oData.getShrinkMode())
                               || this.leftBorder != oData.getLeftBorder()
                               || (this.leftBorder != 0 && this.rightBorder != oData.getRightBorder())
                               || this.topBorder != oData.getTopBorder()
                               || (this.topBorder != 0 && this.bottomBorder != oData.getBottomBorder())
                               || this.diagonalBorder != oData.getDiagonalBorder()) {
            result = false;
        }

        return result;
    }

    /**
     * Sets all attributes of this cell format at once.
     * @param pFontIndex Index into the font list.
     * @param pFillIndex Index into the fill list.
     * @param pFlags Raw attribute bits.
     * @param pHorizontalAlign Horizontal alignment code.
     * @param pHorizontalAlignExtra Extra horizontal alignment code.
     * @param pVerticalAlign Vertical alignment code.
     * @param pVerticalAlignExtra Extra vertical alignment code.
     * @param pWrapMode Wrap mode code.
     * @param pShrinkMode Shrink mode code.
     * @param pLeftBorder Left border code.
     * @param pRightBorder Right border code.
     * @param pTopBorder Top border code.
     * @param pBottomBorder Bottom border code.
     * @param pDiagonalBorder Diagonal border code.
     * @param pPrimaryCode Primary code.
     * @param pSecondaryCode Secondary code.
     * @param pTertiaryCode Tertiary code.
     */
    public final void setAll(
            final short pFontIndex, final short pFillIndex, final int pFlags, 
            final byte pHorizontalAlign, final byte pHorizontalAlignExtra,
            final byte pVerticalAlign, final byte pVerticalAlignExtra, 
            final byte pWrapMode, final byte pShrinkMode,
            final byte pLeftBorder, final byte pRightBorder,
            final byte pTopBorder, final byte pBottomBorder,
            final byte pDiagonalBorder, 
            final byte pPrimaryCode, final byte pSecondaryCode, final byte pTertiaryCode)
    {
        // Assigns every field, including the inherited codes, with no range checks. Changing the
        // flags here bypasses the masking setters.
        fontIndex = pFontIndex;
        fillIndex = pFillIndex;
        
        attributeFlags = pFlags;
        
        horizontalAlign = pHorizontalAlign;
        horizontalAlignExtra = pHorizontalAlignExtra;
        verticalAlign = pVerticalAlign;
        verticalAlignExtra = pVerticalAlignExtra;
        wrapMode = pWrapMode;
        shrinkMode = pShrinkMode;
        leftBorder = pLeftBorder;
        rightBorder = pRightBorder;
        topBorder = pTopBorder;
        bottomBorder = pBottomBorder;
        diagonalBorder = pDiagonalBorder;
        
        primaryCode = pPrimaryCode;
        secondaryCode = pSecondaryCode;
        tertiaryCode = pTertiaryCode;
    }
}
