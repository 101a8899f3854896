/*
 * Paints cell border and grid lines onto a Graphics2D in solid, dashed, two-line and
 * texture-filled styles chosen by a numeric style code. drawLine relies on pre-built dashed
 * BasicStrokes. drawBorder draws only horizontal or vertical segments itself, as single-pixel
 * lines or filled rectangles. It snaps dashes to a grid of pattern-width multiples, so segments
 * that meet keep one continuous rhythm. Both entry points set the paint through applyPaint, which
 * uses either a solid color or an 8x8 texture redrawn into one shared static image. Before
 * returning they restore the caller's previous paint, and drawLine also restores the previous
 * stroke.
 */
package com.tf.xcom.ccformat.format;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.TexturePaint;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

public class BorderLinePainter implements CellAttributeCodes {
    /**
     * Each pattern lists alternating dash and gap lengths in pixels, starting with a dash, so even
     * indices are drawn and odd ones are skipped; every pattern here has an even length, which
     * keeps that parity when the drawing loops wrap with i % length.
     */
    private static final float[] DOT_PATTERN = new float[] { 1, 1 };

    private static final float[] FINE_DASH_PATTERN = new float[] { 2, 2 };

    private static final float[] SHORT_DASH_PATTERN = new float[] { 3, 1 };

    private static final float[] LONG_DASH_PATTERN = new float[] { 9, 3 };

    private static final float[] DASH_DOT_PATTERN = new float[] { 9, 3, 3, 3 };

    private static final float[] DASH_DOT_DOT_PATTERN = new float[] { 9, 3, 3, 3, 3, 3 };

    private static final float[] WIDE_DASH_PATTERN = new float[] { 3, 3 };

    private static final float[] DASH_DOT_LONG_PATTERN = new float[] { 11, 1, 5, 1 };

    private static final float[] DOUBLE_DASH_PATTERN = new float[] { 10, 2, 4, 2 };

    /**
     * As bytes these constants are -56 and -55 once widened to short, so only those short values
     * select them in the style switches; a style of 200 or 201 does not match.
     */
    private static final byte TOP_BORDER_CODE = (byte) 0xC8;

    private static final byte BOTTOM_BORDER_CODE = (byte) 0xC9;

    /**
     * Each width is the sum of one pattern period, for example DASH_DOT gives 9+3+3+3 = 18;
     * drawSegment uses it as the grid spacing that dash starts snap to.
     */
    private static final int DOT_WIDTH = patternLength(DOT_PATTERN);

    private static final int FINE_DASH_WIDTH = patternLength(FINE_DASH_PATTERN);

    private static final int SHORT_DASH_WIDTH = patternLength(SHORT_DASH_PATTERN);

    private static final int LONG_DASH_WIDTH = patternLength(LONG_DASH_PATTERN);

    private static final int DASH_DOT_WIDTH = patternLength(DASH_DOT_PATTERN);

    private static final int DASH_DOT_DOT_WIDTH = patternLength(DASH_DOT_DOT_PATTERN);

    private static final int WIDE_DASH_WIDTH = patternLength(WIDE_DASH_PATTERN);

    private static final int DASH_DOT_LONG_WIDTH = patternLength(DASH_DOT_LONG_PATTERN);

    private static final int DOUBLE_DASH_WIDTH = patternLength(DOUBLE_DASH_PATTERN);

    /**
     * Three strokes per pattern, where index i has line width i+1; strokeOf picks one with
     * normalizeWeight(weight) - 1, so the index stays within 0..2.
     */
    private static BasicStroke[] DOT_STROKES = new BasicStroke[3];

    private static BasicStroke[] FINE_DASH_STROKES = new BasicStroke[3];

    private static BasicStroke[] SHORT_DASH_STROKES = new BasicStroke[3];

    private static BasicStroke[] LONG_DASH_STROKES = new BasicStroke[3];

    private static BasicStroke[] DASH_DOT_STROKES = new BasicStroke[3];

    private static BasicStroke[] DASH_DOT_DOT_STROKES = new BasicStroke[3];

    private static BasicStroke[] WIDE_DASH_STROKES = new BasicStroke[3];

