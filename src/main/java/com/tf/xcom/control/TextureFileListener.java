/*
 * Lets the user pick an image file as a texture. The loaded image becomes a new TextureFillEffect,
 * which is set as the dialog's selected fill. The dialog preview is repainted and the texture grid
 * is given the same effect.
 */
package com.tf.xcom.control;

import com.tf.common.imageutil.ImageData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TextureFileListener
	implements ActionListener
{
	
	private final TextureTabController owner;
	
	TextureFileListener( TextureTabController owner ) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed( ActionEvent e ) {
		String path = FillEffectDialog.chooseImage( TextureTabController.getOwner( owner ),  
				FillEffectDialog.getResources().getString( "TFFillEffectDialog.texture.fileDialogTitle" ) ); 
		// A null path or a null loaded image leaves the selection, preview and grid unchanged.
		if ( path == null ) {
			return;
		}
		
		ImageData textureImage = FillEffectDialog.loadImage( TextureTabController.getOwner( owner ), path );
		if ( textureImage != null ) {
			FillEffectDialog.assignSelectedFill( TextureTabController.getOwner( owner ), new TextureFillEffect( textureImage ) );
			FillEffectDialog.getPreviewPanel( TextureTabController.getOwner( owner ) ).repaint();
			
			// hand the newly selected texture to the texture grid
			owner.textureGrid.setTexture( (TextureFillEffect)FillEffectDialog.selectedFillOf( TextureTabController.getOwner( owner ) ) );
		}
	}

}
