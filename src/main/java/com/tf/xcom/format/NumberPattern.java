package com.tf.xcom.format;

/**
 * One parsed group of four NumDB strings. NumberFormatter reads these fields directly.
 */
class NumberPattern {
    /**
     * Domestic characters. Maybe null.
     */
    public char digitChars[];

    /**
     * A flag string for grouping digits into group. Maybe null.
     */
    public char symbolChars[];

    /**
     * To remove '0' characters from output
     */
    public boolean omitZero;
    
    /**
     * To remove '1' characters in the first posion from output
     */
    public boolean omitOne;
    
    NumberPattern() {
        
    }
}
