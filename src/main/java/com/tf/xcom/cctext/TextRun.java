package com.tf.xcom.cctext;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import com.tf.xcom.ccformat.format.FontFormat;

/**
 * A basic drawable chain of chars, typically words.
 */
public class TextRun {

    /**
     * Run kinds returned by classify; only plain and repeat runs draw glyphs.
     */
    public static final byte TYPE_PLAIN = 0;
    public static final byte TYPE_UNDERSCORE = 1;
    public static final byte TYPE_REPEAT = 2;
    public static final byte TYPE_SPACE = 3;

    /** start position */
    private short start;
    
    /** text length */
    private short length;
    
    /** width for fill mode */
    private float fillWidth;

    
    public TextRun(short start, short len, float fillWidth) {
        reset(start, len, fillWidth);
    }

    
    /**
     * Lets a line reuse this run object instead of allocating a new one.
     */
    public void reset(short start, short len, float fillWidth) {
        this.start = start;
        this.length = len;
        setFillWidth(fillWidth);
    }

    
    public byte classify(char[] text) {
        byte type = TYPE_PLAIN;
        char first = text[start];
        if (first == '\uffff') {
            char second = text[start + 1];
            if (second == '_') {
                type = TYPE_UNDERSCORE;
            } else if (second == '*') {
                type = TYPE_REPEAT;
            }
        } else if (first == ' ') {
            type = TYPE_SPACE;
        }

        return type;
    }

    
    /**
     * @return true if it is a separator.
     */
    public boolean isSeparator(char[] text) {
        byte type = classify(text);
        return ((type == TYPE_SPACE) || (type == TYPE_UNDERSCORE));
    }

    
    public final void draw(Graphics2D g, FontFormat fmt, FontMetrics metrics, char[] text, int tx, int ty) {
		// Space and underscore runs draw nothing here, yet still take up their fill width in the
		// line.
		byte type = classify(text);

        boolean hasSymbol = false;
        if (type == TYPE_PLAIN) {
            g.drawChars(text, start, length, tx, ty);
        } else if (type == TYPE_REPEAT) {
            drawRepeated(g, fmt, metrics, text, hasSymbol, tx, ty);
        }
    }

    
    /**
     * Add the character repeatedly to fill up the field of available space.
     */
    private void drawRepeated(Graphics2D g, FontFormat fmt,
            FontMetrics metrics, char[] text, boolean hasSymbol, int tx, int ty) {
        // Repeats the character two past the marker while more than one full width remains. Fill
        // 20 with width 6 draws 3 copies and leaves 2; a character of no width is not drawn.
        float remaining = fillWidth;
        // A negative fill width draws nothing.
        if (remaining < 0F) {
            return;
        }
        int pos = start + 2;
        int cwidth = metrics.charWidth(text[pos]);
        while (cwidth > 0 && remaining > cwidth) {
            g.drawChars(text, pos, 1, tx, ty);
            tx += cwidth;
            remaining -= cwidth;
        }
    }


    public float getFillWidth() {
        return fillWidth;
    }


    public void setFillWidth(float fillWidth) {
        this.fillWidth = fillWidth;
    }


    public short getLength() {
        return length;
    }


    public short getStart() {
        return start;
    }

}
