/*
 * Checks the autocorrect word table and the key field. The table is filled from tab-separated
 * text, looked up by key regardless of case, edited, and written back out. The key field stops
 * text from growing past its maximum length.
 */
package com.tf.xcom.autocorrect;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringReader;
import java.io.StringWriter;

import org.junit.jupiter.api.Test;

class AutoCorrectTest {

    @Test
    void tableKeepsKeysSortedCaseInsensitively() throws Exception {
        AutoCorrectTableModel model = new AutoCorrectTableModel();
        // Three lines are loaded, but "adn" and "Adn" are the same key when case is ignored, so
        // only 2 rows remain. The later line replaces the value ("AND") while the row keeps the
        // first spelling "adn". The double tab in "adn\t\tand" still reads as one key and one
        // value.
        model.load(new StringReader("teh\tthe\nadn\t\tand\nAdn\tAND\n"));
        assertEquals(2, model.getRowCount());
        assertEquals("adn", model.getValueAt(0, 0));
        assertEquals("AND", model.getValue("ADN"));
        assertEquals(1, model.indexOfKey("TEH"));

        // "recieve" sorts between "adn" and "teh", so it goes in at row 1.
        model.putValue("recieve", "receive");
        assertEquals(1, model.indexOfKey("recieve"));
        model.removeKey("Teh");
        assertFalse(model.hasKey("teh"));
        assertTrue(model.indexOfKey("teh") < 0);

        StringWriter out = new StringWriter();
        model.save(out);
        String nl = System.lineSeparator();
        // Each row is saved as key, two tabs and value, followed by the platform line separator,
        // in sorted order.
        assertEquals("adn\t\tAND" + nl + "recieve\t\treceive" + nl, out.toString());
    }

    @Test
    void keyFieldCutsInputAtItsMaximumLength() {
        KeyTextField field = new KeyTextField(5);
        field.setText("abc");
        field.setCaretPosition(3);
        // Only "de" fits after "abc" under the limit of 5, so the rest of "defgh" is dropped.
        field.replaceSelection("defgh");
        assertEquals("abcde", field.getText());
        // At the limit, further input is ignored rather than replacing text.
        field.replaceSelection("x");
        assertEquals("abcde", field.getText());
    }
}
