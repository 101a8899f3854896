/*
 * Icelandic formatting data is stored as name-keyed string arrays for month and day names,
 * markers, separators and format codes. getContents returns 25 key/value rows built from the
 * static arrays and the positional dateTables entries; unlike the es_MX and fr bundles, it returns
 * no NumDB row.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

public class LocaleElements_is extends CustomListResourceBundle {
    private static final String[] monthNames = {"janúar", "febrúar", "mars", "apríl", "maí", "júní", "júlí", "ágúst", "september", "október", "nóvember", "desember", ""};
    private static final String[] monthAbbreviations = {"jan", "feb", "mar", "apr", "maí", "jún", "júl", "ágú", "sep", "okt", "nóv", "des", ""};
    /**
     * Each month gets one lowercase letter, with the same empty thirteenth slot as the full names.
     */
    private static final String[] shortestMonthNames = {"j", "f", "m", "a", "m", "j", "j", "á", "s", "o", "n", "d", ""};
    private static final String[] dayNames = {"sunnudagur", "mánudagur", "þriðjudagur", "miðvikudagur", "fimmtudagur", "föstudagur", "laugardagur"};
    private static final String[] dayAbbreviations = {"sun", "mán", "þri", "mið", "fim", "fös", "lau"};
    // date separator, year table, then month and day name tables
    private static final String[][] dateTables = {new String[]{"."}, new String[]{"0"}, monthNames, monthAbbreviations, shortestMonthNames, dayNames, dayAbbreviations};
    private static final String[] amPmMarkers = {"AM", "PM"};
    private static final String[] apMarkers = {"A", "P"};
    /**
     * The colour names are in English but keep the same positional order as the other locale
     * files, so index lookups still line up.
     */
    private static final String[] colorElements = {"Black", "Blue", "Cyan", "Green", "Magenta", "Red", "White", "Yellow"};
    private static final String[] customPatterns = new String[0];
    private static final String[] eras = {"BC", "AD"};
    private static final String[] generalNames = {"General"};
    private static final String[] currencyElements = {"kr.", "2", "f"};
    /**
     * Index 3 is ".", the same separator held in dateTables[0], so the two must be changed
     * together.
     */
    private static final String[] dateElements = {"y", "m", "d", ".", "h", "m", "s", ":"};
    private static final String[] defaultDatePatterns = {"dd/mm/yyyy h:mm:ss", "dd/mm/yyyy", "h:mm:ss"};
    private static final String[] numberPatterns = {"0_);[Red]\\(0\\)", "0_);\\(0\\)", "0;[Red]0", "0_ ", "0_ ;[Red]\\-0\\ "};
    private static final String[] currencyPatterns = {"#,##0_);[Red]\\(#,##0\\)", "#,##0_);\\(#,##0\\)", "#,##0;[Red]#,##0", "#,##0_ ", "#,##0_ ;[Red]\\-#,##0\\ "};
    /**
     * A backslash followed by a space is one escaped literal space, so d/\ m/\ yyyy/ puts a space
     * after each of the first two slashes.
     */
    private static final String[] datePatterns = {"d/m/yyyy", "dd/mm/yy", "d/\\ m/\\ yyyy/", "d/\\ m/\\ \"'\"yy.", "yyyy\\-mm\\-dd", "yy\\ mm\\ dd", "[$-40F]d.\\ mmmm\\ yyyy", "[$-40F]dd.\\ mmmm\\ yyyy"};
    private static final String[] timePatterns = {"hh:mm:ss;@", "h:mm:ss;@", "hh:mm;@"};
    private static final String[] specialPatterns = {"00000", "00000\\-0000", "[<=9999999]###\\-####;\\(###\\)\\ ###\\-####", "000\\-00\\-0000"};
    /**
     * There are thirteen pairs, read even index then odd. Not every even entry ends in ;@: d/mm at
     * index 10 pairs with d/mmm at 11.
     */
    private static final String[] dateInputPattern = {"d/m/yyyy;@", "d/m/yyyy", "dd/mm/yy;@", "d/m/yyyy", "yyyy\\-mm\\-dd;@", "d/m/yyyy", "[$-40F]d.mmmm\\ yyyy;@", "d/mmm/yy", "[$-40F]dd.\\ mmmm\\ yyyy;@", "d/mmm/yy", "d/mm", "d/mmm", "d/mmm", "d/mmm", "d/m/yyyy", "d/m/yyyy", "d\\-m\\-yyyy", "d/m/yyyy", "hh:mm:ss;@", "hh:mm:ss", "h:mm:ss;@", "hh:mm:ss", "hh:mm;@", "hh:mm", "d\\-m\\-yy\\ hh:mm:ss;@", "dd/mm/yyyy\\ hh:mm:ss"};
    /**
     * Unlike the fr table, the middle entry is a single backslash rather than a semicolon.
     */
    private static final String[] formulaElements = {";", "\\", ";"};
    private static final String[] defaultAccountPatternType = {"0", "2"};

    public Object[][] getContents() {
        // NumberElements is comma, period, semicolon, made fresh on each call. The other values
        // are the shared static arrays, so writes into them persist across calls.
        return new Object[][]{new Object[]{"dateSeperator", dateTables[0]}, new Object[]{"YearTables", dateTables[1]}, new Object[]{"MonthNames", dateTables[2]}, new Object[]{"MonthAbbreviations", dateTables[3]}, new Object[]{"ShortestMonthNames", dateTables[4]}, new Object[]{"DayNames", dateTables[5]}, new Object[]{"DayAbbreviations", dateTables[6]}, new Object[]{"AmPmMarkers", amPmMarkers}, new Object[]{"APMarkers", apMarkers}, new Object[]{"Eras", eras}, new Object[]{"NumberElements", new String[]{",", ".", ";"}}, new Object[]{"DateElements", dateElements}, new Object[]{"CurrencyElements", currencyElements}, new Object[]{"ColorElements", colorElements}, new Object[]{"GeneralNames", generalNames}, new Object[]{"DefaultDatePatterns", defaultDatePatterns}, new Object[]{"NumberPatterns", numberPatterns}, new Object[]{"CurrencyPatterns", currencyPatterns}, new Object[]{"DatePatterns", datePatterns}, new Object[]{"TimePatterns", timePatterns}, new Object[]{"SpecialPatterns", specialPatterns}, new Object[]{"CustomPatterns", customPatterns}, new Object[]{"DateInputPattern", dateInputPattern}, new Object[]{"FormulaElements", formulaElements}, new Object[]{"DefaultAccountPatternType", defaultAccountPatternType}};
    }
}
