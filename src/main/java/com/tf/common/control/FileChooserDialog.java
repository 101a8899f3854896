package com.tf.common.control;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 * A modal file dialog that keeps its directory, filters and file between showings.
 */
public class FileChooserDialog {

    private final Component owner;

    private final JFileChooser chooser = new JFileChooser();

    private FileFilter[] filters = new FileFilter[0];

    private int result = JFileChooser.CANCEL_OPTION;

    /**
     * @param mode 0 opens a file, any other value saves one
     */
    FileChooserDialog(Component owner, String title, int mode) {
        this.owner = owner;
        chooser.setDialogTitle(title);
        chooser.setDialogType(mode == 0 ? JFileChooser.OPEN_DIALOG : JFileChooser.SAVE_DIALOG);
    }

    public void setDirectory(String directory) {
        chooser.setCurrentDirectory(new File(directory));
    }

    /**
     * Offers the filters, each row a description and its extensions ({@code *} for all files), and
     * selects the one at the index.
     */
    public void setFilters(String[][] rows, int index) {
        chooser.resetChoosableFileFilters();
        chooser.setAcceptAllFileFilterUsed(false);
        filters = new FileFilter[rows.length];
        for (int i = 0; i < rows.length; i++) {
            String[] extensions = java.util.Arrays.copyOfRange(rows[i], 1, rows[i].length);
            filters[i] = extensions[0].equals("*") ? chooser.getAcceptAllFileFilter()
                    : new FileNameExtensionFilter(rows[i][0], extensions);
            chooser.addChoosableFileFilter(filters[i]);
        }
        chooser.setFileFilter(filters[index]);
    }

    public void setFile(String file) {
        chooser.setSelectedFile(new File(chooser.getCurrentDirectory(), file));
    }

    public void setTitle(String title) {
        chooser.setDialogTitle(title);
    }

    /** Showing blocks until the user approves or cancels. */
    public void setVisible(boolean visible) {
        if (visible) {
            result = chooser.showDialog(owner, null);
        }
    }

    /** 0 when the user approved a file. */
    public int getResult() {
        return result;
    }

    /** The directory of the chosen file, ending with the separator. */
    public String getDirectory() {
        File file = chooser.getSelectedFile();
        return (file == null) ? null : file.getParent() + File.separator;
    }

    public String getFile() {
        File file = chooser.getSelectedFile();
        return (file == null) ? null : file.getName();
    }

    public int getFilterIndex() {
        return java.util.Arrays.asList(filters).indexOf(chooser.getFileFilter());
    }
}
