/*
 * Lets the user pick a time format from a list and returns the pattern at the same index from
 * DateFormatData.getTimePatterns. reset wires the list from the tab page by control name and fills
 * it from DialogStringTables.getTimeStrings, so both arrays must keep the same order. Selection
 * changes refresh the preview, and commit puts the selection back on the first entry without
 * scrolling.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.format.DateFormatData;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Time panel of Format Cells dialog
 */
class TimeTypePanel extends AbstractFormatPanel implements ListSelectionListener {
    
    private JList list;
    
    private final TabPageFormat tabPage;

    /**
     * Constructor
     * 
     */
    TimeTypePanel(TabPageFormat tabPage) {
        super(tabPage);
        this.tabPage = tabPage;
    }

    /**
     * Shows the card appropriate for this panel in the dialog.
     */                
    public void refresh() {
        JPanel cardPane = tabPage.cardPanel; 
        showCard(cardPane, 3);
    }
    
    public String getValue() {
        int idx = list.getSelectedIndex();
        // A new DateFormatData is built per call, and the selected row is used directly as the
        // array index.
        DateFormatData formatData = new DateFormatData();
        String[] patterns = formatData.getTimePatterns();
        return patterns[idx];
    }
    
    public void setValue(String value, int index) {
        list.setSelectedIndex(index);
        list.ensureIndexIsVisible(index);
    }
    
    public void reset() {
        // show horizontal scrollbar only when needed
        JScrollPane pane = (JScrollPane) tabPage.findControl("IDC_FORMATCELLS_NUMBER_TIME_TYPE_PANE");
        pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // change list cell renderer
        list = (JList) tabPage.findControl("IDC_FORMATCELLS_NUMBER_TIME_TYPE_LIST");
        list.setCellRenderer(new LabelFontCellRenderer());
        String[] strings = DialogStringTables.getTimeStrings();
        list.setListData(strings);
        list.setSelectedIndex(0);
        // The listener is attached after the initial selection, so setup does not refresh the
        // preview.
        list.addListSelectionListener(this);
    }
    
    /**
     * @see javax.swing.event.ListSelectionListener#valueChanged(javax.swing.event.ListSelectionEvent)
     */
    public void valueChanged(ListSelectionEvent e) {
        if (e.getSource() == list) {
            tabPage.updatePreview();
        }
    }
    
    public void commit() {
        list.setSelectedIndex(0);
    }
    
    public void validate() {
        list.ensureIndexIsVisible(list.getSelectedIndex());
    }
}
