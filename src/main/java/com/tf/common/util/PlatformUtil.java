package com.tf.common.util;

import java.awt.ComponentOrientation;
import java.awt.GraphicsEnvironment;
import java.util.Locale;

/**
 * Facts about the platform the components run on, read from the JVM's system properties.
 */
public final class PlatformUtil {

    private static final String OS_NAME = System.getProperty("os.name", "").toLowerCase(Locale.ENGLISH);

    private PlatformUtil() {
    }

    public static boolean isWindows() {
        return OS_NAME.startsWith("windows");
    }

    public static boolean isMac() {
        return OS_NAME.startsWith("mac");
    }

    /** 1 on Windows, 2 on macOS, 3 on any other system. */
    public static int getOsType() {
        return isWindows() ? 1 : isMac() ? 2 : 3;
    }

    /** True when the default locale writes from left to right. */
    public static boolean isLeftAligned() {
        return ComponentOrientation.getOrientation(Locale.getDefault()).isLeftToRight();
    }

    /** True on Mac OS X 10.7 (Lion) and later. */
    public static boolean isLionOrLater() {
        if (!isMac()) {
            return false;
        }
        String[] parts = System.getProperty("os.version", "0").split("\\.");
        try {
            int major = Integer.parseInt(parts[0]);
            int minor = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            return major > 10 || (major == 10 && minor >= 7);
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /** True where the {@code *x} fill of a number format is not drawn; every platform draws it. */
    public static boolean ignoresStarFill() {
        return false;
    }

    /** True where images are made as plain RGB buffers instead of the screen's format: without a display. */
    public static boolean useRgbImageBuffer() {
        return GraphicsEnvironment.isHeadless();
    }

    /** True where a component may only take the focus when no modal dialog is open over it. */
    public static boolean needsModalFocusCheck() {
        return isMac();
    }
}
