package com.tf.xcom.ccformat.format;

import com.tf.common.i18n.I18nLocales;
import com.tf.common.util.PlatformUtil;
import com.tf.xcom.format.FormatLocaleRegistry;
import com.tf.xcom.format.LocalePatterns;
import com.tf.xcom.format.NumberFormatData;

import java.util.Locale;

/**
 * Currency symbols, currency format codes and built-in number formats. The static block fills or
 * rewrites entries once, from the locales seen at class load. Later locale changes do not update
 * these shared, mutable arrays.
 */
public class CurrencyFormatTable {
    /**
     * Parallel to currencyFormatCodes. Both hold 107 entries, and index i names the same currency
     * in each, so add or remove entries in both at the same index.
     */
    public static String[] currencySymbols = {
        // 0
        "",             // No symbol
        "￦",            // Replaced by the system currency symbol in the static block
        "$",            // Dollar($)
        "US$",          // US Dollar
        "₮",            // Mongolian Tugrik (₮)
        "$",            // Dollar($)
        "$",            // Dollar($)
        "$",            // Dollar($)
        "$",            // Dollar($)
        "$",            // Dollar($)
        "$",            // Dollar($)
        "$",            // Dollar($)
        // 12
        "$",            // Dollar($)
        "$",            // Dollar($)
        "$",            // Dollar($)
        "$",            // Dollar($)
        "$",            // Dollar($)
        "$",            // Dollar($)
        "$",            // Dollar($)
        "$",            // Dollar($)
        "$b",          // Boliviano
        "$U",          // Peso Uruguayo
        // 22
        "£",            // Pound Sterling(£)
        "¥",            // Yen (¥)
        "￥",            // Yuan (￥)
        "₡",           // Costa Rican colon(₡)
        "₩",           // Won (₩)
        // 27
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        "€",    // Euro
        // 49
        "B/.",          // Balboa
        "Bs",           // Bolivar
        "BZ$",          // Belize Dollar
        "C$",           // C$ (Nicaraguan Cordoba)
        "CHF",        // Swiss Franc
        "Din.",        // Dinar
        "Ft",          // Forint
        "Gs",          // Guarani
        "HK$",       // Hong Kong Dollar
        "J$",          // Jamaican Dollar
        // 59
        "Kč",         // Czech Koruna
        "kn",          // Kuna
        "kr",          // Krone / Krona
        "kr",          // Krone / Krona
        "kr",          // Krone / Krona
        "kr",          // Krone / Krona
        "kr",          // Krone / Krona
        "kr",          // Krone / Krona
        "kr.",         // Krona
        "L.",          // Lempira(L.,HNL)
        // 69
        "lei",          // Leu
        "Lek",          // Lek
        "Ls",           // Latvian lat
        "Lt",           // Lithuanian Litas
        "man.",         // Manat
        "NT$",         // New Taiwan Dollar
        "P",
        "Php",       // Philippine Peso
        "Q",            // Quetzal
        "R",
        // 79
        "R",
        "R",
        "R$",        // Brazilian Real
        "RD$",       // Dominican Peso
        "Rp",         // Rupiah
        "S",
        "S/.",         // Sol
        "SFr.",        // Swiss Franc
        "SFr.",        // Swiss Franc
        "SFr.",        // Swiss Franc
        // 89
        "SIT",        // Tolar
        "Sk",          //  Slovak Koruna
        "su'm",      // Sum
        "TL",          // Turkish Lira
        "TT$",       // Trinidad & Tobago Dollar
        "Z$",          // Zimbabwe Dollar
        "zł",          // Zloty
        "грн.",    // Hryvnia
        "ден.",    // Denar
        "Дин.",   // Dinar
        // 99
        "лв",     // Bulgarian Lev
        "ман.",    // Manat
        "р.",         // Ruble
        "р.",         // Ruble
        "р.",         // Ruble
        "сом",      // Som
        "сўм",     // Sum
        "T"
    };

    
    /**
     * Each code is a quoted literal, a backslash-escaped character, or [$symbol-id] with a
     * hexadecimal locale id after the dash, e.g. "[$kn-41A]" shows kn.
     */
    public static String[] currencyFormatCodes = {
        // 0
        "",  // No symbol
        "\"\\\"",                       // Replaced by the system currency symbol in the static block
        "\\$",                          // Dollar($)
        "\"US$\"",                     // US Dollar
        "[$₮-450]",                    // Mongolian Tugrik (₮)
        "[$$-83E]",                    // Dollar($)
        "[$$-80A]",                    // Dollar($)
        "[$$-2C0A]",                   // Dollar($)
        "[$$-300A]",                   // Dollar($)
        "[$$-440A]",                   // Dollar($)
        "[$$-340A]",                   // Dollar($)
        "[$$-240A]",                   // Dollar($)
        // 12
        "[$$-500A]",                   // Dollar($)
        "[$$-1409]",                   // Dollar($)
        "[$$-409]",                    // Dollar($)
        "[$$-C09]",                    // Dollar($)
        "[$$-1009]",                   // Dollar($)
        "[$$-2409]",                   // Dollar($)
        "[$$-1004]",                   // Dollar($)
        "[$$-C0C]",                    // Dollar($)
        "[$$b-400A]",                  // Boliviano
        "[$$U-380A]",                  // Peso Uruguayo
        // 22
        "[$£-809]",                    // Pound Sterling(£)
        "[$¥-411]",                    // Yen (¥)
        "[$￥-804]",                   // Yuan (￥)
        "[$₡-140A]",                   // Costa Rican colon(₡)
        "[$₩-412]",                    // Won (₩)
        // 27
        "[$\u20ac-456]",               // Euro
        "[$\u20ac-408]",               // Euro
        "[$\u20ac-413]",               // Euro
        "[$\u20ac-813]",               // Euro
        "[$\u20ac-407]",               // Euro
        "[$\u20ac-1007]",              // Euro
        "[$\u20ac-C07]",               // Euro
        "[$\u20ac-42D]",               // Euro
        "[$\u20ac-81D]",               // Euro
        "[$\u20ac-40A]",               // Euro
        // 37
        "[$\u20ac-C0A]",               // Euro
        "[$\u20ac-1809]",              // Euro
        "[$\u20ac-2]",                 // Euro
        "[$\u20ac-1]",                 // Euro
        "[$\u20ac-410]",               // Euro
        "[$\u20ac-403]",               // Euro
        "[$\u20ac-816]",               // Euro
        "[$\u20ac-140C]",              // Euro
        "[$\u20ac-180C]",              // Euro
        "[$\u20ac-80C]",               // Euro
        // 47
        "[$\u20ac-40C]",               // Euro
        "[$\u20ac-40B]",               // Euro
        // 49
        "[$B/.-180A]",                 // Balboa
        "[$Bs-200A]",                  // Bolivar
        "[$BZ$-2809]",                 // Belize Dollar
        "[$C$-4C0A]",                  // C$ (Nicaraguan Cordoba)
        "[$CHF-1407]",                 // Swiss Franc
        "[$Din.-81A]",                 // Dinar
        "[$Ft-40E]",                   // Forint
        "[$Gs-3C0A]",                  // Guarani
        "[$HK$-C04]",                  // Hong Kong Dollar
        "[$J$-2009]",                  // Jamaican Dollar
        // 59
        "[$K\u010d-405]",              // Czech Koruna
        "[$kn-41A]",                   // Kuna
        "[$kr-814]",                   // Krone / Krona
        "[$kr-414]",                   // Krone / Krona
        "[$kr-406]",                   // Krone / Krona
        "[$kr-41D]",                   // Krone / Krona
        "[$kr-425]",                   // Krone / Krona
        "[$kr-438]",                   // Krone / Krona
        "[$kr.-40F]",                  // Krona
        "[$L.-480A]",                  // Lempira(L.,HNL)
        // 69
        "[$lei-418]",                  // Leu
        "[$Lek-41C]",                  // Lek
        "[$Ls-426]",                   // Lat
        "[$Lt-427]",                   // Litas
        "[$man.-42C]",                 // Manat
        "[$NT$-404]",                  // NT$
        "[$P-1404]",
        "[$Php-3409]",                 // Philippine Peso
        "[$Q-100A]",                   // Quetzal
        "[$R-436]",
        // 79
        "[$R-43E]",
        "[$R-1C09]",
        "[$R$ -416]",                  // Brazilian Real
        "[$RD$-1C0A]",                 // Dominican Peso
        "[$Rp-421]",                   // Rupiah
        "[$S-441]",
        "[$S/.-280A]",                 // Sol
        "[$SFr.-807]",                 // Swiss Franc
        "[$SFr.-810]",                 // Swiss Franc
        "[$SFr.-100C]",                // Swiss Franc
        // 89
        "[$SIT-424]",                  // Tolar
        "[$Sk-41B]",                   // Koruna
        "[$su'm-443]",                 // Sum
        "[$TL-41F]",                   // Turkish Lira
        "[$TT$-2C09]",                 // Trinidad & Tobago Dollar
        "[$Z$-3009]",                  // Zimbabwe Dollar
        "[$z\u0142-415]",              // Zloty
        "[$\u0433\u0440\u043d.-422]",  // Hryvnia             грн.
        "[$\u0434\u0435\u043d.-42F]",  // Denar               ден.
        "[$\u0414\u0438\u043d.-C1A]",  //  Dinar                Дин.
        // 99
        "[$\u043b\u0432-402]",         // Bulgarian Lev           лв
        "[$\u043c\u0430\u043d.-82C]",  // Manat
        "[$\u0440.-419]",              // Ruble
        "[$\u0440.-423]",              // Ruble
        "[$\u0440.-444]",              // Ruble
        "[$\u0441\u043e\u043c-440]",   // Som    сом
        "[$\u0441\u045e\u043c-843]",   // Sum
        "[$\u0422-43F]"
    };

