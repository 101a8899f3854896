package com.tf.xcom.ccformat.format;

import java.util.Locale;

import com.tf.common.i18n.I18nLocales;

/**
 * Utility class containing mapping tables between country calling codes
 * and locales.
 *
 */
public class LocaleTable implements RecordTypes {
	/**
	 * The list of country calling codes, parallel to the locale codes.
	 */
	public static final short[] COUNTRY_CALLING_CODES = {
		86,
		886,
		61,
		44,
		1,
		33,
		49,
		354,
		39,
		81,
		82,
		55,
		34,
		52,
		90,
		48,
		972,
		966,
		30,
		385,
		49,
	};
	
	/**
     * The list of locale codes, parallel to the country calling codes.
     */
	private static final String[] LOCALE_CODES = {
		"zh_CN", // Chinese (China 86)
		"zh_TW", // Chinese (Taiwan 886)
		"en_AU", // English (Australia 61)
		"en_GB", // English (United Kingdom 44)
		"en_US", // English (United States 1)
		"fr",    // French (France 33)
		"de",    // German (Germany 49)
		"is",	 // Icelandic (Iceland 354)
		"it",	 // Italian (Italy 39)
		"ja",    // Japanese (Japan 81)
		"ko_KR", // Korean (Korea 82)
		"pt_BR", // Portuguese (Brazil 55)
		"es",    // Spanish (Spain 34)
		"es_MX", // Spanish (Mexico 52)
		"tr",    // Turkish (Turkey 90)
		"pl_PL", // Polish (Poland 48)
		"iw_IL", // Hebrew (Israel 972)
		"ar_SA", // Arabic (Saudi Arabia 966)
		"el_GR", // Greek (Greece 30)
		"hr_HR", // Croatian (Croatia 385)
		"de_DE", // German (Germany 49)
	};
	
	  /**
	   * The Locales built from the locale codes.
	   */
	  public static Locale LOCALES[] = null;
	
	  static {
		  // LOCALES is sized from LOCALE_CODES, and getLocaleByCode indexes it with positions from
		  // COUNTRY_CALLING_CODES, so both arrays must keep the same length and order.
		  LOCALES = new Locale[LOCALE_CODES.length];
	    for (int i = 0; i < LOCALES.length; i++) {
	      // A code is the language, then the country after '_' when there is one.
	      String[] parts = LOCALE_CODES[i].split("_");
	      Locale locale = new Locale(parts[0], parts.length > 1 ? parts[1] : "");
	      LOCALES[i] = locale;
	    }
	  }
	  
	/**
	 * Fetches the Locale for a given country calling code.
	 * @param 	code	Country calling code.
	 * @return	matched Locale of the code, or the default locale.
	 */
	public static Locale getLocaleByCode (int code) {
		
		// Linear scan where the first match wins. 49 is listed twice, so code 49 always yields the
		// "de" entry, never "de_DE".
		for (int i = 0; i < COUNTRY_CALLING_CODES.length; ++i) {
			if (COUNTRY_CALLING_CODES[i] == code)
				return LOCALES[i];
		}
		
		// Codes that are not listed fall back to the default locale instead of returning null.
		return I18nLocales.getDefaultLocale();
	}
	
	/**
	 * Returns the country calling code of the locale.
	 * @return	Country calling code, or 1 if the locale is not listed.
	 */
	public static short getCountryCode (Locale locale){
		// locale must not be null, because equals is called on it.
		for (int i = 0; i < LocaleTable.LOCALES.length; ++i) {
			if (locale.equals(LOCALES[i]))
				return COUNTRY_CALLING_CODES[i];
		}
		return 1;
	}
	
	/**
     * Returns the locale as a string, or an empty string for US.
     * @return  the locale string.
     */
    public static String getLocaleString (Locale locale){
        // Only a locale equal to Locale.US gives ""; every other locale gives toString, for
        // example "fr_FR".
        if (locale.equals(Locale.US)) {
            return "";
        }
        return locale.toString();
    }
}
