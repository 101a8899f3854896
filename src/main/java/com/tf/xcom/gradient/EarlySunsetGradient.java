package com.tf.xcom.gradient;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;

/**
 * This class is for the "Early Sunset" gradient style.
 */
public class EarlySunsetGradient extends Gradient {

	private Color startColor = new Color(247, 82, 11);

	private Color midColor = new Color(168, 21, 98);

	private Color endColor = new Color(13, 7, 116);

	public String getName() {
		return "Early Sunset";
	}
	
	public String toString(){
		return getName();
	}
	/**
	 * This method actually paints the gradient.
	 * 
	 * @param g2 Graphics2D object
	 * @param bounds of the shape that the gradient should fill
	 * @param shape of gradient area; may differ from bounds if radial gradient is used
	 */
	public void paint(Graphics2D g2, Rectangle bounds, Shape shape) {
		paintStyle(g2, bounds, style, direction, shape);
	}

	/**
	 * Paints the gradient in the specified style.
	 * 
	 * @param g2 Graphics2D object
	 * @param r bounds of the shape that the gradient should fill
	 * @param style unused by this gradient
	 * @param direction direction to paint
	 * @param shape of gradient area; may differ from bounds if radial gradient is used
	 */
	public void paintStyle(Graphics2D g2, Rectangle r, int style, int direction, Shape shape) {
		Paint origPaint = g2.getPaint();
		GradientPaint g = null;
		GradientPaint g2nd = null;

			// Only directions 7 to 10 paint; any other value leaves the shape untouched. Every
			// gradient is vertical at the horizontal centre, so only y positions vary.
			switch (direction) {
				case 7:
					// top to bottom
					Shape oldClip = g2.getClip();
					
					// The first pass fills the whole shape. GradientPaint is acyclic, so past its
					// end point the colour stays midColor. With y 0 and height 90, this runs from
					// start at 90 to mid at 60.
					g =
						new GradientPaint(
							r.x + r.width / 2,
							r.y + r.height,
							startColor,
							r.x + r.width / 2,
							r.y + (2 * r.height / 3),
							midColor);
					g2.setPaint(g);
					g2.fill(shape);
					
					g2nd =
						new GradientPaint(
							r.x + r.width / 2,
							r.y + (2 * r.height / 3),
							midColor,
							r.x + r.width / 2,
							r.y,                                
							endColor);
					g2.setPaint(g2nd);
					// setClip replaces the clip, which is why oldClip is saved. This pass repaints
					// only rows 0 to 60, from mid at 60 to end at 0.
					g2.setClip(r.x, r.y, r.width, 2 * r.height / 3);
					g2.fill(shape);
					
					g2.setClip(oldClip);
					g2.setPaint(origPaint);
					
					break;
				case 8:
					// bottom to top
					oldClip = g2.getClip();
					
					// Height 90: start at 0 to mid at 30, then a clip of rows 30 to 90 for mid to
					// end.
					g =
						new GradientPaint(
							r.x + r.width / 2,
							r.y,
							startColor,
							r.x + r.width / 2,
							r.y + (r.height / 3),
							midColor);
					g2.setPaint(g);
					g2.fill(shape);
					
					g2nd =
						new GradientPaint(
							r.x + r.width / 2,
							r.y + r.height / 3,
							midColor,
							r.x + r.width / 2,
							r.y + r.height,                                
							endColor);
					g2.setPaint(g2nd);
					g2.setClip(r.x, r.y + r.height / 3, r.width, 2 * r.height / 3);
					g2.fill(shape);
					
					g2.setClip(oldClip);
					g2.setPaint(origPaint);
					
					
					break;
				case 9:
					// right to left
					oldClip = g2.getClip();
					
					// Mirrored about the middle. With height 90, the top half runs from start at
					// 45 to end at 0 via mid at 30. The bottom half runs from start at 45 to end
					// at 90 via mid at 60. r.height / 2 is taken before dividing by 3.
					g = new GradientPaint(
							r.x + r.width / 2, 
							r.y + r.height / 2, 
							startColor, 
							r.x + r.width / 2, 
							r.y + (2 * (r.height / 2) / 3), 
							midColor);
					
					g2.setPaint(g);
					g2.fill(shape);					
					
					g2nd = new GradientPaint(
							r.x + r.width / 2, 
							r.y + 2 * (r.height / 2) / 3, 
							midColor, 
							r.x + r.width / 2,
							r.y, 
							endColor);
					g2.setPaint(g2nd);
					g2.setClip(r.x, r.y, r.width, 2 * (r.height / 2) / 3);
					g2.fill(shape);
					
					g2.setPaint(
					new GradientPaint(
						r.x + r.width / 2,
						r.y + r.height / 2,
						startColor,
						r.x + r.width / 2,
						r.y + (r.height / 2) + (r.height / 2 / 3),
						midColor));
					g2.setClip(r.x, r.y + r.height / 2, r.width, r.height / 2);
					g2.fill(shape);
					
					g2.setPaint(
						new GradientPaint(
								r.x + r.width / 2,
								r.y + (r.height / 2) + (r.height / 2 / 3),
								midColor,
								r.x + r.width / 2,
								r.y + r.height,
								endColor));
					g2.setClip(
						r.x,
						r.y + (r.height / 2) + (r.height / 2 / 3),
						r.width,
						2 * (r.height / 2) / 3);
					g2.fill(shape);
					
					g2.setClip(oldClip);
					g2.setPaint(origPaint);
					
					break;
				case 10:
					// left to right
					oldClip = g2.getClip();
					
					// Start colour at the top and bottom edges, end colour at the middle. Height
					// 90: the top runs 0 to 45 with mid at 15; the bottom runs 90 to 45 with mid
					// at 75.
					g =
						new GradientPaint(
								r.x + r.width / 2,
								r.y,
								startColor,
								r.x + r.width / 2,
								r.y + (r.height / 2) / 3,
								midColor);
						g2.setPaint(g);
						g2.fill(shape);
						
					g2nd =
							new GradientPaint(
									r.x + r.width / 2,
									r.y + (r.height / 2) / 3,
									midColor,
									r.x + r.width / 2,
									r.y + (r.height / 2),                                
									endColor);
							
							g2.setPaint(g2nd);
							g2.setClip(r.x, r.y + (r.height / 2) / 3, r.width, 2 * (r.height / 2) / 3);
							g2.fill(shape);

					g2.setPaint(
						new GradientPaint(
								r.x + r.width / 2,
								r.y + r.height,
								startColor,
								r.x + r.width / 2,
								r.y + (r.height / 2) + 2 * (r.height / 2) / 3,
								midColor));
						g2.setClip(
								r.x,
								r.y + (r.height / 2) + 2 * (r.height / 2) / 3,
								r.width,
								r.height / 2 / 3);
						g2.fill(shape);
						
					g2.setPaint(
						new GradientPaint(
								r.x + r.width / 2,
								r.y + (r.height / 2) + 2 * (r.height / 2) / 3,
								midColor,
								r.x + r.width / 2,
								r.y + (r.height / 2),
								endColor));
						// The clip starts one row above the middle, so that row also takes this
						// gradient, clamped to endColor. Height 90 clips rows 44 to 73 for mid at
						// 75 to end at 45.
						g2.setClip(r.x, (r.y + (r.height / 2)) - 1, r.width, 2 * (r.height / 2) / 3);
						g2.fill(shape);
						
						g2.setClip(oldClip);
						g2.setPaint(origPaint);
						
					break;
			}
	}
}
