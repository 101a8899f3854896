/*
 * Places and measures cell text. A layout holds a CellText, its CellAlignment, a bounds rectangle
 * and a scale, and turns them into the x and y pixel positions where paragraphs are drawn.
 * Horizontal position comes from the alignment's hAlign code, the paragraph's advance, and the
 * margin and indent sizes derived from font metrics. Vertical position comes from the vAlign code,
 * the cell's total height and the ascent of paragraph 0's format. Static helpers compute ascent,
 * descent, margin, padding, indent and the stroke widths and offsets that TextLine uses for
 * strike-through and underlines. The cell, alignment and bounds must be set, through a
 * constructor, update or the setters, before any position is asked for.
 */
package com.tf.xcom.cctext;

import java.awt.FontMetrics;
import java.awt.Rectangle;

import com.tf.xcom.ccformat.format.FontFormat;

/**
 * A generalized text layout engine. 
 */
public class CellTextLayout {
    
    /**
     * Text being positioned; its paragraphs supply advances and heights, and its unscaled font
     * metrics size the margin and padding.
     */
    private CellText cell;
    
    /** mirrored */
    private boolean mirrored;
    private boolean wrapped;
    /**
     * When true, the position cases that use a margin drop both margin and indent and place text
     * flush against an edge of the bounds.
     */
    private boolean rtl = false;
    private Rectangle bounds;
    private CellAlignment alignment;
    /**
     * Multiplies indent levels in getIndentPixels. The public constructor sets 1, while the
     * no-argument constructor leaves it 0, which gives zero indent until setScale is called.
     */
    private float scale;
        
    public CellTextLayout() {}
        
    
    /**
     * Uses a scale of 1, so each indent level is 19 pixels.
     */
    public CellTextLayout(CellText cell, CellAlignment alignment, Rectangle bounds) {
        this(cell, alignment, bounds, 1.0F);
    }
        
    
    private CellTextLayout(CellText cell, CellAlignment alignment, Rectangle bounds, float scale) {
        setAlignment(alignment);
        this.cell = cell;
        this.bounds = bounds;
        this.scale = scale;
    }
    

    /**
     * Returns the alignment;
     */
    public final CellAlignment getAlignment() {
        return alignment;
    }
    

    /**
     * Sets alignment.
     */
    public final void setAlignment(CellAlignment alignment) {
        this.alignment = alignment;
    }
    

    public final void setMirrored(boolean b) {
        mirrored = b;
    }

    
    public final void setWrapped(boolean wrapText) {
        wrapped = wrapText;
    }
    

    /**
     * Rebinds to another cell without touching scale, mirrored, wrapped or rtl, so one instance
     * can be reused from cell to cell.
     */
    public final void update(CellText cell, CellAlignment align, Rectangle bounds) {
        this.cell = cell;
        this.alignment = align;
        this.bounds = bounds;
    }


    public final void setScale(float scale) {
        this.scale = scale;
    }


    public final float getScale() {
        return scale;
    }


    public final void setBounds(Rectangle bounds) {
        this.bounds = bounds;
    }


    public final void setCell(CellText cell) {
        this.cell = cell;
    }


    public final void assignAlignment(CellAlignment align) {
        this.alignment = align;
    }
    

    /**** text positioning helper ****/
    
    public final int getTextX() {
        // Always measures paragraph 0; for a cell with several paragraphs, call getXForIndex with
        // the paragraph's index.
        return computeX(0, bounds.x, bounds.width);
    }
    
       
    public final int getXForIndex(int index) {
        return computeX(index, bounds.x, bounds.width);
    }


    /**
     * Same placement as getXForIndex, but the text width comes from the caller instead of the
     * paragraph's advance, and all arithmetic stays in ints.
     */
    public int getXForIndexWithWidth(int index, short width) {
        return computeXWithWidth(index, bounds.x, bounds.width, width);
    }


