/*
 * Represents the General category. getValue always returns the fixed pattern at row 0, column 0 of
 * CurrencyFormatTable.numberFormatPatterns, and the panel only shows a read-only message that
 * reset fills from the tab page's resources.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.ccformat.format.CurrencyFormatTable;

import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JTextArea;

/**
 * General panel of Format Cells dialog
 */
public class GeneralFormatPanel extends AbstractFormatPanel {

    private final TabPageFormat tabPage;

    /**
     * Constructor
     */
    protected GeneralFormatPanel(TabPageFormat tabPage) {
        super(tabPage);
        this.tabPage = tabPage;

    }

    /**
     * Shows the card appropriate for this panel in the dialog.
     */         
    public void refresh() {
        JPanel cardPane = tabPage.cardPanel; 
        // Card 0 of the shared card panel is the one this category shows.
        showCard(cardPane, 0);
    }

    public String getValue() {
        return CurrencyFormatTable.numberFormatPatterns[0][0];
    }
    
    public void setValue(String value, int index) {
        // do nothing
    }
    
    public void reset() {
        JTextArea area = (JTextArea)tabPage.findControl("IDC_FORMATCELLS_NUMBER_GENERAL_MSG");
        String msg = tabPage.getResourceString("IDS_FORMATCELLS_NUMBER_GENERAL_MSG");
        area.setText(msg);
        area.setOpaque(false);
        area.setEditable(false);
        // The area is disabled so it takes no input, and the disabled text colour is set to black
        // so the message still reads as normal text.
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
