package com.tf.common.control;

/**
 * What a colour chooser colours, handed in by the host through
 * {@link TFColorChooser#setColorTarget}.
 */
public interface ColorTarget {

    ColorApplier getApplier();
}
