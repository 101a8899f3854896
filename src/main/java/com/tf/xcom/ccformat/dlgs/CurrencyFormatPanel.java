package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.ccformat.format.CurrencyFormatTable;

import javax.swing.JPanel;

/**
 * Currency category built from row 1 of numberFormatPatterns, picked by the negative-list index.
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
        int idx = TabPageFormat.getNegativeList(tabPage).getSelectedIndex();
        String format = CurrencyFormatTable.numberFormatPatterns[1][idx];
        
        // add the thousands separator
        if (TabPageFormat.getThousandsCheckBox(tabPage).isSelected()) {
            // Grouping is applied before decimals, so the decimal step also replaces the "0" in
            // "#,##0". With decimals above 0 the result ends as "#,##" followed by toadd.
            format = TabPageFormat.replaceAll(format, "0", "#,##0");
        }
        // make decimal places
        int decimals = (int)TabPageFormat.getDecimalSpin(tabPage).getValue();
        if (decimals > 0) {
            String toadd = TabPageFormat.getZeroPatternFor(tabPage, decimals);
            format = TabPageFormat.replaceAll(format, "0", toadd);
        } 
        return format;
    }
    
    public void setValue(String value, int index) {
        TabPageFormat.getNegativeList(tabPage).setSelectedIndex(index);
        TabPageFormat.getNegativeList(tabPage).ensureIndexIsVisible(index);
    }
    
    public void reset() {
        // do nothing
    }

    /**
     * Shows the card appropriate for this panel in the dialog.
     */             
    public void refresh() {
        JPanel cardPane = TabPageFormat.getCardPanel(tabPage); 
        showCard(cardPane, 1);
        TabPageFormat.rebuildSamples(tabPage);
        cardPane = TabPageFormat.getDetail1Panel(tabPage); 
        showCard(cardPane, 1);
        cardPane = TabPageFormat.getDetail2Panel(tabPage); 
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
