package com.tf.xcom.format.locale;

import java.util.Locale;

/**
 * Mapping Information : LocalName <--> LocalCode
 * 
 */
public interface LocaleCode {
	/**
	 * Each row pairs a "$-" code string with a Locale. Several codes share one Locale (iw_IL three
	 * times besides $-40D, ar_SA twice), so going from a Locale back to a code finds more than one
	 * row. The $-409 row uses a Locale with empty language and country.
	 */
	public static final Object[][] ENTRIES = {
		{ "$-411", Locale.JAPAN },   // ja
		{ "$-412", Locale.KOREA },   // ko
		{ "$-409", new Locale("","") },      // en
		{ "$-804", Locale.SIMPLIFIED_CHINESE },   // zh
		{ "$-416", new Locale("pt", "BR") },  // pt
		{ "$-410", Locale.ITALY },   // it
		{ "$-41F", new Locale("tr", "") },   // tr
		{ "$-C09", new Locale("en", "AU") },  // au
		{ "$-809", new Locale("en", "GB") },  // uk
		{ "$-415", new Locale("pl", "") },   // pl
		{ "$-40F", new Locale("is", "") },   // is
		{ "$-C0A", new Locale("es", "") },  // es
		{ "$-80A", new Locale("es", "MX") },  // es_MX
		{ "$-40C", new Locale("fr", "") },   // fr
		{ "$-101040D", new Locale("iw", "IL")},  // he
		{ "$-1010409", new Locale("iw", "IL")},
		{ "$-1000000", new Locale("iw", "IL")},
		{ "$-2000409", new Locale("ar", "SA")},
		{ "$-40D", new Locale("iw", "IL")},  // he
		{ "$-401", new Locale("ar", "SA")},  // ar
		{ "$-407", new Locale("de", "")},  // de
	};
}
