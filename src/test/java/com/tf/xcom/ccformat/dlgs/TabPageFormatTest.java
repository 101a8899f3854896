/*
 * Drives the Number tab page as a dialog would. A cell value and a format code are loaded, the
 * category and type controls are set, and the format code is read back. The format string table
 * and cell format list are passed in at load, and deleting a custom code edits both. Controls are
 * found by suffix under a shared ID prefix. The category list index chooses the page (1 Number, 2
 * Currency, ..., 11 Custom), and the type list, decimal spinner, separator box and currency combo
 * then shape the code. One test reloads every code the pages can build to check that each one
 * opens again unchanged.
 */
package com.tf.xcom.ccformat.dlgs;

import static com.tf.xcom.control.SwingDriver.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import com.tf.common.control.TFSpinControl;
import com.tf.xcom.ccformat.format.CellFormat;
import com.tf.xcom.ccformat.format.CellFormatList;
import com.tf.xcom.ccformat.format.FormatStringTable;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** The Number tab page as a host's Format Cells dialog uses it: load a cell, drive the controls, read the code. */
class TabPageFormatTest {

    /**
     * A two-section code: positives padded by the width of ")", and negatives in red inside
     * literal parentheses.
     */
    private static final String NUMBER = "#,##0.00_);[Red]\\(#,##0.00\\)";

    /**
     * Loads a value and code with fresh, default string and format tables, so no custom codes are
     * present.
     */
    private static TabPageFormat loaded(Object value, String code) {
        TabPageFormat page = new TabPageFormat();
        page.load(value, code, false, new FormatStringTable(), new CellFormatList());
        return page;
    }

    private static <T> T control(TabPageFormat page, String id) {
        @SuppressWarnings("unchecked")
        T control = (T) page.findControl("IDC_FORMATCELLS_NUMBER_" + id);
        return control;
    }

    private static String category(TabPageFormat page) {
        return (String) TabPageFormatTest.<JList<?>>control(page, "CATEGORY_LIST").getSelectedValue();
    }

    private static double decimals(TabPageFormat page) {
        return TabPageFormatTest.<TFSpinControl>control(page, "NUMBER_DECIMAL_SPIN").getValue();
    }

    /**
     * Selects a category and then, when listId is not null, the type at index in that category's
     * list. Categories without a type list pass null.
     */
    private static void pick(TabPageFormat page, int category, String listId, int index) {
        TabPageFormatTest.<JList<?>>control(page, "CATEGORY_LIST").setSelectedIndex(category);
        if (listId != null) {
            TabPageFormatTest.<JList<?>>control(page, listId).setSelectedIndex(index);
        }
    }

    @Test
    void loadSelectsTheCategoryAndTheControlsOfTheCode() throws Exception {
        onEdt(() -> {
            // The Number code is recognised as Number with 2 decimals and the separator on. Its
            // red-parenthesis negative form is entry 0 of the negative list.
            TabPageFormat page = loaded(-1234.5, NUMBER);
            assertEquals("Number", category(page));
            assertEquals(2, decimals(page));
            assertTrue(TabPageFormatTest.<JCheckBox>control(page, "NUMBER_1000SEPARATOR").isSelected());
            assertEquals(0, TabPageFormatTest.<JList<?>>control(page, "NUMBER_NEGNUM_LIST").getSelectedIndex());

            page = loaded(0.5, "0.0%");
            assertEquals("Percentage", category(page));
            assertEquals(1, decimals(page));

            // "mm/dd/yy" matches type 2 of the date list.
            page = loaded(39887.0, "mm/dd/yy");
            assertEquals("Date", category(page));
            assertEquals(2, TabPageFormatTest.<JList<?>>control(page, "DATE_TYPE_LIST").getSelectedIndex());

            // "[Blue]0" matches no category page, so it falls back to Custom with the code shown
            // in its text field. Loading alone never marks the page modified.
            page = loaded(1.0, "[Blue]0");
            assertEquals("Custom", category(page));
            assertEquals("[Blue]0", TabPageFormatTest.<JTextField>control(page, "CUSTOM_TYPE_TEXT").getText());
            assertEquals("[Blue]0", page.getFormatCode());
            assertFalse(page.isModified());
            return null;
        });
    }

