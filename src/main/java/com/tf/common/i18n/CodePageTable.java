package com.tf.common.i18n;

import java.nio.charset.Charset;

/**
 * Maps Windows code page numbers to Java charset names.
 */
public final class CodePageTable {

    private CodePageTable() {
    }

    /**
     * Returns the charset name of a code page, or null when the JVM has no such charset.
     * 1200 is UTF-16 little endian without a byte order mark.
     */
    public static String getCharsetName(int codePage) {
        String name = codePage == 1200 ? "UTF-16LE" : codePage == 65001 ? "UTF-8" : "Cp" + codePage;
        return Charset.isSupported(name) ? name : null;
    }
}
