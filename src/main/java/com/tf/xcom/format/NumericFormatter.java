/*
 * Turns a double into characters by reading a compiled format as a byte stream. formatNumber picks
 * a section by the number's sign, then reads tokens up to that section's upper bound. General,
 * decimal, fraction, exponent and date tokens go to dedicated methods, and all other bytes go to
 * handleToken. Every method reads from the same buffer position, so each one must consume its
 * operand bytes in order before the next token is read. Output goes to buffer2, which the digit
 * writer is bound to as well. Fields such as allZeros, negative and the locale are reset or
 * overwritten per call, so concurrent calls on one instance would interfere.
 */
package com.tf.xcom.format;

import com.tf.common.debug.Debug;
import com.tf.xcom.format.parser.ByteWriter;
import java.util.Locale;

/**
 * Formats numbers, dates and times with a compiled format code.
 */
class NumericFormatter extends FormatStateBase {
    
    public NumericFormatter() {
    }
    
    /**
     * Formats the number with the compiled format.
     *
     * @param format the byte array of the compiled format code
     * @param number the number to be formatted
     * @param is1904 whether the 1904 date system is used
     * @return the formatted characters, or null if the number can't be formatted
     */
    public final char[] formatNumber(final byte[] format, final double number,
            final boolean is1904) {
        
        // Infinite and NaN values never reach section selection. The caller gets null, the same
        // result as a failure inside the try block.
        if (Double.isInfinite(number) || Double.isNaN(number)) {
            return null;
        }
        
        try {
            // A fresh buffer is made for each call, and the digit writer is rebound to it on the
            // next line. Digits it writes and characters appended directly to buffer2 then land in
            // one buffer in call order.
            this.buffer2 = new StringBuffer();
            this.digitWriter.setBuffer(this.buffer2);
            this.digitWriter.setLocale(FormatCode.defaultLocale);
            // Format type 0 is the starting state for every call; skipChar can change it later in
            // the section.
            this.digitWriter.setFormatType(0);
            // With localeName reset, appendEraYear and appendEraName use
            // Locale.getDefault() until a token changes the locale.
            this.localeName = "";
            this.locale = FormatCode.defaultLocale;
            // getSymbols returns this formatter, so month, day and AM/PM names come from it unless
            // it is replaced during the section.
            this.formatter = FormatCode.formatter;

            // appendSign reads the status byte from this data next, so setData must come first.
            this.buffer.setData(format);
            
            /*
            Select the section for the sign of the number.
            */
            this.appendSign(number);

            // lastIndex is compared with 1, the index appendSign passes to setRange for a negative
            // number that has its own section. When a negative number lands in another section,
            // negative is set and allZeros starts out true.
            if (this.lastIndex != 1
                    && number < 0) {
                
                this.negative = true;
                this.allZeros = true;
            } else {
                this.negative = false;
            }

            while (this.buffer.getPosition() < this.upperBound) {
                
                final byte c = this.buffer.readByte();
                
                // Token 0 writes the general form: the '-' first when appendNegativeSign requires
                // it, then the text of NumberFormatParts written through the digit writer.
                if (c == 0) {
                    
                    this.appendNegativeSign(number);
                    new NumberFormatParts(number, false).writeTo(this.digitWriter);
                    continue;
                }
                
                /*
                Date and time
                */
                if (c == 5) {
                    
                    // A serial the converter rejects yields null rather than partial output, and
                    // whatever buffer2 already holds is dropped.
                    if (!JulianDateConverter.isValidSerial(is1904, number)) {
                        return null;
                    }
                    
                    // Token 5 carries two operand bytes, the flags and then the seconds' decimals.
                    // They must be read in that order before formatDateTime starts reading tokens.
                    this.twentyFourHour = ByteWriter.isFirstFlagSet(this.buffer.readByte());
                    this.secondDecimals = this.buffer.readByte();
                    
                    // formatDateTime reads every remaining token of the section, so after the
                    // continue the outer loop finds the position at upperBound and ends.
                    this.formatDateTime(number, is1904);
                    continue;
                }
                
                if (c == 2) {
                    
                    // The sign is inserted at index 0 afterwards, so it precedes any literal
                    // prefix. It is added only if some digit cleared allZeros: writeDigitsAligned
                    // clears it for surplus integer digits and for any array digit it writes,
                    // while writeDigitsPlaceholder clears it only for a digit other than '0'. A
                    // negative value that prints as all zeros therefore gets no '-'.
                    this.formatDecimal(number);
                    
                    if (this.negative && !this.allZeros) {
                        this.buffer2.insert(0, '-');
                    }
                    
                    continue;
                }
                
                switch (c) {
                    
                /*
                Fraction
                */
                case 4 :
                    // The fraction path writes its own sign before reading placeholders, unlike
                    // the decimal path, which inserts it at the end.
                    this.formatFractionSlash(number);
                    continue;

                /*
                Exponent
                */
                case 3 :
                    this.formatExponent(number);
                    continue;
                
                case 1 :
                    // Token 1 returns the general text at once, ignoring buffer2 and every later
                    // token. No sign is prepended by this method here.
                    return new NumberFormatParts(number, false).getText().toCharArray();
                
                case 6 :
                    this.compareValue(number);
                    continue;
                }
                
                // Every other byte goes to handleToken, which must consume its own operands so
                // that the next read here is again a token.
                this.handleToken(c);
            }

            // Reached once the position passes upperBound. An empty buffer gives a zero-length
            // array, not null.
            return toCharArray(this.buffer2);
        } catch (final Exception e) {
            
            // Any failure, including FormatRuntimeException from the date code, becomes null. The
            // trace is printed only when debugging is enabled.
            if (Debug.enabled) {
                System.out.println("Format::numberFormat::" +
                        "number is =>" + number);
                e.printStackTrace();
            }
            
            return null;
        }
    }
    
