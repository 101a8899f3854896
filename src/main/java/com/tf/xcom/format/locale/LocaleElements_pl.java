/*
 * Supplies Polish formatting data as a table of string keys mapped to String arrays: separators,
 * currency, month, day, era and color names, and number, currency, date, time, special and input
 * patterns. Everything sits in the array getContents returns; with no fields, each call builds a
 * fresh table and no call order applies. Literal characters in patterns are backslash-escaped, and
 * the backslash is doubled in source, so "yyyy\\-mm\\-dd" is twelve characters at runtime; several
 * patterns begin with a bracketed [$-415] or [$-409] tag.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

/**
 * dateSeperator and DateElements index 3 both hold "-". NumberElements' second entry is a space,
 * where the pt_BR and tr tables hold a period. FormulaElements' middle entry is one backslash at
 * runtime, written "\\" in source. CustomPatterns is present as an empty array rather than left
 * out as a key.
 */
public class LocaleElements_pl extends CustomListResourceBundle {

    /**
     * Builds a new Object[][] of {String key, String[] value} rows each time it is called. The
     * FormulaElements row closes with a comma inside its outer braces; Java allows a trailing
     * comma in an array initializer, so the row still has exactly two elements.
     */
    public Object[][] getContents() {

        // The month arrays run from styczeń to grudzień, then an empty thirteenth entry. The day
        // arrays hold seven entries, starting at Sunday (niedziela, N). Eras puts p.n.e. first,
        // and ColorElements runs from Czarny to Żółty. NumberPatterns and CurrencyPatterns share
        // five shapes, with 0 and #,##0 as the digit part. DateInputPattern has 50 entries in 25
        // pairs, for example d/m/yyyy;@ followed by d/m/yyyy. The first member of each pair ends
        // in ;@ except in pair 14 (entries 28 and 29, both yyyy/mm/dd). DatePatterns lists
        // yyyy/mm/dd at both index 1 and index 15.
        return new Object[][]{
            {"dateSeperator", new String[]{"-"}}, 
            {"YearTables", new String[]{"0"}}, 
            {"MonthNames", new String[]{"stycze\u0144", "luty", "marzec", "kwiecie\u0144", "maj", "czerwiec", "lipiec", "sierpie\u0144", "wrzesie\u0144", "pa\u017adziernik", "listopad", "grudzie\u0144", ""}}, 
            {"MonthAbbreviations", new String[]{"sty", "lut", "mar", "kwi", "maj", "cze", "lip", "sie", "wrz", "pa\u017a", "lis", "gru", ""}}, 
            {"ShortestMonthNames", new String[]{"s", "l", "m", "k", "m", "c", "l", "s", "w", "p", "l", "g", ""}}, 
            {"DayNames", new String[]{"niedziela", "poniedzia\u0142ek", "wtorek", "\u015broda", "czwartek", "pi\u0105tek", "sobota"}}, 
            {"DayAbbreviations", new String[]{"N", "Pn", "Wt", "\u015ar", "Cz", "Pt", "So"}}, 
            {"AmPmMarkers", new String[]{"AM", "PM"}}, 
            {"APMarkers", new String[]{"A", "P"}}, 
            {"Eras", new String[]{"p.n.e.", "n.e."}}, 
            {"NumberElements", new String[]{",", " ", ";"}}, 
            {"DateElements", new String[]{"r", "m", "d", "-", "g", "m", "s", ":"}}, 
            {"CurrencyElements", new String[]{"z\u0142", "2", "f"}}, 
            {"ColorElements", new String[]{"Czarny", "Niebieski", "B\u0142\u0119kitny", "Zielony", "Purpurowy", "Czerwony", "Bia\u0142y", "\u017b\u00f3\u0142ty"}}, 
            {"GeneralNames", new String[]{"Standardowy"}}, 
            {"DefaultDatePatterns", new String[]{"yyyy\\-mm\\-dd\\ h:mm:ss", "yyyy\\-mm\\-dd", "h:mm:ss"}}, 
            {"NumberPatterns", new String[]{"0_);[Red]\\(0\\)", "0_);\\(0\\)", "0;[Red]0", "0_ ", "0_ ;[Red]\\-0\\ "}}, 
            {"CurrencyPatterns", new String[]{"#,##0_);[Red]\\(#,##0\\)", "#,##0_);\\(#,##0\\)", "#,##0;[Red]#,##0", "#,##0_ ", "#,##0_ ;[Red]\\-#,##0\\ "}}, 
            {"DatePatterns", new String[]{
                    "d/mm", 
                    "yyyy/mm/dd", 
                    "yy/mm/dd", 
                    "[$-415]d\\ mmm", 
                    "[$-415]d\\ mmm\\ yy", 
                    "[$-415]dd\\ mmm\\ yy", 
                    "[$-415]mmm\\ yy", 
                    "[$-415]mmmm\\ yy", 
                    "[$-415]d\\ mmmm\\ yyyy", 
                    "[$-409]dd/mm/yy h:mm\\ AM/PM", 
                    "dd/mm/yy\\ h:mm", 
                    "[$-415]mmmmm", 
                    "[$-415]mmmmm.yy", 
                    "d/m/yyyy", 
                    "[$-415]d/mmm/yyyy", 
                    "yyyy/mm/dd"
                }
            }, 
            {"TimePatterns", new String[]{
                    "hh:mm;@", 
                    "[$-409]hh:mm\\ AM/PM;@", 
                    "h:mm:ss;@", 
                    "[$-409]h:mm:ss AM/PM;@", 
                    "mm:ss.0;@", 
                    "[h]:mm:ss;@",
                    "[$-409]yy/mm/dd\\ h:mm\\ AM/PM;@", 
                    "yy/mm/dd\\ h:mm;@"
                }
            }, 
            {"SpecialPatterns", new String[]{
                    "00\\-000", 
                    "[<=999999]###\\-###;\\(###\\)\\ ###\\-###", 
                    "[<=9999999]###\\-##\\-##;\\(###\\)\\ ###\\-##\\-##", 
                    "00000000000", 
                    "000\\-000\\-00\\-00"
                }
            }, 
            {"CustomPatterns", new String[]{}}, 
            {"DateInputPattern", new String[]{
                    "mm/d;@", 
                    "dd/mmm", 
                    "d/mm;@", 
                    "dd/mmm", 
                    "yyyy/mm/dd;@", 
                    "yyyy/mm/dd",
                    "yy/mm/dd;@",
                    "yyyy/mm/dd",
                    "[$-415]d\\ mmm;@",
                    "dd/mmm",
                    "[$-415]d\\ mmm\\ yy;@",
                    "dd/mmm/yy",
                    "[$-415]dd\\ mmm\\ yy;@",
                    "dd/mmm/yy",
                    "[$-415]mmm\\ dd;@",
                    "dd/mmm",
                    "[$-415]mmmm\\ dd;@",
                    "dd-mmm",
                    "[$-415]d\\ mmmm\\ yyyy;@",
                    "dd/mmm/yy",
                    "[$-409]dd/mm/yy h:mm\\ AM/PM;@",
                    "yyyy/mm/dd\\ hh:mm",
                    "dd/mm/yy\\ h:mm;@",
                    "yyyy/mm/dd\\ hh:mm",
                    "d/m/yyyy;@",
                    "d/m/yyyy",
                    "[$-415]d/mmm/yyyy;@",
                    "dd/mmm/yy",
                    "yyyy/mm/dd",
                    "yyyy/mm/dd",
                    "hh:mm;@",
                    "hh:mm",
                    "[$-409]hh:mm\\ AM/PM;@",
                    "h:mm\\ AM/PM",
                    "h:mm:ss;@",
                    "hh:mm:ss",
                    "[$-409]h:mm:ss AM/PM;@",
                    "h:mm:ss\\ AM/PM",
                    "mm:ss.0;@",
                    "mm:ss.0",
                    "[h]:mm:ss;@",
                    "[h]:mm:ss",
                    "[$-409]yy/mm/dd\\ h:mm\\ AM/PM;@",
                    "yyyy/mm/dd\\ hh:mm\\ AM/PM",
                    "yy/mm/dd\\ h:mm;@",
                    "yyyy/mm/dd\\ hh:mm",
                    "yy\\-m\\-d\\ hh:mm:ss;@",
                    "yyyy/mm/dd\\ hh:mm:ss",
                    "yyyy\\-m\\-d\\ hh:mm:ss;@",
                    "yyyy/mm/dd\\ hh:mm:ss"
                }
            }, 
            {"FormulaElements", new String[]{";", "\\", ";"},},             
            {"DefaultAccountPatternType", new String[]{ "0", "2"}},
        };
    }
}
