/*
 * Lets the user pick an image file for the image pane. The file is loaded and wrapped in an
 * ImageFillEffect, which is shown in the pane's preview and made the dialog's selected fill. The
 * dialog preview is then repainted.
 */
package com.tf.xcom.control;

import com.tf.common.imageutil.ImageData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ImageFileListener implements ActionListener {
	private final ImagePaneController owner;
	
	ImageFileListener( ImagePaneController owner ) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed( ActionEvent e ) {
		String path = FillEffectDialog.chooseImage( ImagePaneController.getDialog( this.owner ),  
				FillEffectDialog.getResources().getString( "TFFillEffectDialog.image.fileDialogTitle" ) );
		
		// A null path or a null loaded image ends the handler, leaving the preview and the
		// selected fill as they were.
		if ( path == null ) {
			return;
		}
		
		ImageData image = FillEffectDialog.loadImage( ImagePaneController.getDialog( this.owner ), path );
		if ( image == null ) {
			return;
		}
		
		this.owner.imagePreview.setImageData( new ImageFillEffect( image ) );
		// This runs after setImageData, so the dialog receives the fill built from the new image.
		FillEffectDialog.assignSelectedFill( ImagePaneController.getDialog( this.owner ), this.owner.imagePreview.getFill() );
		FillEffectDialog.getPreviewPanel( ImagePaneController.getDialog( this.owner ) ).repaint();
	}
}