    @Test
    void theControlsBuildTheCodeOfEachCategory() throws Exception {
        onEdt(() -> {
            TabPageFormat page = loaded(-1234.5, "General");
            TFSpinControl spin = control(page, "NUMBER_DECIMAL_SPIN");
            JComboBox<?> currency = control(page, "CURRENCY_COMBO");

            // Number, negative form 0, 3 decimals gives "0.000_);[Red]\(0.000\)". Differing from
            // the loaded "General" sets isModified.
            pick(page, 1, "NUMBER_NEGNUM_LIST", 0);
            spin.setValue(3);
            assertEquals("0.000_);[Red]\\(0.000\\)", page.getFormatCode());
            assertTrue(page.isModified());
            // Turning on the separator and switching to negative form 1 puts "#,##0" into both
            // sections and drops the red.
            TabPageFormatTest.<JCheckBox>control(page, "NUMBER_1000SEPARATOR").setSelected(true);
            pick(page, 1, "NUMBER_NEGNUM_LIST", 1);
            assertEquals("#,##0.000_);\\(#,##0.000\\)", page.getFormatCode());

            // Negative form 3 of Currency, with symbol 2, builds a single-section code with an
            // escaped "$". Symbol 4 is placed after the number with a bracketed locale tag.
            pick(page, 2, "NUMBER_NEGNUM_LIST", 3);
            currency.setSelectedIndex(2);
            spin.setValue(2);
            assertEquals("\\$#,##0.00", page.getFormatCode());
            currency.setSelectedIndex(4);
            assertEquals("#,##0.00 [$\u20ae-450]", page.getFormatCode());

            // Category 3 builds a four-section code (positive, negative, zero, text), and 0
            // decimals removes the fraction from each section.
            pick(page, 3, null, 0);
            currency.setSelectedIndex(1);
            spin.setValue(0);
            assertEquals("_(\"$\"* #,##0_);_(\"$\"* \\(#,##0\\);_(\"$\"* \"-\"_);_(@_)", page.getFormatCode());

            pick(page, 4, "DATE_TYPE_LIST", 8);
            assertEquals("[$-409]mmmm\\ d\\,\\ yyyy", page.getFormatCode());
            pick(page, 5, "TIME_TYPE_LIST", 2);
            assertEquals("h:mm:ss;@", page.getFormatCode());
            pick(page, 6, null, 0);
            spin.setValue(1);
            assertEquals("0.0%", page.getFormatCode());
            pick(page, 7, "FRACTION_TYPE_LIST", 3);
            assertEquals("#\\ ?/2", page.getFormatCode());
            pick(page, 8, null, 0);
            spin.setValue(3);
            assertEquals("0.000E+00", page.getFormatCode());
            pick(page, 9, null, 0);
            assertEquals("@", page.getFormatCode());
            pick(page, 10, "SPECIAL_TYPE_LIST", 1);
            assertEquals("00000\\-0000", page.getFormatCode());
            // Coming back to General gives the loaded code again, so the page no longer counts as
            // modified.
            pick(page, 0, null, 0);
            assertEquals("General", page.getFormatCode());
            assertFalse(page.isModified());

            // Custom type 3 supplies a code, and typing in the custom text field then replaces it
            // outright.
            pick(page, 11, "CUSTOM_TYPE_LIST", 3);
            assertEquals("0;[Red]0", page.getFormatCode());
            TabPageFormatTest.<JTextField>control(page, "CUSTOM_TYPE_TEXT").setText("0.0 \"kg\"");
            assertEquals("0.0 \"kg\"", page.getFormatCode());
            return null;
        });
    }

    /** Every code a category page builds opens again on that page and gives the same code back. */
    @Test
    void eachCategoryCodeOpensAsItWasBuilt() throws Exception {
        // For each category from General up to Special, every type, both decimal counts and any
        // variant is built, reloaded and compared. Mismatches are gathered so that one failure
        // lists all of them.
        onEdt(() -> {
            TabPageFormat page = loaded(-1234.5, "General");
            TFSpinControl spin = control(page, "NUMBER_DECIMAL_SPIN");
            JComboBox<?> currency = control(page, "CURRENCY_COMBO");
            String[] lists = {null, "NUMBER_NEGNUM_LIST", "NUMBER_NEGNUM_LIST", null, "DATE_TYPE_LIST", "TIME_TYPE_LIST",
                    null, "FRACTION_TYPE_LIST", null, null, "SPECIAL_TYPE_LIST"};
            JCheckBox separator = control(page, "NUMBER_1000SEPARATOR");
            List<String> failures = new ArrayList<>();
            for (int category = 0; category < lists.length; category++) {
                // A category without a type list still runs once, with type 0.
                int types = (lists[category] == null) ? 1 : TabPageFormatTest.<JList<?>>control(page, lists[category]).getModel().getSize();
                // Number also with the separator, Currency also with a symbol after the number (40: "123 €")
                int variants = (category == 1 || category == 2) ? 2 : 1;
                // type / variants is the list index and type % 2 the variant. With 2 variants,
                // type 5 means list entry 2 with the variant on.
                for (int type = 0; type < types * variants; type++) {
                    for (int places = 0; places <= 2; places += 2) {
                        pick(page, category, lists[category], type / variants);
                        if (category == 1) {
                            separator.setSelected(type % 2 == 1);
                        }
                        if (category == 2 || category == 3) {
                            // Currency alternates between symbol 1 and symbol 40. Category 3
                            // always uses symbol 1.
                            currency.setSelectedIndex(category == 2 && type % 2 == 1 ? 40 : 1);
                        }
                        spin.setValue(places);
                        String code = page.getFormatCode();
                        String name = category(page);
                        // Reloading with fresh tables means the code must be recognised from its
                        // text alone.
                        page.load(-1234.5, code, false, new FormatStringTable(), new CellFormatList());
                        // A round trip passes only if the category, the code and the unmodified
                        // state all come back.
                        if (!name.equals(category(page)) || !code.equals(page.getFormatCode()) || page.isModified()) {
                            failures.add(name + " " + code + " -> " + category(page) + " " + page.getFormatCode());
                        }
                    }
                }
            }
            assertEquals(List.of(), failures);
            return null;
        });
    }