    /**
     * Reads the next byte as the format type of the digit writer.
     */
    protected final void skipChar() {
        
        // The byte after the token becomes the digit writer's format type. It stays in force until
        // another such byte arrives or the next formatNumber call resets it to 0.
        final byte ch = this.buffer.readByte();
        this.digitWriter.setFormatType(ch);
    }

    /**
     * Updates the locale and passes it to the digit writer.
     */
    protected final void updateLocale() {
        
        // The base class updates locale first. Passing it on afterwards keeps digits from the
        // digit writer in step with the section's locale.
        super.updateLocale();
        this.digitWriter.setLocale(this.locale);
    }
    
    /**
     * Writes all digits right aligned in a digit group of the format.
     */
    private void writeDigitsRight(final char[] digits, final int group,
            final boolean grouping) {
        
        // The whole array is passed with digitPoint equal to its length, so the last digit sits at
        // position 0 and the digits right-align. Example: {'4','2'} with a group of 3 gives
        // padZero -1. One placeholder is consumed first, where token 7 writes nothing and token 8
        // writes '0', and the remaining two get '4' and '2'.
        this.writeDigitsAligned(digits, 0, digits.length, digits.length, group, grouping);
    }
    
    /**
     * Writes the integer digits into the placeholders of a digit group.
     * Tokens 7, 8 and 9 are the digit placeholders.
     */
    private void writeDigitsAligned(final char[] digits, int digitsBegin,
            final int digitsEnd, final int digitPoint, int group, final boolean grouping) {
        
        // position is the place index of the next digit: it counts down to 0 at the ones digit and
        // goes below 0 past it. appendDigit receives it together with the grouping flag.
        int position = digitPoint - 1;
        final int length = digitsEnd - digitsBegin;
        
        // padZero compares the digits before the point with the placeholders. A positive value
        // means extra leading digits, a negative value means surplus placeholders, and 0 means
        // they match.
        int padZero = digitPoint - group;
        
        if (padZero > 0) {
            
            // allZeros is cleared here without looking at the digit values themselves.
            this.allZeros = false;
            
            /*
            More integer digits than placeholders: write the leading ones first.
            */
            final int copy = Math.min(padZero, length);
            
            // Example: digits {'1','2'}, digitsEnd 2, digitPoint 5 and group 1 give padZero 4. '1'
            // and '2' are copied at positions 4 and 3, and two zeros follow at positions 2 and 1.
            // The single placeholder in the loop below then writes a last '0' at position 0,
            // giving 12000.
            for (int i = 0; i < copy; i++) {
                final char c = digits[digitsBegin++];
                this.digitWriter.appendDigit(c, position, grouping);
                position--;
            }
            
            final int zeros = padZero - copy;
            for (int i = 0; i < zeros; i++) {
                this.digitWriter.appendDigit('0', position, grouping);
                position--;
            }
            
        } else if (padZero < 0) {
            
            /*
            More placeholders than integer digits.
            */
            while (padZero < 0) {
                
                // Every placeholder read here counts toward padZero. Token 7 produces nothing, token 8
                // writes a zero and token 9 writes a marked zero, until the placeholder count
                // matches the digit count. Literal tokens go to handleToken and do not count.
                final byte c = this.buffer.readByte();
                if (c == 7 || c == 8 || c == 9) {
                    padZero++;
                }

                // Token 7 leaves position unchanged because it writes nothing.
                if (c == 7) {
                    
                    group--;
                    continue;
                }
                
                if (c == 8) {
                    
                    this.digitWriter.appendDigit('0', position, grouping);
                    position--;
                    group--;
                    continue;
                }
                
                if (c == 9) {
                    /*
                    Marker prefix for the following character.
                    */
                    this.buffer2.append('\uffff');
                    // The marker characters go straight into buffer2 ahead of the zero from the
                    // digit writer. This ordering holds only because both write to the same
                    // buffer.
                    this.buffer2.append('_');

                    // The zero of a token-9 placeholder always has grouping set to false.
                    this.digitWriter.appendDigit('0', position, false);
                    position--;
                    group--;
                    continue;
                }
                
                // A literal among the surplus placeholders is emitted in place and changes neither
                // padZero nor group.
                this.handleToken(c);
            }
        }
        
        // Consumes group more placeholders, each taking the next array digit. Once the array is
        // exhausted, a placeholder at position 0 or above gets '0' whatever its kind, and one
        // below 0 writes nothing. Example: for a value below 1 (digitPoint 0) with one integer
        // placeholder, the surplus loop above has already taken it, so this loop does not run.
        while (group != 0) {
            
            final byte c = this.buffer.readByte();
            
            if (c == 7
                    || c == 9
                    || c == 8) {
                
                /*
                Print a digit.
                */
                if (digitsBegin < digitsEnd) {
                    
                    this.allZeros = false;
                    final char curDigit = digits[digitsBegin++];
                    this.digitWriter.appendDigit(curDigit, position, grouping);
                    
                } else if (position > -1) {
                    this.digitWriter.appendDigit('0', position, grouping);
                }
                
                position--;
                group--;
                continue;
            }
            
            this.handleToken(c);
        }
    }
    
    /**
     * prints the digits according to the placeholder
     */
    private void writeDigitsFixed(final char[] digits, int group) {
        
        // Point 0 means no leading zero padding. Digits are placed left to right, so they are
        // left-aligned against the placeholders, unlike writeDigitsRight.
        this.writeDigitsPlaceholder(digits, 0, 0, digits.length, group);
    }
    
