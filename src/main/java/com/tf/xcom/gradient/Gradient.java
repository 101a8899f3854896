package com.tf.xcom.gradient;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.LinearGradientPaint;
import java.awt.Paint;
import java.awt.RadialGradientPaint;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * A gradient shading between two colours, painted in one of six styles and four variants.
 * <ul>
 * <li>Colour mode 1 shades one colour towards dark or light, 2 runs between two colours, 0 is a
 * preset.</li>
 * <li>Styles: 1 horizontal, 2 vertical, 3 diagonal up, 4 diagonal down, 5 from a corner, 6 from
 * the center.</li>
 * <li>Variants: 7 and 8 run the colours in opposite directions, 9 from the middle out to the
 * edges and 10 from the edges in; from a corner, 7 to 10 are the top-left, top-right,
 * bottom-left and bottom-right corner; from the center only 7 and 8 exist.</li>
 * </ul>
 */
public class Gradient {

	/** The style, 1 to 6; subclasses paint it as {@link #paintStyle}'s third argument. */
	protected int style = 1;

	/** The variant, 7 to 10; subclasses paint it as {@link #paintStyle}'s fourth argument. */
	protected int direction = 7;

	private int colorMode = 1;

	private Color firstColor = Color.black;

	private Color secondColor = Color.white;

	private float shade = 0.5f;

	public Color getFirstColor() {
		return firstColor;
	}

	public void setFirstColor(Color color) {
		firstColor = color;
	}

	public Color getSecondColor() {
		return secondColor;
	}

	public void setSecondColor(Color color) {
		secondColor = color;
	}

	public int getColorMode() {
		return colorMode;
	}

	public void setColorMode(int colorMode) {
		this.colorMode = colorMode;
	}

	/**
	 * The shade of a one-colour gradient, 0 to 2: it runs from the first colour to black at 0, to
	 * the first colour itself at 1 and to white at 2.
	 */
	public float getShade() {
		return shade;
	}

	public void setShade(float shade) {
		this.shade = shade;
	}

	public int getStyle() {
		return style;
	}

	public void setStyle(int style) {
		this.style = style;
	}

	public int getVariant() {
		return direction;
	}

	public void setVariant(int variant) {
		direction = variant;
	}

	/** Fills the shape, whose bounds are given, with this gradient. */
	public void paintGradient(Graphics2D g, Rectangle bounds, Shape shape) {
		paint(g, bounds, shape);
	}

	public void paint(Graphics2D g, Rectangle bounds, Shape shape) {
		paintStyle(g, bounds, style, direction, shape);
	}

	/** Fills the shape with this gradient's colours in the given style and variant. */
	public void paintStyle(Graphics2D g, Rectangle r, int style, int variant, Shape shape) {
		if (r.isEmpty()) {
			return;
		}
		Color first = firstColor;
		Color second = (colorMode == 1) ? shadeOf(firstColor, shade) : secondColor;
		Paint paint;
		if (style == 5 || style == 6) {
			Point2D center = (style == 6) ? new Point2D.Double(r.getCenterX(), r.getCenterY())
					: new Point2D.Double((variant == 8 || variant == 10) ? r.getMaxX() : r.x,
							(variant == 9 || variant == 10) ? r.getMaxY() : r.y);
			float radius = (float) Math.hypot(r.width, r.height) / ((style == 6) ? 2 : 1);
			boolean inward = (style == 6 && variant == 8);
			paint = new RadialGradientPaint(center, radius, new float[] {0, 1},
					inward ? new Color[] {second, first} : new Color[] {first, second});
		} else {
			Point2D start = new Point2D.Double((style == 4) ? r.getMaxX() : r.x, r.y);
			Point2D end = new Point2D.Double((style == 1) ? r.x : (style == 4) ? r.x : r.getMaxX(),
					(style == 2) ? r.y : r.getMaxY());
			Color[] colors = (variant == 7) ? new Color[] {first, second}
					: (variant == 8) ? new Color[] {second, first}
					: (variant == 9) ? new Color[] {second, first, second}
					: new Color[] {first, second, first};
			paint = new LinearGradientPaint(start, end,
					(colors.length == 2) ? new float[] {0, 1} : new float[] {0, 0.5f, 1}, colors);
		}
		g.setPaint(paint);
		g.fill(shape);
	}

	/** The colour towards black (shade below 1) or white (above 1). */
	private static Color shadeOf(Color color, float shade) {
		int target = (shade < 1) ? 0 : 255;
		float amount = Math.abs(1 - shade);
		return new Color(Math.round(color.getRed() + (target - color.getRed()) * amount),
				Math.round(color.getGreen() + (target - color.getGreen()) * amount),
				Math.round(color.getBlue() + (target - color.getBlue()) * amount));
	}
}
