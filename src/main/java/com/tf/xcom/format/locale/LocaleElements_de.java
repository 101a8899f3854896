/*
 * Supplies German formatting data as a table of String keys, each paired with a String array. The
 * table covers the date separator, month and day names, AM/PM and era markers, color names and
 * separator sets. It also holds lists of number, currency, date, time and special format patterns.
 * A single method, getContents, builds the whole table in one return expression, and the class has
 * no fields, so nothing is shared or kept between calls. The same 26 keys appear in the same order
 * in the de, en_AU, en_GB and es bundles, so a key added here alone leaves the locales uneven.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

/**
 * Its only member is the getContents override, and everything locale-specific sits in the table it
 * returns. The German separators differ from the English bundles. NumberElements lists a comma
 * before a period, and FormulaElements uses semicolons where en_AU and en_GB use commas. Both
 * dateSeperator and the fourth DateElements entry are a period, and DateElements begins with J, M
 * and T rather than y, m and d. Those two period entries agree with each other, as the slash
 * entries do in the other three bundles.
 */
public class LocaleElements_de extends CustomListResourceBundle {

    /**
     * Returns rows of the form {key, String[]}. Every value is an array, even for single-value
     * keys such as YearTables, whose array holds one element. MonthNames, MonthAbbreviations and
     * ShortestMonthNames each hold 13 entries: the twelve months from January, then an empty
     * string. DayNames and DayAbbreviations each hold seven, starting with Sunday (Sonntag, So).
     * All four bundles share that length and order, so edits should keep it. The commas after the
     * last day names are legal trailing commas in a Java array initializer and add no element.
     */
    @Override
    public Object[][] getContents() {
        // The expression allocates new arrays on every call, so a caller that changes a returned
        // array does not alter what the next call returns. In these literals a doubled backslash
        // stores one backslash, so the first NumberPatterns entry is held as 0_);[Red]\(0\). The
        // currency symbol in CurrencyElements is written as a Unicode escape. Names such as März,
        // Grün and Weiß use literal non-ASCII letters, so they rely on the source encoding the
        // compiler is given. DateInputPattern holds 38 strings laid out two per line, an even
        // count, and NumDB is identical in all four bundles.
        return new Object[][] {
            {
                "dateSeperator",  
                new String[] { "." }
            }, 
            {
                "YearTables", 
                new String[] { "0" }
            },
            {
                "MonthNames",
                new String[] {
                    "Januar",
                    "Februar",
                    "März",
                    "April",
                    "Mai",
                    "Juni",
                    "Juli",
                    "August",
                    "September",
                    "Oktober",
                    "November",
                    "Dezember",
                    ""
                }
            },
            {
                "MonthAbbreviations",
                new String[] {
                    "Jan",
                    "Feb",
                    "Mrz",
                    "Apr",
                    "Mai",
                    "Jun",
                    "Jul",
                    "Aug",
                    "Sep",
                    "Okt",
                    "Nov",
                    "Dez",
                    ""
                }
            },
            {
                "ShortestMonthNames",
                new String[] {
                    "J",
                    "F",
                    "M",
                    "A",
                    "M",
                    "J",
                    "J",
                    "A",
                    "S",
                    "O",
                    "N",
                    "D",
                    ""
                }
            },
            {
                "DayNames",
                new String[] {
                    "Sonntag",
                    "Montag",
                    "Dienstag",
                    "Mittwoch",
                    "Donnerstag",
                    "Freitag",
                    "Samstag",
                }
            },
            {
                "DayAbbreviations",
                new String[] {
                    "So",
                    "Mo",
                    "Di",
                    "Mi",
                    "Do",
                    "Fr",
                    "Sa",
                }
            },
            {
                "AmPmMarkers",
                new String[] {
                    "AM",
                    "PM",
                }
            },
            {
                "APMarkers",
                new String[] {
                    "A",
                    "P",
                }
            },
            {
                "Eras",
                new String[] {
                    "v. Chr.",
                    "n. Chr.",
                }
            },
            {
                "NumberElements",
                new String[] {
                    ",",
                    ".",
                    ";",
                }
            },
            {
                "DateElements",
                new String[] {
                    "J",
                    "M",
                    "T",
                    ".",
                    "h",
                    "m",
                    "s",
                    ":",
                }
            },
            {
                "CurrencyElements",
                new String[] {
                    "\u20ac",
                    "2",
                    "f",
                }
            },
            {
                "ColorElements",
                new String[] {
                    "Schwarz",
                    "Blau",
                    "Cyon",
                    "Grün",
                    "Magenta",
                    "Rot",
                    "Weiß",
                    "Gelb",
                }
            },
            {
                "GeneralNames",
                new String[] {
                    "Standard",
                }
            },
            {
                "DefaultDatePatterns",
                new String[] {
                    "dd/mm/yyyy h:mm:ss",
                    "dd/mm/yyyy",
                    "h:mm:ss"
                }
            },
            {
                "NumberPatterns",
                new String[] {
                    "0_);[Red]\\(0\\)",
                    "0_);\\(0\\)",
                    "0;[Red]0",
                    "0_ ",
                    "0_ ;[Red]\\-0\\ ",
                }
            },
            {
                "CurrencyPatterns",
                new String[] {
                    "#,##0_);[Red]\\(#,##0\\)",
                    "#,##0_);\\(#,##0\\)",
                    "#,##0;[Red]#,##0",
                    "#,##0_ ",
                    "#,##0_ ;[Red]\\-#,##0\\ ",
                }
            },
            {
                "DatePatterns",
                new String[] {
                    "d/m;@",
                    "[$-407]d/\\ mmm/",
                    "[$-407]d/\\ mmm/\\ yy",
                    "[$-407]d/\\ mmm\\ yy",
                    "[$-407]mmm/\\ yy",
                    "[$-407]mmmm\\ yy",
                    "[$-407]d/\\ mmmm\\ yyyy",
                    "[$-409]d/m/yy\\ h:mm\\ AM/PM",
                    "d/m/yy\\ h:mm",
                    "[$-407]d/\\ mmm/\\ yyyy",
                }
            },
            {
                "TimePatterns",
                new String[] {
                    "h:mm;@",
                    "[$-409]h:mm\\ AM/PM;@",
                    "h:mm:ss;@",
                    "[$-409]h:mm:ss\\ AM/PM;@",
                    "mm:ss.0;@",
                    "[h]:mm:ss;@",
                    "[$-409]m/d/yy\\ h:mm\\ AM/PM;@",
                    "m/d/yy\\ h:mm;@",
                }
            },
            {
                "SpecialPatterns",
                new String[] {
                    "00000",
                    "\\A-00000",
                    "C\\H-00000", //swiss
                    "\\D-00000", //germany
                    "L-00000", //luxembourg
                    "\\[@\\]",
                    "0000-00\\ 00\\ 00",
                    "000\\.00\\.000\\.000",
                    "I\\S\\B\\N\\ #-###-#####-#",
                    "I\\S\\B\\N\\ #-####-####-#",
                    "I\\S\\B\\N\\ #-#####-###-#",
                }
            },
            {
                "CustomPatterns",
                new String[] {
                }
            },
            {
                "DateInputPattern",
                new String[] {
                    "d/m;@", "dd\\-mmm",
                    "[$-407]d/\\ mmm/;@", "dd\\-mmm",
                    "[$-407]d/\\ mmm/\\ yy;@", "dd\\-mmm\\-yy",
                    "[$-407]d/\\ mmm\\ yy;@", "dd\\-mmm\\-yy",
                    "[$-407]mmm/\\ yy;@", "mmm\\-yy",
                    "[$-407]mmmm\\ yy;@", "mmm\\-yy",
                    "[$-407]d/\\ mmmm\\ yyyy;@", "dd\\-mmm\\-yy",
                    "[$-409]d/m/yy\\ h:mm\\ AM/PM;@", "yyyy\\-mm\\-dd\\ h:mm",
                    "d/m/yy\\ h:mm;@", "yyyy\\-mm\\-dd\\ h:mm",
                    "[$-407]d/\\ mmm/\\ yyyy;@", "dd\\-mmm\\-yy",
                    "dd-mm-yy", "dd.mm.yyyy",
                    "h:mm;@", "h:mm",
                    "[$-409]h:mm\\ AM/PM;@", "h:mm\\ AM/PM",
                    "h:mm:ss;@", "h:mm:ss",
                    "[$-409]h:mm:ss\\ AM/PM;@", "h:mm:ss\\ AM/PM",
                    "mm:ss.0;@", "mm:ss.0",
                    "[h]:mm:ss;@", "[h]:mm:ss",
                    "[$-409]m/d/yy\\ h:mm\\ AM/PM;@", "yyyy\\-mm\\-dd\\ h:mm",
                    "m/d/yy\\ h:mm;@", "yyyy\\-mm\\-dd\\ h:mm",
                }
            },
            {
                "NumDB",
                new String[] { 
                        "\uff10\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d",
                        "\u5341\u767e\u5343\u4e07\u5104\u5146", "Y", "Y",
                        "\uf9b2\u58f9\u8cb3\u53c2\u56db\u4f0d\u516d\u4e03\u516b\u4e5d",
                        "\u62fe\u767e\u9621\u842c\u5104\u5146", "Y", "N",
                        "", "\u5341\u767e\u5343\u4e07\u5104\u5146", "Y", "Y", "", "", "N", "N"
                }
            },
            {
                "FormulaElements",
                new String[] { 
                    ";", 
                    ".", 
                    ";" 
                }
            },
            {
                "DefaultAccountPatternType",
                new String[] {
                    "1","10"
                }
            }
        };
    }
    
}
