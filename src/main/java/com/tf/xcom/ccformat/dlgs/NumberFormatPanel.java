package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.ccformat.format.CurrencyFormatTable;

import javax.swing.JPanel;

/**
 * Number category built from row 1 of numberFormatPatterns, picked by the negative-list index.
 */
class NumberFormatPanel extends AbstractFormatPanel {
    private final TabPageFormat tabPage;

    /**
     * Constructor
     * 
     */
    NumberFormatPanel(TabPageFormat tabPage) {
        super(tabPage);
        this.tabPage = tabPage;
    }

    public String getValue() {
        int idx = tabPage.negativeList.getSelectedIndex();
        String format = CurrencyFormatTable.numberFormatPatterns[1][idx];
        
        // add the thousands separator
        if (tabPage.thousandsCheckBox.isSelected()) {
            // Grouping is applied before decimals, so the decimal step also replaces the "0" in
            // "#,##0". With decimals above 0 the result ends as "#,##" followed by toadd.
            format = TabPageFormat.replaceAll(format, "0", "#,##0");
        }
        // make decimal places
        int decimals = (int)tabPage.decimalSpin.getValue();
        if (decimals > 0) {
            String toadd = tabPage.getZeroPattern(decimals);
            format = TabPageFormat.replaceAll(format, "0", toadd);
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
        showCard(cardPane, 1);
        cardPane = tabPage.detail2Panel; 
        // Same main card as the other number panels; card 1 is shown in both detail panels.
        showCard(cardPane, 1);
    }


    public void commit() {
        // do nothing
    }
    
    public void validate() {
        // do nothing
    }
}