    /**
     * print the digits according to the placeholder
     *
     * NOTE : ignores digits beyond the placeholders
     */
    private void writeDigitsPlaceholder(final char[] digits, int point,
            int digitsBegin, final int digitsEnd, int group) {
        
        // i walks the digits from digitsBegin. Placeholders past digitsEnd fall back by kind: 7
        // writes nothing, 8 writes '0', and 9 writes the marker and '0'. Digits beyond the group's
        // placeholders are never written.
        int i = digitsBegin;
        
        while (group > 0) {
            
            final byte c = this.buffer.readByte();
            
            // While point is negative, each placeholder read is replaced by a '0'; literal tokens
            // go to handleToken. Example: with point -2, digits {'5'} and three placeholders, the
            // output is "005".
            if (point < 0 && (c == 7 || c == 8 || c == 9)) {
                
                /*
                pad 0 at the decimal point side
                */
                this.digitWriter.appendDigitChar('0');
                group--;
                point++;
                continue;
            }
            
            if (c == 7) {
                
                // A '0' digit leaves allZeros set, so fraction zeros do not count toward the
                // decimal path's sign.
                if (i < digitsEnd) {
                    
                    final char ch = digits[i];
                    if (ch != '0') {
                        this.allZeros = false;
                    }
                    this.digitWriter.appendDigitChar(ch);
                    i++;
                }
                
                group--;
                continue;
            }
            
            if (c == 8) {
                
                if (i < digitsEnd) {
                    
                    final char ch = digits[i];
                    
                    if (ch != '0') {
                        this.allZeros = false;
                    }
                    
                    this.digitWriter.appendDigitChar(ch);
                    i++;
                    
                } else {
                    
                    this.digitWriter.appendDigitChar('0');
                }
                
                group--;
                continue;
            }

            if (c == 9) {
                
                if (i < digitsEnd) {
                    
                    final char ch = digits[i];
                    if (ch != '0') {
                        this.allZeros = false;
                    }
                    this.digitWriter.appendDigitChar(ch);
                    i++;
                    
                } else {
                    /*
                    Marker prefix for the following character.
                    */
                    this.buffer2.append('\uffff');
                    this.buffer2.append('_');

                    this.digitWriter.appendDigitChar('0');
                }
                
                group--;
                continue;
            }
            
            this.handleToken(c);
        }
    }
    
    /**
     * Formats the integer and fraction digits of a decimal number format.
     */
    private void formatDecimal(final double number) {
        
        // The operand order is fixed: a flag byte, then scaleCommas, group and fractionGroup, each
        // one unsigned byte.
        final byte format = this.buffer.readByte();
        
        final int scaleCommas = this.buffer.readUnsignedByte();

        final int group = this.buffer.readUnsignedByte();
        
        final int fractionGroup = this.buffer.readUnsignedByte();
        
        // The first flag is passed to NumberFormatParts as its percent argument. The second flag
        // turns on grouping for the integer digits.
        final boolean percent = ByteWriter.isFirstFlagSet(format);
        final boolean grouping = ByteWriter.isSecondFlagSet(format);
        
        // point splits digits into integer and fraction parts. It can be negative, in which case
        // writeDigitsPlaceholder pads leading fraction zeros, or larger than length, in which case
        // writeDigitsAligned adds trailing integer zeros.
        final NumberFormatParts parts =
            new NumberFormatParts(number, percent, scaleCommas, fractionGroup);
        
        final char[] digits = parts.digits;
        
        // Example: digits {'1','2','3','4','5'} with point 3 give digitsEnd 3 and digitsBegin 3,
        // so "123" is the integer part and the fraction starts at '4'. With digits {'5'} and point
        // -2, digitsEnd is -2 and digitsBegin is 0: there are no integer digits and the fraction
        // starts at index 0.
        final int digitsEnd = Math.min(parts.point, parts.length);
        
        final int digitsBegin = Math.max(0, digitsEnd);
        
        while (this.buffer.getPosition() < this.upperBound) {
            
            final byte c = this.buffer.readByte();
            
            /*
            Integer digits
            */
            if (c == 100) {
                
                // The integer digits are digits[0..digitsBegin). max(0, point) keeps digitPoint
                // non-negative, so a value below 1 takes the surplus-placeholder path.
                this.writeDigitsAligned(digits, 0, digitsBegin,
                        Math.max(0, parts.point), group, grouping);
                continue;
            }

            /*
            Fraction digits
            */
            if (c == 101) {
                
                // At most fractionGroup digits go into the fraction. Anything beyond that is
                // dropped.
                final int fractionEnd = Math.min(digitsBegin + fractionGroup, parts.length);
                // parts.point is passed so that a negative point pads leading zeros before the
                // first digit; a non-negative point pads nothing.
                this.writeDigitsPlaceholder(digits, parts.point,
                        digitsBegin, fractionEnd, fractionGroup);
                continue;
            }
            
            if (c == 10) {
                
                this.appendDecimalChar();
                continue;
            }
            
            this.handleToken(c);
        }
    }
    
    /**
     * Appends the default decimal separator.
     */
    private void appendDecimalChar() {
        
        // The separator comes from a static lookup that takes no locale argument, so this method
        // does not read this.locale.
        final char decimal = com.tf.xcom.format.NumberFormatData.getDefaultDecimalSeparator();
        this.buffer2.append(decimal);
    }
    
