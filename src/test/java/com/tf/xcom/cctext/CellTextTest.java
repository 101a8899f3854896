/*
 * Lays cell text out with TextLayouter and paints it with CellTextPainter. The layouts are checked
 * through the paragraphs, lines and runs of the resulting CellText, and painting by reading the
 * bounds of the ink in an image. The layouts cover plain text, wrapping, right-to-left text, rich
 * text, justified numbers that must shrink and a fill of repeated hashes. Painting is checked for
 * placement under each alignment, indents, clips, underline and strikethrough, and the visual
 * order of right-to-left runs. The alignment constants are the bit fields the painter's alignment
 * reads, and CELL is the cell rectangle used for every paint.
 */
package com.tf.xcom.cctext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import com.tf.xcom.ccformat.format.ColorPalette;
import com.tf.xcom.ccformat.format.FontFormat;
import com.tf.xcom.ccformat.format.FontFormatList;

class CellTextTest {

    /**
     * Horizontal alignment sits from bit 23 up, vertical alignment in bits 19 and 20, and the
     * reading order in bit 28.
     */
    private static final int LEFT = 1 << 23, CENTER = 2 << 23, RIGHT = 3 << 23;
    private static final int TOP = 0, MIDDLE = 0x80000, BOTTOM = 0x100000;
    private static final int RTL = 0x10000000;
    private static final Rectangle CELL = new Rectangle(10, 10, 200, 40);

    private final FontFormatList fonts = new FontFormatList();
    private final FontFormat plain = (FontFormat) fonts.getFormat((short) 0);
    /**
     * Entry 0 of a new font list serves as the plain font for all layouts.
     */
    private final TextLayouter layouter = new TextLayouter(null);

    /**
     * Builds a font with the plain font's name and the given size, colour index, weight, underline
     * and strikethrough, not italic.
     */
    private FontFormat font(int size, int color, boolean bold, int underline, boolean strike) {
        return new FontFormat(plain.getFontName(), size, (byte) color, bold, false, (byte) underline, strike, (byte) 0);
    }

    /** Each paragraph's text, its lines that hold text joined by '|'. */
    private static List<String> paragraphs(CellText text) {
        List<String> out = new ArrayList<>();
        for (int p = 0; p < text.getParagraphCount(); p++) {
            TextParagraph paragraph = text.getParagraph(p);
            List<String> lines = new ArrayList<>();
            for (int l = 0; l < paragraph.getLineCount(); l++) {
                TextLine line = paragraph.getLines()[l];
                StringBuilder sb = new StringBuilder();
                for (int r = 0; r < line.getRunCount(); r++) {
                    sb.append(text.getText(), line.getRun(r).getStart(), line.getRun(r).getLength());
                }
                if (sb.length() > 0) {
                    lines.add(sb.toString());
                }
            }
            out.add(String.join("|", lines));
        }
        return out;
    }

    /**
     * Lays out rich text with no wrapping and a width of -1, at scale 1.
     */
    private CellText styled(String s, TextSpan[] spans, int readingOrder) {
        return layouter.layoutStyled(fonts, s.toCharArray(), false, null, plain, (short) 0, spans, readingOrder,
                false, -1, true, false, 1f, (short) 0);
    }

    /** A justified number laid out in a column one pixel too narrow for the text tooWide. */
    private CellText justified(String number, String tooWide) {
        // One pixel narrower than tooWide, so a text as wide as tooWide no longer fits and the
        // number must shrink further.
        int column = plain.getFontMetrics(1f).stringWidth(tooWide) - 1;
        return layouter.layoutStyled(fonts, number.toCharArray(), true, null, plain, (short) 0, null, 0, false,
                column, true, false, 1f, (short) 1);
    }

    /**
     * Paints into a fresh white 230 by 60 image. The cell is at (10,10,200,40), and clip limits
     * the area drawn.
     */
    private static BufferedImage paint(CellText text, int hAlign, int vAlign, int indent, Rectangle clip) {
        BufferedImage image = new BufferedImage(230, 60, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 230, 60);
        CellTextPainter painter = new CellTextPainter(CELL, new ColorPalette());
        painter.setScale(1f);
        CellAlignment alignment = new CellAlignment();
        alignment.setFormat(hAlign, vAlign, (byte) indent, (short) 0, false);
        painter.draw(g, text, CELL, clip, alignment);
        g.dispose();
        return image;
    }

