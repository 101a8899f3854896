/*
 * Handles a double click on a PatternPreviewButton: the button's index is assigned directly as the
 * pane's selected index, not through selectButton, and then the pane fires a "selected" command.
 */
package com.tf.xcom.control;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SwatchDoubleClickListener extends MouseAdapter {
    private final PatternGalleryPane owner;

    SwatchDoubleClickListener(PatternGalleryPane owner) {
        this.owner = owner;
    }

    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() < 2) return;

        PatternPreviewButton button = (PatternPreviewButton) e.getSource();
        // Assigned before the command fires so its handlers read the clicked index.
        PatternGalleryPane.assignSelectedIndex(owner, button.getPatternIndex());
        PatternGalleryPane.fireCommand(owner, "selected");
    }
}
