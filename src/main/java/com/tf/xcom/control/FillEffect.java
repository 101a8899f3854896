package com.tf.xcom.control;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Shape;

import com.tf.common.imageutil.EncodedImage;

public interface FillEffect extends Cloneable {

    /**
     * Type codes returned by getType.
     */
    public static final int GRADIENT = 0;
	public static final int TEXTURE = 1;
	public static final int PATTERN = 2;
	public static final int IMAGE = 3;
	 
	 /**
	  * get fill effect type.
	  * @return fill effect type
	  */
	 int getType();
	 
	 /**
	  * draw a fill effect on the clip.
	  * @param g
	  * @param clip
	  */
	 void fill(Graphics2D g, Shape clip);
	 
	 /**
	  * get foreground color.
	  * @return foreground color
	  */
	 Color getForeground();
	 
	 /**
	  * get background color.
	  * @return background color
	  */
	 Color getBackground();

	 /**
	  * get Image.
	  * @return image
	  */
	 Image createImage();

	 /**
	  * set foreground color.
	  */
	 void setForeground(Color fore);
	 
	 /**
	  * set background color.
	  */
	 void setBackground(Color back);

	 /**
	  * get Image.
	  * @return image
	  */
	 EncodedImage getImage();
	 
    /**
     * Declared public here because Cloneable declares no clone, so callers can clone through this
     * interface.
     */
    Object clone();
}
