/*
 * Supplies one locale's formatting data as a table of string keys mapped to String arrays,
 * covering currency, month, day, AM/PM and color names, era tables, character sets under NumDB,
 * and date, time and special format patterns. The whole table is the array that getContents builds
 * in a single return expression; there are no fields, so each call yields a new table and no call
 * order matters. Pattern strings use backslash escapes and double-quoted literal text, and a
 * doubled backslash in the Java source stands for one backslash in the runtime string.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

/**
 * Among the locale tables alongside it, only this one carries NumDB and a YearTables row longer
 * than one entry. Its AmPmMarkers and APMarkers rows hold the same two strings, and TimePatterns
 * entries 4 and 5 (0-based) repeat DatePatterns entries 6 and 7 with ;@ appended.
 */
public class LocaleElements_ja extends CustomListResourceBundle {

    /**
     * Returns a new Object[][] on every call, each row a {String key, String[] value} pair, so a
     * caller that changes a returned array changes only its own copy. Keys are plain strings, so
     * renaming one, dateSeperator included, breaks any lookup made by the old spelling.
     */
    public Object[][] getContents() {

        // The month arrays hold twelve entries, numbered 1 to 12 in order, then an empty
        // thirteenth; the day arrays hold seven. YearTables is "4", then eight signed integers,
        // then three groups of four strings, 21 entries in all. NumDB is four groups of four: a
        // ten-character string, a six-character string and two Y/N flags, with the third group's
        // second string and both strings of the fourth group empty. Most of DateInputPattern's 46
        // entries alternate between a ;@ pattern and an empty string. At runtime "ge\\.m\\.d" is
        // g, e, backslash, period, m, backslash, period, d: eight characters.
        return new Object[][]{
            {"CurrencyElements", new String[]{"\u00a5", "0", "t"}}, 
            {"dateSeperator", new String[]{"-"}}, 
            {"YearTables", new String[]{"4", "-11687", "4595", "9856", "32516", "-13148", "3133", "8394", "31054", "M", "T", "S", "H", "\u660e", "\u5927", "\u662d", "\u5e73", "\u660e\u6cbb", "\u5927\u6b63", "\u662d\u548c", "\u5e73\u6210"}}, 
            {"MonthNames", new String[]{"1\u6708", "2\u6708", "3\u6708", "4\u6708", "5\u6708", "6\u6708", "7\u6708", "8\u6708", "9\u6708", "10\u6708", "11\u6708", "12\u6708", ""}}, 
            {"MonthAbbreviations", new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", ""}}, 
            {"ShortestMonthNames", new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", ""}}, 
            {"DayNames", new String[]{"\u65e5\u66dc\u65e5", "\u6708\u66dc\u65e5", "\u706b\u66dc\u65e5", "\u6c34\u66dc\u65e5", "\u6728\u66dc\u65e5", "\u91d1\u66dc\u65e5", "\u571f\u66dc\u65e5"}}, 
            {"DayAbbreviations", new String[]{"\u65e5", "\u6708", "\u706b", "\u6c34", "\u6728", "\u91d1", "\u571f"}}, 
            {"AmPmMarkers", new String[]{"\u5348\u524d", "\u5348\u5f8c"}}, 
            {"APMarkers", new String[]{"\u5348\u524d", "\u5348\u5f8c"}}, 
            {"ColorElements", new String[]{"\u9ed2", "\u9752", "\u6c34", "\u7dd1", "\u7d2b", "\u8d64", "\u767d", "\u9ec4"}}, 
            {"GeneralNames", new String[]{"G/\u6a19\u6e96"}}, 
            {"DefaultDatePatterns", new String[]{"yyyy/mm/dd h:mm:ss", "yyyy/mm/dd", "h:mm:ss"}}, 
            {"DatePatterns", new String[]{
                    "[$-411]ge\\.m\\.d", 
                    "[$-411]ggge\"\u5e74\"m\"\u6708\"d\"\u65e5\"", 
                    "yyyy\"\u5e74\"m\"\u6708\"d\"\u65e5\"", 
                    "yyyy\"\u5e74\"m\"\u6708\"", 
                    "m\"\u6708\"d\"\u65e5\"", 
                    "yyyy/m/d", 
                    "[$-409]yyyy/m/d\\ h:mm\\ AM/PM", 
                    "yyyy/m/d\\ h:mm", 
                    "m/d", 
                    "m/d/yy", 
                    "mm/dd/yy", 
                    "[$-409]d\\-mmm", 
                    "[$-409]d\\-mmm\\-yy", 
                    "[$-409]dd\\-mmm\\-yy", 
                    "[$-409]mmm\\-yy", 
                    "[$-409]mmmm\\-yy", 
                    "[$-409]mmmmm", 
                    "[$-409]mmmmm\\-yy"
                }
            }, 
            {"TimePatterns", new String[]{
                    "h:mm;@", 
                    "[$-409]h:mm\\ AM/PM;@", 
                    "h:mm:ss;@", 
                    "[$-409]h:mm:ss\\ AM/PM;@", 
                    "[$-409]yyyy/m/d\\ h:mm\\ AM/PM;@", 
                    "yyyy/m/d\\ h:mm;@", 
                    "h\"\u6642\"mm\"\u5206\";@", 
                    "h\"\u6642\"mm\"\u5206\"ss\"\u79d2\";@"
                }
            }, 
            {"SpecialPatterns", new String[]{
                    "[<=999]000;[<=99999]000\\-00;000\\-0000", 
                    "[<=99999999]####\\-####;\\(00\\)\\ ####\\-####", 
                    "\"\u25b3\"\\ #,##0;\"\u25b2\"\\ #,##0", 
                    "[DBNum1][$-411]General", 
                    "[DBNum2][$-411]General", 
                    "[DBNum3][$-411]0", 
                    "[DBNum3][$-411]#,##0"
                }
            }, 
            {"DateInputPattern", new String[]{
                    "[$-411]ge\\.m\\.d;@", 
                    "", 
                    "[$-411]ggge\"\u5e74\"m\"\u6708\"d\"\u65e5\";@", 
                    "", 
                    "yyyy\"\u5e74\"m\"\u6708\"d\"\u65e5\";@", 
                    "", 
                    "yyyy\"\u5e74\"m\"\u6708\";@", 
                    "", 
                    "m\"\u6708\"d\"\u65e5\";@", 
                    "",
                    "yyyy/m/d;@",
                    "",
                    "yyyy/m/d\\ h:mm;@",
                    "",
                    "m/d;@",
                    "m\"\u6708\"d\"\u65e5\";@",
                    "[$-409]d\\-mmm;@",
                    "",
                    "[$-409]d\\-mmm\\-yy;@",
                    "",
                    "[$-409]dd\\-mmm\\-yy;@",
                    "",
                    "[$-409]mmm\\-dd;@",
                    "[$-409]dd\\-mmm;@",
                    "[$-409]mmmm\\-dd;@",
                    "",
                    "h:mm;@",
                    "",
                    "[$-409]h:mm\\ AM/PM;@",
                    "",
                    "h:mm:ss;@",
                    "",
                    "[$-409]h:mm:ss\\ AM/PM;@",
                    "",
                    "[$-409]yyyy/m/d\\ h:mm\\ AM/PM;@",
                    "[$-409]yyyy/m/d\\ h:mm;@",
                    "[$-409]yyyy/m/d\\ h:mm:ss\\ AM/PM;@",
                    "[$-409]yyyy/m/d\\ h:mm;@",
                    "yyyy/m/d\\ h:mm;@",
                    "",
                    "h\"\u6642\"mm\"\u5206\";@",
                    "",
                    "h\"\u6642\"mm\"\u5206\"ss\"\u79d2\";@",
                    "",
                    "yy\\-m\\-d\\ hh:mm:ss;@",
                    "yyyy/mm/dd hh:mm:ss"
                }
            },
            {"NumDB", new String[]{
                    "\u3007\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d", 
                    "\u5341\u767e\u5343\u4e07\u5104\u5146", 
                    "Y",
                    "Y",
                    "\u3007\u58f1\u5f10\u53c2\u56db\u4f0d\u516d\u4e03\u516b\u4e5d", 
                    "\u62fe\u767e\u9621\u842c\u5104\u5146",
                    "Y",
                    "N",
                    "\uff10\uff11\uff12\uff13\uff14\uff15\uff16\uff17\uff18\uff19", 
                    "",
                    "N",
                    "N",
                    "",
                    "",
                    "N",
                    "N"
                }
            },
            {"DefaultAccountPatternType", new String[]{ "0", "0" }},
        };
    }
}
