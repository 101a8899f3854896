package com.tf.xcom.util;

import com.tf.common.awt.ScreenUtil;

/**
 * Utility class for converting dimensions between different units. Supported units
 * are: 	twips, 
 * 			points, 
 * 			inches, 
 * 			millimeters, and 
 * 			pixels
 * A twip is one twentieth of a point. Pixels vary with screen resolution.
 */
public class Units {

	/** 1 inch = 72 points. Conversion factor from points to inches */
	public static final int POINTS_PER_INCH = 72;
	
	/** 1 millimeter = 2.835 points. Conversion factor between millimeters and points. */
	public static final double MM_PER_POINT = 2.835;
		
	/** 1 point = 20 twips. Conversion factor from points to twips. */
	public static final int TWIPS_PER_POINT = 20;
	
	/** Dots per inch used to convert between pixels and points. */
	public static final int SCREEN_DPI = ScreenUtil.getScreenResolution();
	
	/**
	 * The casts keep the fraction that integer division would drop. At 96 dpi the ratio is 96 / 72
	 * = 1.333 pixels per point.
	 */
	public static double pixelsPerPoint = ((double) SCREEN_DPI) / ((double) POINTS_PER_INCH);

	/**
	 * Converts millimeters to points.
	 *  
	 * @param mm double 
	 * @return double
	 */
	public static double mmToPoints(double mm) {
		// For example, 10 mm * 2.835 = 28.35 points.
		return mm * MM_PER_POINT;
	}
	
	/**
	 * Converts points to millimeters.
	 *  
	 * @param points double 
	 * @return double
	 */
	public static double pointsToMm(double points) {
		return points / MM_PER_POINT;
	}
	
	/**
	 * Converts inches to points.
	 *  
	 * @param inch double 
	 * @return double
	 */
	public static double inchToPoints(double inch) {
		return inch * POINTS_PER_INCH;
	}
	
	/**
	 * Converts points to inches.
	 *  
	 * @param points double 
	 * @return double
	 */
	public static double pointsToInch(double points) {
		return points / POINTS_PER_INCH;
	}
	
	/**
	 * Get the number of pixels per point ratio. This depends on screen resolution and
	 * is used for converting point units to pixels and vice versa.
	 * 
	 * @return the pixels per point ratio
	 */
	public static double getPixelsPerPoint(boolean vertical) {
		// The vertical flag is ignored, so both axes use the same ratio.
		return pixelsPerPoint;
	}
	
	/**
	 * Converts from logical units (points) to pixels based on the 
	 * screen resolution { pixels = round(points * pixels per point) }.
	 * 
	 * @param points the distance in points
	 * @return the distance in pixels
	 */
	public static int pointsToPixels(double points, boolean vertical) {
		return (int) Math.round(points * getPixelsPerPoint(vertical));
	}

	/**
	 * Converts from pixels to logical units (points) based on the 
	 * screen resolution { points = pixels / pixels per point }
	 * 
	 * @param pixels the distance in pixels
	 * @return the distance in points
	 */
	public static int pixelsToPoints(double pixels, boolean vertical) {
		// The cast truncates toward zero. At 96 dpi, 10 pixels gives 7.5, which becomes 7 points.
		return (int) (pixels / getPixelsPerPoint(vertical));
	}
	
	/**
	 * Convert integer based given in twips (20ths of a point) to pixels based on
	 * screen resolution SCREEN_DPI: { pixels = twips * SCREEN_DPI / TWIPS_PER_POINT / POINTS_PER_INCH }
	 * 
	 * @param twips the distance in twips
	 * @return the distance in pixels
	 */
	public static final int twipsToPixels(int twips) {
		// Multiplying before dividing keeps integer precision. At 96 dpi, 1440 twips gives 1440 *
		// 96 / 20 / 72 = 96 pixels. Each division truncates. Above about 22 million twips at 96
		// dpi the product overflows int.
		return twips * SCREEN_DPI / TWIPS_PER_POINT / POINTS_PER_INCH;
	}
	
	/**
	 * Converts double based given in twips (20ths of a point) to pixels based on
	 * screen resolution SCREEN_DPI: { pixels = twips * SCREEN_DPI / TWIPS_PER_POINT / POINTS_PER_INCH }
	 * 
	 * @param twips the distance in twips
	 * @return the distance in pixels
	 */
	public static final double twipsToPixelsPrecise(double twips) {
		return twips * SCREEN_DPI / TWIPS_PER_POINT / POINTS_PER_INCH;
	}
	
	/**
	 * Converts from twips (a twentieth of a point) to points.
	 *  
	 * @param twip the distance in twips
	 * @return the distance in points
	 */
	public static final double twipsToPoints(short twip) {
		// Dividing by a double keeps the fraction, so 30 twips gives 1.5 points.
		return twip / (double) TWIPS_PER_POINT;
	}
	
	/**
	 * Convert integer in pixels based on screen resolution SCREEN_DPI to a 
	 * distance in twips (20ths of a point): { twips = pixels * POINTS_PER_INCH * TWIPS_PER_POINT / SCREEN_DPI }
	 * 
	 * @param pixels the distance in pixels
	 * @return the distance in twips
	 */
	public static final int pixelsToTwips(int pixels) {
		// At 96 dpi, 96 pixels gives 96 * 72 * 20 / 96 = 1440 twips. The integer result truncates.
		return pixels * POINTS_PER_INCH * TWIPS_PER_POINT / SCREEN_DPI;
	}
	
	/**
	 * Convert double in pixels based on screen resolution SCREEN_DPI to a 
	 * distance in twips (20ths of a point): { twips = pixels * POINTS_PER_INCH * TWIPS_PER_POINT / SCREEN_DPI }
	 * 
	 * @param pixels the distance in pixels
	 * @return the distance in twips
	 */
	public static final double pixelsToTwipsPrecise(double pixels) {
		return pixels * POINTS_PER_INCH * TWIPS_PER_POINT / SCREEN_DPI;
	}
	
	/**
	 * Convert double in points to integer twips: { twips = points * TWIPS_PER_POINT }.
	 * @param points the distance in points
	 * @return the distance in twips
	 */
	public static final int pointsToTwips(double points) {
		// The cast truncates, so 1.26 points gives 25.2, which becomes 25 twips.
		return (int) (points * TWIPS_PER_POINT);
	}

}
