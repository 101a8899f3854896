package com.tf.io;

import java.io.IOException;
import java.nio.file.Files;

/**
 * Reading whole files.
 */
public final class XFUtil {

    private XFUtil() {
    }

    /** All the bytes of the file. */
    public static byte[] readBytes(XFile file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }
}