    /**
     * Format slash fraction. Divide in to whole/denom/numer
     */
    private void formatFractionSlash(final double number) {
        
        // The operands are read in a fixed order: this flag byte, three unsigned group sizes for
        // the whole, numerator and denominator parts, then a two-byte fixed denominator.
        final byte format = this.buffer.readByte();
        
        final boolean percent = ByteWriter.isFirstFlagSet(format);
        final boolean grouping = ByteWriter.isSecondFlagSet(format);
        final boolean approximate = ByteWriter.isThirdFlagSet(format);
        
        final int wholeGroup = this.buffer.readUnsignedByte();
        
        final int numeratorGroup = this.buffer.readUnsignedByte();
        
        final int denominatorGroup = this.buffer.readUnsignedByte();
        
        final int denomFixed = this.buffer.readShort();
        // mixedFraction is passed to FractionDigits as true exactly when the format has
        // whole-number placeholders.
        final boolean mixedFraction = wholeGroup != 0;
        
        // Note: put the sign of number first.
        this.appendNegativeSign(number);
        
        final FractionDigits parts = new FractionDigits(number, mixedFraction,
                approximate, denominatorGroup, denomFixed);
        
        while (this.buffer.getPosition() < this.upperBound) {
            
            final byte c = this.buffer.readByte();
            
            /*
            Whole-number digits format.
            */
            if (c == 100) {
                
                // Whole and numerator digits right-align into their placeholders through
                // writeDigitsRight.
                this.writeDigitsRight(parts.integerDigits, wholeGroup, grouping);
                continue;
            }
            
            /*
            Numerator digits format.
            */
            if (c == 103) {
                
                // Numerator zeros always have grouping set to false, whatever the format's flag
                // says.
                this.writeDigitsRight(parts.numeratorDigits, numeratorGroup, false);
                continue;
            }
            
            if (c == 104) {
                
                if (approximate) {
                    
                    // The denominator is written left to right with writeDigitsFixed, so any
                    // surplus placeholders trail it.
                    this.writeDigitsFixed(parts.denominatorDigits, denominatorGroup);
                    
                } else {
                    
                    this.writeDigitsFixed(parts.denominatorDigits, denominatorGroup);
                }
                
                continue;
            }
            
            /*
            Slash designator.
            */
            if (c == 12) {
                
                // An empty numerator gets the slash with the same two-character marker used for
                // placeholder 9.
                if (parts.numeratorDigits.length == 0) {
                    
                    this.appendSlashSeparator('/');
                    
                } else {
                    
                    this.buffer2.append('/');
                }
                
                continue;
            }
            
            this.handleToken(c);
        }
    }
    
    private void appendSlashSeparator(final char slash) {
        
        this.buffer2.append('\uffff');
        this.buffer2.append('_');

        this.buffer2.append(slash);
    }
    
    /**
     *   Write a number in scientific format.
     */
    private void formatExponent(final double number) {
        
        // Operand order: the flag byte, the integer and fraction placeholder counts as unsigned
        // bytes, then the exponent placeholder count as a signed byte, which later serves as the
        // group for writeDigitsRight.
        final byte expFormat = this.buffer.readByte();
        final int integerDigits = this.buffer.readUnsignedByte();
        final int fractionDigits = this.buffer.readUnsignedByte();
        final byte exponentDigits = this.buffer.readByte();
        
        // The first flag enables grouping for the integer and exponent digits, the second forces
        // '+' on a non-negative exponent, and the third picks 'E' over 'e'.
        final boolean grouping = ByteWriter.isFirstFlagSet(expFormat);
        final boolean showPlus = ByteWriter.isSecondFlagSet(expFormat);
        final boolean upper = ByteWriter.isThirdFlagSet(expFormat);
        
        int exponent;
        
        final NumberFormatParts parts = new NumberFormatParts(number,
                integerDigits, fractionDigits);
        
        final char[] digits = parts.digits;
        
        // At most integerDigits mantissa digits go before the separator, and the exponent is how
        // far point lies beyond them. Example: point 5 with one integer digit gives exponent 4. A
        // number equal to 0 forces exponent 0 whatever point holds.
        final int digitsEnd = Math.min(integerDigits, parts.length);

        /*
        Output 0 if the number is 0.
        */
        if (number == 0) {
            exponent = 0;
        } else {
            exponent = parts.point - digitsEnd;
        }
        
        // The number's sign is written before any token is read, so it precedes every literal
        // prefix.
        this.appendNegativeSign(number);
        while (this.buffer.getPosition() < this.upperBound) {
            
            final byte c = this.buffer.readByte();
            
            /*
            Process Digits
            */
            if (c == 100) {
                
                // digitPoint equals digitsEnd, which never exceeds integerDigits, so padZero is
                // never positive here.
                this.writeDigitsAligned(digits, 0, digitsEnd, digitsEnd,
                        integerDigits, grouping);
                
            } else if (c == 101) {
                
                // Fraction digits start right after the integer ones. Point 0 means no leading
                // zero padding, and at most fractionDigits digits are used.
                this.writeDigitsPlaceholder(digits, 0, digitsEnd,
                        Math.min(digitsEnd + fractionDigits, parts.length), fractionDigits);
                
            } else if (c == 102) {
                
                // Only the absolute value is printed here; the token-11 branch writes the
                // exponent's sign. Example: exponent -3 gives {'3'}, and in two placeholders
                // starting with token 8 this prints "03".
                final char expDigits[] = Integer.toString(Math.abs(exponent)).toCharArray();
                this.writeDigitsRight(expDigits, exponentDigits, grouping);
                
            } else if (c == 11) {
                
                /* Exponent designator
                */
                if (upper) {
                    
                    this.buffer2.append('E');
                    
                } else {
                    
                    this.buffer2.append('e');
                }
                
                /* Exponent sign
                */
                if (showPlus) {
                    
                    // With showPlus the exponent always gets a sign. Without it only a negative
                    // exponent does, so the designator can be followed directly by digits.
                    if (exponent >= 0) {
                        this.buffer2.append('+');
                    } else {
                        this.buffer2.append('-');
                    }
                } else if (exponent < 0) {
                    this.buffer2.append('-');
                }
                
            } else if (c == 10) {
                
                this.appendDecimalChar();
            } else {
                
                this.handleToken(c);
            }
        }
    }

