package com.tf.common.control;

import java.awt.Color;
import java.awt.ItemSelectable;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * A colour chooser: a swatch of the chosen colour and a drop-down panel of the palette, the
 * recent colours, "more colours" and the automatic entry. A choice the user makes fires an
 * {@link ItemEvent}, is applied to the host's {@link ColorTarget} when one is handed in, and
 * fires the installed action; colours set by the program fire nothing.
 */
public class TFColorChooser extends JComponent implements ItemSelectable {

    private static final int[] DEFAULT_PALETTE = new int[64];

    static {
        // a row of greys, then eight hues from dark to light
        float[] hues = {0, 30, 60, 120, 180, 220, 270, 310};
        float[][] tones = {{1, .4f}, {1, .6f}, {1, .8f}, {1, 1}, {.7f, 1}, {.45f, 1}, {.25f, 1}};
        for (int i = 0; i < 8; i++) {
            DEFAULT_PALETTE[i] = new Color(255 * i / 7, 255 * i / 7, 255 * i / 7).getRGB();
            for (int row = 0; row < tones.length; row++) {
                DEFAULT_PALETTE[8 + 8 * row + i] = Color.HSBtoRGB(hues[i] / 360, tones[row][0], tones[row][1]);
            }
        }
    }

    /** The target used while no host has handed one in: it takes no colour. */
    private static final ColorTarget NO_TARGET = () -> (color, index, type) -> { };

    protected ColorChooserPanel chooserPanel;

    private final int modes;

    private final int mode;

    private final int textureMode;

    final boolean allowNoColor;

    int[] palette = DEFAULT_PALETTE.clone();

    Color selectedColor;

    int selectedIndex = -1;

    Color customColor;

    final List<Color> recentColors = new ArrayList<>();

    boolean showAutomatic = true;

    boolean recentColorsVisible;

    boolean moreColorsVisible;

    /** The columns of the palette and the rows of recent colours. */
    int sizeX = 8;

    int sizeY = 2;

    private int selectedButton;

    private int[] gradientStops;

    private int[] gradientPositions;

    private Action action;

    private ColorTarget colorTarget;

    public TFColorChooser() {
        this(107, 1, 2);
    }

    public TFColorChooser(int modes, int mode, int textureMode) {
        this(modes, mode, textureMode, false);
    }

    /**
     * @param modes the features of the drop-down panel, a bit mask
     * @param mode 1 when the chooser colours fills, 2 when it colours lines
     * @param textureMode handed to the panel as its colour mode
     * @param allowNoColor the automatic entry chooses no colour instead of the default colour
     */
    public TFColorChooser(int modes, int mode, int textureMode, boolean allowNoColor) {
        this.modes = modes;
        this.mode = mode;
        this.textureMode = textureMode;
        this.allowNoColor = allowNoColor;
        updateUI();
    }

    /** Installs the current UI again, or the plain chooser UI when there is none yet. */
    public void updateUI() {
        setUI((ui != null) ? ui : TFColorChooserUI.create());
        chooserPanel = ((TFColorChooserUI) ui).getChooserPanel();
    }

    public int getModes() {
        return modes;
    }

    /** 1 for a fill chooser, 2 for a line chooser, as constructed. */
    public int getMode() {
        return mode;
    }

    public int getTextureMode() {
        return textureMode;
    }

    /**
     * Switches what the chooser holds: 0 a colour, 101 a fill effect, 102 the background
     * colour. {@link #getSelectedButton} reads it back.
     */
    public void setMode(int modelType) {
        selectedButton = modelType;
        repaint();
    }

    public int getSelectedButton() {
        return selectedButton;
    }

    /** Switches what the chooser holds (see {@link #setMode}) and shows it in the panel. */
    public void setSelectedButton(int button) {
        setMode(button);
        chooserPanel.selectButton(button);
    }

    /** The colour chosen, or null for none. */
    public Color getSelectedColor() {
        return chooserPanel.getSelectedColor();
    }

    /** Selects the colour, and its palette index if the palette holds it, without events. */
    public void setSelectedColor(Color color) {
        selectedColor = color;
        selectedIndex = -1;
        for (int i = 0; color != null && i < palette.length && selectedIndex < 0; i++) {
            selectedIndex = (palette[i] == color.getRGB()) ? i : -1;
        }
        repaint();
    }

