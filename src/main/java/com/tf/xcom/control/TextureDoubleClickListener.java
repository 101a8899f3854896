/*
 * On a double click, parses the source button's action command as the texture index, assigns it as
 * the pane's selected index and fires a "selected" command. For example, a command of "3" selects
 * index 3.
 */
package com.tf.xcom.control;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;

class TextureDoubleClickListener extends MouseAdapter {
    private final TexturePane owner;

    TextureDoubleClickListener(TexturePane owner) {
        this.owner = owner;
    }

    public void mouseClicked(MouseEvent e) {
        if (e.getClickCount() < 2) return;

        AbstractButton b = (AbstractButton) e.getSource();

        TexturePane.assignSelectedIndex(owner,
                Integer.parseInt(b.getActionCommand()));
        TexturePane.fireCommand(owner, "selected");
    }
}
