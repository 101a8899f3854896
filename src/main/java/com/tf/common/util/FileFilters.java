package com.tf.common.util;

/**
 * File-type filters for file dialogs. Each row is a description followed by the file extensions
 * it accepts; {@code *} accepts every file.
 */
public final class FileFilters {

    private FileFilters() {
    }

    /** All files, then the pictures the components read. */
    public static String[][] getImageFilters() {
        return new String[][] {
            {"All Files (*.*)", "*"},
            {"All Pictures", "gif", "jpg", "jpeg", "png", "bmp", "tif", "tiff", "wmf", "emf", "pct", "pict"},
        };
    }
}
