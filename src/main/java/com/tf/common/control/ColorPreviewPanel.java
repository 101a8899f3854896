package com.tf.common.control;

import javax.swing.JLabel;

/**
 * The part of a {@link TFColorChooser} that shows what it holds.
 */
public class ColorPreviewPanel extends JLabel {

    protected final TFColorChooser chooser;

    protected ColorPreviewPanel(TFColorChooserUI ui) {
        chooser = ui.colorChooser;
    }
}