    /**
     * Date Time formatting
     */
    private void formatDateTime(final double number, final boolean is1904) {
        
        // Any failure becomes FormatRuntimeException, which formatNumber turns into null.
        try {
            // Each token maps to one date or time part. The numeric argument selects the width or
            // style, for example 1 for no leading zero and 2 for two digits.
            while (this.buffer.getPosition() < this.upperBound) {
                
                final byte c = this.buffer.readByte();
                
                if (c == 28) {
                    this.appendYear(this.buffer2, number, is1904, 2);
                } else if (c == 29) {
                    this.appendYear(this.buffer2, number, is1904, 4);
                } else if (c == 34) {
                    this.appendMonth(this.buffer2, number, is1904, 1);
                } else if (c == 35) {
                    this.appendMonth(this.buffer2, number, is1904, 2);
                } else if (c == 36) {
                    this.appendMonth(this.buffer2, number, is1904, 3);
                } else if (c == 37) {
                    this.appendMonth(this.buffer2, number, is1904, 4);
                } else if (c == 38) {
                    this.appendMonth(this.buffer2, number, is1904, 5);
                } else if (c == 30) {
                    this.appendDay(this.buffer2, number, is1904, 1);
                } else if (c == 31) {
                    this.appendDay(this.buffer2, number, is1904, 2);
                } else if (c == 32) {
                    this.appendDay(this.buffer2, number, is1904, 3);
                } else if (c == 33) {
                    this.appendDay(this.buffer2, number, is1904, 4);
                } else if (c == 19) {
                    // twentyFourHour and secondDecimals come from token 5's operands.
                    // secondDecimals is passed to every time-of-day lookup as its first argument.
                    this.appendHour(this.buffer2, number, 1, this.twentyFourHour,
                            this.secondDecimals);
                } else if (c == 20) {
                    this.appendHour(this.buffer2, number, 2, this.twentyFourHour,
                            this.secondDecimals);
                } else if (c == 21) {
                    this.appendMinute(this.buffer2, number, 1, this.secondDecimals);
                } else if (c == 22) {
                    this.appendMinute(this.buffer2, number, 2, this.secondDecimals);
                } else if (c == 23) {
                    this.appendSecond(this.buffer2, number, 1, this.secondDecimals);
                } else if (c == 24) {
                    this.appendSecond(this.buffer2, number, 2, this.secondDecimals);
                } else if (c == 25) {
                    this.appendFractionalSeconds(this.buffer2, number, 1);
                } else if (c == 26) {
                    this.appendFractionalSeconds(this.buffer2, number, 2);
                } else if (c == 27) {
                    this.appendFractionalSeconds(this.buffer2, number, 3);
                } else if (c == 17) {
                    this.appendAmPmMarker(number, this.secondDecimals);
                } else if (c == 18) {
                    this.appendApMarker(number, this.secondDecimals);
                } else if (c == 80) {
                    this.appendAmPmChinese(number, this.secondDecimals);
                } else if (c == 14) {
                    // Tokens 14, 15 and 16 carry one operand byte. It is read here to keep the
                    // stream aligned and reaches the elapsed-time method as its digits argument.
                    final byte field = this.buffer.readByte();
                    this.appendTotalHours(this.buffer2, number, field, this.secondDecimals);
                } else if (c == 15) {
                    final byte field = this.buffer.readByte();
                    this.appendTotalMinutes(this.buffer2, number, field, this.secondDecimals);
                } else if (c == 16) {
                    final byte field = this.buffer.readByte();
                    this.appendTotalSeconds(this.buffer2, number, field, this.secondDecimals);
                } else if (c == 70) {
                    this.appendDateDigits(this.buffer2, number, is1904, 3);
                } else if (c == 71) {
                    this.appendDateDigits(this.buffer2, number, is1904, 4);
                } else if (c == 72) {
                    this.appendEraYear(this.buffer2, number, is1904, 1);
                } else if (c == 73) {
                    this.appendEraYear(this.buffer2, number, is1904, 2);
                } else if (c == 74) {
                    this.appendEraName(this.buffer2, number, is1904, 1);
                } else if (c == 75) {
                    this.appendEraName(this.buffer2, number, is1904, 2);
                } else if (c == 76) {
                    this.appendEraName(this.buffer2, number, is1904, 3);
                } else if (c == 12) {
                    this.appendDateDelimiter(this.buffer2);
                } else if (c == 77) {
                    this.appendTimeSeparator(this.buffer2);
                } else if (c == 78) {
                    this.appendDateSeparator(this.buffer2);
                } else {
                    // Other bytes, literals included, go to handleToken.
                    this.handleToken(c);
                }
            }
        } catch (final Exception e) {
            throw new FormatRuntimeException();
        }
    }

    /**
     * Both date separator methods read the separator from the default formatter, not from the
     * formatter returned by getSymbols.
     */
    private void appendDateSeparator(final StringBuffer buffer) {
        
        buffer.append(FormatCode.getDefaultFormatter().getDateSeparator());
    }
    
    private void appendDateDelimiter(final StringBuffer buffer) {
        
        buffer.append(FormatCode.getDefaultFormatter().getDateSeparator());
    }
    
    private void appendTimeSeparator(final StringBuffer buffer) {
        
        buffer.append(FormatCode.getDefaultFormatter().getDateElementChar7());
    }
    
    /**
     * formatDateTime passes only 3 and 4 here (tokens 70 and 71), which give the weekday
     * abbreviation or full name from the default formats. appendDay produces the same parts
     * through getSymbols instead. Digits 1 and 2 print the day of the month without or with a
     * leading zero.
     */
    private void appendDateDigits(final StringBuffer buffer, final double number,
            final boolean is1904, final int digits) {
        
        try {
            final int day = JulianDateConverter.getDay(is1904, number);
            if (digits == 1) {
                final int tens = (day / 10) % 10;
                if (tens != 0) {
                    buffer.append(tens);
                }
                buffer.append(day % 10);
            } else if (digits == 2) {
                buffer.append((day / 10) % 10);
                buffer.append(day % 10);
            } else {
                final int dayOfWeek = JulianDateConverter.dayOfWeek(is1904, number);
                if (digits == 3) {
                    buffer.append(com.tf.xcom.format.FormatLocaleRegistry.getDefaultFormats().
                            getDayAbbreviations()[dayOfWeek]);
                } else{
                    buffer.append(com.tf.xcom.format.FormatLocaleRegistry.getDefaultFormats().
                            getDayNames()[dayOfWeek]);
                }
            }
        } catch (final Exception ex) {
            throw new FormatRuntimeException();
        }
    }
    
