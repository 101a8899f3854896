package com.tf.xcom.format;

/**
 * This holds the fractions for a locale.
 */
public class FractionData {
    
    /**
     * The five arrays are parallel and have the same length. They are filled only by
     * FormatLocaleRegistry and stay null otherwise.
     */
    long[] numerators = null;
    long[] denominators = null;
    
    String[] numeratorNames = null;
    String[] denominatorNames = null;
    String[] wholeNames = null;
    
    /**
     * @param fractionKind 1: numerator 2: denominator 3: whole number.
     * @return fraction names array by fractionKind.
     */
    public final String[] getNamesByKind(int fractionKind) {
        String[] kindArray;
        
        switch (fractionKind) {
        case 1: kindArray = numeratorNames;
        break;
        case 2: kindArray = denominatorNames;
        break;
        case 3: kindArray = wholeNames;
        break;
        // Any unknown kind falls back to the numerator names.
        default: kindArray = numeratorNames;
        break;
        }
        
        return kindArray;
    }
    
    /** 
     * @param denominator true:returns denominator values, or returns numerator values.
     * @return fraction values.
     */
    public final long[] getValues(boolean denominator) {
        long[] value;
        if (denominator) {
            value = denominators;
        }
        else {
            value = numerators;
        }
        // Returns the stored array itself, so changes by the caller alter this data.
        return value;
    }
    
}