    /** The bounds {x0, y0, x1, y1} of the pixels of the colour, or of any non-white one when rgb is 0. */
    private static int[] ink(BufferedImage image, int rgb) {
        // Starts from an empty box. If no pixel matches, the result stays {MAX_VALUE, MAX_VALUE,
        // -1, -1}.
        int[] box = {Integer.MAX_VALUE, Integer.MAX_VALUE, -1, -1};
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                // Alpha is masked off so that pixels compare as 24-bit RGB values.
                int pixel = image.getRGB(x, y) & 0xffffff;
                if (rgb == 0 ? pixel != 0xffffff : pixel == rgb) {
                    box[0] = Math.min(box[0], x);
                    box[1] = Math.min(box[1], y);
                    box[2] = Math.max(box[2], x);
                    box[3] = Math.max(box[3], y);
                }
            }
        }
        return box;
    }

    @Test
    void laysOutPlainTextAsRunsOfOneLine() {
        CellText text = layouter.layoutPlain("Hello world".toCharArray(), plain, false, 1f);
        assertEquals(List.of("Hello world"), paragraphs(text));
        TextLine line = text.getParagraph(0).getLastLine();
        // "Hello", the space and "world" form 3 runs. The first run's fill width is its measured
        // string width.
        assertEquals(3, line.getRunCount());
        assertEquals(plain.getFontMetrics(1f).stringWidth("Hello"), line.getRun(0).getFillWidth());
    }

    @Test
    void wrapsAtTheColumnWidthAndSplitsAWiderWord() {
        String s = "The quick brown fox jumps over the lazy dog";
        CellText text = layouter.layoutColored(fonts, s.toCharArray(), false, null, plain, (short) 0, null, 0,
                true, 80, true, false, 1f);
        assertTrue(text.getParagraphCount() > 2);
        // Joining the rows with single spaces gives back the sentence, so the spaces where lines
        // break are not kept in any row.
        assertEquals(s, String.join(" ", paragraphs(text)));
        for (int p = 0; p < text.getParagraphCount(); p++) {
            assertTrue(text.getParagraph(p).getSpacing().getAdvance() <= 80);
        }
        // A single word wider than 50 pixels must be split across rows, with no row wider than the
        // column.
        text = layouter.layoutColored(fonts, "Supercalifragilistic".toCharArray(), false, null, plain, (short) 0,
                null, 0, true, 50, true, false, 1f);
        assertTrue(text.getParagraphCount() > 1);
        assertEquals("Supercalifragilistic", String.join("", paragraphs(text)));
        assertTrue(text.getMaxAdvance() <= 50);
    }

    @Test
    void wrapsRightToLeftTextAtWholeWordsInReadingOrder() {
        String[] words = {"\u05d0\u05d1\u05d2", "\u05d0\u05d2\u05d1", "\u05d1\u05d0\u05d2", "\u05d1\u05d2\u05d0",
                "\u05d2\u05d0\u05d1", "\u05d2\u05d1\u05d0"};
        // The column fits the first two words and their spaces plus 1 pixel, so each row holds
        // exactly two words.
        int column = plain.getFontMetrics(1f).stringWidth(words[0] + " " + words[1] + " ") + 1;
        CellText text = layouter.layoutColored(fonts, String.join(" ", words).toCharArray(), false, null, plain,
                (short) 0, new TextSpan[] {new TextSpan((short) 0, (short) 0)}, RTL, true, column, true, false, 1f);
        // Within each right-to-left row the second word comes first, since runs are listed in
        // visual order.
        assertEquals(List.of(words[1] + " " + words[0], words[3] + " " + words[2], words[5] + " " + words[4]),
                paragraphs(text).stream().map(line -> line.replace("|", "").strip()).toList());
        // Without wrapping, all six words stay on one row in reverse visual order.
        text = layouter.layoutStyled(fonts, String.join(" ", words).toCharArray(), false, null, plain, (short) 0,
                new TextSpan[] {new TextSpan((short) 0, (short) 0)}, RTL, false, column, true, false, 1f, (short) 0);
        assertEquals(List.of(String.join(" ", words[5], words[4], words[3], words[2], words[1], words[0])),
                paragraphs(text).stream().map(line -> line.replace("|", "")).toList());
    }

    @Test
    void laysOutRichTextRunsInTheirFonts() {
        // The big font starts at character 4 and font 0 at character 8, so "DEF " is the only big
        // run.
        short big = (short) fonts.addFormat(font(20, 10, true, 0, false));
        CellText text = styled("abc DEF ghi", new TextSpan[] {new TextSpan((short) 4, big), new TextSpan((short) 8, (short) 0)}, 0);
        // Each change of font starts a new TextLine, giving three lines.
        assertEquals(List.of("abc |DEF |ghi"), paragraphs(text));
        TextParagraph paragraph = text.getParagraph(0);
        assertSame(plain, paragraph.getLines()[0].getFormat());
        // The paragraph takes the big font's record while its first line keeps the plain one.
        assertSame(fonts.getFormat(big), paragraph.getFormat());
    }

    @Test
    void shortensAJustifiedNumberThatOverflows() {
        char[] number = "123456789.123".toCharArray();
        CellText text = layouter.layoutStyled(fonts, number, true, null, plain, (short) 0, null, 0, false, 40, true,
                false, 1f, (short) 1);
        // In 40 pixels even the mantissa's decimals do not fit, so 123456789.123 falls back to
        // "1E+8".
        assertEquals("1E+8", new String(text.getText()));
        assertTrue(text.getMaxAdvance() <= 40);
        // The column is one pixel short of "-1.2E+8", so the sign is kept and the mantissa drops
        // to "-1".
        int column = plain.getFontMetrics(1f).stringWidth("-1.2E+8") - 1;
        text = layouter.layoutStyled(fonts, "-123456789".toCharArray(), true, null, plain, (short) 0, null, 0, false,
                column, true, false, 1f, (short) 1);
        assertEquals("-1E+8", new String(text.getText()));
    }

    @Test
    void keepsTheValueOfAShortenedJustifiedNumber() {
        // The digits are rounded, not cut. -12.996 cannot fit "-12.9", so it becomes "-13".
        assertEquals(List.of("-13"), paragraphs(justified("-12.996", "-12.9")));
        // Rounding 9.99E-5 to no decimals carries into the exponent, giving 1E-4.
        assertEquals(List.of("1E-4"), paragraphs(justified("9.99E-5", "9.9E-5")));
        assertEquals(List.of("1.3E+10"), paragraphs(justified("1.26E+10", "1.26E+10")));
        // The trailing zero and the leading zero of the exponent are dropped, so "1.5E+2" fits.
        assertEquals(List.of("1.5E+2"), paragraphs(justified("1.50E+02", "1.50E+2")));
        // The leading space stays as run 0. The shortened number is run 1, and its fill width
        // equals that of "1.23E+10".
        CellText text = justified(" 1.2345E+10", "1.234E+10");
        assertEquals(List.of(" 1.23E+10"), paragraphs(text));
        assertEquals(plain.getFontMetrics(1f).stringWidth("1.23E+10"),
                text.getParagraph(0).getLastLine().getRun(1).getFillWidth());
    }

    @Test
    void fillsTheCellWidthWithHashes() {
        // The fill run repeats its text across the requested width of 150.
        CellText text = layouter.layoutText(fonts, plain, (short) 0, 150, 1f);
        TextRun fill = text.getCurrentRun();
        assertEquals(TextRun.TYPE_REPEAT, fill.classify(text.getText()));
        assertEquals(150f, fill.getFillWidth());
        int[] box = ink(paint(text, LEFT, TOP, 0, CELL), 0);
        int hash = plain.getFontMetrics(1f).charWidth('#');
        // Only whole hashes are drawn, so the ink is narrower than 150 but by less than two hash
        // widths.
        assertTrue(box[2] - box[0] > 150 - 2 * hash && box[2] - box[0] < 150, (box[2] - box[0]) + " px");
        // Painting a fill made of these characters with a width of 150 must still end. The
        // preemptive timeout fails the test after 10 seconds.
        CellText blank = layouter.layoutChars(fonts, "\uffff*\u200b".toCharArray(), plain, (short) 0, null, 0, true,
                false, 1f);
        blank.getCurrentRun().setFillWidth(150);
        assertTimeoutPreemptively(Duration.ofSeconds(10), () -> paint(blank, LEFT, TOP, 0, CELL));
    }

    @Test
    void paintsTheTextWhereTheAlignmentPlacesIt() {
        CellText text = layouter.layoutPlain("Hi".toCharArray(), font(10, 10, false, 0, false), false, 1f);
        int color = new ColorPalette().getColor((byte) 10).getRGB() & 0xffffff;
        int[] left = ink(paint(text, LEFT, TOP, 0, CELL), color);
        int[] center = ink(paint(text, CENTER, MIDDLE, 0, CELL), color);
        int[] right = ink(paint(text, RIGHT, BOTTOM, 0, CELL), color);
        // Top-left text starts within 8 pixels of the cell's left and top edges.
        assertTrue(left[0] > CELL.x && left[0] < CELL.x + 8 && left[1] < CELL.y + 8);
        // Centred text is within 4 pixels of the cell's centre across and 6 pixels down. The sum
        // of the box edges is compared with twice the centre.
        assertTrue(Math.abs(center[0] + center[2] - 2 * CELL.getCenterX()) <= 4);
        assertTrue(Math.abs(center[1] + center[3] - 2 * CELL.getCenterY()) <= 6);
        assertTrue(right[2] < CELL.x + CELL.width && right[2] > CELL.x + CELL.width - 8);
        assertTrue(right[3] < CELL.y + CELL.height && right[3] > CELL.y + CELL.height - 10);
        // Each indent level moves the text 19 pixels at scale 1, so indent 2 moves it by 38.
        assertEquals(left[0] + 2 * 19, ink(paint(text, LEFT, TOP, 2, CELL), color)[0]);
        // With the visible area ending at x 120, the centred text's ink stays left of that edge.
        assertTrue(ink(paint(text, CENTER, TOP, 0, new Rectangle(10, 10, 110, 40)), color)[2] < 120);
    }

    @Test
    void drawsUnderlineAndStrikeThroughAcrossTheText() {
        // Undecorated "Hi" has no ink row spanning its whole width. Underline plus strikethrough
        // give at least two such rows.
        for (boolean decorated : new boolean[] {false, true}) {
            FontFormat format = font(10, 56, false, decorated ? 1 : 0, decorated);
            BufferedImage image = paint(layouter.layoutPlain("Hi".toCharArray(), format, false, 1f), LEFT, TOP, 0, CELL);
            int[] box = ink(image, 0);
            int fullRows = 0;
            for (int y = box[1]; y <= box[3]; y++) {
                boolean full = true;
                for (int x = box[0]; x <= box[2]; x++) {
                    full &= (image.getRGB(x, y) & 0xffffff) != 0xffffff;
                }
                fullRows += full ? 1 : 0;
            }
            assertEquals(decorated, fullRows >= 2, fullRows + " full rows");
        }
    }

    @Test
    void paintsRightToLeftRunsInVisualOrder() {
        short red = (short) fonts.addFormat(font(10, 10, false, 0, false));
        short blue = (short) fonts.addFormat(font(10, 12, false, 0, false));
        // "abc" is in the font named red and the Hebrew letters, from character 3, in the font
        // named blue.
        TextSpan[] spans = {new TextSpan((short) 0, red), new TextSpan((short) 3, blue)};
        ColorPalette palette = new ColorPalette();
        int redRgb = palette.getColor((byte) 10).getRGB() & 0xffffff;
        int blueRgb = palette.getColor((byte) 12).getRGB() & 0xffffff;
        BufferedImage ltr = paint(styled("abc\u05d0\u05d1\u05d2", spans, 0), LEFT, TOP, 0, CELL);
        // Left to right, the Latin run is painted left of the Hebrew run.
        assertTrue(ink(ltr, redRgb)[2] < ink(ltr, blueRgb)[0]);
        BufferedImage rtl = paint(styled("abc\u05d0\u05d1\u05d2", spans, RTL), LEFT, TOP, 0, CELL);
        // With the right-to-left order set, the Hebrew run is painted first, to the left of the
        // Latin run.
        assertTrue(ink(rtl, blueRgb)[2] < ink(rtl, redRgb)[0]);
    }
}
