package com.tf.xcom.ccformat.format;

/**
 * Byte code constants used by cell formats.
 *
 */
public interface CellAttributeCodes {
    /**
     * Attribute codes.
     */
    public static final byte
    ATTR_5 = 5,
    ATTR_0 = 0,
    ATTR_8 = 8,
    ATTR_16 = 16,
    ATTR_24 = 24,
    ATTR_32 = 32,
    ATTR_40 = 40,
    ATTR_48 = 48,
    ATTR_56 = 56,
    ATTR_64 = 64,
    ATTR_96 = 96,
    ATTR_72 = 72,
    ATTR_80 = 80,
    ATTR_88 = 88,
    
    ATTR_0_B = 0,
    
    ATTR_1 = 1,
    
    ATTR_2_V = 2,
    
    ATTR_3 = 3,
    
    ATTR_10 = 10,
    ATTR_17 = 17,
    ATTR_25 = 25,
    ATTR_33 = 33,
    ATTR_42 = 42,
    ATTR_49 = 49,
    ATTR_50 = 50,
    ATTR_57 = 57,
    ATTR_58 = 58,
    ATTR_66 = 66,
    
    ATTR_0_H = 0,
    
    ATTR_1_I = 1,
    
    ATTR_2_J = 2,
    
    ATTR_3_K = 3,
    
    ATTR_0_L = 0,
    
    ATTR_1_M = 1,
    
    ATTR_2_N = 2,
    
    ATTR_3_O = 3,
    
    ATTR_NEG8 = -8,
    
    ATTR_7 = 7;
}