    public final void setRtl(boolean rtl) {
        this.rtl = rtl;
    }
    
    
    public final boolean isRtl() {
        return rtl;
    }

    
    private int computeX(int paraIndex, int x, int width) {
        TextParagraph p = cell.getParagraph(paraIndex);
        
        // Without wrap text, this group starts text one margin plus the indent in from the left
        // edge. With wrap text, it aligns the advance one margin in from the right edge and
        // ignores the indent.
        switch (alignment.hAlign) {
        case 8388608:
        case 33554432:
        case 41943040:
            return getAlignment().isWrapText() ? 
                    (isRtl() ? (int)(x + width - p.getSpacing().getAdvance()) : (int)(x + width - p.getSpacing().getAdvance() - getMarginWidth())) :
                    (isRtl() ? x : x + getMarginWidth() + getIndentPixels());

        // Aligns to the right edge, less the margin and indent: x 10, width 100, advance 40.6,
        // margin 3 and indent 0 give (int)(10 + 100 - 40.6 - 3) = 66.
        case 25165824:
            return isRtl() ? 
                    (int)(x + width - p.getSpacing().getAdvance()) :
                    (int)(x + width - p.getSpacing().getAdvance() - getMarginWidth() - getIndentPixels());
        // Centres on the full width and ignores margin, indent and rtl: x 10, width 100, advance
        // 40 give 40.
        case 16777216:
        case 58720256:
            return (int)(x + (width - p.getSpacing().getAdvance()) / 2F);
        }
        // Any other code, 0 included, leaves text at the left edge of the bounds with no margin.
        return x;        
    }
    
    
    /**
     * Follows computeX case by case with an int division in the centred case: width 101 and text
     * width 40 give x + 30, with the half pixel dropped.
     */
    private int computeXWithWidth(int paraIndex, int x, int width, short textWidth) {
        cell.getParagraph(paraIndex);
        switch (alignment.hAlign) {
            case 8388608:
            case 33554432:
            case 41943040:
                return getAlignment().isWrapText() ? 
                        (isRtl() ? (x + width - textWidth) : (x + width - textWidth - getMarginWidth())) :
                        (isRtl() ? x : x + getMarginWidth() + getIndentPixels());

            case 25165824:
                return isRtl() ? 
                        (x + width - textWidth) :
                        (x + width - textWidth - getMarginWidth() - getIndentPixels());

            case 16777216:
            case 58720256:
                return x + (width - textWidth) / 2;
        }
        return x;        
    }
    

    /**
     * Needs paragraph 0 and its format. The result depends only on the vAlign code, the cell's
     * total height and getAscentOffset.
     */
    public final int getTextY() {
        TextParagraph p = cell.getParagraph(0);
        FontFormat ptFormat = p.getFormat();
        FontMetrics metrics = ptFormat.getScaledFontMetrics(cell.getScale());
        FontMetrics metricsNoScale = ptFormat.getFontMetrics(cell.getScale());
        
        return computeY(metrics, metricsNoScale, ptFormat, bounds.y, bounds.height);
    }
  
    
    private final int computeY(FontMetrics metrics, FontMetrics metricsNoScale, FontFormat format, int y, int height) {
        switch (alignment.vAlign) {
            case 0:
                return y + getAscentOffset();
    
            // Bottom placement: y 0, height 50, total height 20 and ascent offset 12 give 0 + 50 -
            // 20 + 12 = 42.
            case 1048576:
                return y + height - cell.getTotalHeight() + getAscentOffset();
    
            // Centres the block: height 50, total 20 and ascent 12 give 15 + 12 = 27.
            case 524288:
                return y + (height - cell.getTotalHeight()) / 2 + getAscentOffset();
    
            // Halves height and total separately, so integer rounding can differ from the previous
            // case. Height 24 and total 11 give 12 - 5 = 7 here, but 13 / 2 = 6 there.
            case 2097152:
                    return y + (height / 2) - (cell.getTotalHeight() / 2) + getAscentOffset();
            // Unlisted codes, like case 0, put the first baseline one ascent offset below the top
            // edge.
            default:
                return y + getAscentOffset();            
        }
    }


    /**
     * Returns the ascent plus the rounded descent offset.
     */
    public final static float computeTextHeight(FontMetrics metrics, FontMetrics metricsNoScale, FontFormat format) {
        // The float ascent is added to a descent that computeDescentOffset has already rounded.
        return computeAscent(metrics, metricsNoScale, format) + computeDescentOffset(metrics, metricsNoScale, format);
    }


    public final static int computeTextHeightRounded(FontMetrics metrics, FontMetrics metricsNoScale, FontFormat format) {
        return Math.round(computeTextHeight(metrics, metricsNoScale, format));
    }


    /**
     * This method is used to compute the margin pixels.
     */
    public final int getMarginWidth() {
        return computeMarginWidth(cell.getFontMetrics());
    }
    
    
    /**
     * Sizes the gap between the bounds and the text as a tenth of a wide glyph, at least 3 pixels.
     * For example, a max advance of 40 where "WW" is narrower falls back to charWidth('M'); if
     * that is 15, round(1.5) = 2 is raised to 3.
     */
    public final static int computeMarginWidth(FontMetrics metrics) {
        int maxWidth = metrics.getMaxAdvance();
        // Use the width of 'M' when two 'W's are narrower than the max advance.
        if (metrics.stringWidth("WW") < maxWidth) {
            maxWidth = metrics.charWidth('M');
        }
        return Math.max(3, Math.round(0.1F * maxWidth));
    }
    
    
    public final int getPaddingWidth() {
        return computePaddingWidth(cell.getFontMetrics());
    }
    