    //
    // Position Constants
    //
    public static final int positionPrefix = 0;
    public static final int positionSuffix = 1;
    
    //
    // Style Constants
    //
    public static final int styleNone = 0;
    public static final int styleOne = 1;
    public static final int styleTwo = 2;
    public static final int styleThree = 3;
    public static final int styleFour = 4;
    public static final int styleFive = 5;
    public static final int styleSix = 6;
    public static final int styleSeven = 7;
    public static final int styleEight = 8;
    public static final int styleNine = 9;
    public static final int styleTen = 10;
    
    /**
     * 71 style values; this table is not parallel to the 107 currency entries. The static block
     * replaces entry 1 with LocalePatterns.getAccountTypeSubIndex().
     */
    public static int[] formatCodeTable = {
        // 0
        styleNone, styleNone, styleEight, styleEight, styleNone,
        styleNone, styleTwo, styleNone, styleTwo, styleTwo,
        // 10
        styleNone, styleOne, styleNone, styleNone, styleNine,
        styleThree, styleFour, styleTwo, styleNone, styleNone,
        // 20
        styleNone, styleThree, styleTwo, styleOne, styleTwo,
        styleOne, styleNone, styleTwo, styleThree, styleThree,
        // 30
        styleThree, styleTen, styleThree, styleThree, styleThree,
        styleTen, styleNone, styleNone, styleNone, styleOne,
        // 40
        styleTen, styleFour, styleThree, styleTen, styleThree,
        styleTen, styleNone, styleTen, styleThree, styleNone,
        // 50
        styleOne, styleThree, styleThree, styleThree, styleThree,
        styleTen, styleTwo, styleOne, styleTwo, styleTen,
        // 60
        styleTen, styleOne, styleOne, styleTwo, styleTen,
        styleTen, styleTwo, styleTen, styleOne, styleTen,
        // 70
        styleNone
    };

