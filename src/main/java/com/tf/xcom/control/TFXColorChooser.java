/*
 * Adds fill-effect modes to TFColorChooser. Each numeric constructor passes modes, mode and
 * texture mode to the superclass and then installs a ColorChooserUI, keeping its chooser panel.
 * The Action constructors delegate to a numeric one, then install the action. The effect field
 * holds the current FillEffect: applyEffect stores it and switches to FILL_EFFECT_MODE, and
 * setMode to any other mode drops it. The label accessors forward to FillEffectDialog's last
 * directory, which takes no chooser argument, so every chooser sees one value.
 */
package com.tf.xcom.control;

import com.tf.common.control.TFColorChooser;

import java.awt.Component;
import java.awt.EventQueue;

import javax.swing.Action;

public class TFXColorChooser extends TFColorChooser {
    public static final int FILL_EFFECT_MODE = 101;
    public static final int FILL_EFFECT_ALT_MODE = 102;

    public static final int FILL_EFFECT_FLAG = 32;
    public static final int FILL_EFFECT_ALT_FLAG = 64;

    private FillEffect effect;

    private static Component placeholder = new HiddenComponent();

    /**
     * Defaults: modes 107, mode 1, texture mode 2.
     */
    public TFXColorChooser() {
        this(107, 1, 2);
    }

    public TFXColorChooser(int modes) {
        this(modes, 1, 2);
    }

    public TFXColorChooser(int modes, int mode) {
        this(modes, mode, 2);
    }

    public TFXColorChooser(int modes, int mode, int textureMode) {
        super(modes, mode, textureMode);
        setupUI(modes, mode, textureMode);
    }

    public TFXColorChooser(int modes, int mode, int textureMode, boolean allowNoColor) {
        super(modes, mode, textureMode, allowNoColor);
        setupUI(modes, mode, textureMode);
    }

    public TFXColorChooser(Action action) {
        this();
        installAction(action);
    }

    public TFXColorChooser(Action action, int modes) {
        this(modes);
        installAction(action);
    }

    public TFXColorChooser(Action action, int modes, int mode) {
        this(modes, mode);
        installAction(action);
    }

    public TFXColorChooser(Action action, int modes, int mode, int textureMode) {
        this(modes, mode, textureMode);
        installAction(action);
    }

    private void setupUI(int modes, int defMode, int textureMode) {
        // Replaces whatever UI the superclass installed; the cast below depends on ui still being
        // a ColorChooserUI.
        ui = ColorChooserUI.create();
        updateUI();
        chooserPanel = ((ColorChooserUI) ui).getChooserPanel();
    }

    // Leaving the fill effect mode drops the current effect.
    public void setMode(int mode) {
        super.setMode(mode);
        if (mode != FILL_EFFECT_MODE) {
            effect = null;
        }
    }

    /**
     * Stores without changing mode, so an effect set outside FILL_EFFECT_MODE stays only until the
     * next setMode call to a different mode.
     */
    public void setEffect(FillEffect fillEffect) {
        effect = fillEffect;
    }

    public void applyEffect(FillEffect fillEffect) {
        effect = fillEffect;

        // The effect is stored first; setMode with FILL_EFFECT_MODE keeps it, and repaint shows
        // it.
        setMode(FILL_EFFECT_MODE);
        repaint();
    }

    public FillEffect getEffect() {
        return effect;
    }

    public void setLabel(String lab) {
        FillEffectDialog.setLastDirectory(lab);
    }

    public String getLabel() {
        return FillEffectDialog.getLastDirectory();
    }


    public static void main(String[] args) {
        // Queues ColorChooserDemo to run on the AWT event dispatch thread.
        EventQueue.invokeLater(new ColorChooserDemo());
    }

}