    /**
     * The texture is a single 8x8 RGB image shared by all textured paints; applyPaint repaints its
     * whole area before each textured use.
     */
    private static int TEXTURE_SIZE;

    private static BufferedImage TEXTURE_IMAGE;

    private static final Rectangle2D TEXTURE_ANCHOR;

    static {
        // initialize strokes
        fillStrokes(DOT_STROKES, DOT_PATTERN);
        fillStrokes(FINE_DASH_STROKES, FINE_DASH_PATTERN);
        fillStrokes(SHORT_DASH_STROKES, SHORT_DASH_PATTERN);
        fillStrokes(LONG_DASH_STROKES, LONG_DASH_PATTERN);
        fillStrokes(DASH_DOT_STROKES, DASH_DOT_PATTERN);
        fillStrokes(DASH_DOT_DOT_STROKES, DASH_DOT_DOT_PATTERN);
        fillStrokes(WIDE_DASH_STROKES, WIDE_DASH_PATTERN);

        // initialize textures
        TEXTURE_SIZE = 8;
        TEXTURE_IMAGE = new BufferedImage(TEXTURE_SIZE, TEXTURE_SIZE, BufferedImage.TYPE_INT_RGB);
        // The anchor sits at the origin and has the texture's own size, so tiles repeat every 8
        // pixels from the user-space origin and line up across separate draw calls.
        TEXTURE_ANCHOR = new Rectangle2D.Double(0, 0, TEXTURE_SIZE, TEXTURE_SIZE);
    }

    /**
     * The entries are whole numbers, so summing into an int is exact, e.g. {11, 1, 5, 1} gives 18.
     */
    private static int patternLength(float[] pattern) {
        int sum = 0;
        for (int i = 0; i < pattern.length; i++) {
            sum += pattern[i];
        }
        return sum;
    }

    /**
     * Builds butt-capped, miter-joined strokes with the dash array and a dash phase of 0, so every
     * stroke of a style starts its pattern at the same point.
     */
    private static void fillStrokes(BasicStroke[] strokes, float[] pattern) {
        int N = strokes.length;
        for (int i = 0; i < N; i++) {
            strokes[i] = new BasicStroke(i + 1, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 1f,
                    pattern, 0);
        }
    }

    /**
     * Draw a line with a specified style. using a Graphics context. No paint/stroke settings are
     * changed unexpectedly.
     */
    public static final void drawLine(Graphics2D g2, short weight, short style, Color color,
            double x1, double y1, double x2, double y2) {
        // Style 5 draws nothing, and a zero-length line is skipped before the graphics state is
        // touched.
        if (style == 5 || (x1 == x2 && y1 == y2)) {
            return;
        }
        // save previous environments
        Stroke prevStroke = g2.getStroke();
        Paint prevPaint = g2.getPaint();

        // set stroke and paint
        applyPaint(g2, style, color);
        applyStroke(g2, weight, style);

        // Coordinates are truncated to int, so 3.7 becomes 3; the dash pattern itself comes from
        // the stroke set above.
        g2.drawLine((int) x1, (int) y1, (int) x2, (int) y2);

        // restore environments
        g2.setStroke(prevStroke);
        g2.setPaint(prevPaint);
    }

    /**
     * Draw cell border segments with a specified style. using a Graphics context. No paint/stroke
     * settings are changed unexpectedly.
     */
    public static final void drawBorder(Graphics2D g2, short weight, short style, Color color,
            double x1, double y1, double x2, double y2) {
        // Only the paint is saved here, because drawBorder never changes the stroke; it fills
        // rectangles or draws one-pixel lines instead.
        if (style == 5 || (x1 == x2 && y1 == y2)) {
            return;
        }
        // save the previous paint
        Paint prevPaint = g2.getPaint();

        // set the paint
        applyPaint(g2, style, color);

        // Any weight other than 1, 2 or 3 is drawn as 1.
        short actualWeight = normalizeWeight(weight);
        // Diagonal input draws nothing, although the paint is still set and then restored.
        if (x1 == x2 || y1 == y2) {
            // Style 64 draws two parallel one-pixel lines through drawJoint instead of a single
            // segment.
            if (style == 64) {
                drawJoint(g2, actualWeight, (int) x1, (int) y1, (int) x2, (int) y2);
            } else {
                drawSegment(g2, actualWeight, style, (int) x1, (int) y1, (int) x2, (int) y2);
            }
        } // end of if

        // restore the paint
        g2.setPaint(prevPaint);
    }

