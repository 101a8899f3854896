/*
 * Builds a currency number-format string from controls on the shared TabPageFormat: the
 * negative-style list picks a pattern from row 2 of CurrencyFormatTable.numberFormatPatterns, the
 * decimal spinner widens its zeros, and the currency combo adds a symbol in front of or after the
 * number. refresh switches the dialog's cards and rebuilds the negative samples, and setValue only
 * moves the negative-list selection.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.ccformat.format.CurrencyFormatTable;

import java.util.Locale;

import javax.swing.JPanel;

/**
 * Format Cells dialog panel for formats with a currency symbol
 */
class CurrencyFormatPanel extends AbstractFormatPanel {
    
    private final TabPageFormat tabPage;

    /**
     * Constructor
     * 
     */
    CurrencyFormatPanel(TabPageFormat tabPage) {
        super(tabPage);
        this.tabPage = tabPage;
            
    }

    public String getValue() {
        // The selected index serves twice: as the pattern column here, and below as the key for
        // where a suffix symbol goes.
        int nidx = tabPage.negativeList.getSelectedIndex();
        String format = CurrencyFormatTable.numberFormatPatterns[2][nidx];
        
        // make decimal places
        int decimals = (int)tabPage.decimalSpin.getValue();
        // This runs before the symbol is added, so only zeros from the table pattern are
        // rewritten; a count of zero or less keeps the pattern unchanged.
        if (decimals > 0) {
            String toadd = tabPage.getZeroPattern(decimals);
            format = TabPageFormat.replaceAll(format, "0", toadd);
        } 
        
        // add currency symbol
        int ccidx = tabPage.currencyCombo.getSelectedIndex();
        if (ccidx != 0) {
            String symbol;
            Locale locale = Locale.getDefault();
            if (locale.getLanguage().equals("iw")) { // Hebrew
                symbol = tabPage.getCurrencySymbol(true) + " ";
            }
            else {
                symbol = tabPage.getCurrencySymbol(false);     
            }
            if (!tabPage.isCurrencySymbolSuffix()) {
                format = TabPageFormat.replaceAll(format, "#,", symbol + "#,");
            }
            else {
                // A suffix gets a leading space. Styles 2 to 4 append it at the end, 0 and 1 put
                // it before "_)" and "\\)", and 2 and 4 also put it before ";" so both sections
                // carry it.
                String sym = " " + symbol;
                if (nidx == 2 || nidx == 3 || nidx == 4) { // change order of symbol 
                    format += sym;
                }
                if (nidx == 0 || nidx == 1) {
                    format = TabPageFormat.replaceAll(format, "_)", sym + "_)");
                    format = TabPageFormat.replaceAll(format, "\\)", sym + "\\)");
                }
                if (nidx == 2 || nidx == 4) {
                    format = TabPageFormat.replaceAll(format, ";", sym + ";");
                }
            }
        }
        return format;
    }
    
    public void setValue(String value, int index) {
        tabPage.negativeList.setSelectedIndex(index); 
        tabPage.negativeList.ensureIndexIsVisible(index);
    }
    
    public void reset() {
        // do nothing
    }
    
    /**
     * Shows the card appropriate for this panel in the dialog.
     */         
    public void refresh() {
        JPanel cardPane = tabPage.cardPanel; 
        showCard(cardPane, 1);
        tabPage.rebuildNegativeSamples();
        cardPane = tabPage.detail1Panel; 
        showCard(cardPane, 2);
        cardPane = tabPage.detail2Panel; 
        showCard(cardPane, 1);
    }

    public void commit() {
        // do nothing
    }

    public void validate() {
        // do nothing
    }
}
