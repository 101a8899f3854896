/*
 * Italian formatting data is given as name-keyed string arrays: month and day names, markers,
 * separators, colour names, and number, currency, date, time and special format codes. getContents
 * lists the same 25 keys as the is bundle, starting with NumberElements, CurrencyElements and
 * DateElements, and returns no NumDB row.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

public class LocaleElements_it extends CustomListResourceBundle {
    private static final String[] monthNames = {"gennaio", "febbraio", "marzo", "aprile", "maggio", "giugno", "luglio", "agosto", "settembre", "ottobre", "novembre", "dicembre", ""};
    private static final String[] monthAbbreviations = {"gen", "feb", "mar", "apr", "mag", "giu", "lug", "ago", "set", "ott", "nov", "dic", ""};
    /**
     * The initials follow the month names, so G appears at both index 0 and index 5, and L at
     * index 6.
     */
    private static final String[] shortestMonthNames = {"G", "F", "M", "A", "M", "G", "L", "A", "S", "O", "N", "D", ""};
    private static final String[] dayNames = {"domenica", "lunedì", "martedì", "mercoledì", "giovedì", "venerdì", "sabato"};
    private static final String[] dayAbbreviations = {"dom", "lun", "mar", "mer", "gio", "ven", "sab"};
    // date separator, year table, then month and day name tables
    private static final String[][] dateTables = {new String[]{"/"}, new String[]{"0"}, monthNames, monthAbbreviations, shortestMonthNames, dayNames, dayAbbreviations};
    private static final String[] amPmMarkers = {"AM", "PM"};
    private static final String[] apMarkers = {"A", "P"};
    private static final String[] eras = {"BC", "AD"};
    private static final String[] colorElements = {"Nero", "Blu", "Celeste", "Verde", "Fucsia", "Rosso", "Bianco", "Giallo"};
    private static final String[] generalNames = {"Standard"};
    private static final String[] currencyElements = {"€", "2", "t"};
    /**
     * The day letter at index 2 is g. Index 3 repeats the "/" from dateTables[0], so the separator
     * must be changed in both places.
     */
    private static final String[] dateElements = {"a", "m", "g", "/", "h", "m", "s", ":"};
    private static final String[] defaultDatePatterns = {"dd/mm/yyyy h:mm:ss", "dd/mm/yyyy", "h:mm:ss"};
    private static final String[] numberPatterns = {"0_);[Red]\\(0\\)", "0_);\\(0\\)", "0;[Red]0", "0_ ", "0_ ;[Red]\\-0\\ "};
    private static final String[] currencyPatterns = {"#,##0_);[Red]\\(#,##0\\)", "#,##0_);\\(#,##0\\)", "#,##0;[Red]#,##0", "#,##0_ ", "#,##0_ ;[Red]\\-#,##0\\ "};
    /**
     * There are fifteen codes; index 13 is d/m/yyyy, where the fr list has m/d/yyyy in the same
     * slot.
     */
    private static final String[] datePatterns = {"d/m", "d/m/yy", "dd/mm/yy", "[$-410]d-mmm", "[$-410]d-mmm-yy", "[$-410]dd-mmm-yy", "[$-410]mmm-yy", "[$-410]mmmm-yy", "[$-410]d mmmm yyyy", "[$-409]d/m/yy h:mm AM/PM", "d/m/yy h:mm", "[$-410]mmmmm", "[$-410]mmmmm-yy", "d/m/yyyy", "[$-410]d-mmm-yyyy"};
    private static final String[] timePatterns = {"h:mm;@", "[$-409]h:mm AM/PM;@", "h:mm:ss;@", "[$-409]h:mm:ss AM/PM;@", "mm:ss.0;@", "[h]:mm:ss;@", "[$-409]d/m/yy h:mm AM/PM;@", "d/m/yy h:mm;@"};
    /**
     * The third code switches on value: 1234567 is at most 9999999 and shows as 123-4567, while
     * 12345678901 uses the second section and shows as (0123) 4567-8901, with the 0 padding the
     * first group.
     */
    private static final String[] specialPatterns = {"00000", "############", "[<=9999999]####\\-####;\\(0###\\)\\ ####\\-####", "000\\-00\\-0000"};
    /**
     * This is an empty array, so CustomPatterns maps to a zero-length list.
     */
    private static final String[] customPatterns = new String[0];
    /**
     * There are twenty-two pairs, read even index then odd, for example mm:ss.0;@ at 34 with
     * mm:ss.0 at 35; entries must be added two at a time.
     */
    private static final String[] dateInputPattern = {"d/m;@", "dd\\-mmm", "d/m/yy;@", "dd/mm/yyyy", "dd/mm/yy;@", "dd/mm/yyyy", "[$-410]d\\-mmm;@", "dd\\-mmm", "[$-410]d\\-mmm\\-yy;@", "dd\\-mmm\\-yy", "[$-410]dd\\-mmm\\-yy;@", "dd\\-mmm\\-yy", "[$-410]mmm\\-yy;@", "mmm\\-yy", "[$-410]mmmm\\-yy;@", "mmm\\-yy", "[$-410]d\\ mmmm\\ yyyy;@", "dd\\-mmm\\-yy", "[$-409]d/m/yy\\ h:mm\\ AM/PM;@", "dd/mm/yyyy\\ h:mm", "d/m/yy\\ h:mm;@", "dd/mm/yyyy\\ h:mm", "d/m/yyyy;@", "dd/mm/yyyy", "[$-410]d\\-mmm\\-yyyy;@", "dd-mmm-yy", "h:mm;@", "h:mm", "[$-409]h:mm\\ AM/PM;@", "h:mm\\ AM/PM", "h:mm:ss;@", "h:mm:ss", "[$-409]h:mm:ss\\ AM/PM;@", "h:mm:ss\\ AM/PM", "mm:ss.0;@", "mm:ss.0", "[h]:mm:ss;@", "[h]:mm:ss", "[$-409]d/m/yy h:mm\\ AM/PM;@", "dd/mm/yyyy h:mm", "d\\-m\\-yy\\ h:mm;@", "dd/mm/yyyy h:mm", "d/m/yy\\ hh:mm:ss;@", "dd/mm/yyyy\\ hh:mm:ss"};
    /**
     * The middle entry is a period, where the is table has a backslash and the fr table a
     * semicolon.
     */
    private static final String[] formulaElements = {";", ".", ";"};
    private static final String[] defaultAccountPatternType = {"0", "4"};

    public Object[][] getContents() {
        // NumberElements is created anew on each call. Every other value is the shared static
        // array, so a caller that writes into one changes what later calls return.
        return new Object[][]{new Object[]{"NumberElements", new String[]{",", ".", ";"}}, new Object[]{"CurrencyElements", currencyElements}, new Object[]{"DateElements", dateElements}, new Object[]{"dateSeperator", dateTables[0]}, new Object[]{"YearTables", dateTables[1]}, new Object[]{"MonthNames", dateTables[2]}, new Object[]{"MonthAbbreviations", dateTables[3]}, new Object[]{"ShortestMonthNames", dateTables[4]}, new Object[]{"DayNames", dateTables[5]}, new Object[]{"DayAbbreviations", dateTables[6]}, new Object[]{"AmPmMarkers", amPmMarkers}, new Object[]{"APMarkers", apMarkers}, new Object[]{"Eras", eras}, new Object[]{"ColorElements", colorElements}, new Object[]{"GeneralNames", generalNames}, new Object[]{"DefaultDatePatterns", defaultDatePatterns}, new Object[]{"NumberPatterns", numberPatterns}, new Object[]{"CurrencyPatterns", currencyPatterns}, new Object[]{"DatePatterns", datePatterns}, new Object[]{"TimePatterns", timePatterns}, new Object[]{"SpecialPatterns", specialPatterns}, new Object[]{"CustomPatterns", customPatterns}, new Object[]{"DateInputPattern", dateInputPattern}, new Object[]{"FormulaElements", formulaElements}, new Object[]{"DefaultAccountPatternType", defaultAccountPatternType}};
    }
}
