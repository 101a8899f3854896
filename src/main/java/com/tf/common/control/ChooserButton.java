package com.tf.common.control;

import javax.swing.DefaultButtonModel;
import javax.swing.JToggleButton;

/**
 * A button of a chooser. It shows as pressed while it is selected; clicking it keeps it selected
 * only in toggle mode.
 */
public class ChooserButton extends JToggleButton {

    public ChooserButton() {
        this(null);
    }

    public ChooserButton(String text) {
        super(text);
        setModel(new DefaultButtonModel());
    }

    public void setToggleMode(boolean toggle) {
        setModel(toggle ? new ToggleButtonModel() : new DefaultButtonModel());
    }
}
