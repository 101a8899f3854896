/*
 * Produces the percent pattern from row 6 of CurrencyFormatTable.numberFormatPatterns, widened by
 * the tab page's decimal spinner. refresh shows the shared number cards and rebuilds the negative
 * samples, and the other callbacks do nothing.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.ccformat.format.CurrencyFormatTable;

import javax.swing.JPanel;

class PercentFormatPanel extends AbstractFormatPanel {
    private final TabPageFormat tabPage;

    /**
     * Constructor
     */
    PercentFormatPanel(TabPageFormat tabPage) {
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
        String format = CurrencyFormatTable.numberFormatPatterns[6][0];

        // make decimal places
        int decimals = (int)tabPage.decimalSpin.getValue();
        // Every "0" in the base pattern is replaced by the zero string for the chosen count; a
        // count of zero or less keeps the pattern unchanged.
        if (decimals > 0) {
            String toadd = tabPage.getZeroPattern(decimals);
            format = TabPageFormat.replaceAll(format, "0", toadd);
        } 
        return format;
    }
    
    /**
     * Ignores both arguments, because the decimal count is read from the shared spinner each time
     * getValue runs.
     */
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