    /**
     * Uses the same width choice as computeMarginWidth, but takes a fifth of it with a floor of 6.
     * A width of 40 gives 8, and a width of 20 gives 4, which is raised to 6.
     */
    public final static int computePaddingWidth(FontMetrics metrics) {
        int maxWidth = metrics.getMaxAdvance();
        // Use the width of 'M' when two 'W's are narrower than the max advance.
        if (metrics.stringWidth("WW") < maxWidth) {
            maxWidth = metrics.charWidth('M');
        }
        return Math.max(6, Math.round(0.2F * maxWidth));
    }
    
    
    /**
     * Uses this layout's scale, not the cell's scale.
     */
    public int getIndentPixels() {
        return computeIndentPixels(alignment.indent, scale);
    }
        
    
    /**
     * Each indent level is 19 pixels times the factor, truncated: indent 3 at factor 1.25 gives
     * (int) 71.25 = 71.
     */
    public final static int computeIndentPixels(int indent, float factor) {
        return  (int) (indent * 19 * factor);
    }
    

    /**
     * Paragraph 0's format is the one with the largest font size among that paragraph's lines; its
     * metrics are requested at the cell's scale.
     */
    public final int getAscentOffset() {
        TextParagraph p = cell.getParagraph(0);
        
        FontFormat format = p.getFormat();
        FontMetrics metrics = format.getScaledFontMetrics(cell.getScale());
        FontMetrics metricsNoScale = format.getFontMetrics(cell.getScale());
        
        return computeAscentOffset(metrics, metricsNoScale, format);
    }
    
    
    public final static int computeAscentOffset(FontMetrics metrics, FontMetrics metricsNoScale, FontFormat format) {
        return Math.round(computeAscent(metrics, metricsNoScale, format));
    }
    
    
    /**
     * Symbol fonts add half the scaled ascent to the unscaled leading and ascent. Fixed-pitch and
     * other fonts use the scaled ascent plus leading, and other fonts get one more pixel when the
     * leading is 0: ascent 12 with leading 0 gives 13.
     */
    public final static float computeAscent(FontMetrics metrics, FontMetrics metricsNoScale, FontFormat format) {
        float ret = 0F;
        if (format.isSymbolFont()) { // Symbol font
            ret = computeHalfAscent(metrics) + metricsNoScale.getLeading() + metricsNoScale.getAscent();

        } else if (format.isFixedPitch()) {
            ret = metrics.getAscent() + metrics.getLeading();
        } else {
            ret = metrics.getAscent() + metrics.getLeading();
            if (metrics.getLeading() == 0) {
                ret = ret + 1;
            }
        }
        return ret;
    }
    
    
    /**
     * Uses the cell's own metrics and format, not paragraph 0's as getAscentOffset does.
     */
    public final int getDescentOffset() {
        return computeDescentOffset(cell.getMetrics(), cell.getFontMetrics(), cell.getFormat());
    }
    
    
    public final static int computeDescentOffset(FontMetrics metrics, FontMetrics metricsNoScale, FontFormat format) {
        return Math.round(computeDescent(metrics, metricsNoScale, format));
    }
    
    
    /**
     * Fixed-pitch fonts sum the unscaled leading, the unscaled descent and the rounded scaled line
     * spacing; other fonts use the scaled descent alone. Underline style codes of 33 or more add
     * the scaled leading and descent again, so descent 3 and leading 1 give 3 + 1 + 3 = 7. The sum
     * is rounded before it is returned.
     */
    public final static float computeDescent(FontMetrics metrics, FontMetrics metricsNoScale, FontFormat format) {
        float ret = 0.0F;
        if (format.isFixedPitch()) {
            ret = metricsNoScale.getLeading() 
                + computeDescentAbs(metricsNoScale) + computeLineSpacingRounded(metrics);
        } else {
            ret = computeDescentAbs(metrics);
        }
        int underline = format.getUnderlineStyle();
        if (underline >= 33) {
            ret += metrics.getLeading() + computeDescentAbs(metrics);
        }
        
        return Math.round(ret);
    }


    
    /**
     * An ascent of 13 gives 6.5, which computeHalfAscentRounded turns into 7.
     */
    static float computeHalfAscent(FontMetrics metrics) {
        return 0.5F * metrics.getAscent();
    }


    static int computeHalfAscentRounded(FontMetrics metrics) {
        return Math.round(computeHalfAscent(metrics));
    }


    /**
     * Descent magnitude plus leading: the band below the baseline that the underline helpers
     * measure within.
     */
    static final float computeLineSpacing(FontMetrics metrics) {
        return computeDescentAbs(metrics) + metrics.getLeading();
    }


    static final int computeLineSpacingRounded(FontMetrics metrics) {
        return Math.round(computeLineSpacing(metrics));
    }


