package com.tf.common.i18n;

import java.util.Locale;

/**
 * The locales the components work in. All of them follow the JVM's default locale, so
 * {@code -Duser.language=..} (and {@code -Duser.country=..}) switches them.
 */
public final class I18nLocales {

    private I18nLocales() {
    }

    /** The locale of the user interface. */
    public static Locale getLocale() {
        return Locale.getDefault();
    }

    /** The locale that documents are written in by default. */
    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    /** The locale that texts are displayed in. */
    public static Locale getDisplayLocale() {
        return Locale.getDefault(Locale.Category.DISPLAY);
    }

    /** The locale that numbers, dates and currencies are formatted in. */
    public static Locale getFormatLocale() {
        return Locale.getDefault(Locale.Category.FORMAT);
    }

    /** The locale of the operating system. */
    public static Locale getSystemLocale() {
        return Locale.getDefault();
    }

    /** The locale the current dialogs are shown in. */
    public static Locale getCurrentLocale() {
        return Locale.getDefault();
    }
}
