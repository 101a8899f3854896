/*
 * Groups same-format text segments into a paragraph that CellText stacks with other paragraphs.
 * obtainLine reuses the last segment while the format object is the same and otherwise appends
 * one. The paragraph keeps the format with the largest size for vertical placement. layout, which
 * getSpacing runs lazily, sums the segment advances and takes the largest ascent and descent
 * offsets into this paragraph's TextSpacing. Drawing places the segments left to right, and clear
 * resets counts and spacing while keeping allocated lines.
 */
package com.tf.xcom.cctext;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import com.tf.xcom.ccformat.format.ColorPalette;
import com.tf.xcom.ccformat.format.FontFormat;

/**
 * A logical paragraph of text lines.
 */
public class TextParagraph {

    /**
     * Lines contained in this paragraph.
     */
    private TextLine[] lines = new TextLine[1];
    
    /**
     * How many lines are used.
     */
    private int lineCount;
    
    /**
     * Whether this paragraph was laid out.
     */
    private boolean laidOut;
    
    /**
     * The format applied to this paragraph.
     */
    private FontFormat format;

    /**
     * Used for getting the text margin.
     */
    private TextSpacing spacing = new TextSpacing(this);
    

    public TextParagraph() {
        clear();
    }
    

    /**
     * Returns how many lines in this paragraph.
     */
    public final int getLineCount() {
        return lineCount;
    }


    /**
     * Shrinking 'count'.
     */
    final void shrinkLineCount(int count) {
        // Count changes leave laidOut alone, so spacing computed earlier stays until clear.
        lineCount -= count;
    }


    /**
     * Growing 'count'.
     */
    final void growLineCount(int count) {
        lineCount += count;
    }
    

    /**
     * Get the last line of this paragraph.
     * @return null if there's no line in this paragraph.
     */
    public final TextLine getLastLine() {
        if (lineCount == 0) {
            return null;
        }
        return lines[lineCount - 1];
    }
    

    public final FontFormat getFormat() {
        return format;
    }
    

    /**
     * Get the text line.
     */
    public final TextLine obtainLine(FontFormat format, FontMetrics scaledMetrics, FontMetrics metrics) {
        TextLine ltext = getLastLine();
        // Compares by identity: two equal but distinct FontFormat objects still start a new line.
        if (ltext == null || ltext.getFormat() != format) {
            ltext = addLine(format, scaledMetrics, metrics);
        }
        return ltext;
    }
    
    
    final TextLine getLine(int index) {
        return lines[index];
    }
        
    public final TextLine[] getLines() {
        return lines;
    }
    
    
    public final void clear() {
        for (int i = 0; i < lineCount; i++) {
            lines[i].clear();
        }
        lineCount = 0;
        // Resetting laidOut makes the next getSpacing call measure again.
        laidOut = false;
        spacing.reset();
        format = null;
    }

    
    final void layout() {
        // Runs once after each clear, so lines added after the first getSpacing are not measured.
        // Advances 30.5 and 12 with ascent offsets 11 and 14 give an advance of 42.5 and a top
        // margin of 14.
        if (!laidOut) {
            float advance = 0.0F;
            int topMargin = 0;
            int bottomMargin = 0;
            for (int i = 0; i < lineCount; i++) {
                TextLine line = lines[i];
                advance += line.getAdvance();
                topMargin = Math.max(topMargin, line.getAscentOffset());
                bottomMargin = Math.max(bottomMargin, line.getDescentOffset());
            }
            spacing.advance = advance;
            spacing.topMargin = (short) topMargin;
            spacing.bottomMargin = (short) bottomMargin;
            laidOut = true;
        }
    }

    
    /**
     * Create and add a new text line.
     */
    public final TextLine addLine(FontFormat format, FontMetrics scaledMetrics, FontMetrics metrics) {
        ensureCapacity(lineCount + 1);
        TextLine r = lines[lineCount];
        if (r == null) {
            r = new TextLine(format, scaledMetrics, metrics);
            lines[lineCount] = r;
        } else {
            r.setFormat(format, scaledMetrics, metrics);
        }
        // The first line's format stays unless a later one has a strictly larger font size, so a
        // tie keeps the earlier format.
        if (this.format == null) {
            this.format = format;

        } else if (format.getFontSize() > this.format.getFontSize()) {
            this.format = format;
        }
        lineCount++;
        return r;
    }


    /**
     * Ensure capacity.
     */
    void ensureCapacity(int minCapacity) {
        int oldCapacity = this.lines.length;
        if (minCapacity > oldCapacity) {
            TextLine[] oldData = this.lines;
            // Capacity 1 grows to 2, then to 4.
            int newCapacity = (oldCapacity * 3) / 2 + 1;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            this.lines = new TextLine[newCapacity];
            System.arraycopy(oldData, 0, this.lines, 0, oldCapacity);
        }
    }
    
    
    public TextSpacing getSpacing() {
        layout();
        return spacing;
    }
    
    
    void drawColored(Graphics2D g, ColorPalette theme, char[] chars, int tx, int ty) {
        int c = lineCount;
        for (int i = 0; i < c; i++) {
            // Each line takes its color from the palette entry for its color index.
            g.setColor(theme.getColor(lines[i].getFormat().getColorIndex()));
            TextLine line = lines[i];
            line.draw(g, chars, tx, ty);
            // tx is an int, so each float advance is truncated as it is added: advances 10.6 and
            // 10.6 put the third line at tx + 20.
            tx += line.getAdvance();
        }
    }
    
    
    void draw(Graphics2D g, char[] chars, int tx, int ty) {
        int c = lineCount;
        for (int i = 0; i < c; i++) {
            TextLine line = lines[i];
            line.draw(g, chars, tx, ty);
            tx += line.getAdvance();
        }
    }


    /**
     * Gives TextSpacing.reset access to the private spacing field.
     */
    public static TextSpacing spacingOf(TextParagraph r) {
        return r.spacing;
    }

}
