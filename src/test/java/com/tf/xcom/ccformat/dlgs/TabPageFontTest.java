/*
 * Drives the Font tab page through its lists, text fields, combo box and check boxes. Each test
 * starts from withFont, which sets every attribute so that nothing counts as changed. The first
 * test checks that edits flow from the lists into the text fields and back, and into the selected
 * font and the change flags. It then checks that the preview paints in the chosen colour. The
 * other tests cover the exclusive superscript and subscript boxes and the range check on the size.
 */
package com.tf.xcom.ccformat.dlgs;

import static com.tf.xcom.control.SwingDriver.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import com.tf.common.control.TFCheckBox;
import com.tf.xcom.ccformat.format.ColorPalette;

import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/** The Font tab page as a host's Format Cells dialog uses it: set the font, let the user edit it, read it back. */
class TabPageFontTest {

    /**
     * Looks a control up by its suffix under the common ID prefix and casts it to whatever type
     * the caller expects. A wrong type fails with a ClassCastException where the result is used.
     */
    private static <T> T control(TabPageFont page, String id) {
        @SuppressWarnings("unchecked")
        T control = (T) page.findComponent("IDC_FORMATCELLS_FONT_" + id);
        return control;
    }

    /**
     * Sets every attribute of the page so that later change flags reflect only the test's own
     * edits. Strikethrough gets state 2, which getStrikethroughState reports back as it was set.
     */
    private static TabPageFont withFont(ColorPalette palette) {
        TabPageFont page = new TabPageFont();
        page.setFormat(palette);
        page.setFontName("Dialog");
        page.setFontStyle(Font.PLAIN);
        page.setSizeText("10");
        page.setUnderline((byte) 0);
        page.setColorIndex(10);
        page.setStrikethrough(2);
        page.setSuperscript(0);
        page.setSubscript(0);
        return page;
    }

    @Test
    void theUserEditsTheFontAndThePreviewPaintsIt() throws Exception {
        onEdt(() -> {
            ColorPalette palette = new ColorPalette();
            TabPageFont page = withFont(palette);
            // Values set through the setters are the starting point, so they do not count as
            // changes.
            assertFalse(page.isChanged());
            assertEquals(2, page.getStrikethroughState());

            // Picking entries in the lists must copy them into the matching text fields. Style
            // index 2 shows as "Bold".
            TabPageFontTest.<JList<?>>control(page, "FONT_LIST").setSelectedValue("Serif", true);
            TabPageFontTest.<JList<?>>control(page, "STYLE_LIST").setSelectedIndex(2);
            TabPageFontTest.<JList<?>>control(page, "SIZE_LIST").setSelectedValue("14", true);
            assertEquals("Serif", TabPageFontTest.<JTextField>control(page, "FONT_TEXT").getText());
            assertEquals("Bold", TabPageFontTest.<JTextField>control(page, "STYLE_TEXT").getText());
            assertEquals("14", page.getSizeText());
            // Typing a size must select the same entry in the size list, the reverse of the step
            // above.
            TabPageFontTest.<JTextField>control(page, "SIZE_TEXT").setText("20");
            assertEquals("20", TabPageFontTest.<JList<?>>control(page, "SIZE_LIST").getSelectedValue());
            ((JComboBox<?>) page.findComponent("IDS_FORMATCELLS_FONT_UNDERLINE_LIST")).setSelectedIndex(1);
            // One click moves strikethrough out of state 2 into checked, as isStrikethrough then
            // shows.
            TabPageFontTest.<TFCheckBox>control(page, "STRIKETHROUGH").doClick();

            assertEquals(new Font("Serif", Font.BOLD, 20), page.getSelectedFont());
            assertEquals(1, page.getUnderlineIndex());
            assertTrue(page.isStrikethrough());
            assertTrue(page.isFontNameChanged() && page.isStyleChanged() && page.isSizeChanged()
                    && page.isUnderlineChanged() && page.isStrikethroughChanged());
            // Attributes the test never touched must not be flagged, even though withFont set
            // them.
            assertFalse(page.isColorChanged() || page.isSuperscriptChanged() || page.isSubscriptChanged());
            assertEquals(palette.getColor((byte) 10), page.getColor());

            // Packing inside a frame gives the preview a real size. A BufferedImage of zero width
            // or height would throw.
            JFrame frame = new JFrame();
            frame.add(page);
            frame.pack();
            Component preview = ((JPanel) control(page, "PREVIEW")).getComponent(0);
            BufferedImage image = new BufferedImage(preview.getWidth(), preview.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            preview.paint(g);
            g.dispose();
            frame.dispose();
            // Counts the pixels that exactly match colour 10 of the palette. More than 50 shows
            // that text was drawn in the chosen colour, not only the background.
            int inked = 0;
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    inked += (image.getRGB(x, y) == palette.getColorRgb((byte) 10)) ? 1 : 0;
                }
            }
            assertTrue(inked > 50, "pixels of the font colour: " + inked);
            return null;
        });
    }

    @Test
    void superscriptAndSubscriptExcludeEachOtherAlsoFromAMixedSelection() throws Exception {
        onEdt(() -> {
            TabPageFont page = withFont(new ColorPalette());
            TFCheckBox superscript = control(page, "SUPERSCRIPT");
            TFCheckBox subscript = control(page, "SUBSCRIPT");
            // Checking subscript must clear superscript, and checking superscript again must clear
            // subscript.
            superscript.doClick();
            subscript.doClick();
            assertEquals(0, superscript.getState());
            assertEquals(1, subscript.getState());
            superscript.doClick();
            assertEquals(0, subscript.getState());

            // With superscript in state 2 instead of checked, checking subscript must still clear
            // it to 0.
            page.setSuperscript(2);
            page.setSubscript(0);
            subscript.doClick();
            assertEquals(0, superscript.getState());
            assertEquals(1, subscript.getState());
            return null;
        });
    }

    @Test
    void validateSizeRejectsASizeOutsideOneTo409() throws Exception {
        onEdt(() -> {
            TabPageFont page = withFont(new ColorPalette());
            JTextField size = control(page, "SIZE_TEXT");
            // 409 is the top of the range and passes. 410 is one over and must throw with the
            // user-facing message.
            size.setText("409");
            page.validateSize();
            size.setText("410");
            Exception e = assertThrows(Exception.class, page::validateSize);
            assertEquals("Enter a font size from 1 to 409.", e.getMessage());
            return null;
        });
    }
}
