/*
 * Paints each kind of fill effect into an off-screen image covering the whole rectangle and checks
 * the pixels: the gradient's end colours, the texture's 64-pixel repeat, the pattern against its
 * 8×8 bitmap and the stretched picture. Each effect must also keep the exact bytes of its image. A
 * second test checks that effects built from equal values are equal.
 */
package com.tf.xcom.control;

import static org.junit.jupiter.api.Assertions.*;

import com.tf.common.imageutil.ImageData;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;

class FillEffectPaintTest {

    private static BufferedImage paint(FillEffect effect, int width, int height) {
        // TYPE_INT_RGB is opaque, so getRGB returns full alpha and compares directly with
        // Color.getRGB.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        effect.fill(g, new Rectangle(0, 0, width, height));
        g.dispose();
        return image;
    }

    private static byte[] resource(String name) throws IOException {
        // Test images are read from the classpath under the control package's images folder.
        try (InputStream in = FillEffectPaintTest.class.getResourceAsStream("/com/tf/xcom/control/images/" + name)) {
            return in.readAllBytes();
        }
    }

    @Test
    void eachEffectPaintsTheShape() throws IOException {
        GradientFillEffect gradient = new GradientFillEffect();
        gradient.setColorMode(2);
        gradient.setForeground(Color.red);
        gradient.setBackground(Color.blue);
        gradient.setStyle(1);
        gradient.setVariant(7);
        BufferedImage shaded = paint(gradient, 10, 100);
        // Style 1 with variant 7 runs from red in the top row to almost pure blue in the bottom
        // row at y = 99.
        assertEquals(Color.red.getRGB(), shaded.getRGB(5, 0));
        assertTrue(new Color(shaded.getRGB(5, 99)).getRed() < 10 && new Color(shaded.getRGB(5, 99)).getBlue() > 245);

        byte[] gif = resource("texture1.gif");
        TextureFillEffect texture = new TextureFillEffect(new ImageData(gif, 0));
        BufferedImage tiled = paint(texture, 150, 150);
        // The texture repeats every 64 pixels both across and down, yet differs 30 pixels away, so
        // it is not a flat colour.
        assertEquals(tiled.getRGB(10, 20), tiled.getRGB(10 + 64, 20 + 64));
        assertNotEquals(tiled.getRGB(10, 20), tiled.getRGB(40, 20));
        assertArrayEquals(gif, texture.getImage().getData());

        PatternFillEffect pattern = new PatternFillEffect(33, Color.green, Color.magenta);
        BufferedImage hatched = paint(pattern, 16, 16);
        BufferedImage bitmap = ImageIO.read(new java.io.ByteArrayInputStream(resource("pattern33.bmp")));
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 16; y++) {
                // The 8×8 bitmap tiles twice in each direction. Black bits take the background
                // (magenta) and every other bit takes the foreground (green).
                Color expected = (bitmap.getRGB(x % 8, y % 8) == Color.black.getRGB()) ? Color.magenta : Color.green;
                assertEquals(expected.getRGB(), hatched.getRGB(x, y));
            }
        }
        assertArrayEquals(resource("pattern33.bmp"), pattern.getImage().getData());

        BufferedImage twoPixels = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
        twoPixels.setRGB(0, 0, 0xFF0000);
        twoPixels.setRGB(1, 0, 0x0000FF);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(twoPixels, "png", png);
        ImageFillEffect picture = new ImageFillEffect(new ImageData(png.toByteArray(), 4));
        BufferedImage stretched = paint(picture, 40, 30);
        // The 2×1 picture is stretched over 40×30. The red left pixel covers the left half and the
        // blue right pixel the right half, and points near opposite corners test both.
        assertEquals(0xFF0000, stretched.getRGB(2, 28) & 0xFFFFFF);
        assertEquals(0x0000FF, stretched.getRGB(37, 2) & 0xFFFFFF);
        assertArrayEquals(png.toByteArray(), picture.getImage().getData());
    }

    @Test
    void fillsInEqualColoursAreEqual() {
        GradientFillEffect[] gradients = new GradientFillEffect[2];
        for (int i = 0; i < 2; i++) {
            gradients[i] = new GradientFillEffect();
            gradients[i].setColorMode(2);
            gradients[i].setForeground(new Color(200, 10, 10));
            gradients[i].setBackground(new Color(10, 10, 200));
            gradients[i].setStyle(1);
            gradients[i].setVariant(7);
        }
        // Equality goes by value, so separately built Color objects with the same components
        // compare equal.
        assertEquals(gradients[0], gradients[1]);
        assertEquals(new PatternFillEffect(9, new Color(1, 2, 3), new Color(4, 5, 6)),
                new PatternFillEffect(9, new Color(1, 2, 3), new Color(4, 5, 6)));
    }
}
