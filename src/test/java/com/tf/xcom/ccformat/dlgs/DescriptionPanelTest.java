/*
 * Checks that a description panel takes the size of the component it is built over. It also checks
 * that the description appears in a read-only text area that wraps at word boundaries. All the
 * Swing work runs inside SwingDriver.onEdt.
 */
package com.tf.xcom.ccformat.dlgs;

import static com.tf.xcom.control.SwingDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

/** The description panel laid over a component: it covers that component and shows the text. */
class DescriptionPanelTest {

    @Test
    void coversItsComponentAndShowsTheDescriptionWrappedAtWords() throws Exception {
        // The lambda returns null because onEdt takes a task that yields a value.
        onEdt(() -> {
            JLabel component = new JLabel();
            component.setSize(240, 90);
            DescriptionPanel panel = new DescriptionPanel(component, DescriptionPanel.BORDER_ETCHED);
            panel.setDescription("Shows the number in the general form.");

            // Layout is run directly because the panel is never shown. It must copy the
            // component's 240 by 90 size.
            panel.doLayout();

            assertEquals(new Dimension(240, 90), panel.getSize());
            // The predicate accepts any JTextArea, so the first one found under the panel is used.
            JTextArea text = find(panel, JTextArea.class, t -> true);
            assertEquals("Shows the number in the general form.", text.getText());
            assertFalse(text.isEditable());
            assertTrue(text.getLineWrap() && text.getWrapStyleWord());
            return null;
        });
    }
}
