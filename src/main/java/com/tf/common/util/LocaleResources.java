package com.tf.common.util;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * A localised resource bundle (a class bundle or a {@code .properties} file), looked up for a
 * locale through its parents down to the base bundle. It does not fall back to the JVM's
 * default locale, so a locale without a bundle of its own takes the base bundle.
 */
public class LocaleResources {

    private static final ResourceBundle.Control NO_FALLBACK =
            ResourceBundle.Control.getNoFallbackControl(ResourceBundle.Control.FORMAT_DEFAULT);

    private final ResourceBundle bundle;

    private LocaleResources(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Loads the bundle {@code baseName} for the locale through the class loader.
     *
     * @throws MissingResourceException when there is no such bundle
     */
    public static LocaleResources getBundle(String baseName, Locale locale, ClassLoader loader) {
        return new LocaleResources(ResourceBundle.getBundle(baseName, locale, loader, NO_FALLBACK));
    }

    /** The text under the key, or null when the bundle has none. */
    public String getString(String key) {
        return bundle.containsKey(key) ? bundle.getString(key) : null;
    }

    /** The string array under the key; throws MissingResourceException when there is none. */
    public String[] getStringArray(String key) {
        return bundle.getStringArray(key);
    }

    /** The object under the key; throws MissingResourceException when there is none. */
    public Object getObject(String key) {
        return bundle.getObject(key);
    }
}
