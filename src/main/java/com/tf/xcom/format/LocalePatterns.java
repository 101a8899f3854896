/*
 * Holds one locale's color names, general-format name, number, currency, special and custom
 * pattern lists, and two account pattern indexes, all loaded by loadElements from the
 * LocaleElements resource bundle during construction. Pattern data is cached per Locale in a
 * static Hashtable, so instances for equal locales share the same arrays. Color names come from a
 * second locale, which the no-argument constructor takes from I18nLocales' display locale. The
 * setters replace only the calling instance's array references.
 */
package com.tf.xcom.format;

import com.tf.common.i18n.I18nLocales;
import com.tf.common.util.LocaleResources;

import java.io.Serializable;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Locale specific pattern data.
 * This data hold the locale specific patterns as well as the elements for
 * converting the patterns from one locale to another;
 */
public class LocalePatterns implements Cloneable, Serializable {
    
    private String[] colorNames;
    private String generalName;
    private String[] numberPatterns;
    private String[] currencyPatterns;
    private String[] specialPatterns;
    private String[] customPatterns;
    private int accountTypeIndex;
    private int accountTypeSubIndex;
    
    /* cache */
    
    private static final Hashtable patternCache = new Hashtable(3);
    private static final Hashtable colorCache = new Hashtable(3);
    
	/**
	 * Creates LocalePatterns with the default locale.
	 */
	public LocalePatterns() {
        // Patterns follow I18nLocales' default locale while color names follow its display locale,
        // so the two can come from different locales.
        loadElements(I18nLocales.getDefaultLocale(), I18nLocales.getDisplayLocale());
	}

	public LocalePatterns(Locale loc) {
        loadElements(loc, loc);
	}

    /**
     * Returns color names.
     */
    public final String[] getColorNames() {
        return colorNames;
    }
    
    /**
     * Returns name of the general format.
     */
    public final String getGeneralName() {
        return generalName;
    }    

    /**
     * Returns names of Special Patterns
     */
    public final String[] getSpecialPatterns() {
        return specialPatterns;
    }
    
    public Object clone(){
        try {
            // Object.clone copies fields shallowly, so a clone shares its arrays with the original
            // and with the cache.
            return super.clone();
        }
        catch(CloneNotSupportedException ce) {
            throw new InternalError();
        }
    }

    private void loadElements(Locale loc, Locale colorLoc) {
        String[][] all = (String[][]) patternCache.get(loc);
        String[] allColors = (String[]) colorCache.get(colorLoc);
        if (all == null) {
            // Ten slots, of which only 1, 2, 3, 7, 8 and 9 are filled; the reads below must use
            // the same indexes.
            all = new String[10][];
            
            LocaleResources manager =
                LocaleResources.getBundle("com.tf.xcom.format.locale.LocaleElements", loc,
                        LocalePatterns.class.getClassLoader());
             
            all[1] = manager.getStringArray("GeneralNames");
            all[2] = manager.getStringArray("NumberPatterns");
            all[3] = manager.getStringArray("CurrencyPatterns");
            all[7] = manager.getStringArray("SpecialPatterns");
            all[8] = manager.getStringArray("CustomPatterns");
            all[9] = manager.getStringArray("DefaultAccountPatternType");
            
            // The cached arrays are returned directly by the getters, so a change to one of their
            // elements is seen by every instance for that locale.
            patternCache.put(loc, all);
        }

        if (allColors == null) {            
            LocaleResources manager =
                LocaleResources.getBundle("com.tf.xcom.format.locale.LocaleElements", colorLoc,
                        LocalePatterns.class.getClassLoader());
            
            // Loaded from the bundle whenever colorCache has no entry for colorLoc.
            allColors = manager.getStringArray("ColorElements");
        }
        
        colorNames = allColors;
        
        // Only the first GeneralNames entry is used as the general name.
        generalName = all[1][0]; 
        numberPatterns = all[2];
        currencyPatterns = all[3];
        specialPatterns = all[7];
        customPatterns = all[8];
        
        // DefaultAccountPatternType must start with two integers; a non-numeric value makes the
        // constructor throw NumberFormatException.
        accountTypeIndex = Integer.parseInt(all[9][0]);
        accountTypeSubIndex = Integer.parseInt(all[9][1]);
    }

    public String[] getNumberPatterns() {
        return numberPatterns;
    }

    public void setNumberPatterns(String[] numberPatterns) {
        this.numberPatterns = numberPatterns;
    }

    public String[] getCurrencyPatterns() {
        return currencyPatterns;
    }

    public void setCurrencyPatterns(String[] currencyPatterns) {
        this.currencyPatterns = currencyPatterns;
    }

    public String[] getCustomPatterns() {
        return customPatterns;
    }

    public void setCustomPatterns(String[] customPatterns) {
        this.customPatterns = customPatterns;
    }

	public int getAccountTypeSubIndex() {
		return accountTypeSubIndex;
	}
	
	public int getAccountTypeIndex() {
		return accountTypeIndex;
	}
}
