package com.tf.xcom.format;

import com.tf.common.i18n.I18nLocales;
import com.tf.common.util.LocaleResources;
import com.tf.xcom.ccformat.format.FormatStringTable;

/**
 * This class is used to parse the various input formats that are accessible
 * for users to type when they enter numbers and dates. Each locale input
 * pattern is tried in turn.
 */
public class e {
    private static FormatCode[] parsers;
    private static String patterns[];
    private static double lastValue;
    private static short lastShortValue;

    static {
        // The resource array holds pairs, each an input pattern followed by its format entry. An
        // odd count makes the loop below index past the end.
        String[] list = LocaleResources.getBundle(
                "com.tf.xcom.format.locale.LocaleElements",
                I18nLocales.getLocale(),
                e.class.getClassLoader())
                .getStringArray("DateInputPattern");

        parsers = new FormatCode[list.length / 2];
        patterns = new String[parsers.length];

        // c advances by two on each pass and j by one.
        for (int c = 0, j = 0; c < list.length;) {
            parsers[j] = new FormatCode(list[c++]);
            patterns[j] = list[c++];
            j++;
        }
    }

    /**
     * Parse the supplied string and store its numeric representation and
     * format index in the result, or throw an exception.
     * 
     * @param fst the table used to look up the format index
     * @param result a ParseResult to hold the parsing result
     * @param input the incoming string to parse
     * @param allowExtraContent a boolean indicating whether the string matching
     *            need not reach the end of the incoming string
     * @exception NumberFormatException if no input pattern matches
     */
    public static final synchronized void parse(FormatStringTable fst, ParseResult result, String input, boolean allowExtraContent) {
        // lastValue and lastShortValue are static and shared, so both entry points are
        // synchronized and copy the results out before returning.
        tryParsers(fst, input, allowExtraContent);
        result.value = lastValue;
        result.shortValue = lastShortValue;
    }

    /**
     * Parse the supplied string and return its numeric representation, or throw
     * an exception.
     * 
     * @param input the incoming string to parse
     * @param allowExtraContent a boolean indicating whether the string matching
     *            need not reach the end of the incoming string
     * @return the parsed value
     * @exception NumberFormatException if no input pattern matches
     */
    public static final synchronized double parseNumber(String input, boolean allowExtraContent) {
        tryParsers(null, input, allowExtraContent);
        return lastValue;
    }

    /**
     * Patterns are tried in resource order and the first success wins, so earlier patterns take
     * precedence. One TokenStream is reused and reset after each failure.
     */
    private static void tryParsers(FormatStringTable fst, String input, boolean flag) {
        TokenStream ts = new TokenStream(input);
        int c = 0;
        for (c = 0; c < parsers.length; c++) {

            try {
                lastValue = parsers[c].toDouble(ts, flag);

                if (fst != null) {
                    // An empty entry looks up the pattern's own text. A numeric entry is used
                    // directly as the index, and any other entry is looked up as a format string.
                    if (patterns[c].equals("")) {
                        lastShortValue = fst.lookupIndex(parsers[c].getText(true));
                    } else {
                        try {
                            lastShortValue = Short.parseShort(patterns[c]);
                        } catch (Exception e) {
                            lastShortValue = fst.lookupIndex(patterns[c]);
                        }
                    }
                }
                return;
            } catch (Exception e) {
                // a failed lookup also moves on to the next pattern
                ts.reset();
            }
        }

        // This is reached when every pattern failed, including when the pattern list is empty.
        throw new NumberFormatException();
    }
}