    /** Selects the palette colour at the index; an index outside the palette selects none. */
    public void setSelectedIndex(int index) {
        boolean inPalette = index >= 0 && index < palette.length;
        selectedIndex = inPalette ? index : -1;
        selectedColor = inPalette ? new Color(palette[index]) : null;
        repaint();
    }

    /** The palette index of the colour chosen, -1 for none. */
    public int getColorIndex() {
        return selectedIndex;
    }

    /** The colour last chosen through "more colours", or null. */
    public Color getCustomColor() {
        return customColor;
    }

    /** The colour of the automatic entry. */
    public Color getDefaultColor() {
        return Color.black;
    }

    /** The colour behind what is coloured, as the host set it with setBackground; null when unset. */
    public Color getBackgroundColor() {
        return isBackgroundSet() ? getBackground() : null;
    }

    /** The palette as RGB values; a copy. */
    public int[] getPalette() {
        return palette.clone();
    }

    public void setPalette(int[] rgbs) {
        palette = rgbs.clone();
    }

    public void setShowAutomatic(boolean show) {
        showAutomatic = show;
    }

    public void setRecentColorsVisible(boolean visible) {
        recentColorsVisible = visible;
    }

    public void setMoreColorsVisible(boolean visible) {
        moreColorsVisible = visible;
    }

    public void setSizeX(int columns) {
        sizeX = columns;
    }

    public void setSizeY(int rows) {
        sizeY = rows;
    }

    /** The colours (RGB values) of the gradient the swatch shows for the background. */
    public void setGradientStops(int[] stops) {
        gradientStops = stops;
    }

    /** The places of the gradient stops, in percent from left to right. */
    public void setGradientPositions(int[] positions) {
        gradientPositions = positions;
    }

    /**
     * The gradient of the stops across a square from (0,0) to (1,1), or null without two stops
     * and a position for each.
     */
    public Paint getGradientFill() {
        if (gradientStops == null || gradientPositions == null || gradientStops.length < 2
                || gradientStops.length != gradientPositions.length) {
            return null;
        }
        float[] fractions = new float[gradientStops.length];
        Color[] colors = new Color[gradientStops.length];
        for (int i = 0; i < colors.length; i++) {
            fractions[i] = gradientPositions[i] / 100f;
            colors[i] = new Color(gradientStops[i]);
        }
        return new LinearGradientPaint(0, 0, 1, 0, fractions, colors);
    }

    /** Hands in what the user's choices are applied to. */
    public void setColorTarget(ColorTarget target) {
        colorTarget = target;
    }

    /** The host's target, or one that takes nothing while none is handed in. */
    public ColorTarget getColorTarget() {
        return (colorTarget != null) ? colorTarget : NO_TARGET;
    }

    /** True when choices are applied as they are made: a host handed in a target. */
    public boolean isAutoApply() {
        return colorTarget != null;
    }

    /** The action {@link #commit} fires. */
    protected void installAction(Action action) {
        this.action = action;
    }

    /** Tells the installed action that a choice is made. */
    public void commit() {
        if (action != null) {
            action.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED,
                    (String) action.getValue(Action.ACTION_COMMAND_KEY)));
        }
    }

    /** The user chose the colour (index -1 outside the palette). */
    void choose(Color color, int index) {
        selectedColor = color;
        selectedIndex = index;
        setSelectedButton(0);
        ItemEvent event = new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, color, ItemEvent.SELECTED);
        for (ItemListener listener : listenerList.getListeners(ItemListener.class)) {
            listener.itemStateChanged(event);
        }
        if (isAutoApply()) {
            getColorTarget().getApplier().applyColor(color, index, 0);
        }
        commit();
    }

    public void addItemListener(ItemListener listener) {
        listenerList.add(ItemListener.class, listener);
    }

    public void removeItemListener(ItemListener listener) {
        listenerList.remove(ItemListener.class, listener);
    }

    public Object[] getSelectedObjects() {
        Color color = getSelectedColor();
        return (color == null) ? null : new Object[] {color};
    }
}
