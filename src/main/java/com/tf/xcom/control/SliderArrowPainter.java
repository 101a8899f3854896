/*
 * Draws small slider markers with AWT calls at a horizontal position pos, below a vertical origin
 * kept in static fields. Every caller shares that state, so setOrigin and setExtra must run before
 * drawing, and the last values set apply to all later draws. drawArrowUp uses originY alone,
 * drawArrowDown adds originYOffset, and drawRaisedArrow and drawButtonFace add originX too. The
 * three methods that set colors take them from SliderColors and leave the Graphics in the last
 * color used.
 */
package com.tf.xcom.control;

import java.awt.Graphics;

class SliderArrowPainter {

    private static int originY;
    private static int originX;
    private static int originYOffset = 0;

    /**
     * The first argument goes to originY and the second to originX; the draw methods read the
     * fields by those names.
     */
    public static void setOrigin(int x, int y) {
        originY = x;
        originX = y;
    }

    public static void setExtra(int p_originYOffset) {
        originYOffset = p_originYOffset;
    }

    /**
     * Uses the current Graphics color: two vertical lines at pos and pos plus 1 from originY plus
     * 1 to plus 5, and two short horizontal lines from pos plus 2 to pos plus 4 on rows plus 1 and
     * plus 2.
     */
    public static void drawArrowUp(Graphics g, int pos) {
        g.drawLine(pos,     originY +  1, pos,     originY +  5);
        g.drawLine(pos + 1, originY +  1, pos + 1, originY +  5);
        g.drawLine(pos + 2, originY +  1, pos + 4, originY +  1);
        g.drawLine(pos + 2, originY +  2, pos + 4, originY +  2);
    }

    /**
     * With base b as originY plus originYOffset plus originX, the border columns pos minus 4 to
     * pos plus 4 run from b minus 8 plus the distance from pos down to b minus 1. That gives an
     * upward triangle with its tip at b minus 8; the outermost columns span only b minus 4 to b
     * minus 1.
     */
    public static void drawRaisedArrow(Graphics g, int pos) {
        for (int i = -4; i <= 4; ++i) {
            g.setColor(SliderColors.border);
            g.drawLine(pos + i, originY + originYOffset + originX - 8 + Math.abs(i),
                       pos + i, originY + originYOffset + originX - 1);
        }
        for (int i = -3; i <= 3; ++i) {
            g.setColor(SliderColors.face);
            g.drawLine(pos + i, originY + originYOffset + originX - 7 + Math.abs(i),
                       pos + i, originY + originYOffset + originX - 2);
        }
        // Highlight on the left slope and edge, shadow on the bottom row and right slope, giving
        // the raised look.
        g.setColor(SliderColors.highlight);
        g.drawLine(pos - 3, originY + originYOffset + originX - 4, pos,     originY + originYOffset + originX - 7);
        g.drawLine(pos - 3, originY + originYOffset + originX - 4, pos - 3, originY + originYOffset + originX - 3);
        g.setColor(SliderColors.shadow);
        g.drawLine(pos - 3, originY + originYOffset + originX - 2, pos + 3, originY + originYOffset + originX - 2);
        g.drawLine(pos,     originY + originYOffset + originX - 7, pos + 3, originY + originYOffset + originX - 4);
        g.drawLine(pos + 3, originY + originYOffset + originX - 3, pos + 3, originY + originYOffset + originX - 3);
    }

    /**
     * The outer rectangle spans pos minus 4 to pos plus 4 and b minus 1 to b plus 4, touching the
     * raised arrow's bottom row; each inner rectangle is inset by one pixel.
     */
    public static void drawButtonFace(Graphics g, int pos) {
        g.setColor(SliderColors.border);
        g.drawRect(pos - 4, originY + originYOffset + originX - 1, 8, 5);
        g.setColor(SliderColors.shadow);
        g.drawRect(pos - 3, originY + originYOffset + originX, 6, 3);
        g.setColor(SliderColors.highlight);
        g.drawRect(pos - 3, originY + originYOffset + originX, 5, 2);
        g.setColor(SliderColors.face);
        g.drawRect(pos - 2, originY + originYOffset + originX + 1, 4, 1);
    }

    /**
     * Mirror of the raised arrow: from top t, as originY plus originYOffset, column i runs down to
     * t plus 7 minus the absolute value of i, so the tip is at pos, t plus 7, with nested
     * highlight and face layers inside.
     */
    public static void drawArrowDown(Graphics g, int pos) {
        for (int i = -4; i <= 4; ++i) {
            g.setColor(SliderColors.border);
            g.drawLine(pos + i, originY + originYOffset + 0, pos + i, originY + originYOffset + 7 - Math.abs(i));
        }
        for (int i = -3; i <= 3; ++i) {
            g.setColor(SliderColors.highlight);
            g.drawLine(pos + i, originY + originYOffset + 1, pos + i, originY + originYOffset + 6 - Math.abs(i));
        }
        for (int i = -2; i <= 2; ++i) {
            g.setColor(SliderColors.face);
            g.drawLine(pos + i, originY + originYOffset + 2, pos + i, originY + originYOffset + 5 - Math.abs(i));
        }
        g.setColor(SliderColors.shadow);
        g.drawLine(pos,     originY + originYOffset + 6, pos + 3, originY + originYOffset + 3);
        g.drawLine(pos + 3, originY + originYOffset + 2, pos + 3, originY + originYOffset + 1);
    }

}
