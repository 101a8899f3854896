package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.ccformat.format.CurrencyFormatTable;

import java.util.Locale;

import javax.swing.JPanel;

/**
 * Format Cells dialog panel for formats with a currency symbol
 */
class NumberFormatPanel2 extends AbstractFormatPanel {
    
    private final TabPageFormat tabPage;

    /**
     * Constructor
     * 
     */
    NumberFormatPanel2(TabPageFormat tabPage) {
        super(tabPage);
        this.tabPage = tabPage;
            
    }

    /**
     * Uses row 2 of numberFormatPatterns, picked by the selected negative-number entry. The list
     * needs a selection, because index -1 would throw ArrayIndexOutOfBoundsException.
     */
    public String getValue() {
        int nidx = TabPageFormat.getNegativeList(tabPage).getSelectedIndex();
        String format = CurrencyFormatTable.numberFormatPatterns[2][nidx];
        
        // make decimal places
        int decimals = (int)TabPageFormat.getDecimalSpin(tabPage).getValue();
        if (decimals > 0) {
            String toadd = TabPageFormat.getZeroPatternFor(tabPage, decimals);
            // Every "0" in the pattern is replaced, so each section of the format gets the same
            // decimal part.
            format = TabPageFormat.replaceAll(format, "0", toadd);
        } 
        
        // add currency symbol
        int ccidx = TabPageFormat.getCurrencyCombo(tabPage).getSelectedIndex();
        // Combo entry 0 adds no symbol and leaves the format as built so far.
        if (ccidx != 0) {
            String symbol;
            Locale locale = Locale.getDefault();
            if (locale.getLanguage().equals("iw")) { // Hebrew
                // For the "iw" language code the symbol is followed by a space.
                symbol = TabPageFormat.getCurrencySymbolFor(tabPage, true) + " ";
            }
            else {
                symbol = TabPageFormat.getCurrencySymbolFor(tabPage, false);     
            }
            if (!TabPageFormat.isCurrencySymbolSuffixFor(tabPage)) {
                // The symbol goes before every "#," group, so each section of the pattern gets its
                // own copy.
                format = TabPageFormat.replaceAll(format, "#,", symbol + "#,");
            }
            else {
                String sym = " " + symbol;
                // Where the symbol goes depends on the negative entry: after the whole format for
                // 2 to 4, before "_)" and "\\)" for 0 and 1, and also before ";" for 2 and 4.
                if (nidx == 2 || nidx == 3 || nidx == 4) { // change order of symbol 
                    format += sym;
                }
                if (nidx == 0 || nidx == 1) {
                    format = TabPageFormat.replaceAll(format, "_)", sym + "_)");
                    format = TabPageFormat.replaceAll(format, "\\)", sym + "\\)");
                }
                if (nidx == 2 || nidx == 4) {
                    format = TabPageFormat.replaceAll(format, ";", sym + ";");
                }
            }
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
        showCard(cardPane, 2);
        cardPane = TabPageFormat.getDetail2Panel(tabPage); 
        showCard(cardPane, 1);
    }

    public void commit() {
        // do nothing
    }

    public void validate() {
        // do nothing
    }
}
