/*
 * Supplies Spanish formatting data as a table of String keys paired with String arrays. The table
 * covers the date separator, month and day names, markers, color names, separator sets and lists
 * of number, currency, date, time and special format patterns. getContents is the only method and
 * builds the whole table from one return expression, and the class holds no fields. The 26 keys
 * and their order match the de, en_AU and en_GB bundles. The format strings are plain data that
 * the class neither parses nor checks.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

/**
 * Like de, it lists a comma before a period in NumberElements and writes the currency symbol as a
 * Unicode escape. Unlike de, it keeps a slash as dateSeperator and as the fourth DateElements
 * entry, and DateElements starts with a rather than y. The middle FormulaElements entry is written
 * "\\" in the source, which Java stores as a single backslash character. ShortestMonthNames starts
 * with E for Enero, and the day lists start with Domingo and Dom.
 */
public class LocaleElements_es extends CustomListResourceBundle {

	/**
	 * Returns 26 {key, String[]} rows. Month lists are 13 long with a trailing empty string, and
	 * day lists are seven long from Sunday, matching the other bundles. DatePatterns holds 16
	 * formats and SpecialPatterns four, and the trailing commas after their last entries add
	 * nothing. In the usual number-format syntax the third special pattern picks its section by
	 * value. 5551234 is within the [<=9999999] bound, fills ###-#### and shows 555-1234, while
	 * 2125551234 is above it and shows (212) 555-1234. An escaped double quote, as around de in
	 * DatePatterns, stores a plain quote mark.
	 */
	@Override
	public Object[][] getContents() {
    	// A new table is built on each call, so changing a returned array does not affect later
    	// calls. DateInputPattern holds 48 strings and most lines carry one pair. The pair
    	// starting with [$-409]d\-m\-yy\ h:mm\ AM/PM;@ and the d\-m\-yy\ h:mm;@ pair after it are
    	// each split over two lines. That layout still keeps the total even. The first pair maps
    	// mmmm to itself, and the blank line after the last pair adds no element.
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
    	            "Enero",
    	            "Febrero",
    	            "Marzo",
    	            "Abril",
    	            "Mayo",
    	            "Junio",
    	            "Julio",
    	            "Agosto",
    	            "Septiembre",
    	            "Octubre",
    	            "Noviembre",
    	            "Diciembre",
    	            ""
    	        }
    	    },
    	    {
    	        "MonthAbbreviations",
    	        new String[] {
    	            "Ene",
    	            "Feb",
    	            "Mar",
    	            "Abr",
    	            "May",
    	            "Jun",
    	            "Jul",
    	            "Ago",
    	            "Sep",
    	            "Oct",
    	            "Nov",
    	            "Dic",
    	            ""
    	        }
    	    },
    	    {
    	        "ShortestMonthNames",
    	        new String[] {
    	            "E",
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
    	            "Domingo",
    	            "Lunes",
    	            "Martes",
    	            "Miércoles",
    	            "Jueves",
    	            "Viernes",
    	            "Sábado"
    	        }
    	    },
    	    {
    	        "DayAbbreviations",
    	        new String[] {
    	            "Dom",
    	            "Lun",
    	            "Mar",
    	            "Mié",
    	            "Jue",
    	            "Vie",
    	            "Sáb"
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
    	            ",",
    	            ".",
    	            ";"
    	        }
    	    },
    	    {
    	        "DateElements",
    	        new String[] {
    	            "a",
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
    	            "\u20ac",
    	            "2",
    	            "f"
    	        }
    	    },
    	    {
    	        "ColorElements",
    	        new String[] {
    	            "Negro",
    	            "Azul",
    	            "Aguamarina",
    	            "Verde",
    	            "Fucsia",
    	            "Rojo",
    	            "Blanco",
    	            "Amarillo"
    	        }
    	    },
    	    {
    	        "GeneralNames",
    	        new String[] {
    	            "Estándar"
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
    	        	"d\\-m",
    	        	"d\\-m\\-yy",
    	        	"dd\\-mm\\-yy",
    	        	"[$-C0A]d\\-mmm",
    	        	"[$-C0A]d\\-mmm\\-yy",
    	        	"[$-C0A]dd\\-mmm\\-yy",
    	        	"[$-C0A]mmm\\-yy",
    	        	"[$-C0A]mmmm\\-yy",
    	        	"[$-C0A]d\\ \"de\"\\ mmmm\\ \"de\"\\ yyyy",
    	        	"[$-409]d\\-m\\-yy\\ h:mm\\ AM/PM",
    	        	"d\\-m\\-yy\\ h:mm",
    	        	"[$-C0A]mmmmm",
    	        	"[$-C0A]mmmmm\\-yy",
    	        	"d\\-m\\-yyyy",
    	        	"[$-C0A]d\\-mmm\\-yyyy",
    	        	"dd/mm/yyyy", 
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
    	        	"[$-409]d\\-m\\-yy\\ h:mm\\ AM/PM;@",
    	        	"d\\-m\\-yy\\ h:mm;@",
    	        }
    	    },
    	    {
    	        "SpecialPatterns",
    	        new String[] {
    	        	"00000",
    	        	"00000\\-0000",
    	        	"[<=9999999]###\\-####;\\(###\\)\\ ###\\-####",
    	        	"000\\-00\\-0000",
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
    	        	"mmmm","mmmm",
    	        	"d\\-m;@","dd\\-mmm",
    	        	"d\\-m\\-yy;@","dd/mm/yyyy",
    	        	"dd\\-mm\\-yy;@","dd/mm/yyyy",
    	        	"[$-C0A]d\\-mmm;@", "dd\\-mmm",
    	        	"[$-C0A]d\\-mmm\\-yy;@", "dd\\-mmm\\-yy",
    	        	"[$-C0A]dd\\-mmm\\-yy;@", "dd\\-mmm\\-yy",
    	        	"[$-C0A]mmm\\-yy;@", "mmm\\-yy",
    	        	"[$-C0A]mmmm\\-yy;@","mmm\\-yy",
    	        	"[$-409]d\\-m\\-yy\\ h:mm\\ AM/PM;@",
    	        	"dd/mm/yyyy\\ h:mm",
    	        	"d\\-m\\-yy\\ h:mm;@",
    	        	"dd/mm/yyyy\\ h:mm",
    	        	"d\\-m\\-yyyy;@","dd/mm/yyyy",
    	        	"[$-C0A]d\\-mmm\\-yyyy;@", "dd\\-mmm\\-yy",
    	        	"dd/mm/yyyy","dd/mm/yyyy",
    	        	"h:mm;@","h:mm",
    	        	"[$-409]h:mm\\ AM/PM;@","h:mm\\ AM/PM",
    	        	"h:mm:ss;@","h:mm:ss",
    	        	"[$-409]h:mm:ss\\ AM/PM;@","h:mm:ss\\ AM/PM",
    	        	"mm:ss.0;@","mm:ss.0",
    	        	"[h]:mm:ss;@","[h]:mm:ss",
    	        	"[$-409]d\\-m\\-yy\\ h:mm\\ AM/PM;@","dd/mm/yyyy\\ h:mm",
    	        	"d\\-m\\-yy\\ h:mm;@","dd/mm/yyyy\\ h:mm",
    	        	"m\\-d\\ h:mm;@","mm/dd/yyyy\\ h:mm",
    	        	"d\\-m\\-yy\\ hh:mm:ss;@","dd/mm/yyyy\\ hh:mm:ss",
    	        	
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
    	            "\\", 
    	            ";" 
    	        }
    	    },  
    	    {
    	        "DefaultAccountPatternType",
    	        new String[] {
    	            "1","0"
    	        }
    	    }
    	};
    }

}
