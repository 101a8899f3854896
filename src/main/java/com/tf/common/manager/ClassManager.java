package com.tf.common.manager;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Loads the classes of the installed program packages. The loader asks the class path first, so a
 * package sees the same interface classes as the program that loads it.
 */
public class ClassManager {

    private static ClassManager instance;

    private final PackageLoader loader = new PackageLoader(ClassManager.class.getClassLoader());

    /** The one shared class manager. */
    public static synchronized ClassManager getInstance() {
        if (instance == null) {
            instance = new ClassManager();
        }
        return instance;
    }

    /** Loads and initialises a class from the class path or an installed package. */
    public Class<?> loadClass(String className) throws ClassNotFoundException {
        return Class.forName(className, true, loader);
    }

    /** Adds a jar or a class folder of an installed package; a path added before is kept once. */
    void addPath(File file) throws MalformedURLException {
        loader.addURL(file.toURI().toURL());
    }

    private static class PackageLoader extends URLClassLoader {

        PackageLoader(ClassLoader parent) {
            super(new URL[0], parent);
        }

        @Override
        protected void addURL(URL url) {
            super.addURL(url);
        }
    }
}
