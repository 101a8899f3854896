/*
 * Holds three public, reassignable tool-tip strings, each read once from the chooser panel's
 * resource bundle when this class is first used.
 */
package com.tf.common.control;

/**
 * The tool tips of the chooser buttons.
 */
public final class ChooserToolTips {

    public static String fillEffectToolTip = ColorChooserPanel.resources.getString("colorChooser.fillEffectToolTip");

    public static String patternedLineToolTip = ColorChooserPanel.resources.getString("colorChooser.patternedLineToolTip");

    public static String backgroundToolTip = ColorChooserPanel.resources.getString("colorChooser.backgroundToolTip");

    private ChooserToolTips() {
    }
}
