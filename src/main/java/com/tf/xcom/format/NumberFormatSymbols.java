/*
 * Reads decimal, grouping, formula and currency symbols for a locale from the LocaleElements
 * bundle, caching the raw string arrays per Locale and keeping the first char of each entry. The
 * decimal and grouping separators are static. Each construction therefore overwrites them for
 * every instance unless setCustomSymbols(true) is in effect, and their setters also change them
 * for all instances. The formula and currency chars belong to each instance.
 */
package com.tf.xcom.format;

import com.tf.common.i18n.I18nLocales;
import com.tf.common.util.LocaleResources;

import java.util.Hashtable;
import java.util.Locale;

/** 
 * Storage of DecimalFormatSymbols.
 * groupingSeparator, DecimalSeparator
 */
public class NumberFormatSymbols {

    private static final Hashtable localeCache = new Hashtable(3);
    
    /**
     * Static, so there is one pair for the whole class and every instance returns the same values.
     */
    private static char groupingSeparator, decimalSeparator;
    private char formulaSeparator;
    private char formulaRowSeparator;
    private char formulaColumnSeparator;
    private char currencyAlternate;
    private char currencySymbol;
    
    private static boolean customSymbols;
    
    public NumberFormatSymbols() {
        loadSymbols(I18nLocales.getDefaultLocale());
    }
    
    public NumberFormatSymbols(Locale loc) {
        loadSymbols(loc);
    }
    
    private void loadSymbols(Locale loc) {
        // Cached per Locale; the first construction for a locale loads all three arrays from the
        // bundle.
        String[][] all = (String[][])localeCache.get(loc);
        if (all == null) {
            all = new String[3][];
            LocaleResources manager =
                LocaleResources.getBundle("com.tf.xcom.format.locale.LocaleElements", loc,
                        NumberFormatSymbols.class.getClassLoader());
            all[0] = manager.getStringArray("NumberElements");
            all[1] = manager.getStringArray("FormulaElements");
            all[2] = manager.getStringArray("CurrencyElements");
            localeCache.put(loc, all);
        }
        

        String[] number = all[0];
        String[] formula = all[1];
        String[] currency = all[2];
        
        // While custom symbols are on, the separators keep their last set values even when a
        // different locale is loaded.
        if (!isCustomSymbols()) {
            // Only the first char of each entry is kept; an empty entry throws
            // StringIndexOutOfBoundsException.
            decimalSeparator = number[0].charAt(0);                // decimal separator
            groupingSeparator = number[1].charAt(0);               // thousand separator
        }
        formulaSeparator = formula[0].charAt(0);            // formula separator
        formulaRowSeparator = formula[1].charAt(0);         // row separator of function return
        formulaColumnSeparator = formula[2].charAt(0);      // column separator of function return
        currencySymbol = currency[0].charAt(0);
        currencyAlternate = currency[1].charAt(0);
    }
    
    /**
     * Returns group separator.
     */
    public final char getGroupingSeparator() {
        return groupingSeparator;
    }    

    /**
     * Returns decimal separator.
     */    
    public final char getDecimalSeparator() {
        return decimalSeparator;
    }
    /**    
     * Returns formula separator.
     */    
    public final char getFormulaSeparator() {
        return formulaSeparator;
    }
    /**    
     * Returns formula row separator.
     */    
    public final char getFormulaRowSeparator() {
        return formulaRowSeparator;
    }
    /**    
     * Returns formula column separator.
     */    
    public final char getFormulaColumnSeparator() {
        return formulaColumnSeparator;
    }
	/** 
	 * Returns a currency alternate symbol 
	 */
	public final char getCurrencyAlternate() {
		return currencyAlternate;
	}
	
	/** 
	 * Returns a currency symbol 
	 */
	public final char getCurrencySymbol() {
		return currencySymbol;
	}
   
    /**    
     * Determines the Decimal Separator
     */
    public final void setDecimalSeparator(char decimalSeparator) {
        // Assigns the static field, so every instance sees the new value.
        this.decimalSeparator = decimalSeparator;        
    }
    /** 
     * Determines the Grouping Separator
     */
    public final void setGroupingSeparator(char groupingSeparator) {
        this.groupingSeparator = groupingSeparator;
    }

	public final void setFormulaSeparator(char formulaSeparator) {
		this.formulaSeparator = formulaSeparator;
	}

    /** 
     * Determines whether the custom symbols is set or not 
     */
    public static final void setCustomSymbols(boolean customSymbols) {
        // Only loadSymbols reads this flag, so it takes effect at the next construction.
        NumberFormatSymbols.customSymbols = customSymbols;
    }
    private static boolean isCustomSymbols() {
        return customSymbols;
    }
    public boolean hasSameSymbols(NumberFormatSymbols nfs) {
        // Compares the decimal, formula and formula row separators only; grouping, column and
        // currency chars are not compared, and since decimalSeparator is static that part always
        // matches between two instances.
        return  decimalSeparator == nfs.getDecimalSeparator() &&
        formulaSeparator == nfs.getFormulaSeparator() &&
        formulaRowSeparator == nfs.getFormulaRowSeparator();
    }
}