    /**
     * Style 96 has a pattern but gets width 0 here, as do the solid styles, so drawSegment skips
     * the aligning pass and starts the repeating pattern at x1.
     */
    private static final int widthOf(short style) {
        switch (style) {
        case 16:
            return DOT_WIDTH;
        case 24:
            return FINE_DASH_WIDTH;
        case 32:
            return SHORT_DASH_WIDTH;
        case 40:
            return LONG_DASH_WIDTH;
        case 48:
            return DASH_DOT_WIDTH;
        case 56:
            return DASH_DOT_DOT_WIDTH;
        case TOP_BORDER_CODE:
            return DASH_DOT_LONG_WIDTH;
        case BOTTOM_BORDER_CODE:
            return DOUBLE_DASH_WIDTH;
        }
        return 0;
    }

    /**
     * Draws in two steps. First it draws the partial pattern period from the start point up to the
     * next multiple of the pattern width. Then it repeats full periods from there to the end.
     * Dashes therefore fall at the same grid positions whatever the segment's start coordinate is.
     */
    private static final void drawSegment(Graphics2D g2, short weight, short style, int x1, int y1,
            int x2, int y2) {
        float[] pattern = patternOf(style);
        int patternWidth;
        patternWidth = widthOf(style);

        // Moves the whole grid one pixel back for the BOTTOM_BORDER_CODE line of a joint, so its
        // dashes are offset from the line drawn beside it.
        final int extraOffset = style == BOTTOM_BORDER_CODE ? -1 : 0;

        if (y1 == y2) {
            int xAdvance = x1;
            if (pattern != null && patternWidth > 0) {
                xAdvance = drawHorizontalDashes(g2, x1, y1, x2, pattern, patternWidth, weight,
                        extraOffset);
            }
            // With no pattern this draws a solid line from x1; otherwise it repeats whole periods
            // from the grid-aligned position returned above.
            drawHorizontalPattern(g2, weight, pattern, xAdvance, y1, x2, y2);
        } else if (x1 == x2) {
            int yAdvance = y1;
            if (pattern != null && patternWidth > 0) {
                yAdvance = drawVerticalDashes(g2, x1, y1, y2, pattern, patternWidth, weight,
                        extraOffset);
            }
            drawVerticalPattern(g2, weight, pattern, x1, yAdvance, x2, y2);
        }
        return;
    }

    /**
     * Draws the part of a pattern period that lies before the next grid multiple and returns that
     * multiple. Example with {9, 3} (width 12), x1 = 17, offset 0: the skipped run starts at 12,
     * the first dash is clipped to 21 - 17 = 4 pixels (17..20), then a gap of 3 follows, and 24 is
     * returned.
     */
    private static final int drawHorizontalDashes(Graphics2D g2, int x1, int y, int x2, float[] pattern,
            int patternWidth, short weight, int extraOffset) {
        // A start already on the grid needs no partial period; only the offset is applied.
        if (x1 % patternWidth == 0) {
            return x1 + extraOffset;
        }
        int adjustedX1 = patternWidth * (x1 / patternWidth + 1) + extraOffset;
        int currentX = patternWidth * (x1 / patternWidth) + extraOffset;
        int patternLength = pattern.length;
        // Thick lines are centred on y, so weight 3 covers rows y-1..y+1 and weight 2 covers rows
        // y-1 and y.
        int subY = y - weight / 2;
        int topY = subY + weight;
        int segLength;
        // Walks at most one period, because the caller continues with full periods from the
        // returned position.
        for (int i = 0, patternOffset = x1, firstStep = 1; i < patternLength && patternOffset < x2; i++) {
            segLength = (int) pattern[i];
            // Pattern entries that end at or before x1 are stepped over without drawing.
            if (firstStep != 0 && currentX + segLength <= x1) {
                currentX += segLength;
                continue;
            }
            if (firstStep != 0) {
                // The first entry that reaches past x1 keeps only its remainder, for example 12 +
                // 9 - 17 = 4.
                segLength = currentX + segLength - x1;
                firstStep = 0;
            }
            // The last dash is clipped so it never runs past x2.
            if (patternOffset + segLength > x2) {
                segLength = x2 - patternOffset;
            }
            if (i % 2 == 0) {
                if (weight <= 1) {
                    // drawLine includes its end point, so a dash of n pixels ends at offset + n -
                    // 1.
                    g2.drawLine(patternOffset, y, patternOffset + segLength - 1, y);
                } else {
                    g2.fillRect(patternOffset, subY, segLength, weight);
                }
            }
            patternOffset += segLength;
        }
        return adjustedX1;
    }

