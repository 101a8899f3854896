/*
 * Turns a double click on a PatternButton into a "selected" command from the pane after setting
 * the model's variant to the button's index. Under style 6, indexes 9 and 10 are ignored, as in
 * PatternActionListener.
 */
package com.tf.xcom.control;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class PatternDoubleClickListener extends MouseAdapter {
    private final PatternTypePane owner;

    PatternDoubleClickListener(PatternTypePane owner) {
        this.owner = owner;
    }

    public void mouseClicked(MouseEvent e) {
        // A click count of 2 or more passes, so a triple click also fires the command.
        if (e.getClickCount() < 2) return;

        PatternButton button = (PatternButton) e.getSource();

        // patterns 9 and 10 are not available for style 6
        if (PatternTypePane.getModel(owner).getStyle() == 6) {
            if (button.getPatternIndex() == 9 || button.getPatternIndex() == 10) {
                return;
            }
        }

        // The variant is stored before the command fires so its handlers read the new variant.
        PatternTypePane.getModel(owner).setVariant(button.getPatternIndex());
        PatternTypePane.fireCommand(owner, "selected");
    }
}
