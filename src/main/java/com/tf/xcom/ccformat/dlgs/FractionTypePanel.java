/*
 * Offers a list of fraction styles and returns the pattern at the same position in row 7 of
 * CurrencyFormatTable.numberFormatPatterns. reset fills the list from
 * DialogStringTables.getFormatFractionTypes, so that list's order must match the table row.
 * Selection changes only trigger the tab page preview, and commit returns the selection to the
 * first entry.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.ccformat.format.CurrencyFormatTable;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class FractionTypePanel extends AbstractFormatPanel implements ListSelectionListener {

    private JList list;
    
    private final TabPageFormat tabPage;

    /**
     * Constructor
     */
    FractionTypePanel(TabPageFormat tabPage) {
        super(tabPage);
        this.tabPage = tabPage;
    }
    /**
     * Shows the card appropriate for this panel in the dialog.
     */         
    public void refresh() {
        JPanel cardPane = tabPage.cardPanel; 
        showCard(cardPane, 4);
    }

    public String getValue() {
        int idx = list.getSelectedIndex();
        // A selection must exist, since its index is used as the column.
        return CurrencyFormatTable.numberFormatPatterns[7][idx];
    }
    
    public void setValue(String value, int index) {
        list.setSelectedIndex(index);
        list.ensureIndexIsVisible(index);
    }
    
    public void reset() {
        // show horizontal scrollbar only when needed
        JScrollPane pane = (JScrollPane) tabPage.findControl("IDC_FORMATCELLS_NUMBER_FRACTION_TYPE_PANE");
        pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // change list cell renderer
        list = (JList) tabPage.findControl("IDC_FORMATCELLS_NUMBER_FRACTION_TYPE_LIST");
        list.setCellRenderer(new LabelFontCellRenderer());
        String[] strings = DialogStringTables.getFormatFractionTypes();
        list.setListData(strings);
        // Selecting before the listener is added keeps the initial fill from updating the preview.
        list.setSelectedIndex(0);
        list.addListSelectionListener(this);
    }
    /**
     * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
     */
    public void valueChanged(ListSelectionEvent e) {
        // Ignores selection events from any other source.
        if (e.getSource() == list) {
            tabPage.updatePreview();
        }
    }
    
    public void commit() {
        // Moves the selection back to the first fraction type without scrolling the list.
        list.setSelectedIndex(0);
    }

    public void validate() {
        list.ensureIndexIsVisible(list.getSelectedIndex());
    }
}
