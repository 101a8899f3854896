package com.tf.xcom.format;

import com.tf.common.i18n.I18nLocales;
import com.tf.common.util.LocaleResources;
import java.io.Serializable;
import java.util.Hashtable;
import java.util.Locale;

/**
 * A class representing the localization information needed to format and parse
 * numbers in a locale-sensitive manner.
 */
public final class NumberFormatData implements Cloneable, Serializable {
  /**
   * The decimal separator used when formatting and parsing numbers.
   * @see #getDecimalSeparator()
   * @see #setDecimalSeparator(char)
   */
  private char decimalSeparator;

  /**
   * The grouping separator used when formatting and parsing numbers.
   * @see #getGroupingSeparator()
   * @see #setGroupingSeparator(char)
   */
  private char groupingSeparator;

  /**
   * The minus sign used when formatting and parsing numbers.
   * @see #getMinusSign()
   */
  private char  minusSign;

  /**
   * The string used to represent the currency for this locale.
   * @see #getCurrencySymbol()
   * @see #setCurrencySymbol(String)
   */
  private String currencySymbol;

  /**
   * The boolean indicating whether the locale's currency symbol comes before
   * the value or not.
   * @see #isCurrencyPrecedes()
   */
  private boolean currencyPrecedes;

  /**
   * The number of digits for the currency amounts decimal places
   * @see #getCurrencyDigits()
   */
  private short currencyDigits;

  /**
   * The separator defaults are static and shared by all instances. Each loadSymbols overwrites
   * them unless setUseDefaultSeparators(true) is in force.
   */
  private static char defaultGroupingSeparator;

  private static char defaultDecimalSeparator;

  private static boolean useDefaultSeparators;

  /**
   * Constructs the data for the locale returned by I18nLocales.getLocale()
   */
  public NumberFormatData() {
    loadSymbols(I18nLocales.getLocale());
  }
  
  /**
   * Constructs the data for the given locale.
   */
  public NumberFormatData(Locale locale) {
    loadSymbols(locale);
  }

  /**
   * Returns the character used as the decimal separator.
   * @return the character used as the decimal separator
   */
  public char getDecimalSeparator() {
    return decimalSeparator;
  }

  /**
   * Sets the character used as the decimal separator.
   * @param separator the character used as the decimal separator
   */
  public void setDecimalSeparator(char separator) {
    decimalSeparator = separator;
  }

  /**
   * Returns the character used as the grouping separator.
   * @return the character used as the grouping separator
   */
  public char getGroupingSeparator() {
    return groupingSeparator;
  }

  /**
   * Sets the character used as the grouping separator.
   * @param separator the character used as the grouping separator
   */
  public void setGroupingSeparator(char separator) {
    groupingSeparator = separator;
  }

  /**
   * Returns the character used as the minus sign.
   * @return the character used as the minus sign
   */
  public final char getMinusSign() {
    return minusSign;
  }

  /**
   * Returns the string used to represent the locale's currency.
   * @return the string used to represent the locale's currency
   */
  public String getCurrencySymbol() {
    return currencySymbol;
  }

  /**
   * Sets the string used to represent the locale's currency.
   * @param symbol the string used to represent the locale's currency
   */
  public void setCurrencySymbol(String symbol) {
    currencySymbol = symbol;
  }
  /**
   * Creates a copy of this object.
   * @return a copy of this object
   */
  public Object clone() {
    try {
      // The fields are primitives and an immutable String, so the shallow copy is independent of
      // the original.
      return super.clone();
    }
    catch (CloneNotSupportedException e) {
      // The class implements Cloneable, so super.clone() does not throw here.
      throw new InternalError();
    }
  }

  /**
   * Load the data for the given locale.
   */
  private void loadSymbols(Locale locale) {
    // Symbol arrays are held strongly per Locale and are never removed. The cache is static and
    // initialized before any instance exists.
    String[][] symbols = (String[][]) localeCache.get(locale);

    if (symbols == null) {
      symbols = new String[2][];
      LocaleResources data = LocaleResources.getBundle(
        "com.tf.xcom.format.locale.LocaleElements",
        locale,
        NumberFormatData.class.getClassLoader());
      // Elements 0 and 1 of NumberElements and 0 to 2 of CurrencyElements must be present.
      symbols[0] = data.getStringArray("NumberElements");
      symbols[1] = data.getStringArray("CurrencyElements");
      localeCache.put(locale, symbols);
    }

    String[] numberSymbols = symbols[0];
    String[] currencySymbols = symbols[1];

    // When this branch runs, the defaults follow the most recently loaded locale.
    if (!isUsingDefaultSeparators()) {
      defaultDecimalSeparator = numberSymbols[0].charAt(0);
      defaultGroupingSeparator = numberSymbols[1].charAt(0);
    }

    decimalSeparator = numberSymbols[0].charAt(0);
    groupingSeparator = numberSymbols[1].charAt(0);
    // NumberElements[2] is the pattern separator; no bundle names a minus sign.
    minusSign = '-';

    currencySymbol = currencySymbols[0];
    // The override applies only when both the requested locale and the I18nLocales default locale
    // are Korea. The Java literal is a single backslash.
    if (locale.equals(Locale.KOREA) && I18nLocales.getDefaultLocale().equals(Locale.KOREA)) {
      currencySymbol = "\\";
    }
    // A non-numeric resource value throws NumberFormatException, which fails the constructor.
    currencyDigits = Short.parseShort(currencySymbols[1]);
    // Only the exact string "t" marks the symbol as preceding the amount.
    currencyPrecedes = currencySymbols[2].equals("t");
  }

  private static final Hashtable localeCache = new Hashtable(3);

  /**
   * Returns the number of decimal places, or digits, for currency.
   * @return the number of decimal places, or digits, for currency
   */
  public short getCurrencyDigits() {
    return currencyDigits;
  }

  /*
   * Returns the Currency Symbol Position, signifying whether before or after the amount.
   * @return the Currency Symbol Position, signifying whether before or after the amount
   */
  public boolean isCurrencyPrecedes() {
    return currencyPrecedes;
  }

  /**
   * When set to true, loading locale data no longer overwrites the default
   * decimal and grouping separators.
   * @param b whether or not to keep the current default separators
   */
  public static final void setUseDefaultSeparators(boolean b) {
    // The flag is static, so it affects every later instance in every thread.
    useDefaultSeparators = b;
  }

  private static boolean isUsingDefaultSeparators() {
    return useDefaultSeparators;
  }


  /**
   * returns the default decimal separator
   */
  public static char getDefaultDecimalSeparator() {
    return defaultDecimalSeparator;
  }

  /**
   * returns the default grouping separator
   */
  public static char getDefaultGroupingSeparator() {
    return defaultGroupingSeparator;
  }

  public static void setDefaultDecimalSeparator(char separator) {
    defaultDecimalSeparator = separator;
  }

  public static void setDefaultGroupingSeparator(char separator) {
    defaultGroupingSeparator = separator;
  }

}
