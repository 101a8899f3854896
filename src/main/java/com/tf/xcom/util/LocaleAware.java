package com.tf.xcom.util;

import java.util.Locale;

/**
 * Interface for accessing the locale.
 */
public interface LocaleAware {
	/**
	 * The locale belonging to the document, kept apart from the JVM default locale.
	 */
	void setDocumentLocale(Locale locale);
	Locale getDocumentLocale();
}
