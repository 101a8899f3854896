package com.tf.common.control;

import java.awt.Color;

/**
 * Applies a chosen colour to what a host colours. The host hands it in through its
 * {@link ColorTarget}.
 */
public interface ColorApplier {

    /**
     * @param color the colour chosen
     * @param index its palette index, -1 for none
     * @param type 0 for a palette colour, 1 for the colour of a fill effect, 102 for the background
     */
    void applyColor(Color color, int index, int type);
}
