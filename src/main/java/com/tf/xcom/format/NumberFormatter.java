/*
 * Writes digits into a StringBuffer, optionally rewriting each digit and inserting unit symbols
 * from one of four per-locale patterns, plus a grouping separator every third position. setLocale
 * must run before any append with formatType 1 to 4, because it is the only place patterns is
 * assigned. It reads the NumDB strings from the LocaleElements resources, splits them with
 * parsePatterns, and caches the result per Locale in a static table. appendDigits walks a digit
 * run by descending position through appendDigit and adds extra symbols for long runs;
 * appendDigitChar maps digits without symbols or omission.
 */
package com.tf.xcom.format;

import com.tf.common.util.LocaleResources;

import java.util.Hashtable;
import java.util.Locale;

public class NumberFormatter {
    /**
     * Values 1 to 4 pick patterns[formatType - 1]; any other value makes the digit methods append
     * characters unchanged.
     */
    private int formatType;
    /**
     * The StringBuffer constructor and setBuffer keep the caller's instance, so appends are
     * visible to anyone else holding it.
     */
    private StringBuffer buffer;

    /**
     * A slot stays null when NumDB has fewer than four groups, and the append methods then pass
     * digits through unmapped.
     */
    private NumberPattern patterns[];

    /**
     * Indexed by digitPosition - 1, giving a symbolChars index: positions 1 to 4 use symbols 0 to
     * 3, position 8 uses 4 and position 12 uses 5; positions above 12 get none from appendDigit.
     */
    private static final byte digitGroupMap[] = { 0, 1, 2, 3, 
                                                  0, 1, 2, 4, 
                                                  0, 1, 2, 5 };

    /**
     * Shared by every formatter, so a parsed array belongs to all formatters using that locale.
     */
    private static Hashtable cache = new Hashtable(3);

    private static NumberFormatData separatorHelper = new NumberFormatData();

    public boolean useAltDigits = false;

    public final void setLocale(Locale locale) {
        loadPatterns(locale);
    }

    public NumberFormatter(StringBuffer buffer, int formatType) {
        this.buffer = buffer;

        this.formatType = formatType;
    }

    public NumberFormatter(int initialCapacity, int formatType) {
        this.buffer = new StringBuffer(initialCapacity);
        this.formatType = formatType;
    }

    public final void setFormatType(int newValue) {
        this.formatType = newValue;
    }

    public final int getFormatType() {
        return this.formatType;
    }

    public final void setBuffer(StringBuffer buffer) {
        this.buffer = buffer;
    }

    public final StringBuffer getBuffer() {
        return this.buffer;
    }

    private void loadPatterns(Locale locale) {
        // A null locale fails here, since Hashtable rejects null keys.
        patterns = (NumberPattern[]) cache.get(locale);

        if (patterns == null) {
            LocaleResources localeElements = LocaleResources.getBundle(
                    "com.tf.xcom.format.locale.LocaleElements", locale, 
                    NumberFormatter.class.getClassLoader());
            String numDBPatterns[] = localeElements.getStringArray("NumDB");

            patterns = parsePatterns(numDBPatterns);
            cache.put(locale, patterns);
        }
    }

    /**
     * Reads groups of four strings: digit characters, symbol characters, then the omitZero and
     * omitOne flags, where only the exact string Y counts as true. The result always has four
     * slots, so more than sixteen strings, or a count that is not a multiple of four, throws
     * ArrayIndexOutOfBoundsException.
     */
    private NumberPattern[] parsePatterns(String[] numDBPatterns) {
        NumberPattern[] parsedPatterns = new NumberPattern[4];

        int i = 0;
        int j = 0;

        while (i < numDBPatterns.length) {
            NumberPattern np = new NumberPattern();

            np.digitChars = toCharsOrNull(numDBPatterns[i++]);
            np.symbolChars = toCharsOrNull(numDBPatterns[i++]);
            np.omitZero = numDBPatterns[i++].equals("Y");
            np.omitOne = numDBPatterns[i++].equals("Y");

            parsedPatterns[j++] = np;
        }

        return parsedPatterns;
    }

    private char[] toCharsOrNull(String s) {
        // An empty string means no mapping: null digitChars keeps ASCII digits and null
        // symbolChars adds no symbols.
        return s.equals("") ? null : s.toCharArray();
    }

