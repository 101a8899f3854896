/*
 * Shared constants: a default resolution, a 58-entry ARGB color table whose entries all have alpha
 * 0xFF, so valid indexes run 0 to 57, and byte codes.
 */
package com.tf.xcom.ccformat.format;

/**
 * Palette and code constants for formats.
 */
public interface FormatPalette {

    int defaultDpi = 72;
   
    /**
     * If used as an int shift count, Java keeps only the low five bits, so -31 acts as a shift of
     * 1.
     */
    int shiftMinus31 = (-31);
    
    // ARGB color palette
    int[] colorPalette = {
        0xFF000000, 0xFF993300, 0xFF333300, 0xFF003300, 0xFF003366, 0xFF000080, 0xFF333399, 0xFF333333,
        0xFF800000, 0xFFFF6600, 0xFF808000, 0xFF008000, 0xFF008080, 0xFF0000FF, 0xFF666699, 0xFF808080,
        0xFFFF0000, 0xFFFF9900, 0xFF99CC00, 0xFF339966, 0xFF33CCCC, 0xFF3366FF, 0xFF800080, 0xFF969696,
        0xFFFF00FF, 0xFFFFCC00, 0xFFFFFF00, 0xFF00FF00, 0xFF00FFFF, 0xFF00CCFF, 0xFF993366, 0xFFC0C0C0,
        0xFFFF99CC, 0xFFFFCC99, 0xFFFFFF99, 0xFFCCFFCC, 0xFFCCFFFF, 0xFF99CCFF, 0xFFCC99FF, 0xFFFFFFFF,
        0xFF9999FF, 0xFF993366, 0xFFFFFFCC, 0xFFCCFFFF, 0xFF660066, 0xFFFF8080, 0xFF0066CC, 0xFFCCCCFF,
        0xFF000080, 0xFFFF00FF, 0xFFFFFF00, 0xFF00FFFF, 0xFF800080, 0xFF800000, 0xFF008080, 0xFF0000FF,
        0xFF000000, 0xFFFFFFFF};
    
    /**
     * Each code's name gives the decimal value of its hex literal, e.g. code28 is 0x1C.
     */
    byte zeroCode = 0x00; 
    byte code56 = 0x38;
    byte code57 = 0x39;
    
    byte code13=0x0D;
    byte code28=0x1C;
    byte code15=0x0F;
    byte code23=0x17;
    byte code27=0x1B;
    byte code31=0x1F;
    byte code24=0x18;
    byte code16=0x10;
    byte code39=0x27;
    byte code26=0x1A;
}
