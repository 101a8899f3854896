/*
 * Byte and int attribute constants; the masks are unions of single bits, e.g. attrMask35 0x23 is
 * attrBit32 | attrBit2 | attrBit1.
 */
package com.tf.xcom.ccformat.format;

/**
 * Attribute flag constants used by the cell format code.
 */

public interface AttributeFlags { 

    
    byte attrBit1 = 0x01;
    byte attrBit2 = 0x02;
    byte attrBit4 = 0x04;
    byte attrBit8 = 0x08;
    byte attrBit16 = 0x10;
    byte attrBit32 = 0x20;
    byte attrBit64 = 0x40;
    byte attrMask3 = 0x03;
    byte attrNone = 0x00;
    byte attrOne = 0x01;
    byte attrTwo = 0x02;
    byte attrMask33 = 0x21;
    byte attrMask34 = 0x22;
    byte attrFour = 0x04;
    byte attrEight = 0x08;
    byte attrMask35 = 0x23;
    /**
     * 0x0199 is 256 + 144 + 9, decimal 409.
     */
    int codePage409= 0x0199;
   
    int versionTwo = 0x0002; 

}
