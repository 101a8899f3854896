/*
 * Spanish-language formatting data is held as string arrays keyed by name: month and day names,
 * separators, markers, colour names, and spreadsheet-style number, currency, date, time and
 * special format codes. getContents is the only method. It pairs each key with one of the static
 * arrays and reads the date separator, year table and name tables by position from dateTables. All
 * arrays are static, so every instance shares them.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

public class LocaleElements_es_MX extends CustomListResourceBundle {
    /**
     * Twelve names are followed by an empty thirteenth entry, so index 12 is blank; the
     * abbreviation and shortest tables keep the same 13 slots.
     */
    private static final String[] monthNames = {"Enero", "Febrero", "Marzo", "Abril", "Mayo", "Junio", "Julio", "Agosto", "Septiembre", "Octubre", "Noviembre", "Diciembre", ""};
    private static final String[] monthAbbreviations = {"Ene", "Feb", "Mar", "Abr", "May", "Jun", "Jul", "Ago", "Sep", "Oct", "Nov", "Dic", ""};
    private static final String[] shortestMonthNames = {"E", "F", "M", "A", "M", "J", "J", "A", "S", "O", "N", "D", ""};
    private static final String[] dayNames = {"Domingo", "Lunes", "Martes", "Mi\u00e9rcoles", "Jueves", "Viernes", "S\u00e1bado"};
    private static final String[] dayAbbreviations = {"Dom", "Lun", "Mar", "Mi\u00e9", "Jue", "Vie", "S\u00e1b"};
    // date separator, year table, then month and day name tables
    private static final String[][] dateTables = {new String[]{"/"}, new String[]{"0"}, monthNames, monthAbbreviations, shortestMonthNames, dayNames, dayAbbreviations};
    private static final String[] amPmMarkers = {"a.m.", "p.m."};
    private static final String[] apMarkers = {"A", "P"};
    private static final String[] colorElements = {"Negro", "Azul", "Aguamarina", "Verde", "Fucsia", "Rojo", "Blanco", "Amarillo"};
    private static final String[] customPatterns = new String[0];
    private static final String[] eras = {"BC", "AD"};
    private static final String[] generalNames = {"Est\u00e1ndar"};
    private static final String[] currencyElements = {"$", "2", "t"};
    private static final String[] dateElements = {"a", "m", "d", "/", "h", "m", "s", ":"};
    private static final String[] defaultDatePatterns = {"dd/mm/yyyy h:mm:ss", "dd/mm/yyyy", "h:mm:ss"};
    /**
     * Semicolons split each code into sections, positive first. Each doubled backslash in the
     * source is one backslash in the string, so \\(0\\) holds \(0\) and shows a negative value in
     * literal parentheses.
     */
    private static final String[] numberPatterns = {"0_);[Red]\\(0\\)", "0_);\\(0\\)", "0;[Red]0", "0_ ", "0_ ;[Red]\\-0\\ "};
    private static final String[] currencyPatterns = {"#,##0_);[Red]\\(#,##0\\)", "#,##0_);\\(#,##0\\)", "#,##0;[Red]#,##0", "#,##0_ ", "#,##0_ ;[Red]\\-#,##0\\ "};
    private static final String[] datePatterns = {"dd/mm/yyyy", "dd/mm/yy", "d/mm/yy", "d/m/yy", "dd\\-mm\\-yy", "yyyy\\-mm\\-dd", "[$-80A]dddd, dd\" de \"mmmm\" de \"yyyy", "[$-80A]dddd d\" de \"mmmm\" de \"yyyy", "[$-80A]d\" de \"mmmm\" de \"yyyy"};
    private static final String[] timePatterns = {"[$-80A]hh:mm:ss\\ AM/PM;@", "[$-80A]h:mm:ss\\ AM/PM;@", "h:mm:ss;@", "hh:mm:ss;@"};
    /**
     * The third code chooses its section by value: 5551234 is at most 9999999 and shows as
     * 555-1234, while 2125551234 takes the second section and shows as (212) 555-1234.
     */
    private static final String[] specialPatterns = {"00000", "00000\\-0000", "[<=9999999]###\\-####;\\(###\\)\\ ###\\-####", "000\\-00\\-0000"};
    /**
     * Entries are read as pairs, an even index then the next odd index, so d/m/yy;@ at 6 goes with
     * dd/mm/yyyy at 7; entries must be added two at a time.
     */
    private static final String[] dateInputPattern = {"dd/mm/yyyy;@", "dd/mm/yyyy", "dd/mm/yy;@", "dd/mm/yyyy", "d/mm/yy;@", "dd/mm/yyyy", "d/m/yy;@", "dd/mm/yyyy", "dd\\-mm\\-yy;@", "dd/mm/yyyy", "yyyy\\-mm\\-dd;@", "dd/mm/yyyy", "h:mm:ss;@", "hh:mm:ss", "hh:mm:ss;@", "hh:mm:ss"};
    private static final String[] formulaElements = {",", "\\", ";"};
    private static final String[] defaultAccountPatternType = {"0", "0"};
    private static final String[] numDB = {"\uff10\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d", "十百千万億兆", "Y", "Y", "\uf9b2壹貳参四伍六七八九", "拾百阡萬億兆", "Y", "N", "", "十百千万億兆", "Y", "Y", "", "", "N", "N"};

    /**
     * Each value except NumberElements is the shared static array itself, so a caller that writes
     * into one alters every later result; NumberElements is a fresh array on each call.
     */
    public Object[][] getContents() {
        return new Object[][]{new Object[]{"dateSeperator", dateTables[0]}, new Object[]{"YearTables", dateTables[1]}, new Object[]{"MonthNames", dateTables[2]}, new Object[]{"MonthAbbreviations", dateTables[3]}, new Object[]{"ShortestMonthNames", dateTables[4]}, new Object[]{"DayNames", dateTables[5]}, new Object[]{"DayAbbreviations", dateTables[6]}, new Object[]{"AmPmMarkers", amPmMarkers}, new Object[]{"APMarkers", apMarkers}, new Object[]{"Eras", eras}, new Object[]{"NumberElements", new String[]{".", ",", ";"}}, new Object[]{"DateElements", dateElements}, new Object[]{"CurrencyElements", currencyElements}, new Object[]{"ColorElements", colorElements}, new Object[]{"GeneralNames", generalNames}, new Object[]{"DefaultDatePatterns", defaultDatePatterns}, new Object[]{"NumberPatterns", numberPatterns}, new Object[]{"CurrencyPatterns", currencyPatterns}, new Object[]{"DatePatterns", datePatterns}, new Object[]{"TimePatterns", timePatterns}, new Object[]{"SpecialPatterns", specialPatterns}, new Object[]{"CustomPatterns", customPatterns}, new Object[]{"DateInputPattern", dateInputPattern}, new Object[]{"NumDB", numDB}, new Object[]{"FormulaElements", formulaElements}, new Object[]{"DefaultAccountPatternType", defaultAccountPatternType}};
    }
}