    @Test
    void theSampleShowsTheValueInTheCodeAndTheNegativeListUsesTheLocaleSeparators() throws Exception {
        onEdt(() -> {
            TabPageFormat page = loaded(-1234.5, NUMBER);
            JFrame frame = new JFrame();
            frame.add(page);
            frame.pack();
            JLabel sample = control(page, "SAMPLE_LABEL");
            // -1234.5 falls into the negative section, so the sample shows it in parentheses with
            // 2 places and grouping.
            assertEquals("(1,234.50)", sample.getText());
            JList<?> negatives = control(page, "NUMBER_NEGNUM_LIST");
            // Entries of the negative list are built from the locale's separators. Entry 3 shows
            // -1234.1 with grouping.
            assertEquals(" -1,234.10", negatives.getModel().getElementAt(3));

            // The sample for a negative value under a date code must be a row of at least five
            // hashes.
            page.load(-1.0, "m/d/yy", false, new FormatStringTable(), new CellFormatList());
            assertTrue(sample.getText().matches("#{5,}"), sample.getText());
            frame.dispose();
            return null;
        });
    }

    @Test
    void customCodesArePreviewedCheckedAndDeleted() throws Exception {
        onEdt(() -> {
            FormatStringTable table = new FormatStringTable();
            // lookupIndex adds the code to the table and returns its index, for use in the cell
            // records below.
            short kg = table.lookupIndex("0.0 \"kg\"");
            CellFormatList cells = new CellFormatList();
            CellFormat user = CellFormat.createDefault();
            // The number format index is kept in the attribute flags from bit 5 up.
            user.setAttributeFlags(user.getAttributeFlags() | kg << 5);
            CellFormat other = CellFormat.createDefault();
            // This record holds the same number as a font index, to show that deleting the code
            // leaves other fields alone.
            other.setFontIndex(kg);
            short date = table.lookupIndex("[$-409]d\\-mmm\\-yy");
            CellFormat dated = CellFormat.createDefault();
            dated.setAttributeFlags(dated.getAttributeFlags() | date << 5);
            cells.addFormat(user);
            cells.addFormat(other);
            cells.addFormat(dated);

            TabPageFormat page = new TabPageFormat();
            page.load(12.5, "0.0 \"kg\"", false, table, cells);
            JList<?> list = control(page, "CUSTOM_TYPE_LIST");
            assertEquals("Custom", category(page));
            assertEquals("0.0 \"kg\"", list.getSelectedValue());
            JLabel sample = control(page, "SAMPLE_LABEL");
            // The sample applies the selected custom code to 12.5, showing the quoted unit as
            // plain text.
            assertEquals("12.5 kg", sample.getText());

            JTextField text = control(page, "CUSTOM_TYPE_TEXT");
            text.setText("0.00");
            assertEquals("12.50", sample.getText());
            // An unknown colour name in brackets makes the code invalid, and a plain "0" makes it
            // valid again.
            text.setText("[Bleu]0");
            assertFalse(page.isFormatValid());
            text.setText("0");
            assertTrue(page.isFormatValid());

            int[] refreshed = new int[1];
            page.addFormatChangeListener(() -> refreshed[0]++);
            list.setSelectedValue("0.0 \"kg\"", false);
            JButton delete = control(page, "CUSTOM_DELETE");
            assertTrue(delete.isEnabled());
            // Deleting the selected code clears it from the table and the list. Cells that used it
            // fall back to index 0, and listeners are notified once.
            delete.doClick();
            assertEquals(-1, table.indexOf("0.0 \"kg\""));
            assertEquals(0, user.getNumberFormatIndex());
            assertEquals(kg, other.getFontIndex());
            assertEquals(-1, ((javax.swing.DefaultListModel<?>) list.getModel()).indexOf("0.0 \"kg\""));
            assertEquals(1, refreshed[0]);

            // The list shows the date code without the backslashes that the table stores, and
            // selecting that form still deletes the stored code.
            list.setSelectedValue("[$-409]d-mmm-yy", false);
            delete.doClick();
            // The deleted slot becomes null instead of being removed, so the indices of other
            // codes do not shift.
            assertNull(table.getElements()[date]);
            assertEquals(0, dated.getNumberFormatIndex());
            return null;
        });
    }
}
