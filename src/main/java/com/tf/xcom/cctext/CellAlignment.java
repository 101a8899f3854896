package com.tf.xcom.cctext;

/**
 * The alignment for the cell.
 * 
 */
public final class CellAlignment {

    /** horizontal alignment */
    int hAlign;
    
    /** vertical alignment */
    int vAlign;
    
    /** indent */
    byte indent;
    
    /** angle */
    short angle;
    
    /** vertical text */
    boolean verticalText;
    
    /** wrap text */
    boolean wrapText;
    

    /**
     * Sets the alignment.
     * @param hAlign the horizontal alignment
     * @param vAlign the vertical alignment
     * @param indent the indent size
     * @param angle the angle
     * @param verticalText the vertical text
     */
    public final void setFormat(int hAlign, int vAlign, byte indent, short angle, boolean verticalText) {
        // The five-argument form always clears wrapText.
        setFormat(hAlign, vAlign, indent, angle, verticalText, false);
    }

    
    /**
     * Sets the alignment.
     * @param hAlign the horizontal alignment
     * @param vAlign the vertical alignment
     * @param indent the indent size
     * @param angle the angle
     * @param verticalText the vertical text
     * @param wrapText the wrap text
     */
    public final void setFormat(int hAlign, int vAlign, byte indent, short angle, boolean verticalText,
            boolean wrapText) {
        // Values are stored unchecked; layout compares hAlign and vAlign against fixed constants
        // and treats unknown ones as the default.
        this.hAlign = hAlign;
        this.vAlign = vAlign;
        this.indent = indent;
        this.angle = angle;
        this.verticalText = verticalText;
        this.wrapText = wrapText;
    }
    
    
    /**
     * Sets the horizontal alignment.
     * @param hAlign the horizontal alignment
     */
    public final void setHAlign(int hAlign) {
        // Only the horizontal value changes; wrap and indent keep their values.
        this.hAlign = hAlign;
    }


    /**
     * Returns the vertical alignment;
     */
    public final int getVAlign() {
        return vAlign;
    }


    /**
     * Returns the horizontal alignment;
     */
    public final int getHAlign() {
        return hAlign;
    }

    
    public final boolean isWrapText() {
        return wrapText;
    }
    
        
    /**
     * @see java.lang.Object#toString()
     */
    public final String toString() {
        // wrapText is not part of this text.
        StringBuffer sb = new StringBuffer();
        sb.append("hAlign=").append(hAlign);
        sb.append(", vAlign=").append(vAlign);
        sb.append(", indent=").append(indent);
        sb.append(", angle=").append(angle);
        sb.append("m_bVerticalText=").append(verticalText);
        
        return sb.toString();
    }
        
}
