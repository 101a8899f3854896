package com.tf.common.imageutil;

import java.awt.Graphics;
import java.awt.image.ImageObserver;

/**
 * An image kept as the bytes of its file format, which draws itself decoded.
 */
public abstract class EncodedImage {

    /** The width of the decoded image in pixels. */
    public abstract int getWidth();

    /** The height of the decoded image in pixels. */
    public abstract int getHeight();

    /** The format code the image was made with. */
    public abstract int getFormat();

    /** The encoded bytes. */
    public abstract byte[] getData();

    /** Draws the decoded image scaled into the rectangle. */
    public abstract void draw(Graphics g, int x, int y, int width, int height, ImageObserver observer);
}
