package com.tf.common.i18n;

import java.nio.charset.Charset;

/**
 * Character encodings of the platform.
 */
public final class Encodings {

    private Encodings() {
    }

    /** The name of the JVM's default charset. */
    public static String getDefaultCharsetName() {
        return Charset.defaultCharset().name();
    }
}
