/*
 * Serves as the static lookup point for locale formatting data: a code-to-Locale table filled once
 * from LocaleCode.ENTRIES, plus per-Locale caches of DateFormatData and FractionData that are
 * built on first request and then reused. getFormatsForCode feeds localeForCode into getFormats.
 * getFractionData parses the table that the locale's DateFormatData returns from getYearTables. A
 * flag computed once at class load records whether I18nLocales' default locale equals KOREA, CHINA
 * or JAPAN, and later changes to that default do not alter it.
 */
package com.tf.xcom.format;

import com.tf.common.i18n.I18nLocales;
import com.tf.xcom.format.locale.LocaleCode;

import java.util.Hashtable;
import java.util.Locale;

/**
 * The public interface for retrieving formatting information for a particular locale.
 */
public class FormatLocaleRegistry {

    /**
     * Keys are the first column of each ENTRIES row and values the second; localeForCode casts the
     * values to Locale.
     */
    private static Hashtable localeCodes = new Hashtable(LocaleCode.ENTRIES.length);
    private static Hashtable formatsByLocale = new Hashtable(3);
    private static Hashtable fractionDataByLocale = new Hashtable(3);
    private static boolean eastAsianLocale;

    static {
        for (int i = 0; i < LocaleCode.ENTRIES.length; i++) {
            localeCodes.put(LocaleCode.ENTRIES[i][0], LocaleCode.ENTRIES[i][1]);
        }
        
        Locale loc = I18nLocales.getDefaultLocale();
        // Locale.equals compares language, country and variant, so a locale with the same language
        // but no country does not set the flag.
        if(loc.equals(Locale.KOREA) || loc.equals(Locale.CHINA)
                || loc.equals(Locale.JAPAN)) {
            eastAsianLocale = true;
        }
        else {
            eastAsianLocale = false;
        }
    }

    /**
     * Given a locale code such as "$-409", returns the corresponding Locale object.
     */
    public static final Locale localeForCode(String localeCode) {
        // An unknown code falls back to the entry stored under "$-409"; the result is null only if
        // that entry is also absent.
        Locale locale = (Locale) localeCodes.get(localeCode);
        if(locale == null) {
            locale = (Locale) localeCodes.get("$-409");
        }
        return locale;
    }
    
    /**
     * Returns the formatting information for the default locale.
     */
    public static DateFormatData getDefaultFormats() {
        // Uses the JVM default from Locale.getDefault, not the I18nLocales default that decides
        // the east Asian flag.
        return getFormats(Locale.getDefault());
    }
    
    /**
     * Returns the formatting information for a given locale code.
     */
    public static DateFormatData getFormatsForCode(String localeCode) {
        return getFormats(localeForCode(localeCode));
    }
    
    /**
     * Returns the formatting information for a given Locale object.
     */
    public static DateFormatData getFormats(Locale loc) {
        DateFormatData fd = (DateFormatData) formatsByLocale.get(loc);
        // Built on first request and kept, so every later call for an equal Locale returns the
        // same instance.
        if(fd == null) {
            fd = new DateFormatData(loc);
            formatsByLocale.put(loc, fd);
        }
        return fd;
    }
    
    /**
     * Returns the fraction data for a locale.
     */
    public static FractionData getFractionData(Locale loc) {
        FractionData fd = (FractionData) fractionDataByLocale.get(loc);
        
        if (fd == null) {
            fd = loadFractionData(loc);
            // Null results are not cached, so a locale without fraction data is parsed again on
            // every call.
            if (fd != null) {
                fractionDataByLocale.put(loc, fd);
            }
        }
            
        return fd;
    }
    
    // Parses the locale's fraction table: a count followed by the numerators,
    // the denominators and three name lists of that length.
    private static FractionData loadFractionData(Locale loc) {
        try {
            FractionData fd = new FractionData();
            
            String[] codes = getFormats(loc).getYearTables();
            
            int size = Integer.parseInt(codes[0]);
            // A zero count means the locale has no fractions, reported as null.
            if (size == 0) {
                return null;
            }
            
            // With a count of 2 the numerators sit at 1-2, the denominators at 3-4 and the three
            // name lists at 5-6, 7-8 and 9-10, so the table needs 1 + 5 * count entries.
            int index = 1;
            fd.numerators = new long[size];
            for (int i = 0; i < size; i++) {
                fd.numerators[i] = Long.parseLong(codes[index + i]);
            }
            
            index += size;
            fd.denominators = new long[size];
            for (int i = 0; i < size; i++) {
                fd.denominators[i] = Long.parseLong(codes[index + i]);
            }
            
            index += size;
            fd.numeratorNames = new String[size];
            for (int i = 0; i < size; i++) {
                fd.numeratorNames[i] = codes[index + i];
            }
            
            index += size;
            fd.denominatorNames = new String[size];
            for (int i = 0; i < size; i++) {
                fd.denominatorNames[i] = codes[index + i];
            }
            
            index += size;
            fd.wholeNames = new String[size];
            for (int i = 0; i < size; i++) {
                fd.wholeNames[i] = codes[index + i];
            }
            
            return fd;
        }
        catch (Exception pe) {
            return null;
        }
    }
    public static final boolean isEastAsian() {
        return eastAsianLocale;
    }
    
}
