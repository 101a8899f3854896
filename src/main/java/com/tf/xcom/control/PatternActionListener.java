/*
 * Handles a click on a PatternButton by storing its pattern index as the model's variant and
 * telling the pane a change happened. Under style 6, indexes 9 and 10 are ignored and the old
 * variant stays.
 */
package com.tf.xcom.control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PatternActionListener implements ActionListener {
    private final PatternTypePane owner;

    PatternActionListener(PatternTypePane owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        PatternButton button = (PatternButton) e.getSource();

        // patterns 9 and 10 are not available for style 6
        if (PatternTypePane.getModel(owner).getStyle() == 6) {
            if (button.getPatternIndex() == 9 || button.getPatternIndex() == 10) {
                return;
            }
        }

        // The variant is set before notifyChange so whatever the notification reaches sees the new
        // value.
        PatternTypePane.getModel(owner).setVariant(button.getPatternIndex());
        PatternTypePane.notifyChange(owner);
    }
}
