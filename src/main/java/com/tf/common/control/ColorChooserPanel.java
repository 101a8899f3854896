/*
 * Builds the drop-down panel of a colour chooser and turns clicks on its entries into choices on
 * that chooser. The constructor puts the automatic button on top, the palette and recent-colour
 * grids in the middle and the more-colours tool bar at the bottom, then calls refresh. Refresh
 * rebuilds both grids from the chooser's package-private palette, recent list and visibility
 * flags. The automatic, more-colours and swatch buttons report to actionPerformed through action
 * commands. That method hides the enclosing popup, then calls the chooser's choose, either
 * directly or through chooseColor. The panel reads and writes the chooser's fields directly, so
 * changes made there appear only after the next refresh.
 */
package com.tf.common.control;

import com.tf.common.util.LocaleResources;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Locale;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JColorChooser;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;

/**
 * The drop-down panel of a {@link TFColorChooser}: the automatic entry, the palette, the recent
 * colours and, below a separator, a tool bar with "more colours".
 */
public class ColorChooserPanel extends JPanel implements ActionListener {

    /**
     * One bundle shared by every panel, looked up with the default locale and this class's loader;
     * ChooserToolTips also reads it.
     */
    protected static LocaleResources resources = LocaleResources.getBundle(
            "com.tf.common.control.resources.ColorChooserResource", Locale.getDefault(),
            ColorChooserPanel.class.getClassLoader());

    /**
     * Once paletteButton is selected, any other button in this group is deselected.
     */
    protected ButtonGroup buttonGroup = new ButtonGroup();

    protected Component separator = new JSeparator();

    /** Never shown: selected while the chooser holds a colour, which leaves the tool bar's toggles up. */
    protected AbstractButton paletteButton = new ChooserButton();

    /**
     * The chooser whose fields this panel reads for layout and writes when the user chooses.
     */
    private final TFColorChooser colorChooser;

    private final JToolBar toolBar = new JToolBar(JToolBar.VERTICAL);

    private final JPanel paletteGrid = new JPanel();

    private final JPanel recentGrid = new JPanel();

    private final ChooserButton automaticButton;

    private final ChooserButton moreColorsButton = new ChooserButton(resources.getString("colorChooser.moreColorsText"));

    public ColorChooserPanel(TFColorChooser chooser, int features, int fillEffectMode, int colorMode) {
        this.colorChooser = chooser;
        // With allowNoColor the automatic entry chooses null, so it is labelled as "no colour".
        automaticButton = new ChooserButton(resources.getString(chooser.allowNoColor
                ? "colorChooser.noColorText" : "colorChooser.automaticText"));
        automaticButton.setActionCommand("Automatic");
        automaticButton.addActionListener(this);
        moreColorsButton.setActionCommand("MoreColors");
        moreColorsButton.addActionListener(this);
        // Only grouped, never added to the layout.
        buttonGroup.add(paletteButton);
        toolBar.setFloatable(false);
        toolBar.add(moreColorsButton);

        JPanel colors = new JPanel();
        colors.setLayout(new BoxLayout(colors, BoxLayout.Y_AXIS));
        colors.add(paletteGrid);
        colors.add(recentGrid);
        JPanel tools = new JPanel(new BorderLayout());
        tools.add(separator, BorderLayout.NORTH);
        tools.add(toolBar);
        setLayout(new BorderLayout(0, 2));
        add(automaticButton, BorderLayout.NORTH);
        add(colors);
        add(tools, BorderLayout.SOUTH);
        setFeatures(features);
        // Must come after the grids are added to their parent, because it fills them in place.
        refresh();
    }

    /** Lays out the chooser's palette, recent colours and entries as they are now. */
    void refresh() {
        fillGrid(paletteGrid, "palette", colorChooser.palette.length);
        fillGrid(recentGrid, "recent", colorChooser.recentColors.size());
        // Hidden both when recent colours are switched off and when the list is still empty.
        recentGrid.setVisible(colorChooser.recentColorsVisible && !colorChooser.recentColors.isEmpty());
        automaticButton.setVisible(colorChooser.showAutomatic);
        moreColorsButton.setVisible(colorChooser.moreColorsVisible);
    }

