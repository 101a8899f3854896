package com.tf.xcom.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;
import java.awt.geom.Ellipse2D;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class UnitsTest {

    @Test
    void convertsBetweenTwipsPointsPixelsAndMillimetres() {
        assertEquals(Units.SCREEN_DPI, Units.twipsToPixels(1440));
        assertEquals(1440, Units.pixelsToTwips(Units.SCREEN_DPI));
        assertEquals(Units.SCREEN_DPI, Units.pointsToPixels(72, false));
        assertEquals(72, Units.pixelsToPoints(Units.SCREEN_DPI, true));
        assertEquals(30, Units.pointsToTwips(1.5));
        assertEquals(1.5, Units.twipsToPoints((short) 30));
        assertEquals(72, Units.inchToPoints(1));
        assertEquals(10, Units.pointsToMm(Units.mmToPoints(10)), 1e-9);
    }

    @Test
    void makesAnImageAndFillsAShapeInIt() {
        BufferedImage image = GraphicsUtils.createBufferedImage(40, 20);
        assertEquals(40, image.getWidth());
        assertEquals(20, image.getHeight());
        GraphicsUtils.fillShape(image.createGraphics(), Color.RED, new Ellipse2D.Double(0, 0, 40, 20));
        assertEquals(Color.RED.getRGB(), image.getRGB(20, 10));
        assertEquals(Color.BLACK.getRGB(), image.getRGB(0, 0));
    }
}
