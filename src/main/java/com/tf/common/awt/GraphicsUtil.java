package com.tf.common.awt;

import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * Graphics helpers.
 */
public final class GraphicsUtil {

    private GraphicsUtil() {
    }

    /** The Graphics2D that Swing and AWT hand to every paint method. */
    public static Graphics2D toGraphics2D(Graphics g) {
        return (Graphics2D) g;
    }
}
