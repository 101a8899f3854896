/*
 * Paints cell borders into a 220 by 60 white image and reads single pixel rows and columns back as
 * strings, '#' where a pixel has the given colour and '.' elsewhere. A side's style byte combines
 * a pattern in the upper bits (8 double, 24 short dash, 40 long dash) with a weight in the low
 * bits. The tests check the patterns, weights, diagonals, drawing inside a clip and dashes cut
 * short at a side's end.
 */
package com.tf.xcom.ccformat.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class CellBorderRendererTest {

    private static final Color RED = new Color(0xff0000), BLUE = new Color(0x0000ff);
    private static final Color GREEN = new Color(0x00ff00), BLACK = new Color(0);

    /**
     * JUnit creates a new instance for each test, so each test paints into its own image.
     */
    private final BufferedImage image = new BufferedImage(220, 60, BufferedImage.TYPE_INT_RGB);

    private Graphics2D white() {
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 220, 60);
        return g;
    }

    /**
     * Reads pixels from y0 to y1 inclusive at column x. The result has one character per pixel, so
     * its length is y1 - y0 + 1.
     */
    private String column(int x, int y0, int y1, Color color) {
        StringBuilder sb = new StringBuilder();
        for (int y = y0; y <= y1; y++) {
            sb.append(image.getRGB(x, y) == color.getRGB() ? '#' : '.');
        }
        return sb.toString();
    }

    private String row(int y, int x0, int x1, Color color) {
        StringBuilder sb = new StringBuilder();
        for (int x = x0; x <= x1; x++) {
            sb.append(image.getRGB(x, y) == color.getRGB() ? '#' : '.');
        }
        return sb.toString();
    }

    @Test
    void drawsEachSideWithItsStyleAndWeightAndTheChosenDiagonal() {
        Graphics2D g = white();
        // top thin solid, bottom double of weight 3, left short dash of weight 2, right thin long dash
        CellBorderRenderer.drawCellBorder(g, new Rectangle(0, 0, 220, 60), 10, 10, 110, 50,
                (byte) 1, RED, (byte) (8 | 3), BLUE, (byte) (24 | 2), GREEN, (byte) (40 | 1), BLACK,
                (byte) 1, BLACK, (byte) 1);
        g.dispose();
        // Only x 15 to 104 of the top side is checked, keeping away from the corners where other
        // sides meet it.
        assertEquals("#".repeat(90), row(10, 15, 104, RED));
        // The double bottom at y 50 shows as two 1-pixel lines at 48 and 51 with a 2-pixel gap.
        assertEquals("#..#", column(60, 48, 51, BLUE));
        // A short dash of weight 2 is 2 on and 2 off, and it covers both columns 9 and 10.
        assertEquals("##..##..##..##..", column(9, 12, 27, GREEN));
        assertEquals(column(9, 12, 27, GREEN), column(10, 12, 27, GREEN));
        // The long dash at the right side runs 9 pixels on and 3 off.
        assertEquals("#########...#########...", column(110, 20, 43, BLACK));
        // The chosen diagonal runs from (10,10) to (110,50), passing y = 10 + 25 * 40 / 100 = 20
        // at x = 35. So (35,20) is inked and (35,40) stays white.
        assertEquals(BLACK.getRGB(), image.getRGB(35, 20));
        assertEquals(Color.WHITE.getRGB(), image.getRGB(35, 40));
    }

    @Test
    void drawsAThinLineInsideVisibleBoundsThatDoNotStartAtZero() {
        Graphics2D g = white();
        // The side is drawn inside visible bounds that start at x 100, and its dash pattern must
        // still begin with the 2 off pixels.
        CellBorderRenderer.drawBorderSide(g, 110, 20, 190, 20, (byte) (24 | 1), BLACK, new Rectangle(100, 0, 100, 40));
        g.dispose();
        assertTrue(row(20, 110, 190, BLACK).matches("(\\.\\.##)+\\.*"), row(20, 110, 190, BLACK));
        // Nothing may be drawn past the side's end at x 190.
        assertEquals(".", row(20, 191, 191, BLACK));
    }

    @Test
    void aShortDashedSideStartingOffItsPatternStopsAtItsEnd() {
        Graphics2D g = white();
        // long dash (9 on, 3 off) of weight 2 from 13 to 16: the first dash is cut at the end
        CellBorderRenderer.drawBorderSide(g, 13, 20, 16, 20, (byte) (40 | 2), BLACK, null);
        // The same short side, drawn vertically, must stop at its end in the same way.
        CellBorderRenderer.drawBorderSide(g, 50, 13, 50, 16, (byte) (40 | 2), BLACK, null);
        g.dispose();
        // A 9-pixel window shows that the first long dash is cut after 3 pixels, where a full dash
        // would fill all 9.
        assertEquals("###......", row(20, 13, 21, BLACK));
        assertEquals("###......", column(50, 13, 21, BLACK));
    }
}