    //
    // ISO currency codes
    //
    public static final String[] localeCurrencyNames = {
        "ADP", "AED", "AFA", "ALL", "AMD", "ANG", "AON", "ARS",
        "ATS", "AUD", "AWG", "AZM", "BBD", "BDT", "BEF", "BGL",
        "BHD", "BIF", "BMD", "BND", "BOB", "BOV", "BRL", "BSD",
        "BTN", "BWP", "BYB", "BZD", "CAD", "CHF", "CLF", "CNY",
        "COP", "CRC", "CUP", "CVE", "CYP", "CZK", "DEM", "DJF",
        "DKK", "DOP", "DZD", "ECS", "ECV", "EEK", "EGP", "ESP",
        "ETB", "EUR", "FIM", "FJD", "FKP" ,"FRF", "GBP", "GHC",
        "GIP", "GMD", "GNF", "GRD", "GTQ", "GWP", "GYD", "HKD",
        "HNL", "HTG", "HVF", "IDR", "IEP", "ILS", "INR", "IQD",
        "IRR", "ISK", "ITL", "JMD", "JOD", "JPY", "KAF", "KES",
        "KGS", "KHR", "KMF", "KPW", "KRW", "KWD", "KYD", "KZT",
        "LAK", "LBP", "LKR", "LRD", "LSL", "LTL", "LVF", "LVL",
        "LYD", "MAD", "MDL", "MGF", "MKD", "MMK", "MNT", "MOP",
        "MRO", "MTL", "MUR", "MVR", "MWK", "MXN", "MYR", "MZM",
        "NAD", "NGN", "NIO", "NLG", "NOK", "NPR", "NTD", "NZD",
        "OMR", "PAB", "PEW", "PGK", "PHP", "PKR", "PLN", "PTE",
        "PYG", "QAR", "ROL", "RUR", "RWF", "SAR", "SBD", "SCR",
        "SDD", "SDP", "SEK", "SGD", "SHP", "SIT", "SKK", "SLL",
        "SOS", "SRG", "STD", "SVC", "SYP", "SZL", "THB", "TJR",
        "TMM", "TND", "TOP", "TPE", "TRL", "TTD", "TZS", "UAK",
        "UGX", "USD", "USN", "USS", "UYU", "UZS", "VEB", "VND",
        "VUV", "WST", "XAF", "XAG", "XAU", "XB5", "XBA", "XBB",
        "XBC", "XCD", "XDR", "XEU", "XFO", "XFU", "XOF", "XPD",
        "XPF", "XPT", "XRE", "XTS", "XXX", "YER", "YUN", "ZAL",
        "ZAR", "ZMK", "ZRN", "ZWD"
    };
    