    /**
     * The era table comes from the system default locale until a token sets localeName, and from
     * this.locale after that. Without era data the plain year is written. With era data the year
     * is counted from the era's start year, so the first calendar year of an era prints 1; for
     * example, start year 10 and current year 21 print 12. Any conversion failure is swallowed and
     * nothing is appended.
     */
    private void appendEraYear(final StringBuffer buffer, final double number,
            final boolean is1904, final int digits) {
        
        Locale locale;
        
        if (this.localeName.equals("")) {
            locale = Locale.getDefault();
        } else {
            locale = this.locale;
        }
        
        final FractionData fractionData = FormatLocaleRegistry.getFractionData(locale);
        
        if (fractionData == null) {
            try {
                buffer.append(JulianDateConverter.getYear(is1904, number));
            } catch (final Exception ee) {
            }
        } else {
            
            final int index = this.findIndex(fractionData, number, is1904);
            
            try {
                buffer.append(JulianDateConverter.getYear(is1904, number) -
                        JulianDateConverter.getYear(is1904, fractionData.getValues(is1904)[index]) + 1);
            } catch (final Exception ee) {
            }
        }
        
        return;
    }
    
    /**
     * Appends the era name of the requested kind (1 to 3, from tokens 74 to 76) at the index
     * findIndex picks. Nothing is written when the locale has no era data.
     */
    private void appendEraName(final StringBuffer buffer, final double number,
            final boolean is1904, final int digits) {
        
        Locale locale;
        
        if (this.localeName.equals("")) {
            locale = Locale.getDefault();
        } else {
            locale = this.locale;
        }
        
        final FractionData fractionData = FormatLocaleRegistry.getFractionData(locale);
        
        if (fractionData != null) {
            
            final int index = this.findIndex(fractionData, number, is1904);
            buffer.append(fractionData.getNamesByKind(digits)[index]);
        }
        
        return;
    }
    
    /**
     * Finds the last entry whose start day is not after the number.
     */
    private int findIndex(final FractionData fractionData, final double number,
            final boolean is1904) {
        
        // The serial is truncated toward zero, so the time of day never affects the result. The
        // scan runs from the last entry and returns the first start not after that day. Example:
        // with starts {100, 200}, 150.7 gives 0, 250 gives 1, and 50, before every start, falls
        // back to 0.
        final long copyOfNumber = (long) number;
        
        final long[] days = fractionData.getValues(is1904);
        
        for (int i = days.length - 1; i >= 0; i--) {
            if (copyOfNumber >= days[i]) {
                return i;
            }
        }
        
        return 0;
    }
    
    /**
     * @param sb the string buffer
     * @return the character array of the string buffer
     */
    private char[] toCharArray(final StringBuffer sb) {
        
        // An empty buffer yields a zero-length array; otherwise the buffer is copied into an
        // exact-size array.
        if (sb.length() == 0) {
            return new char[0];
        } else {
            
            final char[] result = new char[sb.length()];
            sb.getChars(0, result.length, result, 0);
            return result;
        }
    }
    
    /**
     * Selects the format section for the sign of the number.
     */
    private void appendSign(final double number) {
        
        /*
        Determine negative/positive/zero part.
        {positive;negative;zero;text}
        */
        final byte status = this.buffer.readByte();
        
        // With one section, every number uses section 0 whatever its sign, and a negative one then
        // gets '-' from the sign handling because its index is not 1.
        if (status == 1) {
            
            this.setRange(status, 0);
            
        } else if (status == 2) {
            
            // With two sections, negative numbers use section 1 unless that section starts with
            // opcode 1. In that case they fall back to section 0 and receive a '-' instead.
            if (number >= 0 || this.peekOpcode(1) == 1) {
                
                this.setRange(status, 0);
                
            } else {
                
                this.setRange(status, 1);
            }
            
        } else if (status == 3) {
            
            /*
            zero part
            */
            if (number > 0) {
                
                // With three sections, positive numbers use section 0 and negative numbers section
                // 1. Zero uses section 2 unless that section starts with opcode 1, in which case
                // zero goes to section 1.
                this.setRange(status, 0);
                
            } else if (number < 0 ||
                    this.peekOpcode(2) == 1) {
                
                this.setRange(status, 1);
                
            } else if (number == 0) {
                
                this.setRange(status, 2);
            }
            
        } else {
            
            // Any other status is decided purely by sign: 0 for positive, 1 for negative and 2 for
            // zero. NaN cannot reach here because formatNumber has already rejected it.
            if (number > 0) {
                this.setRange(status, 0);
            } else if (number < 0) {
                this.setRange(status, 1);
            } else if (number == 0) {
                this.setRange(status, 2);
            }
        }
    }
    
    /**
     * Reads the first opcode of the given section without moving the position.
     */
    private byte peekOpcode(final int byteIdx) {
        
        // Section byteIdx's offset is a two-byte value at 1 + 2 * byteIdx, right after the status
        // byte; for example, byteIdx 2 reads bytes 5 and 6. The opcode at that offset is returned,
        // or 0 if that read fails. The saved position is restored afterwards, so the caller's
        // parsing continues where it was.
        final int posTemp = this.buffer.getPosition();

        this.buffer.setPosition(1 + 2 * byteIdx);

        final int setNextPosition = this.buffer.readShort();

        this.buffer.setPosition(setNextPosition);

        byte peekRets;
        
        try {
            peekRets = this.buffer.readByte();
        } catch (final Exception ex) {
            peekRets = 0;
        }

        this.buffer.setPosition(posTemp);
        return peekRets;
    }
    
    /**
     * Appends the year with two or four digits.
     */
    public final void appendYear(final StringBuffer buffer, final double number,
            final boolean is1904, final int digits) {
        
        try {
            // Width 2 writes the last two digits of the year and any other width writes four. For
            // example, a year value of 305 gives "05" or "0305".
            final int year = JulianDateConverter.getYear(is1904, number);
            if (digits == 2) {
                this.digitWriter.appendDigitValue((year / 10) % 10);
                this.digitWriter.appendDigitValue(year % 10);
            } else {
                this.digitWriter.appendDigitValue((year / 1000) % 10);
                this.digitWriter.appendDigitValue((year / 100) % 10);
                this.digitWriter.appendDigitValue((year / 10) % 10);
                this.digitWriter.appendDigitValue(year % 10);
            }
        } catch (final Exception ex) {
            throw new FormatRuntimeException();
        }
    }
    
