package com.tf.xcom.ccformat.dlgs;

import com.tf.common.font.FontRegistry;
import com.tf.common.font.FontUtil;
import com.tf.xcom.ccformat.format.CellFormat;
import com.tf.xcom.ccformat.format.CurrencyFormatTable;
import com.tf.xcom.format.FormatCode;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Custom panel of Format Cells dialog
 */
class CustomFormatPanel extends AbstractFormatPanel implements ListSelectionListener, DocumentListener, ActionListener {
    /** custom type text field */    
    private CurrencySymbolRenerableTextField textField;
    /** list of format codes */
    private JList list;
    /**
     * Enabled only while an entry past the built-in codes is selected.
     */
    private JButton deleteButton;
    
    /**
     * Holds escaped format text: the built-in patterns first, then loaded custom codes and codes
     * added on activation.
     */
    private DefaultListModel listModel;
    
    private final TabPageFormat tabPage;

    /**
     * Constructor
     * 
     */
    CustomFormatPanel(TabPageFormat tabPage) {
        super(tabPage);
        this.tabPage = tabPage;
    }
    
    /**
     * Shows the card appropriate for this panel in the dialog.
     */         
    public void refresh() {
        JPanel cardPane = tabPage.cardPanel; 
        showCard(cardPane, 7);
    }

    /**
     * An empty text field yields "General" rather than an empty format code.
     */
    public String getValue() {
        String value = FormatCode.unescape(textField.getText());
        if (value.equals("")) {
            value = "General";
        }
        return value;
    }
    
    /**
     * A null value only clears the list selection and leaves the text field as it is. Index -1
     * means the escaped value is looked up in the list; if it is not found, the selection is
     * cleared but the text is still shown.
     */
    public void setValue(String value, int index) {
        if (value == null) { // default
            list.setSelectedIndex(-1);
        } else {
            value = FormatCode.escape(value);
            
            // select the value in the list
            if (index == -1) { // get index from value
                // The lookup uses the escaped form because that is how entries are stored in the
                // model.
                index = listModel.indexOf(value);
            }
            if (index == -1) {
                list.clearSelection();
            } else {
                list.setSelectedIndex(index);
            }
            
            // set the value in the custom text field
            textField.setText(value);
            textField.setCaretPosition(0);
            list.ensureIndexIsVisible(index);
        }
    }
    
    /**
     * Must run before the other methods, because it looks up textField, list and deleteButton that
     * they use.
     */
    public void reset() {
        // configure the custom type text field
        textField = (CurrencySymbolRenerableTextField) tabPage.findControl("IDC_FORMATCELLS_NUMBER_CUSTOM_TYPE_TEXT");
        Font font = textField.getFont();
        textField.setFont(FontUtil.createFont(FontRegistry.getDefaultFontName(), font.getStyle(), (float)font.getSize()));
        // turn off horizontal scrollbar
        JScrollPane pane = (JScrollPane) tabPage.findControl("IDC_FORMATCELLS_NUMBER_CUSTOM_TYPE_PANE");
        pane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

        // configure the list
        list = (JList) tabPage.findControl("IDC_FORMATCELLS_NUMBER_CUSTOM_TYPE_LIST");
        list.addListSelectionListener(this);
        // use the renderer's default font
        Font f = list.getFont();
        Font fontTo = FontUtil.createFont(FontRegistry.getDefaultFontName(), f.getStyle(), f.getSize2D());
        list.setFont(fontTo);
        list.setCellRenderer(new FontListCellRenderer());
        // A new model drops any entries loaded before, so loadCustomFormats has to be called after
        // reset.
        listModel = new DefaultListModel();
        
        // fill the list with builtin codes     
        String[] builtinFormatPatterns = CurrencyFormatTable.builtinFormatPatterns;
        for (String builtinFormatPattern : builtinFormatPatterns) {
            String value = FormatCode.escape(builtinFormatPattern);
            listModel.addElement(value);
        }
        list.setModel(listModel);     
        // invoke onDocumentChanged when the text field's text is changed
        textField.getDocument().addDocumentListener(this); 
        
        deleteButton = (JButton) tabPage.findControl("IDC_FORMATCELLS_NUMBER_CUSTOM_DELETE");
        deleteButton.addActionListener(this);
           
    }
    