    /**
     * Vertical counterpart of drawHorizontalDashes: it draws the partial period from y1 up to the
     * next grid multiple, centres thick dashes on x, and returns that multiple.
     */
    private static final int drawVerticalDashes(Graphics2D g2, int x, int y1, int y2, float[] pattern,
            int patternWidth, short weight, int extraOffset) {
        if (y1 % patternWidth == 0) {
            return y1 + extraOffset;
        }
        int adjustedY1 = patternWidth * (y1 / patternWidth + 1) + extraOffset;
        int currentY = patternWidth * (y1 / patternWidth) + extraOffset;
        int patternLength = pattern.length;
        int subX = x - weight / 2;
        int topX = subX + weight;
        int segLength;
        for (int i = 0, prevLength = y1, firstStep = 1; i < patternLength && prevLength < y2; i++) {
            segLength = (int) pattern[i];
            if (firstStep != 0 && currentY + segLength <= y1) {
                currentY += segLength;
                continue;
            }
            if (firstStep != 0) {
                segLength = currentY + segLength - y1;
                firstStep = 0;
            }
            if (prevLength + segLength > y2) {
                segLength = y2 - prevLength;
            }
            if (i % 2 == 0) {
                if (weight <= 1) {
                    g2.drawLine(x, prevLength, x, prevLength + segLength - 1);
                } else {
                    g2.fillRect(subX, prevLength, weight, segLength);
                }
            }
            prevLength += segLength;
        }
        return adjustedY1;
    }

    /**
     * Draws two parallel one-pixel lines, one pixel above or left of the given line and one on it,
     * each with its own pattern. The weight argument is not read.
     */
    private static final void drawJoint(Graphics2D g2, short weight, int x1, int y1, int x2, int y2) {
        if (y1 == y2) {
            drawSegment(g2, (short) 0x0001, TOP_BORDER_CODE, x1, y1 - 1, x2, y2 - 1);
            drawSegment(g2, (short) 0x0001, BOTTOM_BORDER_CODE, x1, y1, x2, y2);
        } else if (x1 == x2) {
            drawSegment(g2, (short) 0x0001, TOP_BORDER_CODE, x1 - 1, y1, x2 - 1, y2);
            drawSegment(g2, (short) 0x0001, BOTTOM_BORDER_CODE, x1, y1, x2, y2);
        }
        return;
    }

    /**
     * Vertical counterpart of drawHorizontalPattern: it draws solid when the pattern is null,
     * otherwise it repeats the pattern from y1, wrapping the index modulo its length.
     */
    private static void drawVerticalPattern(Graphics2D g2, short weight, float[] pattern, int x1,
            int y1, int x2, int y2) {
        int prevLength = 0;
        int patternLength = pattern == null ? 0 : pattern.length;
        int subX = x1 - weight / 2;
        int topX = subX + weight;
        int i, segLength = 0;
        if (pattern == null) { // solid line
            if (weight <= 1) {
                g2.drawLine(x1, y1, x2, y2);
            } else {
                g2.fillRect(subX, y1, weight, Math.abs(y2 - y1));
            }
        } else { // dashed line
            // The dashed loop runs only while the position is below y2, so nothing is drawn unless
            // y1 < y2.
            for (i = 0, prevLength = y1; prevLength < y2; i++) {
                if (i % 2 == 0) {
                    segLength = (int) pattern[i % patternLength];
                    if ((prevLength + segLength) > y2) {
                        segLength = y2 - prevLength;
                    } // if
                    if (weight <= 1) {
                        g2.drawLine(x1, prevLength, x2, prevLength + segLength - 1);
                    } else {
                        g2.fillRect(subX, prevLength, weight, segLength);
                    }
                }
                // The position always advances by the full entry length; the clip only shortens
                // the drawn dash, and the loop then ends past y2.
                prevLength += pattern[i % patternLength];
            }
        } // end of if

        return;
    }

