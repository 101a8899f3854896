/*
 * Int bit flags and masks; several masks are unions of the single-bit flags, e.g. maskT 0x180000
 * is bit19Flag | bit20Flag.
 */
package com.tf.xcom.ccformat.format;

/**
 * Flag and mask constants used by the cell format code.
 */
public interface FormatFlags {
     
    int typeFive = 0x05;
    
    int zeroA = 0x0000;
    int zeroI=0x0000;
    int zeroQ=0x0000;
    
    int bit13Flag = 0x2000;
    int bit14Flag = 0x4000;
    int bit15Flag = 0x8000;
    int bit16Flag = 0x10000;
    int bit17Flag = 0x20000;
    int bit18Flag = 0x40000;
    int bit19Flag = 0x80000;
    int bit20Flag = 0x100000;
    int maskT     = 0x180000;
    int bit21Flag = 0x200000;
    int bit23Flag = 0x800000;
    int bit24Flag = 0x1000000;
    int maskL     = 0x1800000;
    int bit25Flag = 0x2000000;
    int maskN     = 0x2800000;
    int maskO     = 0x3000000;
    int maskP     = 0x3800000;
    int maskH     = 0x10002000;
    int bit27Flag = 0x8000000;
    int bit28Flag = 0x10000000;
    /**
     * maskC covers bits 23 to 26 and maskD bits 19 to 22; maskG covers bits 0 to 4 and maskF bits
     * 5 to 12, so G, F and bit13Flag fill the low 14 bits without overlap.
     */
    int maskC	  = 0x07800000;
    int maskD     = 0x00780000;
    int maskF     = 0x00001FE0;
    int maskG     = 0x0000001F;
}
