/*
 * Gives a chooser its look: the swatch from createPanel fills the component, and a south-pointing
 * arrow on its east side opens a popup holding the panel from createChooserUI. Both factories are
 * protected, so subclasses can supply other parts.
 */
package com.tf.common.control;

import java.awt.BorderLayout;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * The look of a {@link TFColorChooser}: its swatch, and an arrow button that drops down its
 * chooser panel.
 */
public class TFColorChooserUI extends ComponentUI {

    protected TFColorChooser colorChooser;

    private ColorChooserPanel chooserPanel;

    public static TFColorChooserUI create() {
        return new TFColorChooserUI();
    }

    public void installUI(JComponent c) {
        colorChooser = (TFColorChooser) c;
        // Set here because TFColorChooser.updateUI calls getChooserPanel right after setUI.
        chooserPanel = createChooserUI(colorChooser);
        JPopupMenu popup = new JPopupMenu();
        popup.add(chooserPanel);
        JButton arrow = new BasicArrowButton(SwingConstants.SOUTH);
        arrow.addActionListener(e -> {
            // The panel is rebuilt before each showing, so changes made on the chooser appear.
            chooserPanel.refresh();
            // The popup opens just below the component's lower-left corner.
            popup.show(c, 0, c.getHeight());
        });
        c.setLayout(new BorderLayout());
        c.add(createPanel());
        c.add(arrow, BorderLayout.EAST);
    }

    public void uninstallUI(JComponent c) {
        c.removeAll();
    }

    /** The swatch that shows the chooser's colour. */
    protected ColorPreviewPanel createPanel() {
        return new ColorSwatch(this);
    }

    /** The panel that drops down. */
    protected ColorChooserPanel createChooserUI(TFColorChooser chooser) {
        return new ColorChooserPanel(chooser, chooser.getModes(), chooser.getMode(), chooser.getTextureMode());
    }

    protected ColorChooserPanel getChooserPanel() {
        return chooserPanel;
    }
}
