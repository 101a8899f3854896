/*
 * Supplies the UI delegate for TFXColorChooser, with a swatch preview panel and a fill-effect
 * chooser panel. createChooserUI ignores its argument and casts the inherited colorChooser field
 * to TFXColorChooser, so this UI works only on that class.
 */
package com.tf.xcom.control;

import com.tf.common.control.ColorChooserPanel;
import com.tf.common.control.ColorPreviewPanel;
import com.tf.common.control.TFColorChooser;
import com.tf.common.control.TFColorChooserUI;

public class ColorChooserUI extends TFColorChooserUI {

    public static TFColorChooserUI create() {
        return new ColorChooserUI();
    }

    protected ColorPreviewPanel createPanel() {
        return new SwatchPreview(this);
    }

    protected ColorChooserPanel createChooserUI(TFColorChooser chooser) {
        return new FillEffectChooserPanel((TFXColorChooser) colorChooser,
                colorChooser.getModes(),
                colorChooser.getMode(),
                colorChooser.getTextureMode());
    }

    /**
     * Overridden so classes in this package, such as TFXColorChooser.setupUI, can call the
     * superclass's protected method.
     */
    protected ColorChooserPanel getChooserPanel() {
        return super.getChooserPanel();
    }

    /**
     * Gives package classes access to the protected colorChooser field.
     */
    static TFColorChooser getChooser(ColorChooserUI ui) {
        return ui.colorChooser;
    }
}