    /**
     * read in custom formats to the list
     */
    public void loadCustomFormats() {
        // Only slots from 61 up are read as custom codes. Null slots, which are left behind by
        // deletions, are skipped.
        for (int i = 61; i < tabPage.formatStringTable.getCount(); ++i) {
            FormatCode fcode = (FormatCode) tabPage.formatStringTable.getElements()[i];
            if (fcode != null) {
                String text = fcode.getText(false);
                listModel.addElement(text);
            }
        }
    }
    
    // listener for list selection change
    public void valueChanged(ListSelectionEvent e) {
        // With no selection this is null, and setText(null) empties the field. Setting the text
        // fires the document listener, which refreshes the preview.
        String code = (String)list.getSelectedValue();
        textField.setText(code);
        textField.setCaretPosition(0);
        boolean deleteOn = false;
        // only formats after the builtin ones can be deleted
        if (CurrencyFormatTable.builtinFormatPatterns.length <= list.getSelectedIndex()) {
            deleteOn = true;
        }    
        deleteButton.setEnabled(deleteOn);
    }

    public void commit() {
        // Clearing the text refreshes the preview. If selecting index 0 changes the selection,
        // valueChanged then puts that entry's text back.
        textField.setText("");
        list.setSelectedIndex(0);
    }

    // listener for the text field
    public void insertUpdate(DocumentEvent ev) {
        onDocumentChanged(ev);
    }

    public void removeUpdate(DocumentEvent ev) {
        onDocumentChanged(ev);
    }

    /**
     * Attribute-only changes leave the text as it is, so the preview is not updated.
     */
    public void changedUpdate(DocumentEvent ev) {
    }
    // for the insert and remove events
    private void onDocumentChanged(DocumentEvent ev) {
        tabPage.updatePreview();
    }
    
    // listener for Delete button 
    public void actionPerformed(ActionEvent ev) {
        // Relies on Delete being enabled only with a custom entry selected; get(-1) would throw.
        int index = list.getSelectedIndex();
        String custom = (String)listModel.get(index);
        custom = FormatCode.unescape(custom);

        // Only a match at 61 or above is cleared from the cell format. For any other result the
        // list entry is still removed, but no stored format changes.
        short code = tabPage.formatStringTable.indexOf(custom);
        short codeBase = 61;
        if (code >= codeBase) {
            tabPage.formatStringTable.clearElement(code);
            for (int i = 0; i < tabPage.cellFormatList.getCount(); ++i) {
                CellFormat cellFormat = (CellFormat) tabPage.cellFormatList.getItem(i);
                // Items whose number format is the deleted code fall back to 0 (General).
                if (cellFormat.getNumberFormatIndex() == code) {
                    cellFormat.setAttributeFlags(cellFormat.getAttributeFlags() & ~0x1FE0);
                }
            }
        }
        listModel.removeElementAt(index);
        list.clearSelection();
        list.setSelectedIndex(0);
        tabPage.categoryList.ensureIndexIsVisible(0);
        textField.setText("");
        
        // Listeners are told only after the list and text field have been reset.
        tabPage.notifyFormatChangeListeners();
    }

    public void validate() {
        list.ensureIndexIsVisible(list.getSelectedIndex());
    }

    public final void onActivate() {
        // Makes sure the current code appears in the list by appending it after the existing
        // entries. The escaped lookup stops the same code from being added twice.
        String value = FormatCode.escape(tabPage.currentFormat);
        int index = listModel.indexOf(value);
        // if the value is not in the list, add it
        if (index == -1) {
            listModel.addElement(value);
        }
    }
}
