package com.tf.common.font;

import java.awt.Font;

/**
 * A font made of several: each character is drawn with the first of its fallback fonts whose
 * filter, at the same index, accepts it.
 */
public class FallbackFont extends Font {

    private final CharFilter[] filters;

    private final Font[] fallbacks;

    public FallbackFont(String family, int style, int size, CharFilter[] filters, Font[] fallbacks) {
        super(family, style, size);
        this.filters = filters;
        this.fallbacks = fallbacks;
    }

    public Font[] getFallbackFonts() {
        return fallbacks;
    }

    public CharFilter[] getCharFilters() {
        return filters;
    }
}
