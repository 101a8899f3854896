/*
 * Implements a growable little-endian byte buffer with one cursor, position, which reads and
 * writes share. Writers call ensureCapacity, store their bytes low first and advance position.
 * Readers index buffer at position with no check beyond Java's array bounds, then advance it.
 * Because the cursor is shared, data must be rewound with reset or seek before it can be read
 * back, and toByteArray copies only the bytes below position. Subclasses supply readDouble and
 * readString.
 */
package com.tf.xcom.format.parser;

/**
 * Binary Buffer
 *
 */
public abstract class BinaryBuffer {
    private final static int DEFAULT_SIZE = 128;
    /**
     * Smallest growth step, so that a run of small writes does not reallocate each time: writing
     * one byte into a full 128-byte buffer grows it to 184.
     */
    private final static int MIN_GROWTH = 56;

    /** the buffer to read */
    protected byte[] buffer;
    /** the current position */
    protected int position = 0;

    public BinaryBuffer() {
        allocate(DEFAULT_SIZE);
    }

    /**
     * A length of 0 is allowed; the first write then grows the array to MIN_GROWTH bytes (0 +
     * max(56, 1) = 56).
     */
    public BinaryBuffer(int initialLength) {
        allocate(initialLength);

    }

    public BinaryBuffer(byte[] buffer) {
        setData(buffer);
    }

    // abstract methods

    public abstract double readDouble();

    public abstract String readString(int length);

    // common methods

    /**
     * Reset for re-use.
     */
    public final void reset() {
        // Moves only the cursor: the array and its bytes stay, so toByteArray now returns an empty
        // array and later writes overwrite the old data in place.
        position = 0;
    }

    private final void allocate(int initialLength) {
        buffer = null;
        position = 0;
        buffer = new byte[initialLength];
    }

    /**
     * A forward skip first makes room, so the skipped span lies inside the array: skip(10) at
     * position 125 of a 128-byte buffer grows it to 184. A negative skip just moves the cursor
     * back.
     */
    public final void skip(int skip) {
        if (skip > 0) {
            ensureCapacity(skip);
        }
        position += skip;
    }

    public final void setPosition(int newPosition) {
        position = newPosition;
    }

    public final int getPosition() {
        return position;
    }

    public final void seek(int newPosition) {
        setPosition(newPosition);
    }

    public final void setData(byte[] buffer) {
        this.buffer = null;
        position = 0;
        this.buffer = buffer;
    }

    public final void setBytes(byte[] buffer) {
        setData(buffer);
    }

    /**
     * Gives the capacity of the array, not the number of bytes written; after writing, getPosition
     * gives that count.
     */
    public final int length() {
        return buffer.length;
    }

    /**
     * Returns the live array, which may be longer than the data. ensureCapacity replaces it on
     * growth, so a reference taken earlier misses later writes.
     */
    public final byte[] getBuffer() {
        return buffer;
    }

    /**
     * Copy of the bytes before the position, that is, of all bytes written from 0.
     */
    public final byte[] toByteArray() {
        return java.util.Arrays.copyOf(buffer, position);
    }

    /**
     * Grows only when fewer than delta bytes remain after position. The new size is the old length
     * plus the larger of MIN_GROWTH and delta, and every old byte is copied across, so earlier
     * data and position stay valid.
     */
    protected final void ensureCapacity(int delta) {
        if (buffer.length - position < delta) {
            // grow the buffer
            byte[] tmpbuf = new byte[buffer.length + Math.max(MIN_GROWTH, delta)];
            System.arraycopy(buffer, 0, tmpbuf, 0, buffer.length);
            buffer = tmpbuf;
        }
    }

    /**
     *   Write methods
     */

    /**
     * Write boolean
     */
    public final void writeBoolean(boolean b) {
        if (b == true)
            write((byte) 1);
        else
            write((byte) 0);
    }

    /**
     * Write byte
     */
    public final void write(byte b) {
        ensureCapacity(1);
        buffer[position++] = b;
    }