    /**
     * Computes the offset of a single line below the baseline.
     */
    static int computeStrikeOffset(FontMetrics metrics, int strokeWidth) {
        // The offset is 15% of the band, pulled back so the stroke ends inside it. Band 5 with
        // stroke 2 gives round(0.75) = 1; band 4 with stroke 4 gives 1, then 1 + 4 > 4, so the
        // result is 0.
        int lineHeight = computeDescentAbs(metrics) + metrics.getLeading();
        final float ratio = 0.15f;
        int offset = Math.round(lineHeight * ratio);

        // Keep it within the line bounds.
        if ((offset + strokeWidth) > lineHeight) {
            offset = lineHeight - strokeWidth;
        }

        return offset;
    }


    /**
     * Computes the offset of two lines separated by a gap below the baseline.
     */
    static int computeCenteredOffset(FontMetrics metrics, int strokeWidth, int gap) {
        // Band 8, strokes of 2 and a gap of 3 give a thickness of 7 and round(4 - 2.8) = 1, which
        // fits. A thickness larger than the band makes the result negative, placing the first
        // stroke above the baseline.
        int lineHeight = computeDescentAbs(metrics) + metrics.getLeading();
        int thickness = strokeWidth + strokeWidth + gap;

        int xp = Math.round(lineHeight * 0.5f - thickness * 0.4f);

        if ((xp + thickness) > lineHeight) {
            xp = lineHeight - thickness;
        }
        return xp;
    }


    /**
     * drawDoubleLine and drawSingleLine use this as the stroke width: a quarter of the band, at
     * least 1.
     */
    static int computeSmallGap(FontMetrics metrics) {
        return Math.max(1, Math.round((computeDescentAbs(metrics) + metrics.getLeading()) * 0.25f));
    }


    /**
     * drawDoubleLine uses this as the gap between its two strokes: 40% of the band, at least 2.
     */
    static int computeLargeGap(FontMetrics metrics) {
        return Math.max(2, Math.round((computeDescentAbs(metrics) + metrics.getLeading()) * 0.4f));
    }


    /**
     * Works in a space two bands tall. Band 5 gives a limit of 10 and round(4.5) = 5; a lineCount
     * of 6 would reach 11, so the result becomes 4.
     */
    static int computeBoundedOffset(FontMetrics metrics, int lineCount) {
        int cellHeight = computeDescentAbs(metrics) + metrics.getLeading();
        int baseline = cellHeight + cellHeight;

        int xp = Math.round(cellHeight * 0.9f);

        // Ensure it's within line bounds, move it up if it's outside.
        if ((xp + lineCount) > baseline) {
            xp = baseline - lineCount;
        }

        return xp;
    }


    /**
     * Like computeCenteredOffset moved down one band. Band 6, strokes of 1 and a gap of 2 give a
     * total of 4 and round(9 - 1.6) = 7; 7 + 4 stays within 12.
     */
    static int computeCenteredBoundedOffset(FontMetrics metrics, int strokeWidth, int gap) {
        int cellHeight = computeDescentAbs(metrics) + metrics.getLeading();
        int baseline = cellHeight + cellHeight;

        int total = strokeWidth + strokeWidth + gap;

        int xp = Math.round(cellHeight + cellHeight * 0.5f - total * 0.4f);

        // Ensure it's within line bounds, move it up if it's outside.
        if ((xp + total) > baseline) {
            xp = baseline - total;
        }

        return xp;
    }


    /**
     * Same formula as computeSmallGap.
     */
    static int computeTinyGap(FontMetrics metrics) {
        return Math.max(1, Math.round((computeDescentAbs(metrics) + metrics.getLeading()) * 0.25f));
    }


    static int computeMediumGap(FontMetrics metrics) {
        return Math.max(2, Math.round((computeDescentAbs(metrics) + metrics.getLeading()) * 0.4f));
    }


    /**
     * Takes the magnitude so that a font reporting a negative descent still gives a positive band.
     */
    static int computeDescentAbs(FontMetrics metrics) {
        int ret = metrics.getDescent();
        if (ret < 0) {
            ret = -1 * ret;
        }
        return ret;
    }


    /**
     * The strike-through sits 30% of the ascent above the baseline: ascent 20 gives 6.
     */
    static int computeStrokeOffset(FontMetrics metrics) {
        return Math.round(metrics.getAscent() * 0.3F);
    }


    /**
     * One pixel per 18 pixels of ascent, at least 1: ascent 36 gives 2, and ascent 8 gives
     * round(0.44) = 0, raised to 1.
     */
    static int computeStrokeWidth(FontMetrics metrics) {
        return Math.max(1, Math.round(metrics.getAscent() * (1F / 18F)));
    }

}
