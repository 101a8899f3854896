package com.tf.xcom.cctext;

import java.awt.Color;
import java.awt.FontMetrics;

import com.tf.xcom.ccformat.format.FontFormat;

/**
 * The set of paragraphs(line set), it is used as cell content.
 */
public class CellText {

    /** list of paragraphs */
    private TextParagraph[] paragraphs = new TextParagraph[1];
    
    /** the number of paragraphs */
    private int paragraphCount;

    /** current drawing text run */
    TextRun currentRun;

    /** total height */
    private short totalHeight;
    
    /** maximum advance */
    private float maxAdvance;
    
    /** scale factor */
    private float scale;
    
    /** cell color for text */
    Color color;
    
    /** whether it is vertical text */
    boolean vertical;
    
    /** the format for this cell text */
    private FontFormat format;
    
    /** font metrics */
    private FontMetrics metrics;
    /**
     * Holds the metrics passed last to setup; metrics holds the ones passed before them.
     */
    private FontMetrics fontMetrics;

    /** the char array of this cell */
    private char[] text;

    /** offset */
    private short offset;

    /** whether the metrics were computed */
    private boolean metricsComputed;
    

    /**
     * Starts empty with scale 0; callers set the scale before measuring.
     */
    public CellText() {
        reset();
    }
    

    /**
     * Returns the font format.
     */
    public final FontFormat getFormat() {
        return format;
    }
    

    public final FontMetrics getMetrics() {
        return metrics;
    }
    

    public final FontMetrics getFontMetrics() {
        return fontMetrics;
    }


    /**
     * Returns @link{TextRun}.
     */
    public final TextRun getCurrentRun() {
        return currentRun;
    }


    /**
     * Returns the scale factor.
     */
    public final float getScale() {
        return scale;
    }
    
    
    public final void setScale(float scale) {
        this.scale = scale;
    }
    

    /**
     * Returns the char array of this cell.
     */
    final char[] getText() {
        return text;
    }
    

    final short getOffset() {
        return offset;
    }
    

    final void setText(char[] value) {
        this.text = value;
    }
    
    
    final void setup(Color color, FontFormat fontFormat, FontMetrics metrics, FontMetrics fontMetrics, char[] text) {
        this.color = color;
        this.format = fontFormat;
        this.metrics = metrics;
        this.fontMetrics = fontMetrics;
        setText(text);    
    }
    
    
    final void setup(Color color, FontFormat fontFormat, FontMetrics metrics, FontMetrics fontMetrics, char[] text, short offset) {
        this.color = color;
        this.format = fontFormat;
        this.metrics = metrics;
        this.fontMetrics = fontMetrics;
        setText(text);
        this.offset = offset;
    }
    

    public final boolean isSingleParagraph() {
        return paragraphCount == 1;
    }


    public final TextParagraph[] getParagraphs() {
        return paragraphs;
    }


    public final TextParagraph getParagraph(int i) {
        return paragraphs[i];
    }


    public final int getParagraphCount() {
        return paragraphCount;
    }


    /**
     * Get the last paragraph.
     * @return null if there's no paragraph in this cell.
     */
    public final TextParagraph getLastParagraph() {
        if (paragraphCount == 0) {
            return null;
        }
        return paragraphs[paragraphCount - 1];
    }


    public final void reset() {
        // Paragraph objects stay for reuse. Format, metrics, text and offset are not cleared here.
        for (int i = 0; i < paragraphCount; i++) {
            paragraphs[i].clear();
        }
        totalHeight = 0;
        maxAdvance = 0;
        paragraphCount = 0;
        currentRun = null;

        color = null;
        metricsComputed = false;
        scale = 0.0F;
    }


    /**
     * Returns the total height of all paragraphs.
     */
    public final int getTotalHeight() {
        // Computed once until reset, then narrowed to short.
        computeMetrics();
        return totalHeight;
    }

    
    /**
     * Returns height of the cell which doesn't contain a flow text.
     */
    public final int getBlockHeight() {
        // Uses fontMetrics. One margin on top, two paddings below. Max advance 40 gives 4 +
        // advance + 16.
        FontMetrics fm = this.fontMetrics;
        final int topMargin = CellTextLayout.computeMarginWidth(fm);
        final int botMargin = CellTextLayout.computePaddingWidth(fm) + CellTextLayout.computePaddingWidth(fm);
        return topMargin + (int)getMaxAdvance() + botMargin;
    }
        

    public final float getMaxAdvance() {
        computeMetrics();
        return maxAdvance;
    }


    /**
     * A reused paragraph was already cleared by reset.
     */
    public final TextParagraph addParagraph() {
        ensureParagraphCapacity(paragraphCount + 1);
        TextParagraph p = paragraphs[paragraphCount];
        if (p == null) {
            p = new TextParagraph();
            paragraphs[paragraphCount] = p;
        }
        paragraphCount++;
        return p;
    }
    

    private void ensureParagraphCapacity(int minCapacity) {
        int oldCapacity = this.paragraphs.length;
        if (minCapacity > oldCapacity) {
            // Grows by half plus one: 1 to 2 to 4.
            int newCapacity = (oldCapacity * 3) / 2 + 1;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            TextParagraph[] old = this.paragraphs;
            this.paragraphs = new TextParagraph[newCapacity];
            System.arraycopy(old, 0, this.paragraphs, 0, oldCapacity);
        }
    }

    
    final void computeMetrics() {
        // The flag turns true once computed. Paragraphs added later are not counted until reset.
        if (!metricsComputed) {
            int count = paragraphCount;
            float maxAdvance = 0;
            int totalSpacing = 0;
            for (int i = 0; i < count; i++) {
                TextSpacing r = paragraphs[i].getSpacing();
                maxAdvance = Math.max(maxAdvance, r.getAdvance());
                // Height is the sum of each paragraph's top and bottom margins; width is the
                // widest paragraph.
                totalSpacing += r.getVerticalMargin();
            }

            this.maxAdvance = maxAdvance;
            this.totalHeight = (short) totalSpacing;

            metricsComputed = true;
        }
    }

}
