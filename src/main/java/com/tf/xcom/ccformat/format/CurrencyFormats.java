/*
 * Chooses locale-dependent settings: a default font size, image file names for currency style,
 * comma style and increase and decrease point, and a format index sent to the Mac OS native layer.
 * findLocaleIndex turns a locale into a row of localeCodes by its suffix, falling back to row 0
 * when no code matches, and that row selects from defaultFontSizes or localeFormatIndex.
 * getPlatformColumn supplies the column for the 18 by 5 tables, while the image names come from
 * LocaleTable's locale string. No method here writes to a table, so results depend only on the
 * current locales and platform.
 */
package com.tf.xcom.ccformat.format;

import com.tf.common.i18n.I18nLocales;
import com.tf.common.manager.ManagerConfig;
import com.tf.common.platform.JNIMacOSX;
import com.tf.common.util.PlatformUtil;

import java.util.Locale;

/**
 *  Locale dependent format ids and toolbar image names
 */
public class CurrencyFormats
{
	/**
	 * Plain int constants equal to their own suffix; formatKind10 to formatKind12 fill
	 * defaultFontSizes and formatKind14 to formatKind17 fill the format id tables, which also hold
	 * the bare literals 21, 23 and 25.
	 */
	private static final int formatKind0 = 0;
	private static final int formatKind1 = 1;
	private static final int formatKind2 = 2;
	private static final int formatKind3 = 3;
	private static final int formatKind4 = 4;
	private static final int formatKind5 = 5;
	private static final int formatKind6 = 6;
	private static final int formatKind7 = 7;
	private static final int formatKind8 = 8;
	private static final int formatKind9 = 9;
	private static final int formatKind10 = 10;
	private static final int formatKind11 = 11;
	private static final int formatKind12 = 12;
	private static final int formatKind13 = 13;
	private static final int formatKind14 = 14;
	private static final int formatKind15 = 15;
	private static final int formatKind16 = 16;
	private static final int formatKind17 = 17;
	
	/**
	 * Column indexes into the 5-wide tables, returned by getPlatformColumn; a value of 5 or more
	 * there would make each table lookup throw ArrayIndexOutOfBoundsException.
	 */
	private static final int alignKind0 = 0;
	private static final int alignKind1 = 1;
	private static final int alignKind2 = 2;
	private static final int alignKind3 = 3;
	private static final int alignKind4 = 4;
	
    /**
     * A code's position is its row in defaultFontSizes, primaryFormatIds, alternateFormatIds and
     * localeFormatIndex. Add or remove a code at the same position in each of them.
     */
    private final static String[] localeCodes =
    {
    	"en", "ko", "ja", "zh_CN", "zh_TW", "pt_BR", "it", "tr",
    	"en_GB", "en_AU", "pl", "is", "es", "es_MX", "fr", "iw_IL",
    	"ar_SA", "de"
    };    
    