    /**
     * Write short
     */
    public final void write(short s) {
        ensureCapacity(2);
        // Stores the low byte first: write((short) 0x1234) stores 0x34, then 0x12.
        buffer[position++] = (byte) (s);
        buffer[position++] = (byte) (s >> 8);
    }

    /**
     * Write char
     */
    public final void write(char c) {
        ensureCapacity(2);
        buffer[position++] = (byte) (c);
        buffer[position++] = (byte) (c >> 8);
    }

    /**
     * Write int
     */
    public final void writeInt(int i) {
        ensureCapacity(4);
        buffer[position++] = (byte) (i);
        buffer[position++] = (byte) (i >> 8);
        buffer[position++] = (byte) (i >> 16);
        buffer[position++] = (byte) (i >> 24);
    }

    /**
     * Write double
     */
    public final void write(final double d) {
        ensureCapacity(8);
        long v = Double.doubleToLongBits(d);
        buffer[position++] = (byte) (v >>> 0);
        buffer[position++] = (byte) (v >>> 8);
        buffer[position++] = (byte) (v >>> 16);
        buffer[position++] = (byte) (v >>> 24);
        buffer[position++] = (byte) (v >>> 32);
        buffer[position++] = (byte) (v >>> 40);
        buffer[position++] = (byte) (v >>> 48);
        buffer[position++] = (byte) (v >>> 56);
    }

    /**
     * Write byte[].
     * 
     * @param abyte
     */
    public final void writeBytes(byte abyte[]) {
        ensureCapacity(abyte.length);
        System.arraycopy(abyte, 0, buffer, position, abyte.length);
        position += abyte.length;
    }

    /**
     *   Read methods
     */

    /**
     * read an unsigned byte from the stream.
     */
    public final int readUnsignedByte() {
        byte b = buffer[position++];
        // Maps a negative byte back into 128..255: byte 0xFF (-1) gives (0x7F) + 0x80 = 255, while
        // a non-negative byte is returned as it is.
        int compactInt = ((int) b < 0) ? ((int) b & 0x7F) + 0x80 : b;
        return compactInt;
    }

    /**
     * read 8bits
     */
    public final byte readByte() {
        return buffer[position++];
    }

    /**
     * read one boolean byte from buffer
     */
    public final boolean readBoolean() {
        return ((readByte() == 1));
    }

    /**
     * read an unsigned short from buffer
     */
    public final int readUnsignedShort() {
        // Joins two bytes, low byte first, into a value from 0 to 65535; the masks stop sign
        // extension, so FF FF gives 65535, not -1.
        int i = ((int) buffer[position] & 0xff) | (((int) buffer[position + 1] & 0xff) << 8);
        position += 2;
        return i;
    }

    /**
     * Returns the unsigned value as well, so a short stored as -1 reads back as 65535; casting the
     * result to short recovers the sign.
     */
    public final int readShort() {
        return readUnsignedShort();
    }

    public final int readOffset() {
        return readUnsignedShort();
    }

    /**
     * Read char
     */
    public final char readChar() {
        char value = (char) (((int) buffer[position + 0] & 0xff) | 
                             (((int) buffer[position + 1] & 0xff) <<  8));
        position += 2;
        return value;
    }

    /**
     * Reads the same value as readUnsignedShort from any array and index, and leaves every
     * buffer's position unchanged.
     */
    public static int readShortAt(byte[] buffer, int position) {
        return (((int) buffer[position + 0] & 0xff) | 
                (((int) buffer[position + 1] & 0xff) <<  8));
    }



    /**
     * Read int
     */
    public final int readInt() {
        // The top byte, shifted by 24, carries the sign, so the int that writeInt stored comes
        // back intact: FF FF FF FF gives -1.
        int value = (((int) buffer[position + 0] & 0xff) | 
                     (((int) buffer[position + 1] & 0xff) <<  8) |
                     (((int) buffer[position + 2] & 0xff) << 16) |  
                     (((int) buffer[position + 3] & 0xff) << 24));
        position += 4;
        return value;
    }
}
