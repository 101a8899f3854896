package com.tf.common.control;

import javax.swing.JFrame;

/**
 * A top-level window of the components.
 */
public class TFFrame extends JFrame {

    public TFFrame(String title) {
        super(title);
    }
}