    //
    // default currency symbol
    //
    static {
        // specify the default currency symbol (system default)
        String systemCurrencySymbol = new NumberFormatData().getCurrencySymbol();
        // Both locales are read only once, here; the zh_TW branch below needs both of them.
        Locale formatLocale = I18nLocales.getFormatLocale();
        Locale defaultLocale = I18nLocales.getDefaultLocale();
        
        // The non-short-circuit & runs both equals calls and gives the same result as &&.
        // Locale.equals also compares the variant, so a zh_TW locale with a variant does not
        // match. On a match, index 2 becomes NT$ and index 74 a plain $, so the two entries swap
        // symbols.
        if (formatLocale.equals(new Locale("zh", "TW")) & defaultLocale.equals(new Locale("zh", "TW")))
        {
        	systemCurrencySymbol = "$";
            currencySymbols[2] = "NT$";
            currencyFormatCodes[2] = "\"NT$\"";
            currencySymbols[74] = "$";
            currencyFormatCodes[74] = "[$$-404]";
        }
        
        // Must follow the zh_TW branch so index 1 picks up its "$". The symbol is wrapped in
        // double quotes so the format shows it literally, e.g. € becomes "€" with the quotes kept.
        currencyFormatCodes[1] = "\"" + systemCurrencySymbol + "\"";
        currencySymbols[1] = systemCurrencySymbol;
        
        // On Mac, an East Asian format locale other than Korean sets only the format code at index
        // 1 to a quoted ￥. currencySymbols[1] keeps the system symbol.
        if (FormatLocaleRegistry.isEastAsian()){
            if (PlatformUtil.isMac() && !formatLocale.getLanguage().equals("ko")
        	    ){
        	currencyFormatCodes[1] = "\"￥\"";
            }
        }
        
        // Tests the default locale, not the format locale used above. For Korean, index 26 gets a
        // single backslash as its symbol, and the format code becomes [$\-412].
        if (I18nLocales.getDefaultLocale().getLanguage().equals("ko")) {
            currencySymbols[26] = "\\";
            currencyFormatCodes[26] = "[$\\-412]";
        }
        // apply the accounting sub format index
        LocalePatterns localePatterns = new LocalePatterns();
        // Overrides the styleNone that the initializer placed at index 1.
        formatCodeTable[1] = localePatterns.getAccountTypeSubIndex();
        
        // the format patterns for each category
        numberFormatPatterns = new String[][] { 
        // General
        new String[] { "General" },
        // Number
        new String[] {
                "0_);[Red]\\(0\\)",
                "0_);\\(0\\)",
                "0;[Red]0",
                "0_ ",
                "0_ ;[Red]\\-0\\ " },
        // Number
        new String[] {
                "#,##0_);[Red]\\(#,##0\\)",
                "#,##0_);\\(#,##0\\)",
                "#,##0;[Red]#,##0",
                "#,##0",
                "#,##0;[Red]\\-#,##0" },
        // Accounting
        new String[] {
                "_-* #,##0_-;\\-* #,##0_-;_-* \"-\"_-;_-@_-",
                "_-* #,##0_ ;_-* \\-#,##0\\ ;_-* \"-\"_ ;_-@_ ",
                "_ * #,##0_ ;_ * \\-#,##0_ ;_ * \"-\"_ ;_ @_ ",
                "_-* #,##0_-;\\-* #,##0_-;_-* \"-\"_-;_-@_-",
                "_ * #,##0_ ;_ * \\-#,##0_ ;_ * \"-\"_ ;_ @_ ",
                "_ * #,##0_ ;_ * \\-#,##0_ ;_ * \"-\"_ ;_ @_ ",
                "_ * #,##0_ _ ;_ * \\-#,##0\\ _ ;_ * \"-\"_ _ ;_ @_ ",
                "_-* #,##0_-;_-* #,##0\\-;_-* \"-\"_-;_-@_-",
                "_-* #,##0_ ;_-* \\-#,##0;_-* \"-\"_ ;_-@_ ",
                "_(* #,##0_);_(* \\(#,##0\\);_(* \"-\"_);_(@_)",
                "_-* #,##0 _-;\\-* #,##0 _-;_-* \"-\" _-;_-@_-" },
        new String[] { },
        new String[] { },
        // Percent
        new String[] { "0%" },
        // Fraction
        new String[] {
                "#\\ ?/?",
                "#\\ ??/??",
                "#\\ ???/???",
                "#\\ ?/2",
                "#\\ ?/4",
                "#\\ ?/8",
                "#\\ ??/16",
                "#\\ ?/10",
                "#\\ ??/100" },
        // Scientific
        new String[] { "0E+00" },
        // Text
        new String[] { "@" } };
        
        // numberFormatPatterns above has 10 rows, and rows 4 and 5 are empty. A lookup by category
        // and position must check the row length first. Both tables are final, so this block is
        // the only place they are assigned.
        builtinFormatPatterns = new String[] {
                "General", 
                "0_);[Red]\\(0\\)", 
                "0_);\\(0\\)", 
                "0;[Red]0", 
                "0_ ",
                "0_ ;[Red]\\-0\\ ", 
                
                "#,##0_);[Red]\\(#,##0\\)",
                "#,##0_);\\(#,##0\\)", 
                "#,##0;[Red]#,##0", "#,##0_ ",
                "#,##0_ ;[Red]\\-#,##0\\ ",
                "#,##0_);[Red]\\(#,##0\\)", 
                "#,##0_);\\(#,##0\\)", 
                "#,##0;[Red]#,##0", 
                "#,##0",
                "#,##0;[Red]\\-#,##0",
                "_-* #,##0_-;\\-* #,##0_-;_-* \"-\"_-;_-@_-",
                "_-* #,##0_ ;_-* \\-#,##0\\ ;_-* \"-\"_ ;_-@_ ",

                "yy\"-\"m\"-\"d", 
                "yy\"-\"m\"-\"d\\ h:mm\\ AM/PM",
                "yy\"-\"m\"-\"d\\ h:mm", 
                "yy\"/\"m\"/\"d", 
                "yyyy\"-\"m\"-\"d", 
                "yyyy\"/\"m\"/\"d",
                "m\"/\"d", 
                "m\"/\"d\"/\"yy",
                "mm\"/\"dd\"/\"yy",
                "d\"-\"mmm","d\"-\"mmm\"-\"yy","dd\"-\"mmm\"-\"yy","mmm\"-\"yy" ,
                "mmmm\"-\"yy","mmmmm","mmmmm-yy",

                "h:mm", "h:mm AM/PM", "h:mm:ss",
                "0%",
                "# ?/?",
                "# ??/??",
                "#\\ ???/???",
                "#\\ ?/2",

                "#\\ ?/4",
                "#\\ ?/8",
                "#\\ ??/16",
                "#\\ ?/10",
                "#\\ ??/100",
                "0E+00",
                "@"
        };

    }

    //
    // number format pattern table
    //
    public static final String[][] numberFormatPatterns;

    /**
     * Holds 49 patterns at indices 0-48. Some texts repeat, e.g. "#,##0;[Red]#,##0" at 8 and 13,
     * so a search by text returns the first index.
     */
    public static final String[] builtinFormatPatterns;
}
