/*
 * Draws a texture fill built from an image, inset 4 pixels inside the button. When it is built
 * with a null image, imageFill stays null until setImageFill is called, and paint, getImage and
 * setFillColor all use it.
 */
package com.tf.xcom.control;

import com.tf.common.control.ChooserButton;
import com.tf.common.imageutil.ImageData;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

class ImageFillButton extends ChooserButton {

	TextureFillEffect imageFill;

	private final TexturePane owner;

	public ImageFillButton(TexturePane owner, ImageData img) {
		this.owner = owner;
		if (img != null)
			imageFill = new TextureFillEffect(img);
		setRolloverEnabled(false);
		setFocusable(false);
	}

	public FillEffect getImageFill() {
		return imageFill;
	}

	public ImageData getImage() {
		return imageFill.getImage();
	}

	public void setImageFill(TextureFillEffect fill) {
		imageFill = fill;
	}

	public void paint(Graphics g) {
		super.paint(g);
		Rectangle b = getBounds( );
		// getBounds is in the parent's coordinates, so x and y are reset to the inset. A 40x30
		// button, for example, fills (4,4,32,22).
		b.x = 4;
		b.y = 4;
		b.width-=8;
		b.height-=8;
		imageFill.fill( (Graphics2D)g, b);
	}

	public void setFillColor(Color c) {
		imageFill.setForeground(c);
	}
}
