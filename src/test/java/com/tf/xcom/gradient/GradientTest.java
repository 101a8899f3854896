/*
 * Paints preset gradients into small RGB images and checks the colour at chosen rows.
 * EarlySunsetGradient variants 7 to 10 must place their start and end colours at fixed rows, and
 * LateSunsetGradient variant 8 must reach black at the bottom. A pixel counts as matching when its
 * summed channel distance is under 20, which leaves room for blending.
 */
package com.tf.xcom.gradient;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class GradientTest {

    private static BufferedImage paint(Gradient gradient, int width, int height) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        Rectangle bounds = new Rectangle(0, 0, width, height);
        // The image's full rectangle is passed as both bounds arguments.
        gradient.paintGradient(g, bounds, bounds);
        g.dispose();
        return image;
    }

    /** The distance of the pixel from the colour, summed over red, green and blue. */
    private static int off(BufferedImage image, int x, int y, Color color) {
        Color pixel = new Color(image.getRGB(x, y));
        return Math.abs(pixel.getRed() - color.getRed()) + Math.abs(pixel.getGreen() - color.getGreen())
                + Math.abs(pixel.getBlue() - color.getBlue());
    }

    @Test
    void presetsPaintTheirFourVariants() {
        Color start = new Color(247, 82, 11);
        Color end = new Color(13, 7, 116);
        Gradient sunset = new EarlySunsetGradient();
        // In a 90-row image, row 89 is the bottom and row 45 the middle. Variant 7 starts at the
        // bottom and ends at the top, variant 8 runs the other way, variant 9 starts mid-height
        // and ends at the top, and variant 10 starts at the top and ends mid-height.
        int[][] startAndEndRows = {{89, 0}, {0, 89}, {45, 0}, {0, 45}};
        for (int variant = 7; variant <= 10; variant++) {
            sunset.setVariant(variant);
            BufferedImage image = paint(sunset, 10, 90);
            // Only the vertical position is checked, so column 5 of the 10 is sampled.
            assertTrue(off(image, 5, startAndEndRows[variant - 7][0], start) < 20, "start of variant " + variant);
            assertTrue(off(image, 5, startAndEndRows[variant - 7][1], end) < 20, "end of variant " + variant);
        }
        Gradient late = new LateSunsetGradient();
        late.setVariant(8);
        assertTrue(off(paint(late, 10, 90), 5, 89, Color.black) < 20);
    }
}
