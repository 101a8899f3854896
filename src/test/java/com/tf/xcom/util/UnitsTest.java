/*
 * Checks the Units conversions on round numbers: 1440 twips and 72 points each equal SCREEN_DPI
 * pixels, 20 twips make a point, an inch is 72 points, and millimetres go to points and back
 * within 1e-9.
 */
package com.tf.xcom.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
}
