/*
 * Fill effect that paints an encoded image stretched over a shape's bounding box, clipped to the
 * shape. fill draws into the caller's Graphics, and createImage renders the image at its own size
 * into a new buffer. Colors do not apply: both getters return white and both setters change
 * nothing. Equality compares image format and every data byte, and clone wraps the same
 * EncodedImage object.
 */
package com.tf.xcom.control;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Shape;

import com.tf.common.imageutil.EncodedImage;
import com.tf.xcom.util.GraphicsUtils;

public class ImageFillEffect implements FillEffect {

	 /**
	  * image
	  */
    EncodedImage image;
	 
    public int getType(){
		return IMAGE;
	 }
	 
	 /**
	  * constructor
	  * @param p_image image to fill with
	  */
    public ImageFillEffect(EncodedImage p_image){
	 	image = p_image;
	 }
	 
    public void fill(Graphics2D g, Shape clip){
	 	Shape oldClip = g.getClip();
	 	// The clip is replaced by the shape, not intersected with it; the old clip is put back at
	 	// the end so the caller's Graphics is left as it was.
	 	g.setClip(clip);

	 	Rectangle r = clip.getBounds();
	 	try{
	 		// Draw failures are caught, so the clip restore below still runs.
	 		image.draw(g, r.x, r.y, r.width, r.height, null);
	 	} catch(Throwable t){
	 		System.out.println("TFImageFillEffect.draw()..." + t);
	 	}
	 	
	 	g.setClip(oldClip);
	 }
	 
    public Image createImage(){
		// Sized from the image itself, so the result is unscaled, unlike fill.
		java.awt.image.BufferedImage buffImg = GraphicsUtils.createBufferedImage(image.getWidth(), 
                                                                                 image.getHeight());
	 	
	 	try{
	 		image.draw(buffImg.getGraphics(), 0, 0, buffImg.getWidth(), buffImg.getHeight(), null);
	 	} catch(Throwable t){
	 		System.out.println("TFImageFillEffect.getImage()..." + t);
	 	}
	 	
	 	return buffImg;
	 }

    public EncodedImage getImage(){
	 	return image;
	 }
	 
	 public Color getForeground(){
	 	return Color.WHITE;
	 }
	 
	 public Color getBackground(){
	 	return Color.WHITE;
	 }

	 public void setForeground(Color fore){
	 }
	 
	 public void setBackground(Color back){
	 }
	 	 
	 public boolean equals(Object obj){
	 
		if(this == obj)
			return true;
			
		// getClass, not instanceof, so a subclass instance never equals this one.
		if(obj == null || getClass() != obj.getClass())
			return false;
		
		ImageFillEffect tgt = (ImageFillEffect)obj;
		
		// Matches format and data length, then every byte of the data.
		if(image.getFormat() != tgt.getImage().getFormat())
			return false;
		
		byte[] box1 = image.getData();
		byte[] box2 = tgt.getImage().getData();
		
		if(box1.length != box2.length)
			return false;
		
		// compare all of the image data
		for(int i = 0; i < box1.length; i++){
			if(box1[i] != box2[i])
				return false;
		} 
		
		return true;
	 }
	 
	 public int hashCode(){
	 	// Reads ten middle bytes of the data, which equal effects share, so they get the same hash.
	 	byte[] buf = image.getData();
	 	// The data must hold at least 19 bytes: for 19, center is 9 and the reads reach index 18,
	 	// the last byte.
	 	int center = buf.length/2;
	 	
	 	return buf[0+center] << 24 | buf[1+center] << 16 | buf[2+center] << 8 | buf[3+center]
	 				| buf[4+center] << 20 | buf[5+center] << 12 | buf[6+center] << 4 
	 				| buf[7+center] << 16 | buf[8+center] << 8 | buf[9+center] << 12;
	 }


	 public Object clone(){	
	 	// Shares the same EncodedImage, so changes to its data show in both effects.
	 	return new ImageFillEffect(image);
	 }
	 
}
