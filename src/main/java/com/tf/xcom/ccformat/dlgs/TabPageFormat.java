/*
 * Maps a cell format code to one of twelve category pages with currency, decimal-place and
 * thousands settings, and turns the user's choices back into a format code with a live sample.
 * load stores the cell value, then parseFormat strips decimals, currency tokens and separators and
 * matches the rest against pattern tables, and applySelection pushes the result into the controls
 * and pages. Edits in the category list, decimal spin, currency combo and check box rebuild the
 * negative samples and call updatePreview, which reads the selected page's value into
 * currentFormat. layoutComponents must run before load, which indexes the pages array it builds.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.common.control.TFSpinControl;
import com.tf.common.control.event.ControlEventListener;
import com.tf.common.font.FontRegistry;
import com.tf.common.font.FontUtil;
import com.tf.xcom.ccformat.format.CellFormatList;
import com.tf.xcom.ccformat.format.CurrencyFormatTable;
import com.tf.xcom.ccformat.format.FormatStringTable;
import com.tf.xcom.control.event.ControlEvent;
import com.tf.xcom.format.DateFormatData;
import com.tf.xcom.format.FormatCode;
import com.tf.xcom.format.FormatRuntimeException;
import com.tf.xcom.format.LocalePatterns;
import com.tf.xcom.format.NumberFormatData;

import java.awt.Font;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class TabPageFormat extends AbstractTabPage implements ListSelectionListener, ControlEventListener, ItemListener {

    /**
     * The selected row of categoryList doubles as a page index, and parseFormat uses the same
     * numbers as rows of numberFormatPatterns.
     */
    final static private int GENERAL_PAGE = 0;
    final static private int NUMBER_PAGE = 1;
    final static private int CURRENCY_PAGE = 2;
    final static private int ACCOUNTING_PAGE = 3;
    final static private int DATE_PAGE = 4;
    final static private int TIME_PAGE = 5;
    final static private int PERCENTAGE_PAGE = 6;
    final static private int FRACTION_PAGE = 7;
    final static private int SCIENTIFIC_PAGE = 8;
    final static private int TEXT_PAGE = 9;
    final static private int SPECIAL_PAGE = 10;
    final static private int CUSTOM_PAGE = 11;

    JList categoryList;
    JList negativeList;
    /**
     * Five sample strings for negativeList, refilled in place by rebuildNegativeSamples.
     */
    private String[] negativeSamples;
    JComboBox currencyCombo;
    TFSpinControl decimalSpin;
    JCheckBox thousandsCheckBox;
    private JCheckBox negativeCheckBox;
    JPanel cardPanel;
    JPanel detail1Panel;
    JPanel detail2Panel;
    private JPanel samplePanel;
    private CurrencySymbolRenderableLabel sampleLabel;
    private JPanel unusedPanel;
    /**
     * False after the last formatSample call failed to parse its code; updatePreview then returns
     * early and the sample label keeps its old text.
     */
    private boolean formatValid = true;
    /**
     * Set true by any decimal spin event and false again at the end of load; while true, a
     * currency combo change keeps the decimal places instead of resetting them.
     */
    private boolean suppressEvents = false;
    /**
     * Overwritten with the selected page's value on every updatePreview; isModified compares it
     * against originalFormat, which only setFormatCode sets.
     */
    String currentFormat;
    private String originalFormat;
    private Object cellValue;
    private boolean is1904 = false;
    /**
     * Created on first use in formatSample and reused for every later sample.
     */
    private FormatCode formatter;
    private boolean locked;
    private AbstractFormatPanel[] pages;

    /**
     * Shared by all instances; supplies the decimal and grouping separators and the default
     * currency digit count.
     */
    private static final NumberFormatData formatHelper = new NumberFormatData();
    FormatStringTable formatStringTable;
    CellFormatList cellFormatList;

    /**
     * Refreshable objects, called in insertion order; duplicates are allowed and removal drops the
     * first match.
     */
    private ArrayList listeners = new ArrayList();

    // 현재 다이얼로그의 상태에서 바뀐 내용이 있는지 적용한다.
    public final void applyPendingChange() {
        // Only when currentFormat differs from originalFormat is the Custom page activated; an
        // unchanged dialog does nothing.
        if (hasChanges()) {
            pages[CUSTOM_PAGE].onActivate();
        }
    }

    /**
     * 포맷 다이얼로그에서 사용하는 컴포넌트들을 초기화합니다.
     */
    protected void layoutComponents() {

        // 각 카테고리의 페이지 패널을 생성합니다.
        pages = new AbstractFormatPanel[12];
        // Slot i must hold the page for category constant i, since the list selection and
        // parseFormat's category numbers both index this array.
        pages[0] = new GeneralFormatPanel(this);
        pages[1] = new NumberFormatPanel(this);
        pages[2] = new CurrencyFormatPanel(this);
        pages[3] = new AccountingFormatPanel(this);
        pages[4] = new DateTypePanel(this);
        pages[5] = new TimeTypePanel(this);
        pages[6] = new PercentFormatPanel(this);
        pages[7] = new FractionTypePanel(this);
        pages[8] = new ScientificFormatPanel(this);
        pages[9] = new TextFormatPanel(this);
        pages[10] = new SpecialTypePanel(this);
        pages[11] = new CustomFormatPanel(this);

        // Every page is reset before any format is loaded, so each starts from its default state.
        for (int i = 0; i < pages.length; i++) {
            pages[i].reset();
        }

        ((JScrollPane) this.findControl("IDC_FORMATCELLS_NUMBER_CATEGORY_PANE")).setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.categoryList = (JList) this.findControl("IDC_FORMATCELLS_NUMBER_CATEGORY_LIST");
        this.categoryList.setCellRenderer(new LabelFontCellRenderer());
        this.categoryList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        this.categoryList.setListData(DialogStringTables.getFormatCategories());
        // Row 0 stays selected until load replaces it with the parsed category.
        this.categoryList.setSelectedIndex(0);

        this.currencyCombo = (JComboBox) this.findControl("IDC_FORMATCELLS_NUMBER_CURRENCY_COMBO");

        Font baseFont = currencyCombo.getFont();

        String fontName = FontRegistry.getDefaultFontName();
        // Keeps the combo's own style and size but switches to the registry's default font family.
        Font currentFont = FontUtil.createFont(fontName, baseFont.getStyle(), baseFont.getSize2D());

        this.currencyCombo.setFont(currentFont);
        this.currencyCombo.setRenderer(new FontListCellRenderer());
        this.populateCurrencyCombo();

        this.cardPanel = (JPanel) this.findControl("IDC_FORMATCELLS_NUMBER_CARD");
        this.detail1Panel = (JPanel) this.findControl("IDC_FORMATCELLS_NUMBER_NUMBER_CATEGORY_DETAIL1");
        this.detail2Panel = (JPanel) this.findControl("IDC_FORMATCELLS_NUMBER_NUMBER_CATEGORY_DETAIL2");
        ((JScrollPane) this.findControl("IDC_FORMATCELLS_NUMBER_NUMBER_NEGNUM_PANE")).setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.negativeList = (JList) this.findControl("IDC_FORMATCELLS_NUMBER_NUMBER_NEGNUM_LIST");
        this.negativeList.setCellRenderer(new AlternatingListCellRenderer(this));
        this.negativeSamples = new String[5];
        this.decimalSpin = (TFSpinControl) this.findControl("IDC_FORMATCELLS_NUMBER_NUMBER_DECIMAL_SPIN");
        this.thousandsCheckBox = (JCheckBox) this.findControl("IDC_FORMATCELLS_NUMBER_NUMBER_1000SEPARATOR");

        this.sampleLabel = (CurrencySymbolRenderableLabel) this.findControl("IDC_FORMATCELLS_NUMBER_SAMPLE_LABEL");

        this.samplePanel = (JPanel) this.findControl("IDC_FORMATCELLS_NUMBER_SAMPLE");
    }

    /**
     * Register listeners.
     */
    protected void registerListeners() {
        // The currency combo and thousands check box both reach itemStateChanged, and both lists
        // reach valueChanged, which tells them apart by event source.
        this.categoryList.addListSelectionListener(this);
        this.decimalSpin.addControlListener(this);
        this.thousandsCheckBox.addItemListener(this);
        this.currencyCombo.addItemListener(this);
        this.negativeList.addListSelectionListener(this);
    }

    /**
     * Loads the dialog layout and its resources.
     */
    protected void createComponents() {

        //  Create our main dialog using the dialog resources.
        this
                .loadDialog(
                "com/tf/xcom/ccformat/dlgs/resources/TabPageFormat.ui",
                "com.tf.xcom.ccformat.dlgs.resources.FontDlgResource", this.getClass().getClassLoader());

    }

    public void addFormatChangeListener(Refreshable refreshable) {
        this.listeners.add(refreshable);
    }

    public void removeFormatChangeListener(Refreshable refreshable) {
        this.listeners.remove(refreshable);
    }

    public void notifyFormatChangeListeners() {

        for (int i = 0; i < listeners.size(); i++) {
            Refreshable ref = (Refreshable) listeners.get(i);
            ref.refreshView();
        }
    }

    /**
     * Just populate the list for currency format entries.
     */
    private void populateCurrencyCombo() {
        // Builds the combo so its indexes match the tables: entry 0 is a name alone, entries 1 to
        // currencySymbols.length - 1 pair a symbol with its name, and the locale-dependent names
        // follow; getCurrencySymbol, isCurrencySymbolSuffix and parseFormat all read the selected
        // index in this layout.
        final int METADATA_FORMAT_CODES_NUM = CurrencyFormatTable.currencySymbols.length;
        final int LOCALE_DEPENDENT_FORMAT_CODES_NUM = CurrencyFormatTable.localeCurrencyNames.length;
        int index = 0;
        this.currencyCombo.addItem(DialogStringTables.getCurrencySymbol(0));
        String s;
        for (index = 1; index < METADATA_FORMAT_CODES_NUM; index++) {
            s = CurrencyFormatTable.currencySymbols[index] + " " + DialogStringTables.getCurrencySymbol(index);
            this.currencyCombo.addItem(s);
        }
        for (int i = 0; i < LOCALE_DEPENDENT_FORMAT_CODES_NUM; i++, index++) {
            s = CurrencyFormatTable.localeCurrencyNames[i];
            this.currencyCombo.addItem(s);
        }
    }

    // 대화상자가 오픈되었을때 현재 카테고리와 NegativeList를 보이도록 위치를 조정한다.
    public void scrollToSelection() {
        // Scrolls both lists so the selected rows are visible, then revalidates every page in
        // order.
        this.categoryList.ensureIndexIsVisible(this.categoryList.getSelectedIndex());
        this.negativeList.ensureIndexIsVisible(this.negativeList.getSelectedIndex());

        for (int i = GENERAL_PAGE; i <= CUSTOM_PAGE; i++) {
            pages[i].validate();
        }
    }

    /**
     * Sets the values.
     *
     * @param cell the cell value to be formatted.
     * @param format the current display format.
     */
    public void load(Object cell, String format, boolean is1904,
            FormatStringTable formatStringTable,
            CellFormatList cellFormatList) {

        // The tables are stored before the Custom page loads its formats, and the cell value is
        // set before setFormatCode so the preview built from the parsed format uses the new value.
        this.is1904 = is1904;
        this.formatStringTable = formatStringTable;
        this.cellFormatList = cellFormatList;
        ((CustomFormatPanel) pages[CUSTOM_PAGE]).loadCustomFormats();
        this.setCellValue(cell);
        this.setFormatCode(format);
        this.updatePreview();
        // Clears any suppression left from earlier decimal spin events, so later currency changes
        // reset the decimal places again.
        this.suppressEvents = false;
    }

    /**
     * Set the cell value.
     */
    public void setCellValue(Object value) {
        this.cellValue = value;
    }

    /**
     * Set the format code.
     */
    public void setFormatCode(String format) {
        // Both fields start equal, so isModified reports a change only after updatePreview stores
        // a different page value.
        this.currentFormat = format;
        this.originalFormat = format;
        this.parseFormat(format);
    }

    public final boolean isModified() {
        // A null original counts as modified only when a format has since been chosen; two nulls
        // are unchanged.
        if (this.originalFormat == null) {
            return this.currentFormat != null;
        }
        return !this.originalFormat.equals(this.currentFormat);
    }

    /**
     * Returns the result of format string.
     */
    public final String getFormatCode() {
        return this.currentFormat;
    }

    /**
     * Same answer as isModified; applyPendingChange relies on it.
     */
    public final boolean hasChanges() {
        return this.isModified();
    }

    public final boolean isFormatValid() {
        return this.formatValid;
    }

    /**
     * Null when no category is selected, which parseFormat causes for a null format; otherwise the
     * selected page builds the code.
     */
    private String getSelectedFormat() {
        if (this.categoryList.isSelectionEmpty()) {
            return null;
        }
        int categoryIndex = this.categoryList.getSelectedIndex();
        return this.pages[categoryIndex].getValue();
    }

    private void parseFormat(String formatString) {
        // Starts as Custom and strips decimals, scientific dots and currency tokens. It then needs
        // an exact match in the Number styles with the separator, or in the date, time, special
        // and number tables, in that order, and the first match wins. A null string keeps
        // category -1, which clears the list selection.
        int formatCategoryIndex = -1;
        int formatIndex = -1;
        int decimalPlaces = -1;
        int currencyIndex = -1;
        boolean thousands = false;
        if (formatString != null) {
            // Set it to custom type to start-with
            formatCategoryIndex = CUSTOM_PAGE;
            String strippedFormat = formatString;

            // Decimal place
            if (strippedFormat.indexOf("0.0") != -1) {
                // Example: "#,##0.00" has two decimal zeros, so "0.00" is replaced by "0", giving
                // "#,##0" with decimalPlaces 2.
                decimalPlaces = countDecimalZeros(strippedFormat);
                strippedFormat = replaceAll(strippedFormat, getZeroPattern(decimalPlaces), "0");
            }

            // Normalize the scientific notation
            if (strippedFormat.indexOf("0.E") != -1) {
                // Example: "0.E+00" becomes "0E+00", so the pattern comparisons below see the form
                // without the dot.
                strippedFormat = replaceAll(strippedFormat, "0.E", "0E");
            }

            // Let's see if there is a thousands separator
            if (strippedFormat.indexOf("#,##0") != -1) {
                // A Number style with the separator is built with each "0" made "#,##0".
                for (int i = 0; i < CurrencyFormatTable.numberFormatPatterns[NUMBER_PAGE].length; i++) {
                    // Example: "#,##0" collapses to "0"; a matching Number pattern at index i
                    // selects Number with that index and the separator on. Later matches overwrite
                    // earlier ones, and the stripping below still runs.
                    if (replaceAll(strippedFormat, "#,##0", "0").equals(CurrencyFormatTable.numberFormatPatterns[NUMBER_PAGE][i])) {
                        formatCategoryIndex = NUMBER_PAGE;
                        formatIndex = i;
                        thousands = true;
                    }
                }
                // Removes escaped spaces, question marks and the fixed tokens below before
                // searching for a currency code.
                strippedFormat = replaceAll(strippedFormat, "\\ ", "");
                if (strippedFormat.indexOf("?") != -1) {
                    strippedFormat = replaceAll(strippedFormat, "?", "");
                }
                strippedFormat = replaceAll(strippedFormat, "_p_t_a", "");
                strippedFormat = replaceAll(strippedFormat, "_T_L", "");
                strippedFormat = replaceAll(strippedFormat, "_k_r_.", "");
                strippedFormat = replaceAll(strippedFormat, "_z_\u0142", "");
                // Index 0 is skipped; the first code found in the text wins, and it is removed
                // both with and without a leading space.
                for (int i = 1; i < CurrencyFormatTable.currencyFormatCodes.length; i++) {
                    if (strippedFormat.indexOf(CurrencyFormatTable.currencyFormatCodes[i]) != -1) {
                        // A symbol that follows the number is built with a plain space before it.
                        strippedFormat = replaceAll(strippedFormat, " " + CurrencyFormatTable.currencyFormatCodes[i], "");
                        strippedFormat = replaceAll(strippedFormat, CurrencyFormatTable.currencyFormatCodes[i], "");
                        currencyIndex = i;    //Currency Code  
                        break;
                    }
                }
                // Locale names are searched as "[$name]"; a hit at name index i maps to
                // currencyIndex i + currencyFormatCodes.length, the same offset getCurrencySymbol
                // subtracts.
                if (currencyIndex == -1) {
                    for (int i = 0; i < CurrencyFormatTable.localeCurrencyNames.length; i++) {
                        String str = wrapCurrencySymbol(CurrencyFormatTable.localeCurrencyNames[i]);
                        if (strippedFormat.indexOf(str) != -1) {
                            strippedFormat = replaceAll(strippedFormat, " " + str, "");
                            strippedFormat = replaceAll(strippedFormat, str, "");
                            currencyIndex = i + CurrencyFormatTable.currencyFormatCodes.length;    //Locale dependent currency code
                            break;
                        }
                    }
                }
            }

            //Look into date formats
            DateFormatData dateFormatData = new DateFormatData();
            // Each table is searched only while the category is still Custom, so a Number match
            // from the separator step is never replaced.
            if (formatCategoryIndex == CUSTOM_PAGE) {
                String[] formats = dateFormatData.getDatePatterns();
                for (int i = 0; i < formats.length; i++) {
                    if (strippedFormat.equals(formats[i])) {
                        formatCategoryIndex = DATE_PAGE;
                        formatIndex = i;
                        break;
                    }
                }
            }

            //Look into time formats
            if (formatCategoryIndex == CUSTOM_PAGE) {
                String[] formats = dateFormatData.getTimePatterns();
                for (int i = 0; i < formats.length; i++) {
                    if (strippedFormat.equals(formats[i])) {
                        formatCategoryIndex = TIME_PAGE;
                        formatIndex = i;
                        break;
                    }
                }
            }

            //Look into special formats
            LocalePatterns localePatterns = new LocalePatterns();
            if (formatCategoryIndex == CUSTOM_PAGE) {
                String[] specialFormats = localePatterns.getSpecialPatterns();
                for (int i = 0; i < specialFormats.length; i++) {
                    if (strippedFormat.equals(specialFormats[i])) {
                        formatCategoryIndex = SPECIAL_PAGE;
                        formatIndex = i;
                        break;
                    }
                }
            }

            // Last resort: every category's number patterns are compared with both sides trimmed,
            // categories in index order, and the labelled break stops at the first hit.
            if (formatCategoryIndex == CUSTOM_PAGE) {
                search:
                for (int category = 0; category < CurrencyFormatTable.numberFormatPatterns.length; category++) {
                    for (int formatCode = 0; formatCode < CurrencyFormatTable.numberFormatPatterns[category].length; formatCode++) {
                        if (strippedFormat.trim().equals(CurrencyFormatTable.numberFormatPatterns[category][formatCode].trim())) {
                            formatCategoryIndex = category;
                            formatIndex = formatCode;
                            break search;
                        }
                    }
                }
            }
        }

        //Taking accounting & number into account.
        if (formatCategoryIndex == CURRENCY_PAGE && currencyIndex == -1 && formatIndex < 3) {  //if currencyIndex is not found it is number! Otherwise accounting.
            formatCategoryIndex = NUMBER_PAGE;
            thousands = true;
        } else if (formatCategoryIndex == ACCOUNTING_PAGE) {
            formatIndex = 0;
        }

        // Without a detected currency the combo falls back to entry 0, or to entry 1 for the exact
        // code "General".
        if (currencyIndex == -1) {
            if (formatString != null && formatString.equals("General")) { //check general category
                currencyIndex = 1;  //Default local currency(actually this currencyIndex is not being used for general category)
            } else {
                currencyIndex = 0;  //Default value; no currency
            }
        }

        // Get number of digits from the number format data.
        if (decimalPlaces == -1) {
            // Categories other than the six numeric ones listed take the locale's currency digit
            // count; those six get 0 when no "0.0" run was found.
            if (formatCategoryIndex != NUMBER_PAGE && formatCategoryIndex != ACCOUNTING_PAGE && formatCategoryIndex != CURRENCY_PAGE && formatCategoryIndex != PERCENTAGE_PAGE && formatCategoryIndex != FRACTION_PAGE && formatCategoryIndex != SCIENTIFIC_PAGE) {
                decimalPlaces = formatHelper.getCurrencyDigits();
            } else {
                decimalPlaces = 0;
            }
        }

        // After all, update to the controls.
        applySelection(formatString, formatCategoryIndex, formatIndex, currencyIndex, decimalPlaces, thousands);
    }

    public void setLocked(boolean value) {
        this.locked = value;
    }

    public boolean isLocked() {
        return this.locked;
    }

    /**
     * Pushes a parse result into the controls. Setting the list, combo and spin fires this class's
     * listeners when they are registered; the currency is set before the decimal count, since the
     * reverse order would let itemStateChanged's default digits overwrite the parsed value. Row 3
     * of the negative list is selected before the samples are rebuilt, and the rebuild keeps that
     * row.
     */
    private void applySelection(String formatString, int categoryIndex, int formatCode, int currencyFormatIndex, int decimalPlaces, boolean includeThousands) {
        //Let's clear all pages first
        for (int i = 0; i < pages.length; i++) {
            // Every page is committed first, whatever category is chosen.
            pages[i].commit();
        }

        // Category -1 comes only from a null format: page 0 is refreshed and the list is left with
        // no selection.
        if (categoryIndex == -1) {
            pages[0].refresh();
            this.categoryList.clearSelection();
        } else {
            // Category
            this.categoryList.setSelectedIndex(categoryIndex);
            // Currency
            currencyCombo.setSelectedIndex(currencyFormatIndex);
            // number of decimal places
            decimalSpin.setValue(decimalPlaces);
            // thousands checkbox
            thousandsCheckBox.setSelected(includeThousands);
            // default negative number
            this.negativeList.setSelectedIndex(3);
            // build samples for negative number
            this.rebuildNegativeSamples();

            // category & format
            pages[categoryIndex].refresh();
            // The page receives the original, unstripped code together with the matched index, or
            // -1 when nothing matched.
            pages[categoryIndex].setValue(formatString, formatCode);
        }
    }

    /**
     * Counts the zeros right after the first "0.": for "0.000%" it starts at index 2 and stops at
     * the '%', returning 3. Without any "0." it starts at index 1.
     */
    private int countDecimalZeros(String format) {
        int start = format.indexOf("0.") + 2;
        int i = start;
        int len = format.length();
        while ((i < len) && (format.charAt(i) == '0')) {
            i++;
        }
        return i - start;
    }

    /**
     * Stores the selected page's code in currentFormat before formatting, so the field tracks the
     * page even when the sample fails.
     */
    void updatePreview() {
        try {
            this.currentFormat = getSelectedFormat();
            String sampleText;
            if (this.currentFormat == null) {
                sampleText = "";
            } else {
                sampleText = formatSample(this.currentFormat);
            }
            if (!this.formatValid) {
                return;
            }

            // A null sample with a cell value fills the label width with '#': a 120-pixel label
            // and an 8-pixel '#' give 15 characters.
            if (sampleText == null) {
                if (cellValue == null) {
                    sampleText = "";
                } else {
                    int charWidth = this.getFontMetrics(this.sampleLabel.getFont()).charWidth('#');
                    int length = sampleLabel.getWidth() / charWidth;
                    char[] ch = new char[length];
                    for (int i = 0; i < ch.length; i++) {
                        ch[i] = '#';
                    }
                    sampleText = new String(ch);
                }
            }
            // Longer samples are cut to 30 characters plus "...", so a 35-character result shows
            // as 33.
            if (sampleText.length() > 30) {
                sampleText = sampleText.substring(0, 30) + "...";
            }
            this.sampleLabel.setText(sampleText);
        } catch (Exception e) {
        }
    }

    /**
     * Returns null when the code doesn't parse or the formatter yields nothing, and an empty
     * string when there is no cell value, so the label is then cleared rather than filled with
     * '#'.
     */
    private String formatSample(String formatString) {
        if (this.formatter == null) {
            this.formatter = new FormatCode();
        }
        try {
            this.formatter.parse(formatString, true);
            this.formatValid = true;
        } catch (FormatRuntimeException e) {
            this.formatValid = false;
            return null;
        }
        if (this.formatter != null && this.cellValue != null && formatString != null) {
            char[] charArray = this.formatter.formatObject(this.cellValue, this.is1904);

            if (charArray == null) {
                return null;
            }
            StringBuffer s = new StringBuffer();
            for (int i = 0; i < charArray.length; i++) {
                if (charArray[i] == '\uffff') {
                    // Skip the control marker together with its operands
                    i++;
                    if (charArray[i] == '_') {
                        i++;
                    } else if (charArray[i] == 'c') {
                        i += 2;
                    } else if (charArray[i] == '*') {
                        i++;
                    }
                } else {
                    s.append(charArray[i]);
                }
            }

            return s.toString();
        }
        return "";
    }

    /**
     * In order to reflect negative number list according to decimal places
     * and number category.
     */
    void rebuildNegativeSamples() {
        // Builds the five samples for 1234 from the current decimal count, separators, currency
        // symbol and symbol position.
        int count;
        String finalText;
        String hundredsFormatted;
        String decimalSeparator;
        // The spin value is truncated to a whole number of places.
        count = (int) this.decimalSpin.getValue();
        // Special treatment of "0 decimal places"
        if (count == 0) {
            decimalSeparator = "";
        } else {
            decimalSeparator = "";
            decimalSeparator += formatHelper.getDecimalSeparator();
            // Fraction digits count down from count - 1, wrapping every ten: three places with '.'
            // give ".210".
            for (int i = count; i > 0; i--) {
                decimalSeparator += (i - 1) % 10;
            }
        }
        finalText = this.getCurrencySymbol(true);

        // Special treatment of "use 1000 separator(,)"
        if (this.categoryList.getSelectedIndex() == NUMBER_PAGE && this.thousandsCheckBox.isSelected() == false) {
            hundredsFormatted = "";
        } else {
            hundredsFormatted = "";
            hundredsFormatted += formatHelper.getGroupingSeparator();
        }

        // Example: a prefix symbol S, two places, ',' and '.' make row 3 " -S1,234.10"; with a
        // suffix it is " -1,234.10 S".
        if (!isCurrencySymbolSuffix())//currency symbol before the number
        {
            this.negativeSamples[0] = " (" + finalText + "1" + hundredsFormatted + "234" + decimalSeparator + ")";
            this.negativeSamples[1] = " (" + finalText + "1" + hundredsFormatted + "234" + decimalSeparator + ")";
            this.negativeSamples[2] = " " + finalText + "1" + hundredsFormatted + "234" + decimalSeparator;
            this.negativeSamples[3] = " -" + finalText + "1" + hundredsFormatted + "234" + decimalSeparator;
            this.negativeSamples[4] = " -" + finalText + "1" + hundredsFormatted + "234" + decimalSeparator;
        } else //currency symbol after the number
        {
            this.negativeSamples[0] = " (1" + hundredsFormatted + "234" + decimalSeparator + " " + finalText + ")";
            this.negativeSamples[1] = " (1" + hundredsFormatted + "234" + decimalSeparator + " " + finalText + ")";
            this.negativeSamples[2] = " 1" + hundredsFormatted + "234" + decimalSeparator + " " + finalText;
            this.negativeSamples[3] = " -1" + hundredsFormatted + "234" + decimalSeparator + " " + finalText;
            this.negativeSamples[4] = " -1" + hundredsFormatted + "234" + decimalSeparator + " " + finalText;
        }

        // Refresh negative list with the current selection retained.
        int selectedIndex = this.negativeList.getSelectedIndex();
        if (selectedIndex == -1) {
            selectedIndex = 0;
        }

        this.negativeList.setListData(this.negativeSamples);
        this.negativeList.setSelectedIndex(selectedIndex);
    }

    /**
     * Get the accounting style of the currency at the given currency combo index
     */
    int getAccountingStyle(int currencyIndex) {
        // Out-of-range indexes give 0.
        int ret = 0;
        // Indexes outside formatCodeTable give 0.
        int start = 0;
        int end = CurrencyFormatTable.formatCodeTable.length;
        if ((start <= currencyIndex) && (currencyIndex < end)) {
            ret = CurrencyFormatTable.formatCodeTable[currencyIndex];
        }
        return ret;
    }

    /**
     * Replaces every literal occurrence of org, not a regular expression: replaceAll("#,##0.0",
     * "#,##0", "0") gives "0.0". The search resumes after the inserted text, so a replacement that
     * contains org doesn't loop.
     */
    public static String replaceAll(String line, String org, String rep) {
        String resultLine = line;
        int start = resultLine.indexOf(org);
        while (start != -1) {
            String head = resultLine.substring(0, start);
            String tail = resultLine.substring(start + org.length());
            resultLine = head + rep + tail;
            start = resultLine.indexOf(org, start + rep.length());
        }
        return resultLine;
    }

    // Whether the selected currency puts its symbol after the number.
    boolean isCurrencySymbolSuffix() {
        // Entry 1 follows the locale's accounting type; type 1 puts the symbol after the number.
        int currencyFormatIndex = currencyCombo.getSelectedIndex();
        LocalePatterns pattern = new LocalePatterns();
        int accountingTypeId = pattern.getAccountTypeIndex();

        int IDX_CURRENCY = 1;
        if (currencyFormatIndex == IDX_CURRENCY) {
            if (accountingTypeId == 1) {
                return true;
            } else {
                return false;
            }

        }

        // These fixed entries always place the symbol after the number.
        boolean symbolAfter = false;
        switch (currencyFormatIndex) {
            case 4:
            case 19:
            case 28:
            case 30:
            case 31:
            case 32:
            case 34:
            case 35:
            case 36:
            case 37:
            case 40:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 54:
            case 55:
            case 59:
            case 60:
            case 63:
            case 64:
            case 65:
            case 67:
            case 69:
            case 70:
            case 72:
            case 73:
            case 89:
            case 90:
            case 91:
            case 92:
            case 95:
            case 96:
            case 97:
            case 98:
            case 99:
            case 100:
            case 101:
            case 102:
            case 103:
            case 104:
            case 105:
                symbolAfter = true;
                break;
            default:
                symbolAfter = false;
                break;
        }
        // Entries from 107 up also put it after the number when the locale's accounting type is 1.
        if (!symbolAfter && accountingTypeId == 1 && currencyFormatIndex >= 107) {
            symbolAfter = true;
        }
        return symbolAfter;
    }

    /**
     * Returns "" for the Number category or combo entry 0. isTitle picks the plain display symbol;
     * otherwise the format-code form, with locale names wrapped as "[$name]".
     */
    String getCurrencySymbol(boolean isTitle) {
        int setId = this.categoryList.getSelectedIndex();
        int id = this.currencyCombo.getSelectedIndex();

        if (setId == NUMBER_PAGE || id == 0) {
            return "";
        }
        // Indexes at or past currencyFormatCodes.length address localeCurrencyNames after
        // subtracting that length.
        if (id >= CurrencyFormatTable.currencyFormatCodes.length) {
            String currencySymbol = CurrencyFormatTable.localeCurrencyNames[id - CurrencyFormatTable.currencyFormatCodes.length];
            return isTitle ? currencySymbol : wrapCurrencySymbol(currencySymbol);
        } else {
            return isTitle ? CurrencyFormatTable.currencySymbols[id] : CurrencyFormatTable.currencyFormatCodes[id];
        }
    }

    private String wrapCurrencySymbol(String symbol) {
        return "[$" + symbol + "]";
    }

    /**
     * Builds "0." followed by n zeros: n = 2 gives "0.00", the run parseFormat replaces by "0".
     */
    String getZeroPattern(int n) {
        int cnt = 2 + n;
        char[] ch = new char[cnt];
        ch[0] = '0';
        ch[1] = '.';
        for (int i = 0; i < n; i++) {
            ch[i + 2] = '0';
        }
        return new String(ch);
    }

    /**
     * n question marks: 3 gives "???".
     */
    String getQuestionMarks(int n) {
        char[] ch = new char[n];
        for (int i = 0; i < n; i++) {
            ch[i] = '?';
        }
        return new String(ch);
    }

    // ------------------------------------------------------------------------
    // ListSelectionListener Implementation
    // ------------------------------------------------------------------------
    /**
     * Handles the selection of listbox items.
     */
    public void valueChanged(ListSelectionEvent e) {
        // Category changes refresh the chosen page, and every event, negative list changes
        // included, ends in updatePreview.
        Object source = e.getSource();

        if (source == this.categoryList) {
            // Selection of category list changed
            int categoryId;
            // An empty selection, as after a null format, shows page 0.
            if (this.categoryList.isSelectionEmpty()) {
                categoryId = 0;
            } else {
                categoryId = this.categoryList.getSelectedIndex();
            }
            pages[categoryId].refresh();
            // The Custom page gets currentFormat before updatePreview replaces it, so it starts
            // from the code the previous category produced.
            if (categoryId == CUSTOM_PAGE) {
                pages[categoryId].setValue(currentFormat, -1);
            }
        } else if (source == this.negativeList) {
        }

        this.updatePreview();
    }

    // ------------------------------------------------------------------------
    // ControlEventListener Implementation
    // ------------------------------------------------------------------------
    /**
     * ControlEvent processing.
     */
    @Override
    public void onControlEvent(ControlEvent event) {
        // A decimal spin change rebuilds the samples, updates the preview and then turns on
        // suppressEvents, so later currency changes keep this decimal count.
        this.rebuildNegativeSamples();

        this.updatePreview();

        this.suppressEvents = true;
    }

    // ------------------------------------------------------------------------
    // ItemListener Implementation
    // ------------------------------------------------------------------------
    /**
     * ItemEvent processing.
     */
    public void itemStateChanged(ItemEvent e) {
        if (e.getSource() == this.currencyCombo) {

            // When the item of the currency combo box changes, the decimal places change with it.

            int itemIndexofCurrencyCombo = currencyCombo.getSelectedIndex();

            // Unless suppressed, a currency change sets the decimals: none for entry 0, the
            // locale's currency digits for entry 1, and 2 for any other entry.
            if (!this.suppressEvents) {
                if (itemIndexofCurrencyCombo == 0) {    //no currency is selected
                    decimalSpin.setValue(0.0);
                } else if (itemIndexofCurrencyCombo == 1) {//local currency
                    NumberFormatData userLocaleData = new NumberFormatData();

                    short decimalPlaces = userLocaleData.getCurrencyDigits();

                    decimalSpin.setValue(decimalPlaces);
                } else {
                    decimalSpin.setValue(2.0);
                }
            }
        }
        // Runs for both currency and thousands changes, since both alter the sample text.
        this.rebuildNegativeSamples();
    }
}
