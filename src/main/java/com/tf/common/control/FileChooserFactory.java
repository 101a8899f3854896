package com.tf.common.control;

import java.awt.Component;

/**
 * Makes the file dialogs of the components.
 */
public final class FileChooserFactory {

    private FileChooserFactory() {
    }

    /**
     * @param mode 0 opens a file, any other value saves one
     */
    public static FileChooserDialog create(Component owner, String title, int mode) {
        return new FileChooserDialog(owner, title, mode);
    }
}
