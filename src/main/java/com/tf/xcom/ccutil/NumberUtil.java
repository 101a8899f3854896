package com.tf.xcom.ccutil;

import com.tf.common.i18n.I18nLocales;

import java.text.DecimalFormatSymbols;

/**
 * Reads numbers typed by the user.
 */
public final class NumberUtil {

    private NumberUtil() {
    }

    /**
     * The number in the text, written with the locale's decimal separator.
     *
     * @throws NumberFormatException when the text is not a number
     */
    public static double parseNumber(String text) {
        char separator = DecimalFormatSymbols.getInstance(I18nLocales.getLocale()).getDecimalSeparator();
        return Double.parseDouble(text.trim().replace(separator, '.'));
    }
}
