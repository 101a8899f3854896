package com.tf.xcom.gradient;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Rectangle;
import java.awt.Shape;

/**
 * This class is for the Late Sunset gradient style.
 */
public class LateSunsetGradient extends Gradient {

	private Color startColor = new Color(248, 184, 14);

	private Color midColor = new Color(98, 9, 91);

	private Color endColor = Color.black;

	
	public String getName() {
		return "Late Sunset";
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
		
		// Directions other than 7 to 10 paint nothing. All gradients are vertical at the centre x,
		// and endColor is black.
		switch (direction) {
			case 7: 
				// top to bottom
				Shape oldClip = g2.getClip();
				
				// The first fill covers the whole shape. Beyond the mid point the acyclic paint
				// holds midColor until the clipped pass overwrites it. Height 60 at y 0: start at
				// 60 to mid at 40.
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
				// setClip replaces the clip, so oldClip is restored afterwards. Rows 0 to 40 get
				// mid at 40 to end at 0.
				g2.setClip(
					r.x,
					r.y,
					r.width,
					2 * r.height / 3);
				g2.fill(shape);
				
				g2.setPaint(origPaint);
				g2.setClip(oldClip);
				break;
				
			case 8:
				// bottom to top
				oldClip = g2.getClip();
				
				// Height 60: start at 0, mid at 20, then a clip of rows 20 to 60 for mid to end at
				// 60.
				g =
					new GradientPaint(
						r.x + (r.width / 2),
						r.y,
						startColor, 
						r.x + (r.width / 2),
						r.y + (r.height / 3),
						midColor);
				g2.setPaint(g);
				g2.fill(shape);
				
				g2nd =
					new GradientPaint(
						r.x + (r.width / 2),
						r.y + (r.height / 3),
						midColor, 
						r.x + (r.width / 2),
						r.y + (r.height), 
						endColor);
				g2.setPaint(g2nd);
				g2.setClip(
					r.x,
					r.y + r.height / 3,
					r.width,
					2 * r.height / 3);
				g2.fill(shape);
				
				g2.setPaint(origPaint);
				g2.setClip(oldClip);
				break;
				
			case 9: 
				// right to left
				oldClip = g2.getClip();
				
				// Each half repeats the pattern outward from the centre. With height 60, mid falls
				// at 20 and 40, and end at 0 and 60.
				g = new GradientPaint(r.x + r.width / 2, 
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
				
				// The reverse of case 9: start at both edges, end at the centre. Height 60 puts
				// mid at 10 and 50.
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
					// Clipping from one row above the centre overlaps the top half by a row.
					// Height 60 clips rows 29 to 48.
					g2.setClip(r.x, (r.y + (r.height / 2)) - 1, r.width, 2 * (r.height / 2) / 3);
					g2.fill(shape);
				
				g2.setClip(oldClip);
				g2.setPaint(origPaint);
				
				break;
		}

	}}
