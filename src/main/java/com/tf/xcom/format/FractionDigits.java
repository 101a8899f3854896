/*
 * Splits the absolute value of a double into digit arrays for the integer part, the numerator and
 * the denominator of a fraction. The constructor runs computeDigits, which picks one case: zero,
 * values of 1e14 and above, a best-approximation search whose largest denominator depends on
 * approxCode, or rounding to a fixed denominator. The last two finish in setFraction, which
 * chooses between the mixed and the improper form. Parts a case leaves unset are replaced by a
 * zero-length array, so every field is non-null once construction ends.
 */
package com.tf.xcom.format;

/**
 * This holds the information of the fractional part of the decimal
 * value.
 */
class FractionDigits {

    /**
     * Any part left unset by a case points to this zero-length array.
     */
    private static final char[] EMPTY = {};

    char[] integerDigits;
    char[] numeratorDigits;
    char[] denominatorDigits;

    /**
     * @param value double value
     * @param mixedFraction if true, the whole part is kept apart from the fraction.
     * @param approximate if true, denominator is variable.
     * @param approxCode if 1 to 3, maxDigits of denominator.
     * @param fixedDenominator denominator used when not approximate.
     */
    public FractionDigits(double value,
                          boolean mixedFraction,
                          boolean approximate,
                          int approxCode,
                          int fixedDenominator) {
        computeDigits(value, mixedFraction, approximate, approxCode, fixedDenominator);
    }

    private void computeDigits(double value,
                               boolean mixedFraction,
                               boolean approximate,
                               int approxCode,
                               int fixedDenominator) {

        // The sign is dropped here, and nothing in this class records it.
        value = Math.abs(value);

        if (value == 0) {
            setZero(mixedFraction);

        } else if (value >= 1e14) {
            // From 1e14 upward only integerDigits are set, so no fraction part is produced.
            setLarge(value);

        } else if (approximate) {
            approximateFraction(value, approxCode, mixedFraction);

        } else {
            setFixedDenominator(value, fixedDenominator, mixedFraction);
        }

        if (integerDigits == null) {
            integerDigits = EMPTY;
        }
        if (numeratorDigits == null) {
            numeratorDigits = EMPTY;
        }
        if (denominatorDigits == null) {
            denominatorDigits = EMPTY;
        }
    }

    private void setZero(boolean mixedFraction) {
        if (mixedFraction) {
            integerDigits = new char[] {'0'};
        } else {
            numeratorDigits = new char[] {'0'};
            denominatorDigits = new char[] {'1'};
        }
    }

    private void setLarge(double value) {
        NumberFormatParts parts = new NumberFormatParts(value, false);
        integerDigits = parts.getIntegerDigits();
    }

    private void approximateFraction(double value, int approxCode, boolean mixedFraction) {
        double fraction;
        double zeroFraction;
        long whole;

        whole = (long) value;

        fraction = value - whole;
        zeroFraction = fraction - (long) fraction;

        long bestNumerator = 0;
        long bestDenominator = 1;
        // The starting candidate is 0/1, whose error is the fraction itself; a later d replaces it
        // only with a strictly smaller error, so ties keep the smaller denominator.
        double smallestError = Math.abs(fraction - (double) bestNumerator / bestDenominator);

        int maxDenominator;
        // approxCode 1, 2 or 3 caps the denominator at 9, 99 or 999, that is one to three digits;
        // any other code allows up to 9999.
        switch (approxCode) {
        case 1:
            maxDenominator = 9;
            break;
        case 2:
            maxDenominator = 99;
            break;
        case 3:
            maxDenominator = 999;
            break;
        default:
            maxDenominator = 9999;
            break;
        }

        double zeroNumerator = 0;
        for (int d = 1; d <= maxDenominator; d++) {

            // zeroNumerator grows by the fraction on each step, so it equals d times the fraction
            // and n is the nearest numerator for d. For 0.75 with code 1: d = 1 gives 1/1 with
            // error 0.25, d = 2 gives 2/2 with the same error and is not taken, d = 3 gives 2/3
            // with error 0.083, and d = 4 gives 3/4 exactly and ends the search.
            zeroNumerator += zeroFraction;
            long n = Math.round(zeroNumerator);

            double error = Math.abs(fraction - (double) n / d);

            if (error < smallestError) {
                if (error < 1e-14 && error > -1e-14) { // Exact match, stop searching.
                    bestNumerator = n;
                    bestDenominator = d;
                    break;
                }

                smallestError = error;
                bestNumerator = n;
                bestDenominator = d;
            }
        }

        setFraction(value, mixedFraction, whole, bestNumerator, bestDenominator);
    }

    private void setFixedDenominator(double value, int fixedDenominator, boolean mixedFraction) {
        double fraction;
        double zeroFraction;
        long whole;

        whole = (long) value;

        fraction = value - whole;
        zeroFraction = fraction - (long) fraction;

        if (fraction == 0) {

            // For a whole value such as 3 with denominator 4, improperNumerator is 12 and 12 % 4
            // is 0, so only the integer '3' is set, whatever mixedFraction says.
            long improperNumerator = fixedDenominator * whole;
            long denominator = fixedDenominator;

            if (improperNumerator % denominator == 0) {
                integerDigits = Long.toString(improperNumerator / denominator).toCharArray();
            } else {
                numeratorDigits = Long.toString(improperNumerator).toCharArray();
                denominatorDigits = Long.toString(denominator).toCharArray();
            }
        } else {
            // The numerator is rounded, not reduced: 2.3 with denominator 8 gives round(2.4) = 2,
            // so the mixed form is 2 2/8 and the improper form 18/8.
            long numerator = Math.round(zeroFraction * fixedDenominator);

            setFraction(value, mixedFraction, whole, numerator, fixedDenominator);
        }
    }

    private void setFraction(double value, boolean mixedFraction, long whole, long bestNumerator, long bestDenominator) {

        if (mixedFraction) {
            if (whole == 0) { // like 5/10

                // In the mixed form without a whole part, 0/d prints '0', n/1 prints n, d/d prints
                // '1', and anything else prints as n/d.
                if (bestNumerator == 0 || bestDenominator == 1) { // 0/10,  2/1
                    integerDigits = Long.toString(bestNumerator).toCharArray();

                } else if (bestNumerator == bestDenominator) {  // 5/5
                    integerDigits = new char[] {'1'};

                } else {
                    numeratorDigits = Long.toString(bestNumerator).toCharArray();
                    denominatorDigits = Long.toString(bestDenominator).toCharArray();
                }
            } else { // like 1 1/2

                if (bestNumerator == 0 || bestDenominator == 1 || bestNumerator == bestDenominator) {
                    // A result of 0/d, n/1 or d/d means the fraction rounded to 0 or 1, so the whole
                    // number is rounded instead. For 2.99 the best pair is 1/1 and the output is "3".
                    integerDigits = Long.toString(Math.round(value)).toCharArray();
                } else {
                    integerDigits = Long.toString(whole).toCharArray();
                    numeratorDigits = Long.toString(bestNumerator).toCharArray();
                    denominatorDigits = Long.toString(bestDenominator).toCharArray();
                }
            }
        } else {
            // The improper form folds the whole part into the numerator: 2.99 with code 1 finds
            // 1/1 and becomes 3/1.
            long improperNumerator = whole * bestDenominator + bestNumerator;
            numeratorDigits = Long.toString(improperNumerator).toCharArray();
            denominatorDigits = Long.toString(bestDenominator).toCharArray();
        }
    }
}