    private void fillGrid(JPanel grid, String command, int count) {
        // Cleared first so that repeated refreshes do not pile up buttons.
        grid.removeAll();
        // Zero rows lets the grid grow: 64 palette colours with sizeX 8 give 8 rows. sizeX must be
        // positive, since GridLayout rejects zero rows together with zero columns.
        grid.setLayout(new GridLayout(0, colorChooser.sizeX));
        for (int i = 0; i < count; i++) {
            boolean inPalette = command.equals("palette");
            ChooserButton button = new ChooserButton();
            button.setIcon(new SwatchIcon(inPalette ? new Color(colorChooser.palette[i]) : colorChooser.recentColors.get(i)));
            button.setMargin(new Insets(1, 1, 1, 1));
            // Only the palette button at the chooser's selectedIndex shows as selected; recent
            // buttons never do.
            button.setSelected(inPalette && i == colorChooser.selectedIndex);
            // For example "palette 3" or "recent 0"; actionPerformed splits it at the space to get
            // the kind and the index.
            button.setActionCommand(command + " " + i);
            button.addActionListener(this);
            grid.add(button);
        }
    }

    /** Subclasses show the entries of the features; this panel has none. */
    public void setFeatures(int features) {
    }

    /** Subclasses follow the colour mode; this panel has none. */
    public void setColorMode(int colorMode) {
    }

    /** Shows what the chooser holds: 0, a colour, selects the palette button. */
    public void selectButton(int button) {
        // Other values, such as 101 or 102, change nothing in this class.
        if (button == 0) {
            paletteButton.setSelected(true);
        }
    }

    public JToolBar getToolBar() {
        return toolBar;
    }

    /** The colour the chooser holds. */
    protected Color getSelectedColor() {
        return colorChooser.selectedColor;
    }

    /** Closes the drop-down and carries out the user's choice. */
    public void actionPerformed(ActionEvent e) {
        // The popup is closed before the choice is carried out, so the more-colours dialog opens
        // with the popup already gone.
        Container popup = SwingUtilities.getAncestorOfClass(JPopupMenu.class, this);
        if (popup != null) {
            popup.setVisible(false);
        }
        String[] command = e.getActionCommand().split(" ");
        if (command[0].equals("palette")) {
            int index = Integer.parseInt(command[1]);
            colorChooser.choose(new Color(colorChooser.palette[index]), index);
        } else if (command[0].equals("recent")) {
            // Goes through chooseColor, so a recent colour that matches a palette entry is
            // reported with that entry's index.
            chooseColor(colorChooser.recentColors.get(Integer.parseInt(command[1])));
        } else if (command[0].equals("Automatic")) {
            // Index -1 because neither null nor the default colour is treated as a palette entry.
            colorChooser.choose(colorChooser.allowNoColor ? null : colorChooser.getDefaultColor(), -1);
        } else if (command[0].equals("MoreColors")) {
            Color color = JColorChooser.showDialog(colorChooser,
                    resources.getString("colorChooser.moreColorsTitle"), colorChooser.getSelectedColor());
            // A cancelled dialog returns null, and then nothing changes.
            if (color != null) {
                colorChooser.customColor = color;
                // Removing first moves a colour already in the list to the front instead of
                // listing it twice; Color equality compares the RGB value.
                colorChooser.recentColors.remove(color);
                colorChooser.recentColors.add(0, color);
                // The list is capped at sizeX × sizeY: with 8 × 2, adding a 17th colour drops the
                // oldest.
                if (colorChooser.recentColors.size() > colorChooser.sizeX * colorChooser.sizeY) {
                    colorChooser.recentColors.remove(colorChooser.recentColors.size() - 1);
                }
                chooseColor(color);
            }
        }
    }

    /** Chooses the colour with its palette index, if the palette holds it. */
    private void chooseColor(Color color) {
        // setSelectedColor finds the index of the first palette entry with the same RGB, or -1,
        // and choose then receives that index.
        colorChooser.setSelectedColor(color);
        colorChooser.choose(color, colorChooser.selectedIndex);
    }

    /** A square of one colour. */
    private static final class SwatchIcon implements Icon {

        private final Color color;

        SwatchIcon(Color color) {
            this.color = color;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            g.setColor(color);
            // The fill covers all 12 × 12 pixels; the grey frame is one pixel smaller so it stays
            // inside them.
            g.fillRect(x, y, getIconWidth(), getIconHeight());
            g.setColor(Color.gray);
            g.drawRect(x, y, getIconWidth() - 1, getIconHeight() - 1);
        }

        public int getIconWidth() {
            return 12;
        }

        public int getIconHeight() {
            return 12;
        }
    }
}
