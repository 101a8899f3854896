package com.tf.xcom.format;

import com.tf.common.i18n.I18nLocales;
import com.tf.common.util.LocaleResources;
import java.io.Serializable;
import java.lang.ref.SoftReference;
import java.util.Hashtable;
import java.util.Locale;

/**
 * Locale-dependent names and patterns used to format dates.
 */
public class DateFormatData implements Serializable {

    /**
     * The substrings for eras.
     * @serial
     * @see #getEras()
     * @see #setEras(String[])
     */
    public String[] eras  = null;

    /**
     * The strings for the month names.
     * @serial
     * @see #getMonthNames()
     * @see #setMonthNames(String[])
     */
    String[] monthNames = null;
    /**
     * The strings for the month abbreviations.
     * @serial
     * @see #getMonthAbbreviations()
     * @see #setMonthAbbreviations(String[])
     */
    String[] monthAbbreviations = null;
    /**
     * The strings for the shortest month names.
     * @serial
     * @see #getShortestMonthNames()
     */
    String[] shortestMonthNames = null;

    /**
     * The substrings for the names of the days of the week.
     * @serial
     * @see #getDayNames()
     * @see #setDayNames(String[])
     */
    String[] dayNames = null;

    /**
     * The substrings for the abbreviated names of the days of the week.
     * @serial
     * @see #getDayAbbreviations()
     * @see #setDayAbbreviations(String[])
     */
    String[] dayAbbreviations = null;

    /***
     * The substrings for ante meridiem and post meridiem used in 12-hour time
     * designations.
     *
     * @serial
     * @see #getAmPmMarkers()
     * @see #setAmPmMarkers(String[])
     */
    String[] amPmMarkers = null;
    String[] apMarkers = null;

    /**
     * The string of the default date pattern
     */
    String[] defaultDatePatterns = null;

    /**
     * The date symbols strings for the date format
     */
    String[] datePatterns = null;

    /**
     * The time symbols strings for the time format
     */
    String[] timePatterns = null;

    /* a list of the date element characters */
    String[] dateElements = null;

    /**
     * The year tables of the locale.
     */
    String[] yearTables = null;

    char dateSeparator;

    /**
     * This cache is static and keyed by Locale. Each get and put is synchronized, but they are
     * separate calls, so concurrent misses may each load the bundle.
     */
    private static Hashtable localeCache = new Hashtable(3);

    /**
     * Getters return the field arrays themselves, and setters store the caller's array as is, so
     * changes to those arrays change this instance's data.
     */
    public final String[] getYearTables() {
        return yearTables;
    }

    /**
     * Constructs the data for the default locale.
     */
    public DateFormatData() {
        initFromLocale(I18nLocales.getLocale());
    }

    /**
     * Constructs the data for the given locale.
     */
    public DateFormatData(Locale locale) {
        initFromLocale(locale);
    }

    /**
     * The code is resolved to a Locale by FormatLocaleRegistry before loading.
     */
    public DateFormatData(String localeCode) {
        initFromLocale(FormatLocaleRegistry.localeForCode(localeCode));
    }

    /**
     * Returns the substrings for the eras
     */
    public String[] getEras() {
        return eras;
    }

    /**
     * Sets the substrings for the eras
     */
    public void setEras(String[] newEras) {
        eras = newEras;
    }

    /**
     * Returns the month names array
     */
    public String[] getMonthNames() {
        return monthNames;
    }

    /**
     * Sets the month names array
     */
    public void setMonthNames(String[] newMonths) {
        monthNames = newMonths;
    }

    /**
     * Returns the month abbrevations array
     */
    public String[] getMonthAbbreviations() {
        return monthAbbreviations;
    }

    /**
     * Sets the month abbrevations array
     */
    public void setMonthAbbreviations(String[] newMonths) {
        monthAbbreviations = newMonths;
    }

    /**
     * Returns the shortest month names array
     */
    public final String[] getShortestMonthNames() {
        return shortestMonthNames;
    }


    /**
     * Sets the day names array
     */
    public void setDayNames(String[] newDays) {
        dayNames = newDays;
    }

    /**
     * Returns the day names array
     */
    public String[] getDayNames() {
        return dayNames;
    }

    /**
     * Sets the day abbreviations array
     */
    public void setDayAbbreviations(String[] newDays) {
        dayAbbreviations = newDays;
    }

    /**
     * Returns the day abbrevations array
     */
    public String[] getDayAbbreviations() {
        return dayAbbreviations;
    }

