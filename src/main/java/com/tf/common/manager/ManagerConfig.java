package com.tf.common.manager;

/**
 * The settings of the program that hosts these components.
 */
public class ManagerConfig {

    /**
     * True unless the system property {@code tf.nativeCalls} is {@code true}: the native platform
     * bridge is only called when the host asks for it.
     */
    public static boolean isNativeCallDisabled() {
        return !Boolean.getBoolean("tf.nativeCalls");
    }
}
