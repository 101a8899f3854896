package com.tf.xcom.format.parser;

import java.io.UnsupportedEncodingException;

public class ByteWriter extends BinaryBuffer {

    /**
     * Starts with the default 128-byte buffer through the implicit super().
     */
    public ByteWriter() {

    }

    public ByteWriter(int initialLength) {
        super(initialLength);
    }

    public ByteWriter(byte abyte0[]) {
        super(abyte0);
    }

    /**
     * write String, 1 length byte and pure bytes.
     * 
     * @param str
     */
    public void write(String str) {
        // The length byte counts encoded bytes, not characters; readUnsignedByte reads it back as
        // 0..255, so a longer string is refused rather than written with a wrapped length.
        byte b[] = null;
        int len = str.length();
        String charsetName = getCharsetName();
        try {
            b = str.getBytes(charsetName);
        } catch (UnsupportedEncodingException unsupportedencodingexception) {
            // If the charset is not supported, the platform default encoding is used.
            b = str.getBytes();
        }
        if (b.length > 255) {
            throw new IllegalArgumentException("string too long: " + b.length + " bytes");
        }
        ensureCapacity(b.length + 2);
        write((byte) b.length);
        writeBytes(b);
    }
    
    /**
     * Writing and reading use the same charset choice, so strings round-trip.
     */
    private String getCharsetName() {
        // charset for code page 1200, else the default one
        String charsetName = com.tf.common.i18n.CodePageTable.getCharsetName(1200);
        if (charsetName == null) {
            charsetName = com.tf.common.i18n.Encodings.getDefaultCharsetName();
        }
        return charsetName;
    }

    /**
     * Read double
     */
    public double readDouble() {
        // Reads eight bytes, low byte first. Bytes 3 and 7 are not masked. The 0xFFFFFFFF mask
        // clears the sign bits from byte 3, and those from byte 7 are shifted out by the << 32.
        long l = ((long) buffer[position + 0] & 255L | (((long) buffer[position + 1] & 255L) << 8)
                | (((long) buffer[position + 2] & 255L) << 16) | (((long) buffer[position + 3]) << 24)) & 4294967295L
                | ((((long) buffer[position + 4] & 255L) | (((long) buffer[position + 5] & 255L) << 8)
                        | (((long) buffer[position + 6] & 255L) << 16) | (((long) buffer[position + 7]) << 24)) << 32);
        position += 8;
        return Double.longBitsToDouble(l);
    }

    public String readString(int iLen) {
        String str = "";
        // The position moves past the string first, and the bytes decoded are the iLen bytes just
        // before it.
        position += iLen;
        String charsetName = getCharsetName();
        try {
            str = new String(buffer, position - iLen, iLen, charsetName);
        } catch (UnsupportedEncodingException unsupportedencodingexception) {
            str = new String(buffer, position - iLen, iLen);
        }
        return str;
    }

    /**
     * Set flag1 to dirty.
     */
    public static final byte withFlag1(byte data) {
        // Returns a new value with the bit set. The argument is not changed in place.
        return (byte) (data | 1);
    }

    /**
     * Set flag2 to dirty.
     */
    public static final byte withFlag2(byte data) {
        return (byte) (data | 2);
    }

    /**
     * Set flag4 to dirty.
     */
    public static final byte withFlag3(byte data) {
        return (byte) (data | 4);
    }

    /**
     * Set flag8 to dirty.
     */
    public static final byte setFlag8(byte data) {
        return (byte) (data | 8);
    }

    /**
     * Compare flag1 with data.
     */
    public static final boolean isFirstFlagSet(byte data) {
        // True when that bit is set, whatever the other bits: isSecondFlagSet(6) is true.
        return 1 == (data & 1);
    }

    /**
     * Compare flag2 with data.
     */
    public static final boolean isSecondFlagSet(byte data) {
        return 2 == (data & 2);
    }

    /**
     * Compare flag4 with data.
     */
    public static final boolean isThirdFlagSet(byte data) {
        return 4 == (data & 4);
    }

    /**
     * Compare flag8 with data.
     */
    public static final boolean isFlag8(byte data) {
        return 8 == (data & 8);
    }

    /**
     * Same reading as readBoolean: only 1 is true.
     */
    public static final boolean toBoolean(byte data) {
        return data == 1;
    }
}