    /**
     * Draws a solid line, or repeats the dash pattern from x1 to x2 with the index wrapped modulo
     * the pattern length; even indices are dashes and odd ones are gaps.
     */
    private static void drawHorizontalPattern(Graphics2D g2, short weight, float[] pattern, int x1,
            int y1, int x2, int y2) {
        int i, segLength = 0, patternLength = pattern == null ? 0 : pattern.length, prevLength = 0;
        int subY = y1 - weight / 2;
        int topY = subY + weight;
        if (pattern == null) { // solid line
            if (weight <= 1) {
                g2.drawLine(x1, y1, x2, y2);
            } else {
                // The solid thick case uses the absolute length, so it also works when x2 < x1 for
                // weights above 1.
                g2.fillRect(x1, subY, Math.abs(x2 - x1), weight);
            }
        } else { // dashed line
            // Like the vertical loop, dashes are drawn only when x1 < x2.
            for (i = 0, prevLength = x1; prevLength < x2; i++) {
                if (i % 2 == 0) {
                    segLength = (int) pattern[i % patternLength];
                    if ((prevLength + segLength) > x2) {
                        segLength = x2 - prevLength;
                    } // end of if

                    if (weight <= 1) {
                        g2.drawLine(prevLength, y1, prevLength + segLength - 1, y2);
                    } else {
                        g2.fillRect(prevLength, subY, segLength, weight);
                    }
                }
                prevLength += pattern[i % patternLength];
            } // end of for
        } // end of if
    }

    /**
     * Styles 0 and 8, and any code not listed, give null, which the drawing methods treat as a
     * solid line.
     */
    private static final float[] patternOf(short style) {
        float[] pattern = null;
        switch (style) {
        case 0:
        case 8:
            pattern = null;
            break;
        case 16:
            pattern = DOT_PATTERN;
            break;
        case 24:
            pattern = FINE_DASH_PATTERN;
            break;
        case 32:
            pattern = SHORT_DASH_PATTERN;
            break;
        case 40:
            pattern = LONG_DASH_PATTERN;
            break;
        case 48:
            pattern = DASH_DOT_PATTERN;
            break;
        case 56:
            pattern = DASH_DOT_DOT_PATTERN;
            break;
        case 96:
            pattern = WIDE_DASH_PATTERN;
            break;
        case TOP_BORDER_CODE:
            pattern = DASH_DOT_LONG_PATTERN;
            break;
        case BOTTOM_BORDER_CODE:
            pattern = DOUBLE_DASH_PATTERN;
            break;
        }
        return pattern;
    }

    /**
     * Only the dashed styles 16 to 56 have strokes; every other code gives null.
     */
    private static final BasicStroke strokeOf(short styleCode, short normalizedWeight) {
        BasicStroke stroke = null;
        switch (styleCode) {
        case 16:
            stroke = DOT_STROKES[normalizedWeight - 1];
            break;
        case 24:
            stroke = FINE_DASH_STROKES[normalizedWeight - 1];
            break;
        case 0:
            break;
        case 32:
            stroke = SHORT_DASH_STROKES[normalizedWeight - 1];
            break;
        case 40:
            stroke = LONG_DASH_STROKES[normalizedWeight - 1];
            break;
        case 48:
            stroke = DASH_DOT_STROKES[normalizedWeight - 1];
            break;
        case 56:
            stroke = DASH_DOT_DOT_STROKES[normalizedWeight - 1];
            break;
        case 8:
            break;
        }
        return stroke;
    }