    /**
     * Sets the ampm array
     */
    public void setAmPmMarkers(String[] newAmpm) {
        amPmMarkers = newAmpm;
    }

    /**
     * Returns the ampm array
     */
    public String[] getAmPmMarkers() {
        return amPmMarkers;
    }


    /**
     * Returns the AP markers array
     */
    public final String[] getApMarkers() {
        return apMarkers;
    }


    /**
     * Returns the date pattern array
     */
    public final String[] getDatePatterns() {
        return datePatterns;
    }

    /**
     * Returns the time pattern array
     */
    public final String[] getTimePatterns() {
        return timePatterns;
    }

    /**
     * Returns the default date patterns
     */
    public final String[] getDefaultDatePatterns() {
        return defaultDatePatterns;
    }


    private LocaleResources loadLocaleData(Locale locale){
        return LocaleResources.getBundle(
                "com.tf.xcom.format.locale.LocaleElements",
                locale,
                DateFormatData.class.getClassLoader());

    }
    private LocaleResources getCachedLocaleData(Locale locale) {
        // Values are soft references, so the garbage collector may drop a bundle under memory
        // pressure, and it is reloaded on the next request.
        SoftReference ref = (SoftReference)localeCache.get(locale);

        LocaleResources data = null;
        if (ref == null) {
            data = loadLocaleData(locale);
            ref = new SoftReference(data);
            localeCache.put(locale, ref);
            return data;
        } else {
            data = (LocaleResources) ref.get();
            // A cleared reference returns null. The entry is then reloaded and replaced.
            if (data == null) {
                data = loadLocaleData(locale);
                ref = new SoftReference(data);
                localeCache.put(locale, ref);
                return data;
            }
        }
        return data;
    }


    private void initFromLocale(Locale locale) {
        LocaleResources data = getCachedLocaleData(locale);
        // Eras is read with getObject and cast, unlike the other keys, which are read with
        // getStringArray.
        eras = (String[])data.getObject("Eras");
        monthNames = data.getStringArray("MonthNames");
        monthAbbreviations = data.getStringArray("MonthAbbreviations");
        shortestMonthNames = data.getStringArray("ShortestMonthNames");
        dayNames = data.getStringArray("DayNames");
        dayAbbreviations = data.getStringArray("DayAbbreviations");
        amPmMarkers = data.getStringArray("AmPmMarkers");
        apMarkers = data.getStringArray("APMarkers");
        datePatterns = data.getStringArray("DatePatterns");
        timePatterns = data.getStringArray("TimePatterns");
        defaultDatePatterns = data.getStringArray("DefaultDatePatterns");
        yearTables = data.getStringArray("YearTables");
        // Only the first char of the first element is kept. The key must be spelled as shown,
        // "dateSeperator", to match the bundle.
        dateSeparator = (data.getStringArray("dateSeperator")[0]).charAt(0);
        dateElements = data.getStringArray("DateElements");
    }

    /**
     * This is a shallow copy, so the element strings are shared. A null src throws.
     */
    private final String[] copyArray(String[] src) {
        String[] dst = new String[src.length];
        System.arraycopy(src, 0, dst, 0, src.length);
        return dst;
    }

    /**
     * Only the first arr1.length elements are compared. A longer arr2 with the same prefix counts
     * as equal, a shorter arr2 throws, and a null element in arr1 throws.
     */
    private final boolean arraysEqual(String[] arr1, String[] arr2) {
        int len = arr1.length;
        for (int i = 0; i < len; i++) {
            if (!arr1[i].equals(arr2[i]))
                return false;
        }
        return true;
    }

    /**
     * Returns the date separator of the locale
     */
    public char getDateSeparator() {
        return dateSeparator;
    }

    public String[] getDateElements() {
        return dateElements;
    }

    /**
     * These accessors return the first char of elements 0 to 7. Each element must exist and be
     * non-empty.
     */
    public char getDateElementChar0() {
        return dateElements[0].charAt(0);
    }

    public char getDateElementChar1() {
        return dateElements[1].charAt(0);
    }

    public char getDateElementChar2() {
        return dateElements[2].charAt(0);
    }

    public char getDateElementChar3() {
        return dateElements[3].charAt(0);
    }

    public char getDateElementChar4() {
        return dateElements[4].charAt(0);
    }

    public char getDateElementChar5() {
        return dateElements[5].charAt(0);
    }

    public char getDateElementChar6() {
        return dateElements[6].charAt(0);
    }

    public char getDateElementChar7() {
        return dateElements[7].charAt(0);
    }

}
