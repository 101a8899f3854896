/*
 * A value object that marks a character position with a font id and an optional attribute, with
 * equality, hashing and copying based on those fields.
 */
package com.tf.xcom.cctext;

/**
 * Text span.
 */
public class TextSpan {
    
    /**
     * Character position
     */
    private short charPos;
    
    
    /**
     * Font ID
     */
    private short fontId;
    
    
    /**
     * Attribute
     */
    private short attribute;
    
    
    /**
     * Constructor
     */
    public TextSpan(short charPos, short fontId) {
        // The attribute stays 0 with this constructor.
        this.charPos = charPos;
        this.fontId = fontId;
    }
    
    
    public TextSpan(short charPos, short attribute, short fontId) {
        this.charPos = charPos;
        this.attribute = attribute;
        this.fontId = fontId;
    }
    
    
    /**
     * Returns character position. 
     */
    public final short getCharPos() {
        return charPos;
    }


    /**
     * Sets character position.
     */
    final public void setCharPos(short charPos) {
        this.charPos = charPos;
    }


    /**
     * Returns font-id.
     */
    final public short getFontId() {
        return fontId;
    }


    /**
     * Sets font-id.
     */
    final public void setFontId(short fontId) {
        this.fontId = fontId;
    }


    /**
     * Returns attribute.
     */
    final public short getAttribute() {
        return attribute;
    }


    /**
     * Sets attribute.
     */
    final public void setAttribute(short attribute) {
        this.attribute = attribute;
    }


    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object o) {
        // attribute is not compared.
        if (!(o instanceof TextSpan)) {
            return false;
        }
        TextSpan run = (TextSpan) o;
        // Spans that differ only in attribute compare equal.
        return charPos == run.getCharPos() && fontId == run.getFontId();
    }


    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // Matches equals because the attribute is left out: charPos 2 and fontId 5 give 67.
        return charPos * 31 + fontId;
    }


    /**
     * @see java.lang.Object#toString()
     */
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Strun[").append("c:").append(charPos).append(",f:").append(fontId).append("]");
        return sb.toString();
    }


    /**
     * @see java.lang.Object#clone()
     */
    public Object clone() {
        // Copies all three fields into a new span without calling super.clone.
        return new TextSpan(charPos, attribute, fontId);
    }
}
