/*
 * Holds one paragraph's measured width and its top and bottom margins, which TextParagraph.layout
 * fills in and CellText.computeMetrics sums into the cell's total height.
 */
package com.tf.xcom.cctext;

public class TextSpacing {

    private final TextParagraph owner;

    /** top margin */
    short topMargin;
    
    /** bottom margin */
    short bottomMargin;
    
    /** text width */
    float advance;
    

    public TextSpacing(TextParagraph r) {
        this.owner = r;
    }


    final void reset() {
        // Writes through the owner's spacing field, which is this same object for the instance a
        // TextParagraph creates.
        TextParagraph.spacingOf(owner).topMargin = 0;
        TextParagraph.spacingOf(owner).bottomMargin = 0;
        TextParagraph.spacingOf(owner).advance = 0;
    }

    
    /**
     * Returns the advance.
     * @return float
     */
    public final float getAdvance() {
        return advance;
    }


    /**
     * Returns the margin.
     */
    public final int getVerticalMargin() {
        // Top 12 and bottom 3 give 15, this paragraph's share of the cell's total height.
        return topMargin + bottomMargin;
    }
    

    /**
    * @see java.lang.Object#toString()
    */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("TopMargin=").append(topMargin).append(", BottomMargin=").append(bottomMargin);
        sb.append(", advance=").append(advance);

        return sb.toString();
    }

}
