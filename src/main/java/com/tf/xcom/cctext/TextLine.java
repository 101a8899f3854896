/*
 * Holds one paragraph segment as a growable array of TextRun entries that share one FontFormat, a
 * scaled FontMetrics and an unscaled FontMetrics. The advance is the sum of the runs' fill widths,
 * and the ascent and descent offsets come from CellTextLayout's static helpers. Drawing moves the
 * given y to a baseline chosen by font kind and draws each run at an accumulated x. It then adds
 * strike-through and underline rules for runs that are not underscore markers. Instances are
 * reused: clear resets counts and caches but keeps allocated runs for later addRun calls.
 */
package com.tf.xcom.cctext;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import com.tf.xcom.ccformat.format.FontFormat;

/**
 * A single line of text runs.
 */
public class TextLine {

    /** the format for this text line */
    private FontFormat format;
    
    /** line run set */
    private TextRun[] runs = new TextRun[3];
    
    /** line run count */
    private short runCount;

    /** advance width */
    private float cachedAdvance;
    
    /** height */
    private short cachedHeight;

    /** font metrics */
    private FontMetrics metrics;
    /**
     * The unscaled metrics supply the drawing font and the strike-through sizes, while the scaled
     * metrics size the underlines and the baseline shift.
     */
    private FontMetrics fontMetrics;
    

    public TextLine(FontFormat format, FontMetrics scaledMetrics, FontMetrics metrics) {
        this.clear();
        setMetrics(scaledMetrics);
        setFontMetrics(metrics);
        this.format = format;
    }
    
    
    /**
     * Returns @link{TextRun} which located in 'index'.
     */
    public final TextRun getRun(int index) {
        return runs[index];
    }


    public final TextRun[] getRuns() {
        return runs;
    }


    public final int getRunCount() {
        return runCount;
    }

    
    /**
     * -1 marks the cached height as unset; only clear resets it, so setFormat on a reused line
     * keeps any height cached before.
     */
    public final int getHeight2() {
        if (cachedHeight == -1) {
            cachedHeight = (short) getMetrics().getHeight();
        }
        return cachedHeight;
    }


    /**
     * Neither count change resets cachedAdvance. Runs dropped by shrinking stay in the array, and
     * addRun reuses them.
     */
    final void shrinkRunCount(int i) {
        runCount -= i;
    }

    
    final void growRunCount(int i) {
        runCount += i;
    }

    
    /**
     * Keeps the runs array and its TextRun objects so that later addRun calls refill them without
     * allocating.
     */
    public final void clear() {
        setMetrics(null);
        setFontMetrics(null);
        format = null;
        runCount = 0;
        cachedAdvance = -1;
        cachedHeight = -1;
    }
    
    
    public final void setFormat(FontFormat format, FontMetrics scaledMetrics, FontMetrics metrics) {
        this.format = format;
        setMetrics(scaledMetrics);
        setFontMetrics(metrics);
    }
    
    
    final FontFormat getFormat() {
        return format;
    }
    

    /**
     * Add a run to this line.
     */
    public final TextRun addRun(short start, short len, float fillWidth) {
        // Reuses a run left over from before a clear, so laying out a line of the same size again
        // allocates nothing.
        ensureCapacity(runCount + 1);
        TextRun run = runs[runCount];
        if (run == null) {
            run = new TextRun(start, len, fillWidth);
            runs[runCount] = run;
        } else {
            run.reset(start, len, fillWidth);
        }
        runCount++;
        return run;
    }


    /**
     * Ensure capacity.
     */
    void ensureCapacity(int minCapacity) {
        int oldCapacity = this.runs.length;
        if (minCapacity > oldCapacity) {
            TextRun[] oldData = this.runs;
            // Grows by half plus one: capacity 3 becomes 5, then 8.
            int newCapacity = (oldCapacity * 3) / 2 + 1;
            if (newCapacity < minCapacity) {
                newCapacity = minCapacity;
            }
            this.runs = new TextRun[newCapacity];
            System.arraycopy(oldData, 0, this.runs, 0, oldCapacity);
        }
    }


    public final float getAdvance() {
        // Computed once after clear. addRun and the count changes do not reset the cache, so all
        // runs must be added before the first call.
        if (cachedAdvance == -1F) {
            cachedAdvance = computeAdvance();
        }
        return cachedAdvance;
    }