	/**
	 * 18 rows, one per localeCodes entry, by 5 columns indexed by getPlatformColumn. Every row
	 * repeats one value, so the column never changes the result: "ko" and "ja" give 11, "zh_CN"
	 * and "zh_TW" give 12, and all others give 10.
	 */
	private final static int[][] defaultFontSizes =
    {
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10},
		{formatKind11, formatKind11, formatKind11, formatKind11, formatKind11},
		{formatKind11, formatKind11, formatKind11, formatKind11, formatKind11},
		{formatKind12, formatKind12, formatKind12, formatKind12, formatKind12},
		{formatKind12, formatKind12, formatKind12, formatKind12, formatKind12},
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10},		
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10},		
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10},
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10},
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10},
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10},
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10},
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10},	
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10},	
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10},	
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10},
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10},
		{formatKind10, formatKind10, formatKind10, formatKind10, formatKind10}
    };
	
    /**
     * Same 18 by 5 layout as defaultFontSizes, with rows in localeCodes order.
     */
    private final static int[][] primaryFormatIds = 
    {
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {23, 23, formatKind14, formatKind14, formatKind17},
        {formatKind17, formatKind17, formatKind16, formatKind16, formatKind16},
        {23, 23, 23, 23, formatKind17},
        {25, 25, 25, 25, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17}
    };

    /**
     * Same layout as primaryFormatIds and equal to it except in three places: row en column 3
     * holds 15, not 16; row ko columns 0 and 1 hold 21, not 23; row ja column 4 holds 17, not 16.
     */
    private final static int[][] alternateFormatIds =
    {
    	{formatKind16, formatKind16, formatKind15, formatKind15, formatKind17},
        {21, 21, formatKind14, formatKind14, formatKind17},
        {formatKind17, formatKind17, formatKind16, formatKind16, formatKind17},
        {23, 23, 23, 23, formatKind17},
        {25, 25, 25, 25, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17},
        {formatKind16, formatKind16, formatKind15, formatKind16, formatKind17}
    };
    
    /**
     * Reads one cell of defaultFontSizes, with the row from the default locale and the column from
     * the platform; suffix ja gives row 2 and so 11 in any column, and a suffix not in localeCodes
     * gives row 0 and so 10.
     */
    public final static int getDefaultFontSize()
    {
    	int localeIndex = findLocaleIndex(I18nLocales.getDefaultLocale());
    	int columnIndex = getPlatformColumn();
    	return defaultFontSizes[localeIndex][columnIndex];
    }
    
    /**
     * Maps PlatformUtil's OS type to a column from 0 to 4: type 1 gives 0 when isLeftAligned holds
     * and 1 otherwise, and any other type gives 3 when isMac holds, else 4 when isLionOrLater
     * holds, else the initial 2.
     */
    private final static int getPlatformColumn()
    {
    	int column = alignKind2;
    	int platform = PlatformUtil.getOsType();
    	switch(platform)
    	{
    		case 1:
    		    if (PlatformUtil.isLeftAligned())
    		        column = alignKind0;
    		    else
    			    column = alignKind1;
    			break;
    		default:
    		    // Because isMac is tested first, column 4 needs isMac false and isLionOrLater true
    		    // together.
    		    if (PlatformUtil.isMac())
    			    column = alignKind3;
    		    else
    		    {
    	    		if (PlatformUtil.isLionOrLater())
    	    			column = alignKind4;
    		    }
    			break;
    	}
    				

		return column;
    }
    
	/**
	 * Keyed on the system locale, while the comma and point images use the format locale, so the
	 * two can differ; an empty locale string gives calc_CurrencyStyle_18.png and a string such as
	 * ko gives calc_CurrencyStyle_18_ko.png.
	 */
	public final static String getCurrencyStylePng() 
    { 
    	String returnValue = ""; 
    	String locale = LocaleTable.getLocaleString(I18nLocales.getSystemLocale()); 
    	
    	if(locale.equals("")) 
    		returnValue = "calc_CurrencyStyle_18.png"; 
    	else 
    		returnValue = "calc_CurrencyStyle_18_" + locale + ".png"; 
    	
    	return returnValue;
    } 

    /**
     * Same scheme keyed on the format locale: empty gives calc_CommaStyle_18.png, otherwise the
     * string follows an underscore.
     */
    public final static String getCommaStylePng() 
    { 
       	String returnValue = ""; 
    	String locale = LocaleTable.getLocaleString(I18nLocales.getFormatLocale()); 
    	
    	if(locale.equals("")) 
    		returnValue = "calc_CommaStyle_18.png"; 
    	else 
    		returnValue = "calc_CommaStyle_18_" + locale + ".png"; 
    	
    	return returnValue;
    } 

    /**
     * Unlike the style images this base name has no _18 part, e.g. calc_IncreasePoint_ko.png.
     */
    public final static String getIncreasePointPng() 
    { 
       	String returnValue = ""; 
    	String locale = LocaleTable.getLocaleString(I18nLocales.getFormatLocale()); 
    	
    	if(locale.equals("")) 
    		returnValue = "calc_IncreasePoint.png"; 
    	else 
    		returnValue = "calc_IncreasePoint_" + locale + ".png"; 
    	
    	return returnValue;
    } 
    
    /**
     * Mirrors getIncreasePointPng with the base name calc_DecreasePoint.
     */
    public final static String getDecreasePointPng() 
    { 
    	String returnValue = ""; 
    	String locale = LocaleTable.getLocaleString(I18nLocales.getFormatLocale()); 
    	
    	if(locale.equals("")) 
    		returnValue = "calc_DecreasePoint.png"; 
    	else 
    		returnValue = "calc_DecreasePoint_" + locale + ".png"; 
    	
    	return returnValue;
    } 
    
    // value passed to the Mac OS layer, one per entry of localeCodes
	private final static int[] localeFormatIndex =
    {
		0, //en
		3, //ko
		1, //ja
		25, //zh_CN
		2, //zh_TW
		0, //pt_BR
		0, //it
		0, //tr
		0, //en_GB
		0, //en_AU
		0, //pl
		0, //is
		0, //es
		0, //es_MX
		0, //fr
		0, //iw_IL
		0, //ar_SA
		0, //de
    };
    
    /**
     * Sends the system locale's entry of localeFormatIndex through JNIMacOSX; suffix zh_CN gives
     * row 3 and sends 25, and an unmatched suffix gives row 0 and sends 0.
     */
    public static void setMacOsLocale()
    {
    	// With native calls disabled the method does nothing at all.
    	if (!ManagerConfig.isNativeCallDisabled())
    	{
    		int index = findLocaleIndex(I18nLocales.getSystemLocale());
    		// index lies in 0 to 17, so this stays in bounds only while localeFormatIndex has as
    		// many entries as localeCodes.
    		int formatIndex = localeFormatIndex[index];
        	JNIMacOSX.setLocaleFormatIndex(formatIndex);
    	}
    }
    
    /**
     * Scans localeCodes in order and returns the position of the first code equal to the suffix by
     * case-sensitive String.equals; codes are distinct, so the first match is the only one, and no
     * match returns 0, the en row, which both callers read as their fallback.
     */
    private static int findLocaleIndex(Locale locale) 
    {
    	int index = 0;
    	String localeSuffix = LocaleSuffix.getLocaleSuffix(locale);

    	for(int i=0; i < localeCodes.length; i++) 
    	{
    		String code = localeCodes[i];
    		if(localeSuffix.equals(code)) 
            {
    			index = i;
    			break;
    		}
    	}
    	
    	return index;
    }

}
