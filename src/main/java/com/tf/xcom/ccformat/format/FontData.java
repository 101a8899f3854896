package com.tf.xcom.ccformat.format;

import java.awt.GraphicsEnvironment;

/**
 * The fonts and sizes offered for cells.
 */
public final class FontData {

    /** The sizes of the font dialog's size list, in its order. */
    public static final String[] FONT_SIZES = {"6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17",
            "18", "20", "24", "30", "40", "48", "64", "72", "88", "96", "124", "127"};

    private FontData() {
    }

    /** The font families installed. */
    public static String[] getFontNames() {
        return GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames();
    }
}
