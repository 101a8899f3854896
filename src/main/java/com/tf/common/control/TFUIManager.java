package com.tf.common.control;

import javax.swing.UIManager;

/**
 * Sets up the look and feel of the components once per program.
 */
public final class TFUIManager {

    private static boolean initialized;

    private TFUIManager() {
    }

    /** Installs the system look and feel; later calls do nothing. */
    public static synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            // the default look and feel stays
        }
    }
}
