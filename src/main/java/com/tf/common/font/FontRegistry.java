package com.tf.common.font;

import java.awt.Font;
import java.awt.FontMetrics;

import com.tf.xcom.font.FontCache;

/**
 * The fonts of the sheets: their metrics, cached by {@link FontCache}, and the default font.
 */
public final class FontRegistry {

    private FontRegistry() {
    }

    /**
     * The metrics of a font.
     *
     * @param name the family name
     * @param style the AWT style bits ({@link Font#BOLD}, {@link Font#ITALIC})
     * @param size the size in pixels, rounded to a whole pixel of at least 1
     */
    public static FontMetrics getFontMetrics(String name, int style, float size) {
        return FontCache.getMetrics(name, style, Math.max(1, Math.round(size)));
    }

    /** The font that new sheets use: the JVM's logical dialog font, present everywhere. */
    public static String getDefaultFontName() {
        return Font.DIALOG;
    }
}
