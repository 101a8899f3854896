package com.tf.common.control;

import java.awt.Component;

import javax.swing.JOptionPane;

/**
 * Modal message boxes.
 */
public final class MessageBox {

    private MessageBox() {
    }

    /**
     * Shows a message with a title over the parent and waits until the user closes it.
     *
     * @param option the buttons, a {@link JOptionPane} option type ({@code OK_OPTION} for OK alone)
     * @return the {@link JOptionPane} value of the button the user pressed
     */
    public static int showMessage(Component parent, String message, String title, int option) {
        if (option == JOptionPane.OK_OPTION) {
            JOptionPane.showMessageDialog(parent, message, title, JOptionPane.INFORMATION_MESSAGE);
            return JOptionPane.OK_OPTION;
        }
        return JOptionPane.showConfirmDialog(parent, message, title, option);
    }
}
