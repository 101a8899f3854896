/*
 * French formatting data is kept in the same key-to-string-array form as the other locale bundles,
 * with a comma-first NumberElements array, a euro currency symbol and French month, day and colour
 * names. getContents builds the table on each call from the static arrays and the positional
 * dateTables entries.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

public class LocaleElements_fr extends CustomListResourceBundle {
    private static final String[] monthNames = {"janvier", "février", "mars", "avril", "mai", "juin", "juillet", "août", "septembre", "octobre", "novembre", "décembre", ""};
    private static final String[] monthAbbreviations = {"janv.", "févr.", "mars", "avr.", "mai", "juin", "juil.", "août", "sept.", "oct.", "nov.", "déc.", ""};
    private static final String[] shortestMonthNames = {"J", "F", "M", "A", "M", "J", "J", "A", "S", "O", "N", "D", ""};
    private static final String[] dayNames = {"dimanche", "lundi", "mardi", "mercredi", "jeudi", "vendredi", "samedi"};
    private static final String[] dayAbbreviations = {"dim.", "lun.", "mar.", "mer.", "jeu.", "ven.", "sam."};
    // date separator, year table, then month and day name tables
    private static final String[][] dateTables = {new String[]{"/"}, new String[]{"0"}, monthNames, monthAbbreviations, shortestMonthNames, dayNames, dayAbbreviations};
    private static final String[] amPmMarkers = {"AM", "PM"};
    private static final String[] apMarkers = {"A", "P"};
    /**
     * The eight colours follow the same order as the other locale files (black, blue, cyan, green,
     * magenta, red, white, yellow), so one index names the same colour in each locale.
     */
    private static final String[] colorElements = {"Noir", "Bleu", "Turquoise", "Vert", "Rose", "Rouge", "Blanc", "Jaune"};
    private static final String[] customPatterns = new String[0];
    private static final String[] eras = {"BC", "ap. J.-C."};
    private static final String[] generalNames = {"Standard"};
    private static final String[] currencyElements = {"€", "2", "f"};
    /**
     * Index 3 repeats the "/" held in dateTables[0]; the two are separate arrays, so a change to
     * the separator must be made in both.
     */
    private static final String[] dateElements = {"a", "m", "j", "/", "h", "m", "s", ":"};
    private static final String[] defaultDatePatterns = {"dd/mm/yyyy h:mm:ss", "dd/mm/yyyy", "h:mm:ss"};
    private static final String[] numberPatterns = {"0_);[Red]\\(0\\)", "0_);\\(0\\)", "0;[Red]0", "0_ ", "0_ ;[Red]\\-0\\ "};
    private static final String[] currencyPatterns = {"#,##0_);[Red]\\(#,##0\\)", "#,##0_);\\(#,##0\\)", "#,##0;[Red]#,##0", "#,##0_ ", "#,##0_ ;[Red]\\-#,##0\\ "};
    private static final String[] datePatterns = {"d/m", "d/m/yy", "dd/mm/yy", "[$-40C]d-mmm", "[$-40C]d-mmm-yy", "[$-40C]dd-mmm-yy", "[$-40C]mmm-yy", "[$-40C]mmmm-yy", "[$-40C]d mmmm yyyy", "[$-409]d/m/yy h:mm AM/PM", "d/m/yy h:mm", "[$-40C]mmmmm", "[$-40C]mmmmm-yy", "m/d/yyyy", "[$-40C]d-mmm-yyyy"};
    private static final String[] timePatterns = {"h:mm;@", "[$-409]h:mm AM/PM;@", "h:mm:ss;@", "[$-409]h:mm:ss AM/PM;@", "mm:ss.0;@", "[h]:mm:ss;@", "[$-409]m/d/yy h:mm AM/PM;@", "m/d/yy h:mm;@"};
    /**
     * Literal spaces are quoted between digit groups. For the third code, 123456789 fills the ten
     * placeholders from the right and shows as 01 23 45 67 89, with the 0 forcing the leading
     * zero.
     */
    private static final String[] specialPatterns = {"00000", "[>=3000000000000]#\" \"##\" \"##\" \"##\" \"###\" \"###\" | \"##;#\" \"##\" \"##\" \"##\" \"###\" \"###", "0#\" \"##\" \"##\" \"##\" \"##", "0##-000\" \"00\" \"00", "00000", "##\" \"00\" \"00", "#\" \"00\" \"00\" \"00", "0##\"/\"000\" \"00\" \"00"};
    /**
     * There are twenty pairs: each pattern ending in ;@ at an even index is followed by the
     * pattern paired with it, for example [h]:mm:ss;@ and then [h]:mm:ss.
     */
    private static final String[] dateInputPattern = {"d/m;@", "dd-mmm", "d/m/yy;@", "dd/mm/yyyy", "dd/mm/yy;@", "dd/mm/yyyy", "[$-40C]d-mmm;@", "dd-mmm", "[$-40C]d-mmm-yy;@", "dd-mmm-yy", "[$-40C]dd-mmm-yy;@", "dd-mmm-yy", "[$-40C]mmm-yy;@", "mmm-yy", "[$-40C]mmmm-yy;@", "mmm-yy", "[$-40C]d mmmm yyyy;@", "dd-mmm-yy", "[$-409]d/m/yy h:mm AM/PM;@", "dd/mm/yyyy hh:mm", "d/m/yy h:mm;@", "dd/mm/yyyy hh:mm", "[$-40C]d-mmm-yyyy;@", "dd-mmm-yy", "h:mm;@", "h:mm", "[$-409]h:mm\\ AM/PM;@", "h:mm\\ AM/PM", "h:mm:ss;@", "h:mm:ss", "[$-409]h:mm:ss\\ AM/PM;@", "h:mm:ss\\ AM/PM", "mm:ss.0;@", "mm:ss.0", "[h]:mm:ss;@", "[h]:mm:ss", "[$-409]m/d/yy h:mm AM/PM;@", "dd/mm/yyyy hh:mm", "m/d/yy\\ hh:mm:ss;@", "dd/mm/yyyy hh:mm"};
    /**
     * All three entries are semicolons, where es_MX uses a comma, a backslash and a semicolon.
     */
    private static final String[] formulaElements = {";", ";", ";"};
    private static final String[] defaultAccountPatternType = {"1", "10"};
    /**
     * These are the same sixteen entries as the es_MX table: four groups, each made of two
     * character strings followed by two Y/N flags.
     */
    private static final String[] numDB = {"\uff10\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d", "十百千万億兆", "Y", "Y", "\uf9b2壹貳参四伍六七八九", "拾百阡萬億兆", "Y", "N", "", "十百千万億兆", "Y", "Y", "", "", "N", "N"};

    public Object[][] getContents() {
        // NumberElements here is comma, space, semicolon, built as a new array on each call. Every
        // other value is the shared static array, so writing into one changes every later result.
        return new Object[][]{new Object[]{"dateSeperator", dateTables[0]}, new Object[]{"YearTables", dateTables[1]}, new Object[]{"MonthNames", dateTables[2]}, new Object[]{"MonthAbbreviations", dateTables[3]}, new Object[]{"ShortestMonthNames", dateTables[4]}, new Object[]{"DayNames", dateTables[5]}, new Object[]{"DayAbbreviations", dateTables[6]}, new Object[]{"AmPmMarkers", amPmMarkers}, new Object[]{"APMarkers", apMarkers}, new Object[]{"Eras", eras}, new Object[]{"NumberElements", new String[]{",", " ", ";"}}, new Object[]{"DateElements", dateElements}, new Object[]{"CurrencyElements", currencyElements}, new Object[]{"ColorElements", colorElements}, new Object[]{"GeneralNames", generalNames}, new Object[]{"DefaultDatePatterns", defaultDatePatterns}, new Object[]{"NumberPatterns", numberPatterns}, new Object[]{"CurrencyPatterns", currencyPatterns}, new Object[]{"DatePatterns", datePatterns}, new Object[]{"TimePatterns", timePatterns}, new Object[]{"SpecialPatterns", specialPatterns}, new Object[]{"CustomPatterns", customPatterns}, new Object[]{"DateInputPattern", dateInputPattern}, new Object[]{"NumDB", numDB}, new Object[]{"FormulaElements", formulaElements}, new Object[]{"DefaultAccountPatternType", defaultAccountPatternType}};
    }
}