    /**
     * Get the ascent. (px)
     */
    public final int getAscentOffset() {
        return CellTextLayout.computeAscentOffset(getMetrics(), getFontMetrics(), format);
    }

    
    /**
     * Get the descent. (px)
     */
    public final int getDescentOffset() {
        return CellTextLayout.computeDescentOffset(getMetrics(), getFontMetrics(), format);
    }

    
    private float computeAdvance() {
        float w = 0;
        short count = runCount;
        for (int i = 0; i < count; i++) {
            TextRun r = runs[i];
            w += r.getFillWidth();
        }
        return w;
    }

    
    void draw(Graphics2D g, char[] text, int tx, int ty) {
        // Symbol fonts move the baseline up by half the ascent, fixed-pitch fonts move it down by
        // the line spacing, and others keep it. The runs then draw one pixel above that baseline.
        ty = computeBaseline(ty);
        drawRuns(g, text, tx, ty - 1);
    }


    private int computeBaseline(int ty) {
        int baseline;
        if (format.isSymbolFont()) { // Symbol font
            baseline = ty - CellTextLayout.computeHalfAscentRounded(getMetrics());

        } else if (format.isFixedPitch()) {
            baseline = ty + CellTextLayout.computeLineSpacingRounded(getMetrics());

        } else {
            baseline = ty;
        }
        return baseline;
    }


    /**
     * Draw the run.
     */
    private void drawRuns(Graphics2D g, char[] text, int tx, int ty) {
        // The fill widths are summed with their fractions, so each run starts at its own offset.
        float lineAdvance = 0;

        // The unscaled font is set once for all runs of the line.
        g.setFont(getFontMetrics().getFont());

        final int lineTx = tx;
        for (int i = 0; i < runCount; i++) {
            TextRun r = runs[i];
            byte runType = r.classify(text);

            r.draw(g, format, getFontMetrics(), text, tx, ty);
            float advance = r.getFillWidth();
            lineAdvance += advance;
            // Underscore marker runs get no rules; each rule's length is the run's fill width,
            // truncated.
            if (runType != TextRun.TYPE_UNDERSCORE) { // Not underline
                drawStrikeThrough(g, tx, (int) advance, ty);
                drawDecoration(g, tx, (int) advance, ty);
            }
            // Fill widths 10.6 and 10.6 put the third run at lineTx + 21, where adding the
            // truncated widths would give 20.
            tx = lineTx + (int) lineAdvance;
        }
    }


    private final void drawRule(Graphics2D graphics, int x, int y, int dx, int strokeWidth) {
        // Strokes thinner than 3 are single-pixel lines. Thicker ones fill a rectangle one pixel
        // shorter than the stroke width, so width 3 draws 2 pixels tall.
        if (strokeWidth < 3) {
            graphics.drawLine(x, y, x + dx, y);
        } else {
            graphics.fillRect(x, y, dx, strokeWidth - 1);
        }
    }


    private void drawStrikeThrough(Graphics2D g, int tx, int advance, int ty) {
        if (format.isStrikeThrough()) {
            int strokeWidth = CellTextLayout.computeStrokeWidth(getFontMetrics());
            int strokeOffset = CellTextLayout.computeStrokeOffset(getFontMetrics());

            drawRule(g, tx, ty - strokeOffset, advance, strokeWidth);
        }
    }


    private void drawDecoration(Graphics2D g2, int tx, int advance, int ty) {
        // Only style codes 1 and 2 draw here. Other codes, including those of 33 or more that
        // enlarge the descent, draw no rule.
        switch (format.getUnderlineStyle()) {
            case 1:
                drawSingleLine(g2, tx, advance, ty);
                break;
            case 2:
                drawDoubleLine(g2, tx, advance, ty);
                break;
        }
    }


    private void drawSingleLine(Graphics2D g, int tx, int advance, int ty) {
        int strokeWidth = CellTextLayout.computeSmallGap(getMetrics());
        int strokeOffset = CellTextLayout.computeStrikeOffset(getMetrics(), strokeWidth);
        
        // Positive offsets go below the baseline, inside the descent-plus-leading band.
        drawRule(g, tx, ty + strokeOffset, advance, strokeWidth);
    }


    private void drawDoubleLine(Graphics2D g, int tx, int advance, int ty) {
        int strokeWidth = CellTextLayout.computeSmallGap(getMetrics());
        int gap = CellTextLayout.computeLargeGap(getMetrics());
        // Re-center the lines within the bounds of the existing box.
        int strokeOffset = CellTextLayout.computeCenteredOffset(getMetrics(), strokeWidth, gap);

        // The second stroke starts gap pixels below the first, at the same x and length.
        drawRule(g, tx, ty + strokeOffset, advance, strokeWidth);

        // Just draw the 2nd line.
        drawRule(g, tx, ty + strokeOffset + gap, advance, strokeWidth);
    }


    public FontMetrics getFontMetrics() {
        return fontMetrics;
    }


    private void setFontMetrics(FontMetrics fontMetrics) {
        this.fontMetrics = fontMetrics;
    }

    
    private FontMetrics getMetrics() {
        return metrics;
    }


    private void setMetrics(FontMetrics metrics) {
        this.metrics = metrics;
    }

}
