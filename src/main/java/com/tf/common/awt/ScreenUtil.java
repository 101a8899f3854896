package com.tf.common.awt;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;

/**
 * Facts about the screen.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** The screen's resolution in dots per inch, 96 when there is no display. */
    public static int getScreenResolution() {
        if (GraphicsEnvironment.isHeadless()) {
            return 96;
        }
        return Toolkit.getDefaultToolkit().getScreenResolution();
    }
}
