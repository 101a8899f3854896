package com.tf.common.manager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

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
     * Makes the classes of a program package loadable through {@link ClassManager}. The system
     * property {@code tf.package.NAME} names the package's jars or class folders, separated by the
     * path separator; nothing is downloaded. A package with no such setting is on the class path
     * already.
     *
     * @throws FileNotFoundException when a named jar or folder is missing
     */
    public void installPackage(String name) throws IOException {
        String paths = System.getProperty("tf.package." + name);
        if (paths == null) {
            return;
        }
        for (String path : paths.split(File.pathSeparator)) {
            File file = new File(path);
            if (!file.exists()) {
                throw new FileNotFoundException(path);
            }
            ClassManager.getInstance().addPath(file);
        }
    }

    /** Installs the package named by {@link #setConfigName}, then loads the class from it. */
    public Class<?> loadClass(String className) throws IOException, ClassNotFoundException {
        if (configName != null) {
            installPackage(configName);
        }
        return ClassManager.getInstance().loadClass(className);
    }
}