    /**
     * A null stroke leaves the caller's stroke in place, so solid styles draw with whatever stroke
     * is already set.
     */
    private static void applyStroke(Graphics2D g2, short weight, short style) {
        // retrieves a pre-defined stroke object.
        BasicStroke stroke = strokeOf(style, normalizeWeight(weight));
        if (stroke != null) {
            g2.setStroke(stroke);
        }
    }

    private static final float[] copyPattern(float[] pattern, short normalizedWeight) {
        float[] actualPattern = new float[pattern.length];
        for (int i = 0, N = pattern.length; i < N; i++) {
            actualPattern[i] = pattern[i];
        }
        return actualPattern;
    }

    /**
     * Styles 72, 80 and 88 fill the shared texture with white and draw a pattern on it in the
     * given color before wrapping it in a TexturePaint. Every other style just sets the color as
     * the paint.
     */
    private static void applyPaint(Graphics2D g2, short style, Color color) {
        Paint paint = null;
        Graphics og = TEXTURE_IMAGE.getGraphics();
        switch (style) {
        case 72: {
            og.setColor(Color.white);
            og.fillRect(0, 0, TEXTURE_SIZE, TEXTURE_SIZE);

            og.setColor(color);
            drawDotTexture(og);

            g2.setPaint(new TexturePaint(TEXTURE_IMAGE, TEXTURE_ANCHOR));
        }
            break;
        case 80: {
            og.setColor(Color.white);
            og.fillRect(0, 0, TEXTURE_SIZE, TEXTURE_SIZE);

            og.setColor(color);
            drawStripeTexture(og);

            g2.setPaint(new TexturePaint(TEXTURE_IMAGE, TEXTURE_ANCHOR));
        }
            break;
        case 88: {
            og.setColor(Color.white);
            og.fillRect(0, 0, TEXTURE_SIZE, TEXTURE_SIZE);

            og.setColor(color);
            drawSlantTexture(og);

            g2.setPaint(new TexturePaint(TEXTURE_IMAGE, TEXTURE_ANCHOR));
        }
            break;
        default:
            g2.setPaint(color);
        }
        // The image Graphics is created even for untextured styles, so it is disposed on every
        // path.
        og.dispose();
        return;
    }

    /**
     * Even rows get pixels at columns 0 and 4, odd rows at 2 and 6, which marks 16 of the 64
     * pixels.
     */
    private static void drawDotTexture(Graphics og) {
        int left;
        for (int top = 0, right; top < TEXTURE_SIZE; top++) {
            left = top % 2 == 0 ? 0 : 2;
            for (right = TEXTURE_SIZE, left = top % 2 == 0 ? 0 : 2; left < right; left += 4) {
                og.drawLine(left, top, left, top);
            }
        }
        return;
    }

    /**
     * Even rows mark even columns and odd rows mark odd columns, a checkerboard covering half the
     * tile.
     */
    private static void drawStripeTexture(Graphics og) {
        int left;
        for (int top = 0, right; top < TEXTURE_SIZE; top++) {
            left = top % 2 == 0 ? 0 : 1;
            for (right = TEXTURE_SIZE, left = top % 2 == 0 ? 0 : 1; left < right; left += 2) {
                og.drawLine(left, top, left, top);
            }
        }
        return;
    }

    /**
     * Each row draws three-pixel runs every 4 pixels; odd rows start at -2, so their runs shift
     * two pixels and are clipped at the tile edges.
     */
    private static void drawSlantTexture(Graphics og) {
        int left;
        for (int top = 0, right; top < TEXTURE_SIZE; top++) {
            for (right = TEXTURE_SIZE, left = top % 2 == 0 ? 0 : -2; left < right; left += 4) {
                og.drawLine(left, top, left + 2, top);
            }
        }
        return;
    }

    /**
     * Maps 1, 2 and 3 to themselves and everything else, including 0 and negative values, to 1,
     * keeping stroke indices within range.
     */
    private static short normalizeWeight(short weight) {
        switch (weight) {
        case 1:
            return 1;
        case 2:
            return 2;
        case 3:
            return 3;
        }
        return 1;
    }
}
