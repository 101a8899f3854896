/*
 * Supplies Brazilian Portuguese formatting data as a table of string keys mapped to String arrays:
 * separators, currency, month, day, era and color names, and number, date, time, special and input
 * patterns. The table is the array getContents returns; there are no fields, so each call builds a
 * new one and callers share nothing. Several patterns start with a bracketed [$-416] or [$-409]
 * tag, and doubled backslashes in the source become single escape backslashes at runtime.
 */
package com.tf.xcom.format.locale;

import com.tf.common.util.CustomListResourceBundle;

/**
 * CurrencyElements' symbol is "R$ " including its trailing space, three characters in all.
 * dateSeperator and DateElements index 3 both hold "/", and NumberElements and FormulaElements
 * both put a period in their middle slot.
 */
public class LocaleElements_pt_BR extends CustomListResourceBundle {

    /**
     * Returns a fresh Object[][] of {String key, String[] value} rows on each call. The comma
     * after the last row, followed only by a blank line, is a legal trailing comma in a Java array
     * initializer and adds no row.
     */
    public Object[][] getContents() {

        // The month arrays run from Janeiro to Dezembro, then an empty thirteenth entry. The day
        // arrays hold seven entries starting at Domingo, and ColorElements runs black, blue, cyan,
        // green, magenta, red, white, yellow. DatePatterns has 12 entries, TimePatterns 8 and
        // SpecialPatterns 4. DateInputPattern has 40 entries in 20 pairs; every pair's first
        // member ends in ;@ and no second member does. Most first members repeat a DatePatterns or
        // TimePatterns string with ;@ added, so d/m/yy becomes d/m/yy;@, followed by d/m/yyyy.
        return new Object[][]{
            {"NumberElements", new String[]{",", ".", ";"}},
            {"CurrencyElements", new String[]{"R$ ", "2", "t"}}, 
            {"DateElements", new String[]{"a", "m", "d", "/", "h", "m", "s", ":"}}, 
            {"dateSeperator", new String[]{"/"}}, 
            {"YearTables", new String[]{"0"}}, 
            {"MonthNames", new String[]{"Janeiro", "Fevereiro", "Mar\u00e7o", "Abril", "Maio", "Junho", "Julho", "Agosto", "Setembro", "Outubro", "Novembro", "Dezembro", ""}}, 
            {"MonthAbbreviations", new String[]{"Jan", "Fev", "Mar", "Abr", "Mai", "Jun", "Jul", "Ago", "Set", "Out", "Nov", "Dez", ""}}, 
            {"ShortestMonthNames", new String[]{"J", "F", "M", "A", "M", "J", "J", "A", "S", "O", "N", "D", ""}}, 
            {"DayNames", new String[]{"Domingo", "Segunda-feira", "Ter\u00e7a-feira", "Quarta-feira", "Quinta-feira", "Sexta-feira", "S\u00e1bado"}}, 
            {"DayAbbreviations", new String[]{"Dom", "Seg", "Ter", "Qua", "Qui", "Sex", "S\u00e1b"}}, 
            {"AmPmMarkers", new String[]{"AM", "PM"}}, 
            {"APMarkers", new String[]{"A", "P"}}, 
            {"Eras", new String[]{"BC", "AD"}}, 
            {"ColorElements", new String[]{"Preto", "Azul", "Ciano", "Verdo", "Magenta", "Vermelho", "Branco", "Amarelo"}}, 
            {"GeneralNames", new String[]{"Geral"}}, 
            {"DefaultDatePatterns", new String[]{"dd/mm/yyyy h:mm:ss", "dd/mm/yyyy", "h:mm:ss"}}, 
            {"NumberPatterns", new String[]{"0_);[Red]\\(0\\)", "0_);\\(0\\)", "0;[Red]0", "0_ ", "0_ ;[Red]\\-0\\ "}}, 
            {"CurrencyPatterns", new String[]{"#,##0_);[Red]\\(#,##0\\)", "#,##0_);\\(#,##0\\)", "#,##0;[Red]#,##0", "#,##0_ ", "#,##0_ ;[Red]\\-#,##0\\ "}}, 
            {"DatePatterns", new String[]{
                    "d/m", 
                    "d/m/yy", 
                    "dd/mm/yy", 
                    "[$-416]d\\-mmm", 
                    "[$-416]d\\-mmm\\-yy", 
                    "[$-416]dd\\-mmm\\-yy", 
                    "[$-416]mmm\\-yy", 
                    "[$-416]mmmm\\-yy", 
                    "[$-416]d\\ \\ mmmm\\,\\ yyyy", 
                    "[$-409]d/m/yy\\ h:mm\\ AM/PM", 
                    "d/m/yy\\ h:mm", 
                    "d/m/yyyy"
                }
            }, 
            {"TimePatterns", new String[]{
                    "h:mm;@", 
                    "[$-409]h:mm\\ AM/PM;@", 
                    "h:mm:ss;@", 
                    "[$-409]h:mm:ss\\ AM/PM;@", 
                    "mm:ss.0;@", 
                    "[h]:mm:ss;@",
                    "[$-409]d/m/yy\\ h:mm AM/PM;@", 
                    "d/m/yy\\ h:mm;@"
                }
            },
            {"SpecialPatterns", new String[]{
                    "00000", 
                    "00000\\-000", 
                    "[<=9999999]###\\-####;\\(###\\)\\ ###\\-####",
                    "000000000\\-00"
                }
            },
            {"CustomPatterns", new String[]{}}, 
            {"DateInputPattern", new String[]{
                    "d/m;@", 
                    "d/mmm", 
                    "d/m/yy;@", 
                    "d/m/yyyy", 
                    "dd/mm/yy;@", 
                    "d/m/yyyy",
                    "[$-416]d\\-mmm;@",
                    "d/mmm",
                    "[$-416]d\\-mmm\\-yy;@",
                    "d/mmm/yy",
                    "[$-416]dd\\-mmm\\-yy;@",
                    "d/mmm/yy",
                    "[$-416]mmm\\-yy;@",
                    "mmm/yy",
                    "[$-416]mmmm\\-yy;@",
                    "mmm/yy",
                    "[$-416]d\\ mmmm\\,\\ yyyy;@",
                    "d/mmm/yy",
                    "[$-409]d/m/yy\\ h:mm\\ AM/PM;@",
                    "d/m/yyyy hh:mm",
                    "d/m/yy\\ h:mm;@",
                    "d/m/yyyy hh:mm",
                    "d/m/yyyy;@",
                    "d/m/yyyy",
                    "h:mm;@",
                    "hh:mm",
                    "[$-409]h:mm\\ AM/PM;@",
                    "h:mm AM/PM",
                    "h:mm:ss;@",
                    "hh:mm:ss",
                    "[$-409]h:mm:ss\\ AM/PM;@",
                    "h:mm:ss AM/PM",
                    "mm:ss.0;@",
                    "mm:ss.0",
                    "[h]:mm:ss;@",
                    "[h]:mm:ss",
                    "[$-409]d/m/yy\\ h:mm AM/PM;@",
                    "d/m/yyyy hh:mm",
                    "d\\-m\\-yy\\ hh:mm:ss;@",
                    "dd/mm/yyyy\\ hh:mm:ss"
                }
            }, 
            {"FormulaElements", new String[]{";", ".", ";"}},             
            {"DefaultAccountPatternType", new String[]{ "0", "9"}},
            
        };
    }
}
