/*
 * Toggle button that paints one pattern of the pane model's current style over its normal look,
 * and marks selection with a red border. The pattern index is fixed at construction and read by
 * the click listeners.
 */
package com.tf.xcom.control;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.BorderFactory;
import javax.swing.JToggleButton;

class PatternButton extends JToggleButton {
    private int patternIndex;
    private final PatternTypePane owner;

    public PatternButton(PatternTypePane owner, int patternIndex) {
        this.owner = owner;

        // Starts with the unselected border, which fireStateChanged swaps on each later state
        // change.
        setBorder(BorderFactory.createLoweredBevelBorder());

        this.patternIndex = patternIndex;
    }

    public int getPatternIndex() {
        return patternIndex;
    }

    public void paint(Graphics g) {
        super.paint(g);

        Graphics2D g2 = (Graphics2D) g;

        // getBounds is in parent coordinates, so x and y are reset to draw in the button's own
        // space with a 2-pixel inset: a 30 by 20 button gives the rectangle 2, 2, 26, 16.
        Rectangle r = getBounds();
        r.x = 2;
        r.y = 2;
        r.width -= 4;
        r.height -= 4;

        PatternTypePane.getModel(owner).paintStyle(g2, r, PatternTypePane.getModel(owner).getStyle(), patternIndex, r);
    }

    public void fireStateChanged() {
        super.fireStateChanged();

        // Runs on any state change, so selection by a button group or by code updates the border
        // too.
        if (isSelected()) {
            setBorder(BorderFactory.createLineBorder(Color.red, 2));
        } else {
            setBorder(BorderFactory.createLoweredBevelBorder());
        }
    }

}
