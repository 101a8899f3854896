package com.tf.common.font;

import java.awt.Font;

/**
 * Makes the fonts of the dialogs.
 */
public final class FontUtil {

    private FontUtil() {
    }

    /**
     * A {@link FallbackFont} of the family whose one fallback, the family itself, draws every
     * character; more fallbacks can be put before it.
     */
    public static Font createFont(String name, int style, float size) {
        CharFilter all = new CharFilter() {
            public boolean accept(char c) {
                return true;
            }
        };
        int points = Math.round(size);
        return new FallbackFont(name, style, points, new CharFilter[] {all}, new Font[] {new Font(name, style, points)});
    }

    public static Font getFont(String name, int style, int size) {
        return new Font(name, style, size);
    }
}
