/*
 * Represents the Text category. getValue always returns the fixed pattern at row 9, column 0 of
 * CurrencyFormatTable.numberFormatPatterns, reset fills a read-only message area from the tab
 * page's resources, and the remaining callbacks do nothing.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.ccformat.format.CurrencyFormatTable;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextArea;

class TextFormatPanel extends AbstractFormatPanel {
    private final TabPageFormat tabPage;

    /**
     * Constructor
     */
    TextFormatPanel(TabPageFormat tabPage) {
        super(tabPage);
        this.tabPage = tabPage;

    }

    public void refresh() {
        JPanel cardPane = tabPage.cardPanel; 
        showCard(cardPane, 5);
    }


    public String getValue() {
        return CurrencyFormatTable.numberFormatPatterns[9][0];
    }
    
    public void setValue(String value, int index) {
        // do nothing
    }
    
    public void reset() {
        JTextArea area = (JTextArea)tabPage.findControl("IDC_FORMATCELLS_NUMBER_TEXT_MSG");
        String msg = tabPage.getResourceString("IDS_FORMATCELLS_NUMBER_TEXT_MSG");
        area.setText(msg);
        area.setOpaque(false);
        area.setEditable(false);
        // Disabling the area blocks input, while the black disabled colour keeps the message from
        // looking greyed out.
        area.setEnabled(false);
        area.setDisabledTextColor(Color.BLACK);
    }

    public void commit() {
        // do nothing
    }
    
    public void validate() {
        // do nothing
    }
}
