/*
 * Supplies British English formatting data as a table of String keys paired with String arrays.
 * The table runs from the date separator and month and day names, through markers, color names and
 * separator sets, to lists of number, currency, date and time format patterns. The one method,
 * getContents, returns the whole table from a single expression. The class has no fields, so no
 * state is kept or shared. Keys, their order and the array shapes match the de, en_AU and es
 * bundles.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

/**
 * Shares its separators with en_AU: a period then a comma in NumberElements, commas in
 * FormulaElements, and a slash as both dateSeperator and the fourth DateElements entry. It differs
 * in using dd for the day in DefaultDatePatterns and in a shorter DatePatterns list of seven
 * formats. Its currency symbol is written as a Unicode escape rather than a literal character, and
 * DefaultAccountPatternType holds 0 and 0.
 */
public class LocaleElements_en_GB extends CustomListResourceBundle {

	/**
	 * Returns 26 {key, String[]} rows. Month lists hold 13 entries ending with an empty string,
	 * and day lists hold seven from Sunday. SpecialPatterns and CustomPatterns are zero-length
	 * arrays, so those keys exist with nothing in them. TimePatterns holds four formats, two with
	 * an AM/PM marker. Those two put a plain space before AM/PM, not the backslash-escaped space
	 * used in the en_AU and es time patterns.
	 */
	@Override
	public Object[][] getContents() {
    	// Each call allocates a new table, so a caller's edits to a returned array never show in a
    	// later call. DateInputPattern has 32 strings, two per line. Its quoted dd-mmm-yyyy hh:mm
    	// entry uses Java's escaped double quote, so the stored text carries literal quote marks,
    	// dd"-"mmm"-"yyyy" "hh:mm, and it is paired with an identical string. Elsewhere a doubled
    	// backslash in the source stores one backslash, so dd\\-mmm\\-yyyy\\ hh:mm is held as
    	// dd\-mmm\-yyyy\ hh:mm.
    	return new Object[][] {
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
    	            "\u00a3",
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
    	        	"dd/mm/yyyy",
    	        	"dd/mm/yy",
    	        	"d/m/yy",
    	        	"d\\.m\\.yy",
    	        	"yyyy\\-mm\\-dd",
    	        	"[$-809]dd\\ mmmm\\ yyyy",
    	        	"[$-809]d\\ mmmm\\ yyyy"
    	        }
    	    },
    	    {
    	        "TimePatterns",
    	        new String[] {
    	        	"hh:mm:ss;@",
    	        	"h:mm:ss;@",
    	        	"[$-809]hh:mm:ss AM/PM;@",
    	        	"[$-809]h:mm:ss AM/PM;@"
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
    	        	"dd/mm/yyyy;@", "dd/mm/yyyy",
    	        	"dd/mm/yy;@", "dd/mm/yyyy",
    	        	"d/m/yy;@", "dd/mm/yyyy",
    	        	"[$-809]dd\\ mmmm\\ yyyy;@", "dd-mmm-yy",
    	        	"[$-809]d\\ mmmm\\ yyyy;@", "dd-mmm-yy",
    	        	"[$-409]d\\-mmm;@", "dd\\-mmm",
    	        	"d/m;@", "dd-mmm",
    	        	"dd\"-\"mmm\"-\"yyyy\" \"hh:mm","dd\"-\"mmm\"-\"yyyy\" \"hh:mm",
    	        	"hh:mm:ss;@", "hh:mm:ss",
    	        	"h:mm:ss;@", "hh:mm:ss",
    	        	"[$-809]hh:mm:ss AM/PM;@", "h:mm:ss AM/PM",
    	        	"[$-809]h:mm:ss AM/PM;@", "h:mm:ss AM/PM",
    	        	"dd\\-mmm\\-yyyy\\ hh:mm","",
    	        	"dd\\-mmm\\-yyyy\\ hh:mm\\ AM/PM", "dd\\-mmm\\-yyyy\\ hh:mm",
    	        	"dd\\-mmm\\-yyyy\\ hh:mm:ss", "dd\\-mmm\\-yyyy\\ hh:mm",
    	        	"dd\\-mmm\\-yyyy\\ hh:mm:ss\\ AM/PM", "dd\\-mmm\\-yyyy\\ hh:mm"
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
    	            "0","0"
    	        }
    	    }
    	};
    }

}
