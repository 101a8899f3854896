package com.tf.common.platform;

/**
 * Stand-in for the native macOS bridge of the host program, which can't be had here: the calls
 * are accepted and nothing native is done.
 */
public final class JNIMacOSX {

    private JNIMacOSX() {
    }

    /** Tells the native layer which locale format the sheet uses. */
    public static void setLocaleFormatIndex(int index) {
    }
}