    /**
     * Appends the month as digits or as a name.
     */
    public final void appendMonth(final StringBuffer buffer, final double number,
            final boolean is1904, final int digits) {
        
        try {
            final int getMonth = JulianDateConverter.getMonth(is1904, number);
            // Widths 1 and 2 write digits through appendNumber, width 1 without a leading zero.
            // Widths 3, 4 and 5 index the zero-based name arrays with getMonth - 1, so month 1
            // maps to entry 0.
            if (digits == 1) {
                final int tens = (getMonth / 10) % 10;
                if (tens != 0) {
                    this.digitWriter.appendNumber(tens, 1);
                }
                this.digitWriter.appendNumber(getMonth % 10, 0);
            } else if (digits == 2) {
                this.digitWriter.appendNumber((getMonth / 10) % 10, 1);
                this.digitWriter.appendNumber((getMonth % 10), 0);
            } else if (digits == 3) {
                buffer.append(this.getSymbols().getMonthAbbreviations()[getMonth - 1]);
            } else if (digits == 4) {
                buffer.append(this.getSymbols().getMonthNames()[getMonth - 1]);
            } else {
                buffer.append(this.getSymbols().getShortestMonthNames()[getMonth - 1]);
            }
        } catch (final Exception ex) {
            throw new FormatRuntimeException();
        }
    }
    
    /**
     * Appends the day as digits or the day of week as a name.
     */
    public final void appendDay(final StringBuffer buffer, final double number,
            final boolean is1904, final int digits) {
        
        try {
            final int day = JulianDateConverter.getDay(is1904, number);
            
            if (digits == 1) {
                
                final int tens = (day / 10) % 10;
                if (tens != 0) {
                    this.digitWriter.appendNumber(tens, 1);
                }
                this.digitWriter.appendNumber(day % 10, 0);
                
            } else if (digits == 2) {
                
                this.digitWriter.appendNumber((day / 10) % 10, 1);
                this.digitWriter.appendNumber(day % 10, 0);
                
            } else {
                
                // dayOfWeek indexes the name arrays directly: width 3 gives abbreviations and
                // width 4 gives full names, both from getSymbols.
                final int dayOfWeek = JulianDateConverter.dayOfWeek(is1904, number);
                if (digits == 3) {
                    buffer.append(this.getSymbols().getDayAbbreviations()[dayOfWeek]);
                } else{
                    buffer.append(this.getSymbols().getDayNames()[dayOfWeek]);
                }
            }
        } catch (final Exception ex) {
            throw new FormatRuntimeException();
        }
    }
    
    /**
     * Appends the total amount of elapsed hours.
     */
    private void appendTotalHours(final StringBuffer buffer, final double number,
            final int digits, final int dateField) {
        
        /*
        Total # of hours
        */
        buffer.append((long) number * 24L +
                JulianDateConverter.getHour(dateField, number));
    }
    
    /** hh,HH */
    public final void appendHour(final StringBuffer buffer, final double number,
            final int digits, final boolean twentyFourHour,
            final int dateField) {
        
        // In 12-hour mode, hours 12 to 23 drop by 12 and 0 becomes 12, so 0 gives 12, 13 gives 1
        // and 12 stays 12. Only the 24-hour clock can reach the zero cases below.
        int getHour = JulianDateConverter.getHour(dateField,    number);
        /*
        Show 12 hour unless the 24 hour clock is used.
        */
        if (!twentyFourHour) {
            
            if (getHour >= 12) {
                getHour -= 12;
            }
            
            if (getHour == 0) {
                getHour = 12;
            }
        }
        
        // Width 1 drops the tens digit when it is 0, and width 2 always writes two digits. A zero
        // hour goes through appendDigitValue rather than appendNumber.
        if (digits == 1) {
            
            if (getHour == 0) {
                this.digitWriter.appendDigitValue(0);
                
            } else {
                
                final int tens = (getHour / 10) % 10;
                if (tens != 0) {
                    this.digitWriter.appendNumber(tens, 1);
                }
                this.digitWriter.appendNumber(getHour % 10, 0);
            }

        } else {
            
            if (getHour == 0) {
                this.digitWriter.appendDigitValue(0);
                this.digitWriter.appendDigitValue(0); //Get Hour == 0 -> "00"
                
            } else {
                this.digitWriter.appendNumber((getHour / 10) % 10, 1);
                this.digitWriter.appendNumber(getHour % 10, 0);
            }
        }
    }
    
    /**
     * Appends the total amount of elapsed minutes.
     */
    private void appendTotalMinutes(final StringBuffer buffer, final double number,
            final int digits, final int dateField) {
        
        /*
        TIME part, total # of minutes
        */
        buffer.append((((long)number * 24L) +
                JulianDateConverter.getHour(dateField, number)) * 60L +
                JulianDateConverter.getMinute(dateField, number));
    }
    
    /**
     * mm,MM
     */
    public final void appendMinute(final StringBuffer buffer, final double number,
            final int digits, final int dateField) {
        
        // The width rules match appendHour: width 1 drops a zero tens digit, width 2 writes both
        // digits, and 0 becomes "0" or "00".
        final int getMinute = JulianDateConverter.getMinute(dateField,  number);
        if (digits == 1) {

            if (getMinute == 0) {
                this.digitWriter.appendDigitValue(0);
            } else {
                final int tens = (getMinute / 10) % 10;
                if (tens != 0) {
                    this.digitWriter.appendNumber(tens, 1);
                }
                this.digitWriter.appendNumber(getMinute % 10, 0);
            }
        } else {

            if (getMinute == 0) {
                this.digitWriter.appendDigitValue(0);
                this.digitWriter.appendDigitValue(0);//GetMinute == 0 -> "00"
            } else {
                this.digitWriter.appendNumber((getMinute / 10) % 10, 1);
                this.digitWriter.appendNumber((getMinute % 10), 0);
            }
        }
    }
    
