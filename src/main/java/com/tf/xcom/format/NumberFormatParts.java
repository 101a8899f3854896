package com.tf.xcom.format;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Arrays;

/**
 * The decimal digits of a number, rounded for a format. {@link #digits} holds the significant
 * digits of the magnitude without leading and trailing zeros, {@link #length} how many there
 * are, and {@link #point} the position of the decimal point: the number of integer digits,
 * negative for a value below 0.1 (0.0012 has the digits "12" and the point -2). Zero has no
 * digits and the point 0.
 */
class NumberFormatParts {

    /** The widest number, in characters, that the General form writes without an exponent. */
    private static final int GENERAL_WIDTH = 11;

    /** The significant digits of the General form's scientific notation. */
    private static final int GENERAL_SCIENTIFIC_DIGITS = 6;

    char[] digits;

    int point;

    int length;

    private final boolean negative;

    private final BigDecimal magnitude;

    /** The exponent of the General form's scientific notation, or null when it has none. */
    private Integer exponent;

    /**
     * The number in the General form: as many digits as fit in {@value #GENERAL_WIDTH}
     * characters, in scientific notation with {@value #GENERAL_SCIENTIFIC_DIGITS} significant
     * digits when the integer part does not fit or the value is too small to show.
     *
     * @param percent true to take the number as a percentage (times 100)
     */
    NumberFormatParts(double value, boolean percent) {
        this.negative = value < 0;
        this.magnitude = magnitudeOf(value, percent, 0);
        BigDecimal general = magnitude;
        if (general.signum() != 0) {
            int lead = general.precision() - general.scale() - 1;
            if (lead < GENERAL_WIDTH && lead >= -9) {
                int fraction = lead >= 0 ? GENERAL_WIDTH - 2 - lead : GENERAL_WIDTH - 2;
                general = general.setScale(Math.max(0, fraction), RoundingMode.HALF_UP);
            }
            if (general.precision() - general.scale() > GENERAL_WIDTH || lead < -9) {
                general = magnitude.round(new MathContext(GENERAL_SCIENTIFIC_DIGITS, RoundingMode.HALF_UP));
                exponent = Integer.valueOf(general.precision() - general.scale() - 1);
            }
        }
        setDigits(general);
    }

    /**
     * The number for a decimal format.
     *
     * @param percent true to take the number as a percentage (times 100)
     * @param scaleCommas how many times the number is divided by 1000
     * @param fractionDigits the number of decimal places it is rounded to
     */
    NumberFormatParts(double value, boolean percent, int scaleCommas, int fractionDigits) {
        this.negative = value < 0;
        this.magnitude = magnitudeOf(value, percent, scaleCommas);
        setDigits(magnitude.setScale(fractionDigits, RoundingMode.HALF_UP));
    }

    /**
     * The number for a scientific format, rounded to {@code integerDigits + fractionDigits}
     * significant digits. It keeps at least {@code integerDigits} digits, so that the integer
     * places of the mantissa are filled before the exponent is chosen.
     */
    NumberFormatParts(double value, int integerDigits, int fractionDigits) {
        this.negative = value < 0;
        this.magnitude = magnitudeOf(value, false, 0);
        int precision = Math.max(1, integerDigits + fractionDigits);
        setDigits(magnitude.round(new MathContext(precision, RoundingMode.HALF_UP)));
        if (length > 0 && length < integerDigits) {
            char[] padded = new char[integerDigits];
            System.arraycopy(digits, 0, padded, 0, length);
            Arrays.fill(padded, length, integerDigits, '0');
            digits = padded;
            length = integerDigits;
        }
    }

    private static BigDecimal magnitudeOf(double value, boolean percent, int scaleCommas) {
        BigDecimal magnitude = BigDecimal.valueOf(Math.abs(value));
        if (percent) {
            magnitude = magnitude.movePointRight(2);
        }
        return magnitude.movePointLeft(3 * scaleCommas);
    }

    private void setDigits(BigDecimal rounded) {
        if (rounded.signum() == 0) {
            digits = new char[0];
            point = 0;
        } else {
            rounded = rounded.stripTrailingZeros();
            digits = rounded.unscaledValue().toString().toCharArray();
            point = digits.length - rounded.scale();
        }
        length = digits.length;
    }

    /**
     * Writes the magnitude in the General form through the digit writer, so that its digit
     * shapes and unit symbols apply to the integer digits.
     */
    void writeTo(NumberFormatter writer) {
        int integerDigits = exponent != null ? 1 : Math.max(0, point);
        if (integerDigits == 0) {
            writer.appendDigitChar('0');
        } else {
            writer.appendDigits(integerPart(integerDigits), 0, integerDigits, integerDigits - 1, false);
        }
        char[] fraction = fractionPart();
        if (fraction.length > 0) {
            writer.appendChar(NumberFormatData.getDefaultDecimalSeparator());
            writer.appendChars(fraction, 0, fraction.length);
        }
        if (exponent != null) {
            int e = exponent.intValue();
            writer.appendString(e < 0 ? "E-" : "E+");
            String text = (Math.abs(e) < 10 ? "0" : "") + Math.abs(e);
            writer.appendChars(text.toCharArray(), 0, text.length());
        }
    }

    /** The number in the General form, with its sign. */
    String getText() {
        NumberFormatter writer = new NumberFormatter(new StringBuffer(), 0);
        writeTo(writer);
        return (negative && length > 0 ? "-" : "") + writer.getBuffer();
    }

    /** All digits of the integer part, zero-padded, for a number too large for a fraction. */
    char[] getIntegerDigits() {
        return magnitude.setScale(0, RoundingMode.HALF_UP).toPlainString().toCharArray();
    }

    private char[] integerPart(int count) {
        char[] part = new char[count];
        for (int i = 0; i < count; i++) {
            part[i] = i < length ? digits[i] : '0';
        }
        return part;
    }

    private char[] fractionPart() {
        if (exponent != null) {
            char[] part = new char[Math.max(0, length - 1)];
            System.arraycopy(digits, 1, part, 0, part.length);
            return part;
        }
        int zeros = Math.max(0, -point);
        int count = zeros + Math.max(0, length - Math.max(0, point));
        char[] part = new char[count];
        for (int i = 0; i < count; i++) {
            part[i] = i < zeros ? '0' : digits[Math.max(0, point) + i - zeros];
        }
        return part;
    }
}
