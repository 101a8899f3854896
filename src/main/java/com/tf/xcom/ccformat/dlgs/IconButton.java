package com.tf.xcom.ccformat.dlgs;

import javax.swing.Icon;
import javax.swing.JButton;

/**
 * A button that shows only its icon, without a focus mark.
 */
class IconButton extends JButton {

    IconButton(Icon icon) {
        super(icon);
        setFocusPainted(false);
    }
}