    /**
     * Appends the total amount of elapsed seconds.
     */
    private void appendTotalSeconds(final StringBuffer buffer, final double number,
            final int digits, final int dateField) {
        
        /*
        TIME part, total # of seconds
        */
        buffer.append((((long)number * 24L +
                JulianDateConverter.getHour(dateField, number)) * 60L +
                JulianDateConverter.getMinute(dateField, number)) * 60L +
                JulianDateConverter.getSecond(dateField, number));
    }
    
    /**
     * ss,SS
     */
    public final void appendSecond(final StringBuffer buffer, final double number,
            final int digits, final int dateField) {
        
        // Seconds follow the same rules, so 7 gives "7" or "07".
        final int getSecond = JulianDateConverter.getSecond(dateField,  number);
        if (digits == 1) { // ss
            if (getSecond == 0) {
                this.digitWriter.appendDigitValue(0);
            } else {
                final int tens = (getSecond / 10) % 10;
                if (tens != 0) {
                    this.digitWriter.appendNumber(tens, 1);
                }
                
                this.digitWriter.appendNumber(getSecond % 10, 0);
            }
        } else {
            if (getSecond == 0) {
                this.digitWriter.appendDigitValue(0);
                this.digitWriter.appendDigitValue(0);//GetSecond == 0 -> "00"
            } else {
                this.digitWriter.appendNumber((getSecond / 10) % 10, 1);
                this.digitWriter.appendNumber((getSecond % 10), 0);
            }
        }
    }
    
    /**
     * Appends the decimal separator and the fractional seconds with 1 to 3 digits.
     */
    private void appendFractionalSeconds(final StringBuffer buffer, final double number,
            final int digits) {
        
        // The hundreds, tens and ones digits of the converter's value give the first one to three
        // places. For example, 456 yields the separator followed by "4", "45" or "456". The
        // separator is appended here even when no seconds token precedes this one.
        final int getMillese = JulianDateConverter.getMillisecond(digits, number);

        final char decimalCharacter = NumberFormatData.getDefaultDecimalSeparator(); 
        buffer.append(decimalCharacter);
        if (digits == 1) {
            this.digitWriter.appendDigitValue((getMillese / 100) % 10);

        } else if (digits == 2) {
            
            this.digitWriter.appendDigitValue((getMillese / 100) % 10);
            this.digitWriter.appendDigitValue((getMillese / 10) % 10);
            
        } else {
            
            this.digitWriter.appendDigitValue((getMillese / 100) % 10);
            this.digitWriter.appendDigitValue((getMillese / 10) % 10);
            this.digitWriter.appendDigitValue(getMillese % 10);
        }
    }
    
    /**
     * Appends the AM/PM marker.
     */
    private void appendAmPmMarker(final double number, final int dateField) {
        
        int nonExcelAM = 1;
        // Hours before 12 select index 0 of the marker array and later hours select index 1. The
        // hour lookup uses the same secondDecimals argument as the hour digits, so the marker and
        // the digits agree.
        if (JulianDateConverter.getHour(dateField, number) < 12) {
            nonExcelAM = 0; // AM
        }
        nonExcelAM = nonExcelAM == 0 ? 0 : 1;
        this.buffer2.append(this.getSymbols().getAmPmMarkers()[nonExcelAM]);
    }
    
    /**
     * Appends the short A/P marker.
     */
    private void appendApMarker(final double number, final int dateField) {
        
        int nonExcelAM = 1;
        if (JulianDateConverter.getHour(dateField, number) < 12) {
            nonExcelAM = 0; // AM
        }
        nonExcelAM = nonExcelAM == 0 ? 0 : 1;
        this.buffer2.append(this.getSymbols().getApMarkers()[nonExcelAM]);
    }
    
    /**
     * Appends the AM/PM marker of simplified Chinese.
     */
    private void appendAmPmChinese(final double number, final int dateField) {
        
        int nonExcelAM = 1;
        if (JulianDateConverter.getHour(dateField, number) < 12) {
            nonExcelAM = 0; // AM
        }
        nonExcelAM = nonExcelAM == 0 ? 0 : 1;
        // These markers always come from the Simplified Chinese formats, whatever locale the
        // section has set.
        this.buffer2.append(FormatLocaleRegistry.getFormats(Locale.SIMPLIFIED_CHINESE).
                getAmPmMarkers()[nonExcelAM]);
    }
    
    /** Appends "-" for a negative number outside the negative section */
    private void appendNegativeSign(final double number) {
        
        // Used by the general, fraction and exponent paths, which write the sign before their
        // digits. The decimal path inserts its sign afterwards instead, so that it can skip
        // results whose digits are all zero.
        if (this.lastIndex != 1 &&
                number < 0) {
            
            this.buffer2.append('-');
        }
    }
    
    /**
     * Method no operation.
     */
    private void noOp() {
    }
    
    private DateFormatData getSymbols() {
        return this.formatter;
    }
    
    /**
     * Set to true at the start of a negative number outside section 1 and cleared by the digit
     * writers. Only the decimal path reads it.
     */
    private boolean allZeros;
    /**
     * Holds the sign decision made in formatNumber; only the decimal branch reads it afterwards.
     */
    private boolean negative;
    /**
     * Overwritten by every token 5 before formatDateTime reads it.
     */
    private boolean twentyFourHour = true;
    /**
     * The second operand of token 5, passed to every time lookup of the converter.
     */
    private byte secondDecimals = 0;
    
    /**
     * formatNumber rebinds this writer to each new buffer2 and resets its locale and format type
     * before any token is read.
     */
    private NumberFormatter digitWriter = new NumberFormatter(this.buffer2, 0);
}
