package com.tf.common.manager;

/**
 * Loads the classes of the installed program packages, which are on the class path.
 */
public class ClassManager {

    private static ClassManager instance;

    /** The one shared class manager. */
    public static synchronized ClassManager getInstance() {
        if (instance == null) {
            instance = new ClassManager();
        }
        return instance;
    }

    /** Loads and initialises a class from the class path. */
    public Class<?> loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }
}
