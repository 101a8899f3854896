/*
 * Supplies a fixed table of zh_TW format data: month, day, AM/PM and color names, currency
 * settings, and lists of date, time, special and input format patterns. getContents builds the
 * table as rows, each pairing a string key with a String array. The CustomListResourceBundle
 * superclass serves these pairs by key. The arrays carry no labels on their entries, so removing
 * or reordering one entry shifts what sits at every later index of that value.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

/**
 * Format resources for the zh_TW locale, served through CustomListResourceBundle as key/value pairs.
 */
public class LocaleElements_zh_TW extends CustomListResourceBundle {

	 /**
	  * Builds a new array on every call, so changing an earlier result leaves the next one intact.
	  * MonthNames and MonthAbbreviations hold 13 entries: twelve names, then an empty string.
	  * DayNames and DayAbbreviations hold 7 each. DateInputPattern is a flat list read in pairs,
	  * 19 pairs and 38 entries in all. Each pair is a pattern followed by a numeric string, or,
	  * for the m\-d and yy\-m\-d patterns, by a second pattern.
	  */
	 public Object[][] getContents() {
	 	// Patterns written with + are joined into single strings, and Java's \\ leaves one
	 	// backslash in the stored text, so "yyyy\\-m\\-d" is stored as yyyy\-m\-d. Each
	 	// TimePatterns string reappears as the first half of a DateInputPattern pair, for example
	 	// "h:mm;@" paired with "20". NumDB holds 16 entries mixing character runs, Y/N flags and
	 	// empty strings, so an entry's role depends on its position.
	 	return new Object[][] {
	{"CurrencyElements", new String[] {"NT$","2","t"}},
	{"dateSeperator", new String[] {"-"}},
	{"MonthNames", new String[] {"\u4e00\u6708", "\u4e8c\u6708", "\u4e09\u6708", "\u56db\u6708", "\u4e94\u6708", "\u516d\u6708", "\u4e03\u6708", "\u516b\u6708", "\u4e5d\u6708", "\u5341\u6708", "\u5341\u4e00\u6708", "\u5341\u4e8c\u6708", ""}},
	{"MonthAbbreviations", new String[] {"\u4e00\u6708", "\u4e8c\u6708", "\u4e09\u6708", "\u56db\u6708", "\u4e94\u6708", "\u516d\u6708", "\u4e03\u6708", "\u516b\u6708", "\u4e5d\u6708", "\u5341\u6708", "\u5341\u4e00\u6708", "\u5341\u4e8c\u6708", ""}},
	{"ShortestMonthNames", new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", ""}},
	{"DayNames", new String[] {"\u661f\u671f\u65e5", "\u661f\u671f\u4e00", "\u661f\u671f\u4e8c", "\u661f\u671f\u4e09", "\u661f\u671f\u56db", "\u661f\u671f\u4e94", "\u661f\u671f\u516d"}},
	{"DayAbbreviations", new String[] {"\u65e5", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d"}},
	{"AmPmMarkers", new String[] {"\u4e0a\u5348", "\u4e0b\u5348"}},
	{"ColorElements", new String[] {"\u9ed1\u8272", "\u85cd\u8272", "\u9752\u8272", "\u7da0\u8272", "\u6d0b\u7d05", "\u7d05\u8272", "\u767d\u8272", "\u9ec3\u8272"}},
	{"GeneralNames", new String[] {"G/\u901a\u7528\u683c\u5f0f"}},

	{"DefaultDatePatterns", new String[] {"yyyy/m/d h:mm:ss", "yyyy/m/d", "h:mm:ss"}},
	{"DatePatterns", new String[] {
		"yyyy"+"\"\u5e74\""+"m"+"\"\u6708\""+"d"+"\"\u65e5\"",
		"[$-404]"+"ggg"+"e"+"\"\u5e74\""+"m"+"\"\u6708\""+"d"+"\"\u65e5\"",
		"[$-404]gg"+"e"+"\"\u5e74\""+"m"+"\"\u6708\""+"d"+"\"\u65e5\"",
		"[$-404]"+"e"+"\"\u5e74\""+"m"+"\"\u6708\""+"d"+"\"\u65e5\"",
		"m"+"\"\u6708\""+"d"+"\"\u65e5\"",
		"[DBNum1]"+"[$-404]"+"ggg"+"e"+"\"\u5e74\""+"m"+"\"\u6708\""+"d"+"\"\u65e5\"",
		"[DBNum1]"+"[$-404]"+"gg"+"e"+"\"\u5e74\""+"m"+"\"\u6708\""+"d"+"\"\u65e5\"",
		"[DBNum1]"+"[$-404]"+"e"+"\"\u5e74\""+"m"+"\"\u6708\""+"d"+"\"\u65e5\"",
		"[DBNum1]"+"[$-404]"+"m"+"\"\u6708\""+"d"+"\"\u65e5\"",
		"[$-404]aaaa",
		"[$-404]aaa",
		"yyyy\\-m\\-d",
		"[$-404]e\\-m\\-d",
		"yyyy\\-m\\-d\\ h:mm",
		"[$-409]yyyy\\-m\\-d\\ h:mm\\ AM/PM",
		"m\\-d",
		"m\\-d\\-yy",
		"mm\\-dd\\-yy",
		"[$-409]d\\-mmm",
		"[$-409]d\\-mmm\\-yy",
		"[$-409]mmmmm",
		"[$-409]mmmmm\\-yy"
	}},	
	{"TimePatterns", new String[] {
		"h:mm;@",
		"[$-409]h:mm AM/PM;@",
		"h:mm:ss;@",
		"[$-409]h:mm:ss AM/PM;@",
		"[$-409]yyyy-m-d h:mm AM/PM;@",
		"yyyy-m-d h:mm;@",
		"h"+"\"\u6642\""+"mm"+"\"\u5206\""+";@",
		"h"+"\"\u6642\""+"mm"+"\"\u5206\""+"ss"+"\"\u79d2\""+";@",
		"\u4e0a\u5348/\u4e0b\u5348h"+"\"\u6642\""+"mm"+"\"\u5206\""+";@",
		"\u4e0a\u5348/\u4e0b\u5348h"+"\"\u6642\""+"mm"+"\"\u5206\""+"ss"+"\"\u79d2\""+";@"
	}},	
	{"SpecialPatterns", new String[] {
		"000", 
		"0000000\\-0", 
		"[<=9999999]###\\-####;\\(0#\\) ###\\-####", 
		"[<=99999999]####\\-####;\\(0#\\) ####\\-####", 
		"[>99999999]0000\\-000\\-000;000\\-000\\-000", 
		"[DBNum1]"+"[$-404]"+"General", 
		"[DBNum2]"+"[$-404]"+"General"
	}},	
	{"DateInputPattern", new String[] {
		"yyyy"+"\"\u5e74\""+"m"+"\"\u6708\""+"d"+"\"\u65e5\""+";@", "31", 
		"yyyy\\-m\\-d;@", "14", 
		"[$-404]e\\-m\\-d;@", "14", 
		"yyyy\\-m\\-d\\ h:mm;@", "22", 
		"[$-409]yyyy\\-m\\-d\\ h:mm\\ AM/PM;@", "22", 
		"m\\-d;@", "m"+"\"\u6708\""+"d"+"\"\u65e5\""+";@", 
		"[$-409]d\\-mmm;@", "16", 
		"[$-409]d\\-mmm\\-yy;@", "15", 
		"h:mm;@", "20", 
		"[$-409]h:mm AM/PM;@", "18", 
		"h:mm:ss;@", "21", 
		"[$-409]h:mm:ss AM/PM;@", "19", 
		"[$-409]yyyy-m-d h:mm AM/PM;@", "22", 
		"yyyy-m-d h:mm;@", "22", 
		"h"+"\"\u6642\""+"mm"+"\"\u5206\""+";@", "32", 
		"h"+"\"\u6642\""+"mm"+"\"\u5206\""+"ss"+"\"\u79d2\""+";@", "33", 
		"\u4e0a\u5348/\u4e0b\u5348h"+"\"\u6642\""+"mm"+"\"\u5206\""+";@", "55", 
		"\u4e0a\u5348/\u4e0b\u5348h"+"\"\u6642\""+"mm"+"\"\u5206\""+"ss"+"\"\u79d2\""+";@", "56", 
		"yy\\-m\\-d\\ hh:mm:ss;@", "yyyy/mm/dd\\ hh:mm:ss"
	}},	
	{"NumDB", new String[] {
		"\u25cb\u4e00\u4e8c\u4e09\u56db\u4e94\u516d\u4e03\u516b\u4e5d",
		"\u5341\u767e\u5343\u4e07\u5104\u5146",
		"Y",
		"Y",
		"\u96f6\u58f9\u8d30\u53c1\u8086\u4f0d\u9646\u67d2\u634c\u7396",
		"\u62fe\u4f70\u4edf\u4e07\u4ebf\u5146",
		"Y",
		"N",
		"",
		"\u5341\u767e\u5343\u4e07\u5104\u5146",
		"Y",
		"Y",
		"",
		"",
		"N",
		"N"
	}},	
	{"DefaultAccountPatternType", new String[] {"0","0"}},
	};
    }
}
