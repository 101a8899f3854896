/*
 * Supplies the ar_SA locale table in the same key to String array shape as LocaleElements, with
 * its own escaped month, day, marker, era and color strings, day-first default date patterns, and
 * semicolons as the pattern and formula separators. Its NumDB array repeats the sixteen strings of
 * the default table, so NumberFormatter builds the same four NumberPattern objects for this locale
 * and caches them under this Locale's own key. LocaleCode.ENTRIES maps both $-401 and $-2000409 to
 * this Locale.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

/**
 * Unlike the default table it has no WriteFormatList0 entry, and its DatePatterns, TimePatterns
 * and SpecialPatterns entries all carry bracketed $- codes.
 */
public class LocaleElements_ar_SA extends CustomListResourceBundle {
	
    /**
     * Returns a new array on every call. MonthNames and MonthAbbreviations end with a trailing
     * comma inside the initializer, which Java ignores, so each still has thirteen entries with an
     * empty last one, as in the default table; ShortestMonthNames also has thirteen.
     */
    public Object[][] getContents() {
        // The bracketed codes $-1010409, $-1000000 and $-2000409 used in these patterns are also
        // keys of LocaleCode.ENTRIES, while $-10B0000, $-20B0000, $-1020000, $-2020000, $-1000409,
        // $-2000000 and $-3000000 are not. In NumDB, group 1 sets both omit flags, group 2 only
        // omitZero, group 3 keeps ASCII digits but adds symbols, and group 4 passes digits
        // through; its digit strings have ten characters and its symbol strings six, as digit
        // values and digitGroupMap values require. DefaultAccountPatternType is 0 and 0 here.
        return new Object[][] {
                { "dateSeperator", new String[] {"/"} },
                { "YearTables", new String[] {"0"} },
                { "MonthNames", new String[] {
                    "\u064A\u0646\u0627\u064A\u0631",
                    "\u0641\u0628\u0631\u0627\u064A\u0631",
                    "\u0645\u0627\u0631\u0633",
                    "\u0623\u0628\u0631\u064A\u0644",
                    "\u0645\u0627\u064A\u0648",
                    "\u064A\u0648\u0646\u064A\u0648",
                    "\u064A\u0648\u0644\u064A\u0648",
                    "\u0623\u063A\u0633\u0637\u0633",
                    "\u0633\u0628\u062A\u0645\u0628\u0631",
                    "\u0623\u0643\u062A\u0648\u0628\u0631",
                    "\u0646\u0648\u0641\u0645\u0628\u0631",
                    "\u062F\u064A\u0633\u0645\u0628\u0631",
                    "",} },
                { "MonthAbbreviations", new String[] {
                    "\u064A\u0646\u0627",
                    "\u0641\u0628\u0631",
                    "\u0645\u0627\u0631",
                    "\u0623\u0628\u0631",
                    "\u0645\u0627\u064A",
                    "\u064A\u0648\u0646",
                    "\u064A\u0648\u0644",
                    "\u0623\u063A\u0633",
                    "\u0633\u0628\u062A",
                    "\u0623\u0643\u062A",
                    "\u0646\u0648\u0641",
                    "\u062F\u064A\u0633",
                    "",} },
                { "DayNames", new String[] {
                    "\u0627\u0644\u0623\u062D\u062F", 
                    "\u0627\u0644\u0627\u062B\u0646\u064A\u0646", 
                    "\u0627\u0644\u062B\u0644\u0627\u062B\u0627\u0621", 
                    "\u0627\u0644\u0623\u0631\u0628\u0639\u0627\u0621", 
                    "\u0627\u0644\u062E\u0645\u064A\u0633", 
                    "\u0627\u0644\u062C\u0645\u0639\u0629", 
                    "\u0627\u0644\u0633\u0628\u062A"} },
                { "DayAbbreviations", new String[] {
                    "\u062D", 
                    "\u0646", 
                    "\u062B", 
                    "\u0631", 
                    "\u062E", 
                    "\u062C", 
                    "\u0633" } },
                { "AmPmMarkers", new String[] {
                    "\u0635", 
                    "\u0645" } },
                { "Eras", new String[] {
                    "\u0642.\u0645", 
                    "\u0645" } },
                { "NumberPatterns", new String[] {
                	"#,##0.###;#,##0.###-",
                	"\u00A4 #,##0.###;\u00A4 #,##0.###-",
                	"#,##0%"	
                }},
                
                { "ShortestMonthNames", new String[] {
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
    					""} },
    			{ "APMarkers", new String[]{
							"A", 
							"P" } }, 
				{ "NumberElements", new String[] {
                        // these 3 character are corresponding to decimal separator,
                        // group separator and pattern separator locations.
                        ".", // decimal separator 
                        ",", // group separator
                        ";", //pattern separator
				}},
	            { "DateElements", new String[] {
	                    "y", // year
	                    "m", // month
	                    "d", // day
	                    "/", // separator(date)
	                    "h", // hour
	                    "m", // minute
	                    "s", // second
						":"} },// separator(time)
				{ "CurrencyElements", new String[] {
					"$",	// Currency symbol
					"2",	// number of decimal places
					"t" }},	// currency type
				/*
				 * for supporting color name.
				 */
				{ "ColorElements", new String[] {
					
					// black
					"\uFE83\uFEB1\uFEED\uFEA9",
					// blue
					"\uFE83\uFEAF\uFEAD\uFED5",
					// cyan
					"Cyan",// Just English name in Arabic version
					// green
					"\uFE83\uFEA5\uFEBD\uFEAD",
					// magenta
					"Magenta", // Just English name in Arabic version
					// red
					"\uFE83\uFEA1\uFEE1\uFEAD",
					// white
					"\uFE83\uFE99\uFEF1\uFEBD",
					// yellow
					"\uFE83\uFEB9\uFED1\uFEAD"
				}},
				
				{ "GeneralNames", new String[] {
					"General"
				}},
				
				{ "DefaultDatePatterns", new String[] {
					"dd/mm/yyyy h:mm:ss",
					"dd/mm/yyyy",
					"h:mm:ss"}},
				
				{ "NumberPatterns", new String[] {
					"0_);[Red]\\(0\\)",
					"0_);\\(0\\)",
					"0;[Red]0",
					"0_ ",
					"0_ ;[Red]\\-0\\ "
				}},
				{ "CurrencyPatterns", new String[] {
					"#,##0_);[Red]\\(#,##0\\)",
					"#,##0_);\\(#,##0\\)",
					"#,##0;[Red]#,##0",
					"#,##0_ ",
					"#,##0_ ;[Red]\\-#,##0\\ "
				}},
				{ "DatePatterns", new String[] {
					"[$-1010409]d/m/yyyy h:mm AM/PM",
					"[$-10B0000]d mmmm yyyy",
					"[$-20B0000]d mmmm yyyy",
					"[$-1020000]B1d mmmm yyyy",
					"[$-2020000]B1d mmmm yyyy"
				}},
				{ "TimePatterns", new String[] {
					"[$-1000000]h:mm:ss;@",
					"[$-1000409]h:mm AM/PM;@",
					"[$-2000000]h:mm:ss;@",
					"[$-2000409]h:mm AM/PM;@"
				}},
				{ "SpecialPatterns", new String[] {
					"[$-1000000]00000",
					"[$-1000000]00000-0000",
					"[<=9999999][$-1000000]###-####;[$-1000000](###) ###-####",
					"[$-1000000]000-00-0000",
					"[$-3000000]00000",
					"[$-3000000]00000-0000",
					"[<=9999999][$-3000000]###-####;[$-3000000](###) ###-####",
					"[$-3000000]000-00-0000"
				}},
				{ "CustomPatterns", new String[] {				
				}},
				{ "DateInputPattern", new String[] {
					"[$-1010409]d/m/yyyy h:mm AM/PM;@","dd/mm/yyyy hh:mm",
					"[$-10B0000]d mmmm yyyy;@","dd-mmm-yy",
					"[$-20B0000]d mmmm yyyy;@","dd-mmm-yy",
					"[$-1020000]B1d mmmm yyyy;@","dd-mmm-yy",
					"[$-2020000]B1d mmmm yyyy;@","dd-mmm-yy",
					"[$-1000000]h:mm:ss;@","hh:mm:ss",
					"[$-1000409]h:mm AM/PM;@","hh:mm AM/PM",
					"[$-2000000]h:mm:ss;@","hh:mm:ss",
					"[$-2000409]h:mm AM/PM;@","hh:mm AM/PM",					
				}},
				{"NumDB", new String[] {
					"\uFF10\u4E00\u4E8C\u4E09\u56DB\u4E94\u516D\u4E03\u516B\u4E5D",
					"\u5341\u767E\u5343\u4E07\u5104\u5146",
					"Y",
					"Y",
					"\uF9B2\u58F9\u8CB3\u53C2\u56DB\u4F0D\u516D\u4E03\u516B\u4E5D",
					"\u62FE\u767E\u9621\u842C\u5104\u5146",
					"Y",
					"N",
					"",
					"\u5341\u767E\u5343\u4E07\u5104\u5146",
					"Y",
					"Y",
					"",
					"",
					"N",
					"N"
				}},
				{"FormulaElements",
					new String[]{";", ";", ";"}
				},
				
				{		"DefaultAccountPatternType", new String[] {
					"0",
					"0"
				}}				
        };
    }

}
