package com.tf.common.imageutil;

import java.io.IOException;

/**
 * A picture the user loaded from a file or the program from a resource.
 */
public class PictureBoard extends ImageData {

    public PictureBoard(byte[] data, int format) throws IOException {
        super(data, format);
    }
}
