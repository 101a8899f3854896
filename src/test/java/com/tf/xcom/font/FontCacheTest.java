/*
 * Checks that FontCache returns shared FontMetrics per family, style and size, and that FontFormat
 * sizes its fonts in screen pixels. Because the cache is static and shared, the second test
 * compares entry counts before and after rather than fixed values.
 */
package com.tf.xcom.font;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Font;
import java.awt.FontMetrics;

import org.junit.jupiter.api.Test;

import com.tf.common.awt.ScreenUtil;
import com.tf.xcom.ccformat.format.FontFormat;

class FontCacheTest {

    @Test
    void givesCachedMetricsOfTheAskedSizeAndStyle() {
        FontMetrics metrics = FontCache.getMetrics(Font.DIALOG, Font.BOLD | Font.ITALIC, 20);
        // assertSame requires the second lookup to return the very object cached by the first.
        assertSame(metrics, FontCache.getMetrics(Font.DIALOG, Font.BOLD | Font.ITALIC, 20));
        assertEquals(20, metrics.getFont().getSize());
        assertTrue(metrics.getFont().isBold() && metrics.getFont().isItalic());
        // The ascent bounds are loose so that they hold for whatever face the platform maps Dialog
        // to.
        assertTrue(metrics.getAscent() > 10 && metrics.getAscent() < 25);
        assertTrue(metrics.stringWidth("WW") > metrics.stringWidth("ii"));
    }

    @Test
    void cachesAFontAgainAfterItWasRemoved() {
        int key = FontCache.computeKey(Font.DIALOG, Font.PLAIN, 31);
        FontCache.getMetrics(Font.DIALOG, Font.PLAIN, 31);
        int count = FontCache.getCount();
        FontCache.remove(key);
        FontCache.getMetrics(Font.DIALOG, Font.PLAIN, 31);
        // After the entry is removed and looked up again, the count must equal the count taken
        // while it was present.
        assertEquals(count, FontCache.getCount());
        // A key never cached whose probe starts at the same slot of the 131 finds nothing.
        assertNull(FontCache.getMetricsByKey(key + 131));
    }

    @Test
    void scalesAFontFormatToTheScreenAndShrinksSuperAndSubscript() {
        // Points become pixels at the screen resolution: at 96 dpi, 12 * 96 / 72 = 16.
        float pixels = 12f * ScreenUtil.getScreenResolution() / 72f;
        FontFormat normal = new FontFormat(Font.DIALOG, 12, (byte) 56, true, false, (byte) 0, false, (byte) 0);
        assertEquals(Math.round(pixels), normal.getFontMetrics(1f).getFont().getSize());
        assertTrue(normal.getFont(1f).isBold());
        // The factor scales the pixel size; at 96 dpi, 2 * 16 = 32.
        assertEquals(Math.round(2 * pixels), normal.getFont(2f).getSize());
        for (byte superOrSub = 1; superOrSub <= 2; superOrSub++) {
            FontFormat small = new FontFormat(Font.DIALOG, 12, (byte) 56, false, false, (byte) 0, false, superOrSub);
            // At 96 dpi, 16 * 0.67 = 10.72, which rounds to 11 for the shrunk font, while
            // getScaledFontMetrics must report the full size of 16.
            assertEquals(Math.round(pixels * 0.67f), small.getFont(1f).getSize());
            assertEquals(Math.round(pixels), small.getScaledFontMetrics(1f).getFont().getSize());
        }
    }
}
