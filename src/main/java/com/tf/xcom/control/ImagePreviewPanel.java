package com.tf.xcom.control;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;

public class ImagePreviewPanel extends JPanel implements PreviewSource {

	private ImageFillEffect imageData;

	public void setImageData(ImageFillEffect img) {
		imageData = img;
		repaint();
	}

	public void clearImageData() {
		// Unlike setImageData, this does not repaint; the old image stays until the next paint.
		// getFill returns null afterwards.
		imageData = null;
	}

	/**
	 * Dimension is set to fit a width:height ratio while
	 * being as large as possible, without overflowing
	 * the area of this panel.
	 */
	private Dimension fitSize(float width, float height) {
		// getSize returns a new Dimension, so changing canvas below leaves the panel's size
		// untouched.
		Dimension canvas = getSize();
		float hwRatio = ((float)canvas.height) / ((float)canvas.width);
		float whRatio = height / width;

		// One side keeps the panel's length and the other is scaled. Example: a 200x100 panel and
		// a 400x100 image give ratios 0.5 and 0.25, so the result is 200x50.
		if (hwRatio < whRatio) {
			canvas.width = (int)(width * canvas.height / height);
		} else {
			canvas.height = (int)(height * canvas.width / width);
		}
		return canvas;
	}

	public void paint(Graphics g) {
		super.paint(g);
		g.translate(2,2);	// so content is painted inside edges

		if (imageData == null)
			return;

		Rectangle bounds = getBounds();
		// Takes off 2 pixels on each side, matching the translate(2,2) above.
		bounds.width-=4;
		bounds.height-=4;

		// largest size with the image's aspect ratio that fits inside the panel
		Dimension imgDim = fitSize(imageData.getImage().getWidth(), imageData.getImage().getHeight());

		int x = (bounds.width - imgDim.width) / 2;
		int y = (bounds.height - imgDim.height) / 2;
		Rectangle target = new Rectangle(x, y, imgDim.width, imgDim.height);

		imageData.fill((Graphics2D)g, target);
	}

	public FillEffect getFill() {
		return imageData;
	}
}
