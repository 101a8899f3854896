/*
 * Supplies the default locale table of named String arrays: month, day and era names, separators,
 * color and general names, and lists of number, currency, date, time and special format patterns.
 * NumberFormatter.loadPatterns fetches it through LocaleResources.getBundle under the base name
 * com.tf.xcom.format.locale.LocaleElements and reads only the NumDB array, which parsePatterns
 * splits into four NumberPattern objects. Locale-specific classes in this package, such as
 * LocaleElements_ar_SA, repeat most of the same keys with their own values.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

/**
 * Every value is a String array looked up by its key; NumberFormatter asks for the exact key
 * NumDB, so renaming that entry stops its lookup from finding the array.
 */
public class LocaleElements extends CustomListResourceBundle {

	/**
	 * Builds a new array of key and value pairs on each call. MonthNames, MonthAbbreviations and
	 * ShortestMonthNames each have thirteen entries with an empty last one, while DayNames and
	 * DayAbbreviations have seven. DateInputPattern is written two strings to a line, and
	 * CustomPatterns is an empty array.
	 */
	public Object[][] getContents() {
        // NumDB holds sixteen strings, four groups for formatType 1 to 4. A digit string needs ten
        // characters, since digits index it by value, and a symbol string needs six, since
        // digitGroupMap values reach 5. Group 1 sets both omit flags and group 2 only omitZero.
        // Group 3 has no digit string, so ASCII digits stay but symbols and both omissions apply.
        // Group 4 is two empty strings and N flags, so formatType 4 leaves digits unchanged apart
        // from group separators. FormulaElements uses commas here, and DefaultAccountPatternType
        // is 0 and 9.
        return new Object[][] {
                { "dateSeperator", new String[]{"/"} },
                { "YearTables", new String[]{"0"} },
                { "MonthNames", new String[]{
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
                    ""} },
                { "MonthAbbreviations", new String[]{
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
                    ""} },
                { "ShortestMonthNames", new String[]{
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
                { "DayNames", new String[]{
                    "Sunday", 
                    "Monday", 
                    "Tuesday", 
                    "Wednesday", 
                    "Thursday", 
                    "Friday", 
                    "Saturday" } },
                { "DayAbbreviations", new String[]{
                    "Sun", 
                    "Mon", 
                    "Tue", 
                    "Wed", 
                    "Thu", 
                    "Fri", 
                    "Sat" } },
                { "AmPmMarkers", new String[]{
                    "AM", 
                    "PM" } },
                { "APMarkers", new String[]{
						"A", 
						"P" } },
                { "Eras", new String[]{"BC", "AD"} },
                { "NumberElements", new String[]{
                    // these 3 character are corresponding to decimal separator,
                    // group separator and pattern separator locations.
                    ".", // decimal separator 
                    ",", //group separator
                    ","} }, // pattern separator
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
                	"t"}},	// currency type - specifies how the currency of the cell is displayed(open/leading/embedded/trailing).				
				/*
				 * for supporting color name.
				 */
				{ "ColorElements", new String[] {"Black", "Blue", "Cyan", "Green", "Magenta",
													"Red", "White", "Yellow" }},
													
				// for supporting General name.
				{ "GeneralNames", new String[] { "General" }},
				
				{ "DefaultDatePatterns", new String[]{
					"mm/dd/yyyy h:mm:ss",
					"mm/dd/yyyy",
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
					"m/d",
					"m/d/yy",
					"mm/dd/yy",
					"[$-409]d\\-mmm",
					"[$-409]d\\-mmm\\-yy",
					"[$-409]dd\\-mmm\\-yy",
					"[$-409]mmm\\-yy",
					"[$-409]mmmm\\-yy",
					"[$-409]mmmm\\ d\\,\\ yyyy",
					"[$-409]m/d/yy\\ h:mm\\ AM/PM",
					"m/d/yy\\ h:mm",
					"[$-409]mmmmm",
					"[$-409]mmmmm\\-yy",
					"m/d/yyyy",
					"[$-409]d\\-mmm\\-yyyy"
				}},
				{ "TimePatterns", new String[] {
					"h:mm;@",
					"[$-409]h:mm AM/PM;@",
					"h:mm:ss;@",
					"[$-409]h:mm:ss AM/PM;@",
					"mm:ss.0;@",
					"[h]:mm:ss;@",
					"[$-409]m/d/yy h:mm AM/PM;@",
					"m/d/yy h:mm;@"
				}},
				{ "SpecialPatterns", new String[] {
					"00000",
					"00000\\-0000",
					"[<=9999999]###\\-####;\\(###\\)\\ ###\\-####",
					"000\\-00\\-0000"
				}},
				{ "CustomPatterns", new String[] {				
				}},
				{ "DateInputPattern", new String[] {
					"m/d;@","d-mmm",
					"m/d/yy;@","m/d/yyyy",
					"mm/dd/yy;@","m/d/yyyy",
					"[$-409]d\\-mmm;@","d\\-mmm",
					"[$-409]d\\-mmm\\-yy;@","d\\-mmm\\-yy",
					"[$-409]dd\\-mmm\\-yy;@","d\\-mmm\\-yy",
					"[$-409]mmm\\-d;@","d\\-mmm",
					"[$-409]mmmm\\-d;@","d\\-mmm",
					"[$-409]mmmm\\ d\\,\\ yyyy;@","d\\-mmm\\-yy",
					"[$-409]m/d/yy\\ h:mm\\ AM/PM;@","m/d/yyyy h:mm",
					"m/d/yy\\ h:mm;@","m/d/yyyy h:mm",
					"m/d/yyyy;@","m/d/yyyy",
					"[$-409]d\\-mmm\\-yyyy;@","d-mmm-yy",
					"h:mm;@","h:mm",
					"[$-409]h:mm\\ AM/PM;@","h:mm\\ AM/PM",
					"h:mm:ss;@","h:mm:ss",
					"[$-409]h:mm:ss\\ AM/PM;@","h:mm:ss\\ AM/PM",
					"mm:ss.0;@","mm:ss.0",
					"[h]:mm:ss;@","[h]:mm:ss",
					"[$-409]m/d/yy h:mm AM/PM;@","m/d/yyyy\\ h:mm",
					"m/d/yy h:mm;@","m/d/yyyy\\ h:mm",
					"m\\-d\\-yy\\ hh:mm:ss;@","mm/dd/yyyy\\ hh:mm:ss",
					"yyyy/mm/dd","mm/dd/yyyy",
					"dd\\-mmm\\-yyyy\\ hh:mm","",
					"dd\\-mmm\\-yyyy\\ hh:mm\\ AM/PM", "dd\\-mmm\\-yyyy\\ hh:mm",
					"dd\\-mmm\\-yyyy\\ hh:mm:ss", "dd\\-mmm\\-yyyy\\ hh:mm",
					"dd\\-mmm\\-yyyy\\ hh:mm:ss\\ AM/PM", "dd\\-mmm\\-yyyy\\ hh:mm",
				}},
				{"NumDB",
					new String[] {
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
					}
				},
				{"FormulaElements",
					new String[]{",", ",", ","}
				},{		"WriteFormatList0", new String[] {
					"DATE \\@ M/d/yyyy",
					"DATE \\@ dddd, MMMM dd, yyyy",
					"DATE \\@ MMMM d, yyyy",
					"DATE \\@ M/d/yy",
					"DATE \\@ yyyy-MM-dd",
					"DATE \\@ d-MMM-yy",
					"DATE \\@ M.d.yyyy",
					"DATE \\@ MMM. d, yy",
					"DATE \\@ d MMMM yyyy",
					"DATE \\@ MMMM yy",
					"DATE \\@ MMM-yy",
					"DATE \\@ M/d/yyyy h:mm am/pm",
					"DATE \\@ M/d/yyyy h:mm:ss am/pm",
					"DATE \\@ h:mm:ss am/pm",
					"DATE \\@ HH:mm",
					"DATE \\@ HH:mm:ss"
				}},
				
				{		"DefaultAccountPatternType", new String[] {
					"0",
					"9"
				}}
		};
	}    
}
