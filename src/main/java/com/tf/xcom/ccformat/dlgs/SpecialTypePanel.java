/*
 * Lists special formats and returns the pattern at the selected position from
 * LocalePatterns.getSpecialPatterns. reset looks up the list and its scroll pane on the tab page
 * by control name, gives the list the registry's default font in its current style and size, fills
 * it from DialogStringTables.getSpecialStrings, and selects the first entry. Later selection
 * changes refresh the preview. The display strings and the pattern array are matched only by
 * index, so their order must agree.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.common.font.FontRegistry;
import com.tf.common.font.FontUtil;
import com.tf.xcom.format.LocalePatterns;

import java.awt.Font;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Special panel of Format Cells dialog
 */
class SpecialTypePanel extends AbstractFormatPanel implements ListSelectionListener {

    private JList list;
    
    private final TabPageFormat tabPage;

    /**
     * Constructor
     * 
     */
    SpecialTypePanel(TabPageFormat tabPage) {
        super(tabPage);
        this.tabPage = tabPage;
    }

    /**
     * Shows the card appropriate for this panel in the dialog.
     */                
    public void refresh() {
        JPanel cardPane = tabPage.cardPanel; 
        showCard(cardPane, 6);
    }

    public String getValue() {
        int idx = list.getSelectedIndex();
        // A fresh LocalePatterns is created on every call, and the list must have a selection
        // because its index is used directly.
        LocalePatterns lp = new LocalePatterns();
        String[] patterns = lp.getSpecialPatterns();
        return patterns[idx];
        
    }
    
    public void setValue(String value, int index) {
        list.setSelectedIndex(index);
        list.ensureIndexIsVisible(index);
    }
    
    public void reset() {
        // show horizontal scrollbar only when needed
        JScrollPane pane = (JScrollPane) tabPage.findControl("IDC_FORMATCELLS_NUMBER_SPECIAL_TYPE_PANE");
        pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        // change list cell renderer
        list = (JList) tabPage.findControl("IDC_FORMATCELLS_NUMBER_SPECIAL_TYPE_LIST");
        // use the renderer's default font
        Font f = list.getFont();
        // Keeps the list's style and size but switches the face to the default font name from
        // FontRegistry.
        Font fontTo = FontUtil.createFont(FontRegistry.getDefaultFontName(), f.getStyle(), f.getSize2D());
        list.setFont(fontTo);
        list.setCellRenderer(new FontListCellRenderer());
        String[] strings = DialogStringTables.getSpecialStrings();
        list.setListData(strings);
        list.setSelectedIndex(0);
        // Adding the listener last stops the setup selection from triggering a preview update.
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
        list.ensureIndexIsVisible(0);
    }
    
    public void validate() {
        list.ensureIndexIsVisible(list.getSelectedIndex());
    }
}
