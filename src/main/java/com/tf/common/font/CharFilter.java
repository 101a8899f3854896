package com.tf.common.font;

/**
 * Tells which characters a font of a {@link FallbackFont} draws.
 */
public abstract class CharFilter {

    public abstract boolean accept(char c);
}
