package com.tf.common.manager;

/**
 * The settings of the program that hosts these components.
 */
public class ManagerConfig {

    private static ManagerConfig instance;

    /** The package that {@link #loadClass} installs first, as "SPELLER" for the spell checker. */
    private String configName;

    /** The one shared configuration. */
    public static synchronized ManagerConfig getInstance() {
        if (instance == null) {
            instance = new ManagerConfig();
        }
        return instance;
    }

    /**
     * True unless the system property {@code tf.nativeCalls} is {@code true}: the native platform
     * bridge is only called when the host asks for it.
     */
    public static boolean isNativeCallDisabled() {
        return !Boolean.getBoolean("tf.nativeCalls");
    }

    /** Names the program package whose classes {@link #loadClass} loads. */
    public void setConfigName(String name) {
        configName = name;
    }

    /**
     * Makes the classes of a program package loadable through {@link ClassManager}. The packages
     * are on the class path, so nothing is installed.
     */
    public void installPackage(String name) {
    }

    /** Installs the package named by {@link #setConfigName}, then loads the class from it. */
    public Class<?> loadClass(String className) throws ClassNotFoundException {
        if (configName != null) {
            installPackage(configName);
        }
        return ClassManager.getInstance().loadClass(className);
    }
}
