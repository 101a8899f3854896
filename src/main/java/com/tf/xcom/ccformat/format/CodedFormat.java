package com.tf.xcom.ccformat.format;

/**
 * Represents a format object that is defined by three codes: a primary,
 * a secondary and a tertiary code.
 *
 */
public class CodedFormat extends com.tf.xcom.ccutil.FormatData
    implements com.tf.xcom.pattern.PatternCodes {
    /**
     * Primary code.
     */
    protected byte primaryCode;
    
    /**
     * Tertiary code; only compared when the secondary code is not zero.
     */
    protected byte tertiaryCode;
    
    /**
     * Secondary code.
     */
    protected byte secondaryCode;
    
    /**
     * Constructor to create a code-based format.
     * @param pPrimaryCode primary code.
     * @param pSecondaryCode secondary code.
     * @param pTertiaryCode tertiary code.
     */
    public CodedFormat(final byte pPrimaryCode,
        final byte pSecondaryCode, final byte pTertiaryCode) {
        this.primaryCode = pPrimaryCode;
        this.tertiaryCode = pTertiaryCode;
        this.secondaryCode = pSecondaryCode;
    }
    
    /**
     * Use this method to fetch the primary code of this format.
     * @return primary code.
     */
    public final byte getPrimaryCode() {
        return this.primaryCode;
    }
    
    /**
     * Use this method to set the primary code of this format.
     * @param pCode new primary code.
     */
    public void setPrimaryCode(final byte pCode) {
        // Not final, unlike the other setters, so subclasses may override it.
        this.primaryCode = pCode;
    }
    
    /**
     * Use this method to get the secondary code.
     * @return secondary code.
     */
    public final byte getSecondaryCode() {
        return this.secondaryCode;
    }
    
    /**
     * Use this method to set the secondary code.
     * @param pCode secondary code.
     */
    public final void setSecondaryCode(final byte pCode) {
        this.secondaryCode = pCode;
    }
    
    /**
     * Use this method to fetch the tertiary code.
     * @return tertiary code
     */
    public final byte getTertiaryCode() {
        return this.tertiaryCode;
    }
    
    /**
     * Use this method to set the tertiary code.
     * @param pCode tertiary code
     */
    public final void setTertiaryCode(final byte pCode) {
        this.tertiaryCode = pCode;
    }
    
    /**
     * Copies this CodedFormat instance.
     * @return	An exact copy of this CodedFormat.
     */
    public Object clone() {
        // Always builds a plain CodedFormat. Subclasses need their own clone to keep their type.
        return new CodedFormat(this.primaryCode,
            this.secondaryCode, this.tertiaryCode);
    }
    
    /**
     * Determines whether two CodedFormat objects are the same.
     * @param pObj the object to compare this CodedFormat against.
     * @return <code>true</code> if the codes match,
     * <code>false</code> otherwise.
     */
    public boolean equals(final Object pObj) {
        // Throws ClassCastException for other types and NullPointerException for null. The
        // secondary codes must already be equal, so the tertiary code is skipped only when both
        // are zero. For example, (1,0,5) equals (1,0,9), but (1,2,5) does not equal (1,2,9).
        final CodedFormat oData = (CodedFormat) pObj;
        return (this.primaryCode == oData.primaryCode) &&
          (this.secondaryCode == oData.secondaryCode) &&
          ((this.secondaryCode == 0) ||
           (this.tertiaryCode == oData.tertiaryCode));
    }
}
