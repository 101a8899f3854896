package com.tf.xcom.ccformat.dlgs;

import com.tf.common.i18n.I18nLocales;
import com.tf.common.util.LocaleResources;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds the string tables for the format dialogs. The static initializer loads them once from the
 * FontResource bundle. Getters return the shared arrays themselves, so callers must not modify
 * them.
 */
public class DialogStringTables {

	// Resource for the date, time and special tables.
	private static LocaleResources xcomDialogResource;

	// Resource for all other tables.
	private static LocaleResources currentDialogResource;
	
	// Currency String Table
	private static String[] currencySymbols;
	
	// Format category String Table
	private static String[] formatCategories;

	private static String[] dateStrings;
	private static String[] timeStrings;
	private static String[] specialStrings;

	private static String[] fontStyleStrings;
	private static String[] fontUnderlineStrings;
	
	// Formatting fraction type strings
	private static String[] formatFractionTypes;

	private static String[] dialogMessageStrings;


	// Font sizes offered in the size list.
	public static final short[] fontSizes;

	static {
		// Load the string tables first.
		loadTables();

		// SizeFieldDocumentListener selects the size list row at the index of the matching value
		// here, so the list rows must follow this order.
		fontSizes = new short[]{6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 20, 24, 30, 40, 48, 64, 72, 88, 96, 124, 127};
	}

	// Load the string tables from the resource bundles.
	private static void loadTables() {
		// 1. Skip if the tables are already loaded.
		if (currentDialogResource != null) {
			// Once the tables are loaded, later calls do nothing.
			return;
		}

		// 2. Load tables from resources.
		currentDialogResource = LocaleResources.getBundle("com.tf.xcom.ccformat.dlgs.resources.FontResource", I18nLocales.getCurrentLocale(), DialogStringTables.class.getClassLoader());
		// Unlike the resource above, this one is read for the default locale rather than the
		// current one.
		xcomDialogResource = LocaleResources.getBundle("com.tf.xcom.ccformat.dlgs.resources.FontResource", I18nLocales.getDefaultLocale(), DialogStringTables.class.getClassLoader());

		// A table is null when its key yields no string, and its getter then returns null.
		formatCategories = loadTable("formatCategoryTable");
		formatFractionTypes = loadTable("formatFractionTypeTable");
		fontStyleStrings = loadTable("fontStyleStringTable");
		fontUnderlineStrings = loadTable("fontUnderlineStringTable");
		currencySymbols = loadTable("currencySymbolStringTable");
		dialogMessageStrings = loadTable("dialogMessageStringTable");
		dateStrings = loadTable("dateStringTable");
		timeStrings = loadTable("timeStringTable");
		specialStrings = loadTable("specialStringTable");
	}

	private static boolean isSharedTableKey(String tableKey) {
		// Only these three keys are read from xcomDialogResource. Every other key uses
		// currentDialogResource.
		if (tableKey.equals("dateStringTable") || tableKey.equals("timeStringTable") || tableKey.equals("specialStringTable")) {
			return true;
		}
		return false;
	}

	///////////////////////////////////////////////////////////////////////////////////// Methods
	public static String[] getFormatFractionTypes(){
		return formatFractionTypes;
	}
	
	public static String[] getFormatCategories() {
		return formatCategories;
	}

	public static String[] getDateStrings() {
		return dateStrings;
	}

	public static String[] getTimeStrings() {
		return timeStrings;
	}

	public static String[] getSpecialStrings() {
		return specialStrings;
	}

	/**
	 * An index outside the table throws ArrayIndexOutOfBoundsException.
	 */
	public static String getCurrencySymbol(int index) {
		return currencySymbols[index];
	}

	public static String[] getFontStyleStrings() {
		return fontStyleStrings;
	}

	public static String[] getFontUnderlineStrings() {
		return fontUnderlineStrings;
	}

	public static String getDialogMessage(int index) {
		return dialogMessageStrings[index];
	}

	// Get a string from the matching resource bundle.
	private static String lookupString(String key) {
		if (isSharedTableKey(key)) {
			// Date, time and special tables come from the second resource.
			return xcomDialogResource.getString(key);
		}
		else {
			return currentDialogResource.getString(key);
		}
	}

	// Load tables from the resource file.
	private static String[] loadTable(String key) {
		// Get a table string from the resource file.
		String tableStr;

		// Return null if the resource has no such table.
		if ((tableStr = lookupString(key)) == null) {
			return null;
		}
        // Split tableStr into an array
		return splitTable(tableStr);
	}

	/**
	 * StringTokenizer drops empty tokens, so "a||b" gives two entries. The "!@#" marker is the way
	 * to keep an empty slot: "A|!@#|B" gives {"A", "", "B"}. An empty input gives a zero-length
	 * array.
	 */
	private static String[] splitTable(String str) {
		String[] table;

		Vector buffer = new Vector();
		StringTokenizer tokenizer = new StringTokenizer(str, "|");

		while (tokenizer.hasMoreTokens()) {
            buffer.addElement(tokenizer.nextToken());
        }

		table = new String[buffer.size()];
        for (int i = 0; i < table.length; i++) {

			// The marker "!@#" stands for an empty entry.
			if (((String) buffer.elementAt(i)).equals("!@#")) {
            	table[i] = "";
			}
			else {
				table[i] = (String) buffer.elementAt(i);
			}
        }
		return table;
	}

}
