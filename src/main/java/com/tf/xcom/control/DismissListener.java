/*
 * Closes a FillEffectDialog as accepted: it records OK_OPTION as the dialog's result and then
 * hides the dialog.
 */
package com.tf.xcom.control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JOptionPane;

class DismissListener implements ActionListener {
    private final FillEffectDialog owner;

    DismissListener(FillEffectDialog owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        FillEffectDialog.setResultCode(owner, JOptionPane.OK_OPTION);
        owner.setVisible(false);
    }
}
