package com.tf.common.imageutil;

import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * An encoded image decoded through the JDK's ImageIO, which reads GIF, JPEG, PNG, BMP and TIFF
 * whatever format code it is given.
 */
public class ImageData extends EncodedImage {

    private final byte[] data;

    private final int format;

    private final BufferedImage image;

    /**
     * @throws IOException when the bytes are no image that ImageIO decodes
     */
    public ImageData(byte[] data, int format) throws IOException {
        this.data = data;
        this.format = format;
        this.image = ImageIO.read(new ByteArrayInputStream(data));
        if (image == null) {
            throw new IOException("No decoder for this image (format " + format + ")");
        }
    }

    public int getWidth() {
        return image.getWidth();
    }

    public int getHeight() {
        return image.getHeight();
    }

    public int getFormat() {
        return format;
    }

    public byte[] getData() {
        return data;
    }

    public void draw(Graphics g, int x, int y, int width, int height, ImageObserver observer) {
        g.drawImage(image, x, y, width, height, observer);
    }
}
