/*
 * Supplies Turkish formatting data as a table of string keys mapped to String arrays: separators,
 * currency, month, day, era and color names, and number, date, time, special and input patterns.
 * All of it is the array getContents returns; with no fields, each call builds a new table and
 * nothing depends on call order. Several patterns begin with a bracketed [$-41F] tag, and a
 * doubled backslash in the source is a single escape backslash at runtime.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

/**
 * dateSeperator and DateElements index 3 both hold "."; DateElements has eight entries, the last
 * one ":". This is the only DefaultAccountPatternType row among these tables whose first entry is
 * not "0". Its values are decimal strings, so "10" is two characters.
 */
public class LocaleElements_tr extends CustomListResourceBundle {

    /**
     * Allocates a new Object[][] of {String key, String[] value} rows on each call and caches
     * nothing, so a caller that reuses the data must keep the returned array itself.
     */
    public Object[][] getContents() {

        // The month arrays run from Ocak to Aralık, then an empty thirteenth entry. The day arrays
        // hold seven entries starting at Pazar, and ColorElements lists eight colors from Siyah to
        // Sarı. DatePatterns has 16 entries, with dd/mm/yyyy at both index 6 and index 15;
        // TimePatterns has 7. DateInputPattern has 44 entries in 22 pairs, and each first member
        // ends in ;@ except in pairs 11 and 12 (0-based): dd/mm/yyyy with dd/mm/yyyy, and
        // yyyy/mm/dd with dd/mm/yyyy. SpecialPatterns writes its hyphens, parentheses and spaces
        // without backslashes.
        return new Object[][]{
            {"dateSeperator", new String[]{"."}}, 
            {"YearTables", new String[]{"0"}}, 
            {"MonthNames", new String[]{"Ocak", "\u015eubat", "Mart", "Nisan", "May\u0131s", "Haziran", "Temmuz", "A\u011fustos", "Eyl\u00fcl", "Ekim", "Kas\u0131m", "Aral\u0131k", ""}}, 
            {"MonthAbbreviations", new String[]{"Oca", "\u015eub", "Mar", "Nis", "May", "Haz", "Tem", "A\u011fu", "Eyl", "Eki", "Kas", "Ara", ""}}, 
            {"ShortestMonthNames", new String[]{"O", "\u015e", "M", "N", "M", "H", "T", "A", "E", "E", "K", "A", ""}}, 
            {"DayNames", new String[]{"Pazar", "Pazartesi", "Sal\u0131", "\u00c7ar\u015famba", "Per\u015fembe", "Cuma", "Cumartesi"}}, 
            {"DayAbbreviations", new String[]{"Paz", "Pzt", "Sal", "\u00c7ar", "Per", "Cum", "Cmt"}}, 
            {"AmPmMarkers", new String[]{"AM", "PM"}}, 
            {"APMarkers", new String[]{"A", "P"}}, 
            {"Eras", new String[]{"BC", "AD"}}, 
            {"NumberElements", new String[]{",", ".", ";"}}, 
            {"DateElements", new String[]{"y", "a", "g", ".", "s", "d", "n", ":"}}, 
            {"CurrencyElements", new String[]{"TL", "2", "f"}}, 
            {"ColorElements", new String[]{"Siyah", "Mavi", "Camg\u00f6be\u011fi", "Ye\u015fil", "Pembe", "K\u0131rm\u0131z\u0131", "Beyaz", "Sar\u0131"}}, 
            {"GeneralNames", new String[]{"Genel"}}, 
            {"DefaultDatePatterns", new String[]{"dd/mm/yyyy\\ h:mm:ss", "dd/mm/yyyy", "h:mm:ss"}}, 
            {"NumberPatterns", new String[]{"0_);[Red]\\(0\\)", "0_);\\(0\\)", "0;[Red]0", "0_ ", "0_ ;[Red]\\-0\\ "}}, 
            {"CurrencyPatterns", new String[]{"#,##0_);[Red]\\(#,##0\\)", "#,##0_);\\(#,##0\\)", "#,##0;[Red]#,##0", "#,##0_ ", "#,##0_ ;[Red]\\-#,##0\\ "}}, 
            {"DatePatterns", new String[]{
                    "d/m", 
                    "d/m/yy", 
                    "dd/mm/yy", 
                    "[$-41F]d\\ mmmm", 
                    "[$-41F]d\\ mmmm\\ yy", 
                    "[$-41F]dd\\ mmmm\\ yy", 
                    "dd/mm/yyyy", 
                    "[$-41F]mmmm\\ yy", 
                    "[$-41F]d\\ mmmm\\ yyyy", 
                    "d/m/yy\\ h:mm", 
                    "[$-41F]d\\ mmmm\\ yyyy\\ h:mm", 
                    "[$-41F]mmmmm", 
                    "[$-41F]mmmmm\\ yy", 
                    "m/d/yyyy", 
                    "[$-41F]d\\ mmm\\ yyyy", 
                    "dd/mm/yyyy"
                }
            }, 
            {"TimePatterns", new String[]{
                    "hh:mm;@", 
                    "hh:mm:ss;@", 
                    "mm:ss.0;@", 
                    "d/m/yy\\ hh:mm;@", 
                    "dd/mm/yy\\ hh:mm;@", 
                    "d/m/yyyy\\ hh:mm;@", 
                    "m/d/yy\\ hh:mm;@"
                }
            }, 
            {"SpecialPatterns", new String[]{
                    "00000", 
                    "[<=9999999]###-####;(###) ###-####", 
                    "00000000", 
                    "[$-41F]0", 
                    "[$-41F]0.00"
                }
            }, 
            {"CustomPatterns", new String[]{}}, 
            {"DateInputPattern", new String[]{
                    "d/m;@", 
                    "dd/mmm", 
                    "d/m/yy;@", 
                    "dd/mm/yyyy", 
                    "dd/mm/yy;@", 
                    "dd/mm/yyyy",
                    "[$-41F]d\\ mmmm;@",
                    "dd/mmm",
                    "[$-41F]d\\ mmmm\\ yy;@",
                    "dd/mmm/yy",
                    "[$-41F]dd\\ mmmm\\ yy;@",
                    "dd/mmm/yy",
                    "dd/mm/yyyy;@",
                    "dd/mm/yyyy",
                    "[$-41F]mmmm\\ yy;@",
                    "mmm/yy",
                    "d/m/yy\\ h:mm;@",
                    "dd/mm/yyyy h:mm",
                    "[$-41F]d\\ mmmm\\ yyyy\\ h:mm;@",
                    "dd/mm/yyyy h:mm",
                    "[$-41F]d\\ mmm\\ yyyy;@",
                    "dd/mmm/yy",
                    "dd/mm/yyyy",
                    "dd/mm/yyyy",
                    "yyyy/mm/dd",
                    "dd/mm/yyyy",
                    "hh:mm;@",
                    "h:mm",
                    "hh:mm:ss;@",
                    "h:mm:ss",
                    "mm:ss.0;@",
                    "mm:ss.0",
                    "d/m/yy\\ hh:mm;@",
                    "dd/mm/yyyy h:mm",
                    "dd/mm/yy\\ hh:mm;@",
                    "dd/mm/yyyy h:mm",
                    "d/m/yyyy\\ hh:mm;@",
                    "dd/mm/yyyy h:mm",
                    "m/d/yy\\ hh:mm;@",
                    "dd/mm/yyyy h:mm",
                    "d\\-m\\-yy\\ hh:mm:ss;@",
                    "dd/mm/yyyy\\ hh:mm:ss",
                    "d.m.yy\\ hh:mm:ss;@",
                    "dd/mm/yyyy\\ hh:mm:ss"
                }
            }, 
            {"FormulaElements", new String[]{";", ".", ";"}},             
            {"DefaultAccountPatternType", new String[]{ "1", "10"}},
        };
    }
}
