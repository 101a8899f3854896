package com.tf.common.debug;

/**
 * The debug switch, on when the system property {@code tf.debug} is {@code true}.
 */
public final class Debug {

    public static boolean enabled = Boolean.getBoolean("tf.debug");

    private Debug() {
    }

    /** Prints a message to the standard error stream when debugging is on. */
    public static void log(String message) {
        if (enabled) {
            System.err.println("[debug] " + message);
        }
    }
}
