/*
 * Supplies Australian English formatting data as a table of String keys paired with String arrays.
 * The table covers the date separator, month and day names, markers, color names, separator sets
 * and lists of number, currency, date and time format patterns. getContents is the only method; it
 * builds the table in one return expression, and the class keeps no fields. Its keys match the de,
 * en_GB and es bundles in name and order, with SpecialPatterns and CustomPatterns present but
 * empty. The pattern strings are data only, and nothing in the class parses or checks them.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

/**
 * Shares its separators with en_GB: a period then a comma in NumberElements, commas in
 * FormulaElements, and a slash as both dateSeperator and the fourth DateElements entry. It differs
 * from en_GB in its date lists. DefaultDatePatterns uses a single d for the day (d/mm/yyyy), and
 * DatePatterns runs to 13 formats starting with d/mm/yyyy. The currency symbol is a plain $ rather
 * than an escape, and DefaultAccountPatternType holds 0 and 3.
 */
public class LocaleElements_en_AU extends CustomListResourceBundle {
    /**
     * Returns the 26 rows as {key, String[]} pairs. Month lists hold 13 entries, January to
     * December then an empty string, and day lists hold seven starting with Sunday, the same shape
     * as the other bundles. SpecialPatterns and CustomPatterns map to zero-length arrays, so those
     * keys exist with nothing in them rather than being absent. TimePatterns has three formats,
     * and only the first carries an AM/PM marker.
     */
    @Override
    public Object[][] getContents() {
        // A new set of arrays is built per call, so changes a caller makes to a returned array do
        // not reach later calls. DateInputPattern is 44 strings, two per line, with each format
        // followed by a second string. Several formats share one partner: d/mm/yyyy;@ through
        // dd/mm/yyyy;@, the first six, all pair with d/mm/yyyy. The blank line in that initializer
        // and the trailing comma after the last pair add no element, so the count stays even.
        // Doubled backslashes store one backslash, so [$-C09]dd\\-mmm\\-yy is held as
        // [$-C09]dd\-mmm\-yy.
        return new Object[][] {
            // Format information data.      
            {
                "dateSeperator",  
                new String[] { "/" }
            }, 
            {
                "YearTables", 
                new String[] { "0" }
            },
            {
                "MonthNames",
                new String[] {
                    "January",
                    "February",
                    "March",
                    "April",
                    "May",
                    "June",
                    "July",
                    "August",
                    "September",
                    "October",
                    "November",
                    "December",
                    ""
                }
            },
            {
                "MonthAbbreviations",
                new String[] {
                    "Jan",
                    "Feb",
                    "Mar",
                    "Apr",
                    "May",
                    "Jun",
                    "Jul",
                    "Aug",
                    "Sep",
                    "Oct",
                    "Nov",
                    "Dec",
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
                    "Sunday",
                    "Monday",
                    "Tuesday",
                    "Wednesday",
                    "Thursday",
                    "Friday",
                    "Saturday"
                }
            },
            {
                "DayAbbreviations",
                new String[] {
                    "Sun",
                    "Mon",
                    "Tue",
                    "Wed",
                    "Thu",
                    "Fri",
                    "Sat"
                }
            },
            {
                "AmPmMarkers",
                new String[] {
                    "AM",
                    "PM"
                }
            },
            {
                "APMarkers",
                new String[] {
                    "A",
                    "P"
                }
            },
            {
                "Eras",
                new String[] {
                    "BC",
                    "AD"
                }
            },
            {
                "NumberElements",
                new String[] {
                    ".",
                    ",",
                    ","
                }
            },
            {
                "DateElements",
                new String[] {
                    "y",
                    "m",
                    "d",
                    "/",
                    "h",
                    "m",
                    "s",
                    ":",
                }
            },
            {
                "CurrencyElements",
                new String[] {
                    "$",
                    "2",
                    "t"
                }
            },
            {
                "ColorElements",
                new String[] {
                    "Black",
                    "Blue",
                    "Cyan",
                    "Green",
                    "Magenta",
                    "Red",
                    "White",
                    "Yellow"
                }
            },
            {
                "GeneralNames",
                new String[] {
                    "General"
                }
            },
            {
                "DefaultDatePatterns",
                new String[] {
                    "d/mm/yyyy h:mm:ss",
                    "d/mm/yyyy",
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
                    "0_ ;[Red]\\-0\\ "
                }
            },
            {
                "CurrencyPatterns",
                new String[] {
                    "#,##0_);[Red]\\(#,##0\\)",
                    "#,##0_);\\(#,##0\\)",
                    "#,##0;[Red]#,##0",
                    "#,##0_ ",
                    "#,##0_ ;[Red]\\-#,##0\\ "
                }
            },
            {
                "DatePatterns",
                new String[] {
                    "d/mm/yyyy",
                    "d/mm/yy",
                    "d/m/yy",
                    "d/m/yyyy",
                    "dd/mm/yy",
                    "dd/mm/yyyy",
                    "[$-C09]dd\\-mmm\\-yy",
                    "[$-C09]dd\\-mmmm\\-yyyy",
                    "yyyy\\-mm\\-dd",
                    "yy/mm/dd",
                    "yyyy/mm/dd",
                    "[$-C09]dddd\\,\\ d\\ mmmm\\ yyyy",
                    "[$-C09]d\\ mmmm\\ yyyy"
                }
            },
            {
                "TimePatterns",
                new String[] {
                    "[$-409]h:mm:ss\\ AM/PM;@", 
                    "h:mm:ss;@",
                    "hh:mm:ss;@"
                }
            },
            {
                "SpecialPatterns",
                new String[] {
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
                    "d/mm/yyyy;@", "d/mm/yyyy",
                    "d/mm/yy;@", "d/mm/yyyy",
                    "d/m/yy;@", "d/mm/yyyy",
                    "d/m/yyyy;@", "d/mm/yyyy",
                    "dd/mm/yy;@", "d/mm/yyyy",
                    "dd/mm/yyyy;@", "d/mm/yyyy",
                    "[$-C09]dd\\-mmm\\-yy;@",  "d-mmm-yy",
                    "[$-C09]dd\\-mmmm\\-yyyy;@", "d-mmm-yy",
                    "yyyy\\-mm\\-dd;@", "d/mm/yyyy",
                    "yy/mm/dd;@", "d/mm/yyyy",
                    "yyyy/mm/dd;@", "d/mm/yyyy",
                    "[$-409]d\\-mmm;@", "d\\-mmm",
                    
                    "d/m;@", "d-mmm",
                    "[$-409]h:mm:ss\\ AM/PM;@", "h:mm:ss AM/PM",
                    "h:mm:ss;@", "h:mm:ss",
                    "hh:mm:ss;@", "h:mm:ss",
                    "h:mm;@","h:mm",
                    "d\\-m\\-yy\\ hh:mm:ss;@","dd/mm/yyyy\\ hh:mm:ss",
                    "dd\\-mmm\\-yyyy\\ hh:mm","",
                    "dd\\-mmm\\-yyyy\\ hh:mm\\ AM/PM", "dd\\-mmm\\-yyyy\\ hh:mm",
                    "dd\\-mmm\\-yyyy\\ hh:mm:ss", "dd\\-mmm\\-yyyy\\ hh:mm",
                    "dd\\-mmm\\-yyyy\\ hh:mm:ss\\ AM/PM", "dd\\-mmm\\-yyyy\\ hh:mm",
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
                    ",", 
                    ",", 
                    "," 
                }
            },
            {
                "DefaultAccountPatternType",
                new String[] {
                    "0","3"
                }
            }
        };
    }
    
}
