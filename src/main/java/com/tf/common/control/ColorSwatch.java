package com.tf.common.control;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;

/**
 * Shows the chosen colour as a framed swatch.
 */
public class ColorSwatch extends ColorPreviewPanel {

    public ColorSwatch(TFColorChooserUI ui) {
        super(ui);
        setPreferredSize(new Dimension(32, 20));
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (getIcon() != null) {
            return;
        }
        Rectangle r = new Rectangle(2, 2, getWidth() - 5, getHeight() - 5);
        paintSwatch(r, g, chooser.getSelectedColor());
        paintSwatchBorder(r, g);
    }

    /** Fills the whole swatch, of the rectangle's size, with the colour behind the chosen one. */
    protected void paintBackdrop(Rectangle r, Graphics g) {
        Color backdrop = chooser.getBackgroundColor();
        g.setColor((backdrop != null) ? backdrop : getBackground());
        g.fillRect(0, 0, r.width, r.height);
    }

    /**
     * Fills the rectangle with the paint, scaled from the square (0,0)-(1,1) to the rectangle.
     * Null paints nothing.
     */
    protected void paintSwatch(Rectangle r, Graphics g, Paint paint) {
        if (paint == null) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g.create();
        g2.translate(r.x, r.y);
        g2.scale(r.width, r.height);
        g2.setPaint(paint);
        g2.fill(new Rectangle(0, 0, 1, 1));
        g2.dispose();
    }

    protected void paintSwatchBorder(Rectangle r, Graphics g) {
        g.setColor(Color.darkGray);
        g.drawRect(r.x, r.y, r.width, r.height);
    }
}
