package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.ccformat.format.CurrencyFormatTable;

import java.util.Locale;

/**
 * Format panel that builds its format code from a pattern table, the decimal
 * places and the selected currency symbol.
 */
class AccountingFormatPanel extends AbstractFormatPanel {
	private final TabPageFormat formatTab;

	/**
	 * Create a new panel attached to a main format panel as owner.
	 * 
	 * @param owner
	 *            format panel
	 */
	AccountingFormatPanel(TabPageFormat owner) {
		super(owner);
		formatTab = owner;
	}

	/**
	 * Return a string value that represents the current state for this
	 * panel's inputs.
	 */
	public String getValue() {
		int index = formatTab.currencyCombo.getSelectedIndex();
		int style = formatTab.getAccountingStyle(index);
		// Row 3 of the pattern table. The column comes from getAccountingStyle for the selected
		// currency entry, and an out-of-range value throws.
		String value = CurrencyFormatTable.numberFormatPatterns[3][style];

		int decimals = (int) formatTab.decimalSpin.getValue();

		// With zero decimal places the pattern is used as it is. Otherwise every "0" is replaced
		// first, then one question mark per decimal place is added after each quoted dash.
		if (decimals > 0) {
			// Add the decimal places.
			value = TabPageFormat.replaceAll(value, "0", formatTab.getZeroPattern(decimals));
			value = TabPageFormat.replaceAll(value, "\"-\"", "\"-\""
					+ formatTab.getQuestionMarks(decimals));
		}

		// Entry 0 adds no currency symbol.
		if (index != 0) {
			String currencySymbol;
			// Java reports Hebrew with the legacy language code "iw". Hebrew selects the true
			// variant of the symbol.
			if (Locale.getDefault().getLanguage().equals("iw")) {
				currencySymbol = formatTab.getCurrencySymbol(true);
			} else {
				currencySymbol = formatTab.getCurrencySymbol(false);
			}

			// Each case places the symbol at a different marker in the pattern. Values with no
			// case leave the pattern without a symbol.
			switch (formatTab.getAccountingStyle(index)) {
			case 0:
			case 1:
			case 7:
			case 8:
			case 10:
				// A symbol that follows the number goes before the "_-;" marker instead of after "-".
				if (formatTab.isCurrencySymbolSuffix()) {
					value = TabPageFormat.replaceAll(value, "_-;", currencySymbol + "_-;");
				} else {
					value = TabPageFormat.replaceAll(value, "-*", "-" + currencySymbol + "*");
				}
				break;

			case 2:
				value = TabPageFormat.replaceAll(value, "_ *", "_ " + currencySymbol + "*");
				break;

			case 3:
				if (formatTab.isCurrencySymbolSuffix()) {
					value = TabPageFormat.replaceAll(value, "_-;", currencySymbol + "_-;");
				} else {
					// Prepend the symbol to the first three sections and keep
					// the rest as it is.
					int firstEnd = value.indexOf(";");
					String firstSection = value.substring(0, firstEnd);
					String afterFirst = value.substring(firstEnd + 1);
					int secondEnd = afterFirst.indexOf(";");
					String secondSection = afterFirst.substring(0, secondEnd);
					String afterSecond = afterFirst.substring(secondEnd + 1);
					int thirdEnd = afterSecond.indexOf(";");
					String thirdSection = afterSecond.substring(0, thirdEnd);
					String remainder = afterSecond.substring(thirdEnd + 1);
					value = currencySymbol + firstSection + ";" + currencySymbol
							+ secondSection + ";" + currencySymbol + thirdSection
							+ ";" + remainder;
				}
				break;

		// Put after the space.
			case 4:
				value = TabPageFormat.replaceAll(value, "_ *", "_ " + currencySymbol + "*");
				break;

		// Put at end.
			case 5:
				value = TabPageFormat.replaceAll(value, "_ ;", currencySymbol + "_ ;");
				break;

		// Put at end.
			case 6:
				value = TabPageFormat.replaceAll(value, "_ ;", currencySymbol + "_ ;");
				break;

		// Put after open paren.
			case 9:
				value = TabPageFormat.replaceAll(value, "(*", "(" + currencySymbol + "*");
				break;
			}
		}
		return value;
	}

	/**
	 * Does nothing for this panel.
	 * 
	 * @param valueStr
	 *            the value to set
	 */
	public void setValue(String valueStr, int selectedCategory) {
		// NO Implementation.
	}

	/**
	 * Does nothing for this panel.
	 */
	public void reset() {
		// NO Implementation.
	}

	/**
	 * Shows the cards for this panel and rebuilds the samples.
	 */
	public void refresh() {
		// The card panel switches to card 1 before the samples are rebuilt. Then the detail panels
		// show cards 2 and 0.
		showCard(formatTab.cardPanel, 1);

		formatTab.rebuildNegativeSamples();

		showCard(formatTab.detail1Panel, 2);

		showCard(formatTab.detail2Panel, 0);
	}

	/**
	 * Does nothing for this panel.
	 */
	public void commit() {
		// NO Implementation.
	}

	/**
	 * Does nothing for this panel.
	 */
	public void validate() {
		// NO Implementation.
	}
}
