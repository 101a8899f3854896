/*
 * Checks the format model tables. The built-in format string table can be looked up, extended and
 * cleared. Cell and font lists share records that are equal. Clones of records compare equal. The
 * locale, currency and colour tables are also checked.
 */
package com.tf.xcom.ccformat.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.util.Locale;

import org.junit.jupiter.api.Test;

import com.tf.xcom.format.FormatCode;

class CellFormatModelTest {

    @Test
    void loadsTheBuiltInFormatsAndFindsOrAddsACode() {
        FormatStringTable table = new FormatStringTable();
        // A new table holds 61 built-in codes, at indices 0 to 60.
        assertEquals(61, table.getCount());
        assertEquals("#,##0.00", ((FormatCode) table.getElements()[4]).getText(true));
        assertEquals(4, table.lookupIndex("#,##0.00"));
        // An unknown code is appended at index 61, and looking it up again returns the same index
        // instead of a second copy.
        short added = table.lookupIndex("0.000");
        assertEquals(61, added);
        assertEquals(added, table.lookupIndex("0.000"));
        // A cleared slot is reused by the next new code, so "00.0" also gets 61.
        table.clearElement(added);
        assertEquals(added, table.lookupIndex("00.0"));
    }

    @Test
    void sharesEqualRecordsInTheLists() {
        CellFormatList cells = new CellFormatList();
        CellFormat format = CellFormat.createDefault();
        // A default record equals entry 0 of a new list, so it is shared there. Changing its font
        // index makes it new, and it is appended at 1.
        assertEquals(0, cells.addFormat(format));
        format.setFontIndex((short) 3);
        assertEquals(1, cells.addFormat(format));
        // Each list holds its own entry 0 object, not one shared between lists.
        assertNotSame(new CellFormatList().getItem(0), cells.getItem(0));

        FontFormatList fonts = new FontFormatList();
        // Scaling font 0 by 2 adds a font at index 1. Scaling again finds that font instead of
        // adding another.
        short scaled = fonts.scaleFont((short) 0, 2f);
        assertEquals(1, scaled);
        assertEquals(scaled, fonts.scaleFont((short) 0, 2f));
        assertEquals(2 * ((FontFormat) fonts.getFormat((short) 0)).getFontSize(), ((FontFormat) fonts.getFormat(scaled)).getFontSize());
    }

    @Test
    void recordsEqualTheirOwnCopies() {
        // Every border side and the diagonal have a style and colour set, so equals must compare
        // all of them for the clone to match.
        CellFormat bordered = new CellFormat((short) 0, (short) 0, 0, 0, false, (byte) 0, (short) 0, false, true,
                (byte) 1, (byte) 8, (byte) 1, (byte) 8, (byte) 1, (byte) 8, (byte) 1, (byte) 8, (byte) 1, (byte) 8,
                (byte) 2, (byte) 0, (byte) 0, (byte) 0, false, false, false, 0);
        assertTrue(bordered.equals(bordered.clone()));
        FontFormat superscript = new FontFormat("Dialog", 10, (byte) 56, false, false, (byte) 0x11, false, (byte) 0);
        assertTrue(superscript.equals(superscript.clone()));
    }

    @Test
    void givesTheLocaleTables() {
        assertEquals(new Locale("zh", "CN"), LocaleTable.getLocaleByCode(86));
        assertEquals(82, LocaleTable.getCountryCode(Locale.KOREA));
        assertEquals("es_MX", LocaleSuffix.getLocaleSuffix(new Locale("es", "MX")));
        assertEquals(10, CurrencyFormats.getDefaultFontSize());
        ColorPalette palette = new ColorPalette();
        // An opaque red ARGB value must map to a palette index whose colour is Color.RED.
        assertEquals(Color.RED, palette.getColor(palette.findColorIndex(0xFFFF0000)));
    }
}
