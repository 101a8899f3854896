/*
 * Handles a click on a PatternPreviewButton by passing the pane's current selected index and the
 * clicked button's pattern index to PatternGalleryPane.selectButton, the same call the arrow keys
 * make.
 */
package com.tf.xcom.control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SwatchActionListener implements ActionListener {
    private final PatternGalleryPane owner;

    SwatchActionListener(PatternGalleryPane owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        PatternPreviewButton button = (PatternPreviewButton) e.getSource();
        PatternGalleryPane.selectButton(owner,
                PatternGalleryPane.getSelectedIndex(owner),
                button.getPatternIndex());
    }
}
