/*
 * Builds the scientific pattern from row 8 of CurrencyFormatTable.numberFormatPatterns by
 * rewriting its "0E" according to the shared decimal spinner. refresh shows the shared number
 * cards and rebuilds the negative samples, and the remaining callbacks are empty.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.ccformat.format.CurrencyFormatTable;

import javax.swing.JPanel;

class ScientificFormatPanel extends AbstractFormatPanel {
    private final TabPageFormat tabPage;

    /**
     * Constructor
     * 
     */
    ScientificFormatPanel(TabPageFormat tabPage) {
        super(tabPage);
        this.tabPage = tabPage;
    }

    /**
     * Shows the card appropriate for this panel in the dialog.
     */             
    public void refresh() {
        JPanel cardPane = tabPage.cardPanel; 
        showCard(cardPane, 1);
        tabPage.rebuildNegativeSamples();
        cardPane = tabPage.detail1Panel; 
        showCard(cardPane, 0);
        cardPane = tabPage.detail2Panel; 
        showCard(cardPane, 0);
    }

    public String getValue() {
        String format = CurrencyFormatTable.numberFormatPatterns[8][0];

        // make decimal places
        int decimals = (int)tabPage.decimalSpin.getValue();
        // Only the "0E" sequence is rewritten. A positive count swaps the "0" before "E" for the
        // zero string, zero turns "0E" into "0.E", and a negative count leaves the pattern
        // unchanged.
        if (decimals > 0) {
            String toadd = tabPage.getZeroPattern(decimals);
            format = TabPageFormat.replaceAll(format, "0E", toadd + "E");
        }
        else if (decimals == 0) {
            format = TabPageFormat.replaceAll(format, "0E", "0.E");
        }
        
        return format;
    }
    
    public void setValue(String value, int index) {
    }
    
    public void reset() {
        // do nothing
    }

    public void commit() {
        // do nothing
    }

    public void validate() {
        // do nothing
    }
}
