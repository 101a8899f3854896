package com.tf.xcom.ccformat.format;

/**
 * Layout code constants and scale factors used by cell formats.
 *
 */
public interface CellLayoutCodes {
    /**
     * Layout codes.
     */
    public static final byte
    LAYOUT_5 = 5,
    LAYOUT_0 = 0,
    LAYOUT_16 = 16,
    LAYOUT_24 = 24,
    LAYOUT_32 = 32,
    LAYOUT_40 = 40,
    LAYOUT_48 = 48,
    LAYOUT_56 = 56,
    LAYOUT_96 = 96,
    LAYOUT_64 = 64,
    LAYOUT_72 = 72,
    LAYOUT_80 = 80,
    LAYOUT_88 = 88;
    
    /**
     * Scale factors.
     */
    public static final float
    SCALE_ZERO = 0f,
    SCALE_HALF = 0.5f,
    SCALE_ONE = 1f,
    SCALE_TWO = 2f,
    SCALE_THREE = 3f;
}
