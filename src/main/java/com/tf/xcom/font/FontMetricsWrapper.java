package com.tf.xcom.font;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Toolkit;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.AffineTransform;

/**
 * Vertical metrics come from float LineMetrics rounded to int; widths, font and max advance come
 * from the toolkit's metrics for the same font.
 */
class FontMetricsWrapper extends FontMetrics{

    public FontMetricsWrapper(Font font) {
        super(font);
        
        final AffineTransform affinetransform = new AffineTransform();
        // Identity transform with antialiasing and fractional metrics on, so the metrics do not
        // depend on any screen transform.
        final FontRenderContext context = new FontRenderContext(affinetransform, true, true);
        // Measured on an empty string, so the values reflect the font itself rather than any
        // particular text.
        lineMetrics = font.getLineMetrics("", context);
        delegate = Toolkit.getDefaultToolkit().getFontMetrics(font);
    }    
    
     /**
     * Determines the height of the font.
     * @return the height of the font.
     */
    public final int getHeight() {
        
        // Rounded, not truncated: a line height of 14.5 gives 15.
        return Math.round(lineMetrics.getHeight());
	}

    /**
     * Determines the standard ascent of the font. The ascent
     * is the distance from the baseline to the ascender line.
     * @return the standard ascent of the font.
     */
    public final int getAscent() {
        
        return Math.round(lineMetrics.getAscent());
    }

    public final int getLeading() {
        return Math.round(lineMetrics.getLeading());
    }
    
    /**
     * Determines the standard descent of the font. The descent
     * is the distance from the baseline to the descender line.
     * @return the standard descent of the font.
     */
    public final int getDescent() {
        return Math.round(lineMetrics.getDescent());
    }
   
    public final int charsWidth(char[] data, int off, int len) {
        return delegate.charsWidth(data, off, len);
    }

    public final int[] getWidths(){
        return delegate.getWidths();
    }
    
    public final Font getFont(){
        return delegate.getFont();
    }
    
    public final int getMaxAdvance(){
        return delegate.getMaxAdvance();
    }
    
    public int stringWidth(String string) {
        
        return delegate.stringWidth(string);
    }
    
    LineMetrics lineMetrics;
    FontMetrics delegate;

}
