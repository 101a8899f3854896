package com.tf.xcom.ccformat.format;

import java.util.Hashtable;
import java.util.Locale;

import com.tf.common.i18n.I18nLocales;
import com.tf.common.util.LocaleResources;

/**
 * Provides the localized format strings, loaded once per locale and cached.
 *
 */
public class FormatStrings {
    /**
     * Index of the format string returned by {@link #getAltFormat()}.
     */
    public static final short ALT_FORMAT_INDEX = 6;
    
    /**
     * Index of the format string returned by {@link #getDefaultFormat()}.
     */
    public static final short DEFAULT_FORMAT_INDEX = 8;
    
    /**
     * Caches the strings in the appropriate locale.
     */
    private static final Hashtable formatCache;
    
    /**
     * The format strings loaded from the resource.
     */
    private String[] formatStrings;

    static {
        // One cache shared by every instance, keyed by Locale. The get and put in
        // loadFormatStrings are separate calls, so two threads may both load the same locale, and
        // the later put replaces the earlier array.
        formatCache = new Hashtable(3);
    }
    
    /**
     * default Constructor.
     */
    public FormatStrings() {
        this.loadFormatStrings(I18nLocales.getLocale());
    }
    
    /**
     * Constructor for a given locale.
     * @param 	locale	locale of the format strings.
     */
    public FormatStrings(Locale locale) {
        this.loadFormatStrings(locale);
    }
    
    /**
     * Loads the format strings based on the locale passed as the argument.
     * @param 	locale	locale of the format strings.
     */
    private void loadFormatStrings(Locale locale) {
        // Every instance of one locale shares the same cached array, so its entries must never be
        // changed through any instance.
        this.formatStrings =
            (String[]) FormatStrings.formatCache.get(locale);
        if (this.formatStrings == null) {
            final LocaleResources properties =
                LocaleResources.getBundle("com.tf.xcom." +
                    "ccformat.format.locale.InternalFormat", locale,
                    this.getClass().getClassLoader());
            // formatStringCount must be present and numeric. Otherwise parseInt throws
            // NumberFormatException and nothing is cached for the locale.
            final int count =
                Integer.parseInt(properties.getString("formatStringCount"));
            final String[] strings = new String[count];
            for (int i = 0; i < count; i++) {
                // Keys run from formatString0 to formatString(count-1).
                strings[i] = properties.getString("formatString" + i);
            }
            this.formatStrings = strings;
            // Cached only after the whole array is filled, so a failed load leaves no partial
            // entry.
            FormatStrings.formatCache.put(locale, this.formatStrings);
        }
    }

    /**
     * Returns the given format string.
     * @param pIndex the index of the format string to return.
     * @return the specified format string.
     */
    public final String getFormatString(int pIndex) {
        // No bounds check. Indexes outside 0 to count-1 throw ArrayIndexOutOfBoundsException.
        return this.formatStrings[pIndex];
    }
    
    /**
     * Returns the default format.
     * @return the default format.
     */
    public final String getDefaultFormat() {
        // Needs a formatStringCount of at least 9.
        return this.formatStrings[FormatStrings.DEFAULT_FORMAT_INDEX];
    }
    
    /**
     * Returns the alternative format.
     * @return the alternative format.
     */
    public final String getAltFormat() {
        return this.formatStrings[FormatStrings.ALT_FORMAT_INDEX];
    }
}