    /**
     * When a pattern applies, c must be '0' to '9' because subtracting '0' turns it into an index.
     */
    public final void appendDigit(char c, int digitPosition,
                            boolean alwaysGroupSeparator) {
        if (formatType <= 0 || formatType > 4) { 
            buffer.append(c);
        } else {
            char digitChar = c;
            NumberPattern np = patterns[formatType - 1];
            boolean omitZero, omitOne;
            
            if (np == null) {
                buffer.append(digitChar);
            } else {
                // To ignore '0' characters if need
            	omitZero = (digitPosition <= 11)
            	           && np.omitZero
            	           && (digitChar - '0') == 0;
            	
            	// To ignore '1' characters in the first posion if need
            	omitOne = digitPosition == 0
            	          && (digitChar - '0') == 1
            	          && np.omitOne;
            	
                // An omitted digit appends nothing, yet the group separator below can still follow
                // it.
                if (!omitZero && !omitOne) {
                	if (np.digitChars == null) {
	                    buffer.append(digitChar);
	                } else {
	                    // digitChars needs ten entries, one per digit value.
	                    buffer.append(np.digitChars[digitChar - '0']);
	                }
                }

                // A zero dropped by omitZero also drops its symbol. Example with omitZero set,
                // digits 2305 from position 3: '2' then symbolChars[2], '3' then symbolChars[1],
                // the '0' writes nothing, '5' at 0 writes only its digit.
                if (np.symbolChars != null
                        && digitPosition > 0
                        && digitPosition <= digitGroupMap.length
                        && !useAltDigits
                        && !omitZero) {
                    byte flags = digitGroupMap[digitPosition - 1];
                    char symbol = np.symbolChars[flags];

                    buffer.append(symbol);
                }
            }
        }

        // output of grouping
        if (alwaysGroupSeparator) {
            // Appended after the digit and its symbol at positions 3, 6, 9 and so on, for every
            // formatType.
            if (digitPosition != 0 && (digitPosition % 3) == 0) {
                buffer.append(separatorHelper.getDefaultGroupingSeparator());
            }
        }
    }
    
    public void setUseAltDigits(boolean b) {
    	this.useAltDigits = b;
    }
    
    /*
     * Appends the digits counting down from the given digit position and,
     * for some starting position ranges, the pattern's trailing symbols.
     */
    public final void appendDigits(char[] d, int offset, int len, int digitPosition,
                                    boolean alwaysGroupSeparator) {
        // flags selecting the trailing symbol by the starting digit position
        int n0 = 0;
        int n1 = 0;
        int n2 = 0;

        // Only the starting position sets these flags; a start of 12 or less, 16 to 18, 22, or 26
        // and up sets none.
        if (!useAltDigits && digitPosition > 12 && digitPosition < 16)
            n0 = 1;
        else if (!useAltDigits && digitPosition > 18 && digitPosition < 22)
            n1 = 1;
        else if (!useAltDigits && digitPosition > 22 && digitPosition < 26)
            n2 = 1;

        NumberPattern np = null;

        if (formatType > 0 && formatType <= 4)
            np = patterns[formatType - 1];

        for (int i = 0; i < len; ++i) {
            char c = d[offset + i];

            // Post-decrement: after the call digitPosition already names the next digit, so the
            // test below checks 12 to 14.
            appendDigit(c, digitPosition--, alwaysGroupSeparator);

            // Starting at 15 with four digits, symbolChars[2] follows digit 15, [1] follows 14 and
            // [0] follows 13, while digit 12 gets [5] inside appendDigit. A pattern with no
            // symbolChars adds none.
            if (n0 != 0 && digitPosition > 11 && digitPosition < 15 && np != null && np.symbolChars != null) {
                int n = 0;

                if(digitPosition == 14) {
                    n = 2;
                } else if(digitPosition == 13) {
                    n = 1;
                } else if(digitPosition == 12) {
                    n = 0;
                }

                char s = np.symbolChars[n];
                buffer.append(s);
            }
        }

        // The trailing symbol follows the whole run even when len is 0. Example from 14 with three
        // digits: digit, symbolChars[1], digit, symbolChars[0], digit with symbolChars[5] from
        // appendDigit, then symbolChars[3] here.
        if (np != null && np.symbolChars != null) { 
            if (n0 != 0) {
                char sy = np.symbolChars[3];
                buffer.append(sy);
            }
            else if (n1 != 0) {
                char sy = np.symbolChars[4];
                buffer.append(sy);
            }
            else if (n2 != 0) {
                char sy = np.symbolChars[4];
                buffer.append(sy);
            }
            else if (useAltDigits == true && buffer.length() > 15) {
                char sy = np.symbolChars[5];
                buffer.append(sy);
            }
        }
    }

    /**
     * No omission, symbols or separators; ch must be '0' to '9' when digitChars is present.
     */
    public final void appendDigitChar(char ch) {
        if (formatType <= 0 || formatType > 4) {
            buffer.append(ch);
        } else {
            NumberPattern np = patterns[formatType - 1];
            if (np == null || np.digitChars == null) {
                buffer.append(ch);
            } else {
                char c = np.digitChars[ch - '0'];
                buffer.append(c);
            }
        }
    }

    public final void appendChars(char[] ch, int offset, int len) {
        int i;
        for (i = 0; i < len; ++i) {
            appendDigitChar(ch[offset + i]);
        }
    }

    public final void appendNumber(int n, int digitPosition) {
        char c = (char) (n + '0');

        appendDigit(c, digitPosition, false);
    }

    public final void appendDigitValue(int n) {
        char c = (char) (n + '0');

        appendDigitChar(c);
    }

    public final void appendChar(char c) {
        buffer.append(c);
    }

    public final void appendString(String s) {
        buffer.append(s);
    }

    public final char[] getContents() {
        // A fresh copy, so later appends do not change the returned array.
        char c[] = new char[buffer.length()];

        buffer.getChars(0, buffer.length(), c, 0);

        return c;
    }
}
