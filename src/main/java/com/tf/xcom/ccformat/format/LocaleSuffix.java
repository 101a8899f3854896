/*
 * Picks a resource suffix for a locale by testing its language, and for some entries also its
 * country, in a fixed order; the first match returns and anything unmatched falls back to "EN".
 */
package com.tf.xcom.ccformat.format;

import java.util.Locale;

/**
 * Utility class to work out a resource suffix from a locale.
 *
 */
public class LocaleSuffix {
	
	/**
	 *  get the suffix for the locale
	 */
	public static String getLocaleSuffix (Locale locale) {
		// Korean matches on language alone, whatever the country.
		if ( locale.getLanguage().equals(Locale.KOREAN.getLanguage()) ) {
			return "ko";
		} else if ( locale.getLanguage().equals(Locale.SIMPLIFIED_CHINESE.getLanguage()) 
			&& locale.getCountry().equals(Locale.SIMPLIFIED_CHINESE.getCountry())) {
			// Chinese needs the exact country too, so Chinese with any other country gets "EN".
			return "zh_CN";
		} else if ( locale.getLanguage().equals(Locale.TRADITIONAL_CHINESE.getLanguage())
			&& locale.getCountry().equals(Locale.TRADITIONAL_CHINESE.getCountry())) {
			return "zh_TW";
		} else if ( locale.getLanguage().equals(Locale.JAPANESE.getLanguage()) ) {
			return "ja";
		} else if ( locale.getLanguage().equals("pt") 
			&& locale.getCountry().equals("BR")) {
			return "pt_BR";
		} else if ( locale.getLanguage().equals(Locale.ITALY.getLanguage()) ) {
			// Only the language of Locale.ITALY is compared, so any Italian locale matches.
			return "it";
		} else if ( locale.getLanguage().equals("tr") ) {
			return "tr";
		} else if ( locale.getLanguage().equals("en") 
			&& locale.getCountry().equals("GB")) {
			// English is matched only with GB or AU; en_US and other English locales reach "EN".
			return "uk";
		} else if ( locale.getLanguage().equals("en") 
			&& locale.getCountry().equals("AU")) {
			return "au";
		} else if ( locale.getLanguage().equals("pl") ) {
			return "pl";
		} else if ( locale.getLanguage().equals("is") ) {
		    return "is";
		} else if ( locale.getLanguage().equals("es") 
			&& locale.getCountry().equals("MX")) {
			// Must stay before the plain Spanish test, or Mexico would get "es".
			return "es_MX";
		} else if ( locale.getLanguage().equals("es") ) {
			return "es";
		} else if ( locale.getLanguage().equals("fr") ) {
			return "fr";
		} else if ( locale.getLanguage().equals("iw") 
			&& locale.getCountry().equals("IL")) {
			return "iw_IL"; // Israel
		} else if ( locale.getLanguage().equals("ar") 
			&& locale.getCountry().equals("SA")) {
			return "ar_SA"; // Saudi Arabia
		} else if ( locale.getLanguage().equals("de") ) {
			return "de";
		}
		
		return "EN";
	}
}
