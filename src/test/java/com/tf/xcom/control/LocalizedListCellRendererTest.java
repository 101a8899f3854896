/*
 * Checks LocalizedListCellRenderer inside Swing components, with all work done on the event thread
 * through SwingDriver.onEdt. A LocalizedItem must be shown by the string it supplies, any other
 * value by its toString(), and a combo box with no selected item must still paint with this
 * renderer.
 */
package com.tf.xcom.control;

import static com.tf.xcom.control.SwingDriver.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import com.tf.common.i18n.LocalizedItem;

import java.awt.image.BufferedImage;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

import org.junit.jupiter.api.Test;

/** The renderer in a list: localized items by their display name, other values by toString(). */
class LocalizedListCellRendererTest {

    @Test
    void showsALocalizedItemByItsDisplayNameAndOtherValuesByToString() throws Exception {
        onEdt(() -> {
            // LocalizedItem can be written as a lambda, so it has a single abstract method, and
            // the renderer must show the text that method returns.
            LocalizedItem item = () -> "Currency";
            JList<Object> list = new JList<>(new Object[] {item, 42});
            list.setCellRenderer(new LocalizedListCellRenderer());
            // The renderer is read back through the list's getter and used as a ListCellRenderer
            // of Object; the cast from the list's wildcard type is unchecked.
            @SuppressWarnings("unchecked")
            ListCellRenderer<Object> renderer = (ListCellRenderer<Object>) list.getCellRenderer();

            assertEquals("Currency", ((JLabel) renderer.getListCellRendererComponent(list, item, 0, false, false)).getText());
            // The value at index 1 is rendered as selected, and the Integer 42 must still come out
            // as "42".
            assertEquals("42", ((JLabel) renderer.getListCellRendererComponent(list, 42, 1, true, false)).getText());
            return null;
        });
    }

    @Test
    void paintsAComboBoxWithNoSelection() throws Exception {
        onEdt(() -> {
            JComboBox<Object> box = new JComboBox<>(new Object[] {42});
            box.setRenderer(new LocalizedListCellRenderer());
            // Index -1 leaves the combo with no selected item, which is the case this test covers.
            box.setSelectedIndex(-1);
            box.setSize(100, 20);
            // The combo is given a size and painted into an off-screen image, so no window is
            // needed; the test passes if painting does not throw.
            box.paint(new BufferedImage(100, 20, BufferedImage.TYPE_INT_RGB).getGraphics());
            return null;
        });
    }
}
