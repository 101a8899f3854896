/*
 * Runs the image tab of the fill effect dialog: it puts an ImagePreviewPanel into the dialog's
 * image container and connects the select-image button to an ImageFileListener that holds this
 * controller. The preview holds the current ImageFillEffect and returns it as the fill; reset
 * clears it.
 */
package com.tf.xcom.control;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;

class ImagePaneController implements PaneController {

	ImagePreviewPanel imagePreview;

	private final FillEffectDialog dialog;

	public ImagePaneController(FillEffectDialog dialog) {
		this.dialog=dialog;

		JPanel xPane = (JPanel)FillEffectDialog.lookupComponent(dialog, "imagePaneContainer");
		xPane.setLayout(new BorderLayout());
		xPane.setBorder(BorderFactory.createLoweredBevelBorder());

		imagePreview = new ImagePreviewPanel();
		xPane.add( imagePreview);

		JButton xButton = (JButton)FillEffectDialog.lookupComponent(dialog, "iSelectImageButton");
		xButton.addActionListener(new ImageFileListener(this));
	}

	public FillEffect getFill() {
		return imagePreview.getFill();
	}

	public void setFill(FillEffect fill) {
		// Accepts only an ImageFillEffect; any other fill fails the cast.
		ImageFillEffect i = (ImageFillEffect)fill;
		imagePreview.setImageData( i);
	}

	public void reset() {
		imagePreview.clearImageData();
	}

	/**
	 * Lets the listener reach the dialog it needs in order to act.
	 */
	static FillEffectDialog getDialog(ImagePaneController controller) {
		return controller.dialog;
	}
}
