/*
 * Moves the texture pane's swatch selection with the arrow keys, treating the swatches as one
 * linear index in rows of COLUMN_COUNT; other keys, typed events and released events do nothing.
 */
package com.tf.xcom.control;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class KeyNavigationListener implements KeyListener {
	
	private final TexturePane owner;
	
	KeyNavigationListener( TexturePane owner ) {
		this.owner = owner;
	}
	
	public void keyTyped( KeyEvent e ) {
	}
	
	public void keyReleased( KeyEvent e ) {
	}
	
	// the swatches form a grid of 12 in rows of 4
	public void keyPressed( KeyEvent e ) {
		// Up and left do nothing when the target would fall below 0, which includes having no
		// selection. Left is plain index minus one, so from the first swatch of a row it moves to
		// the last swatch of the row above.
		if ( e.getKeyCode() == KeyEvent.VK_UP ) {
			int index = TexturePane.getSelectedIndex( owner ) - TexturePane.COLUMN_COUNT;
			if ( index >= 0 ) {
				TexturePane.selectButton( owner, TexturePane.getSelectedIndex( owner ), index );
			}
		}
		else if ( e.getKeyCode() == KeyEvent.VK_DOWN ) {
			// With no selection, down and right first set index 0 and move from there; for
			// example, right with none selected calls selectButton with 0 and 1.
			if ( TexturePane.getSelectedIndex( owner ) < 0 ) {
				TexturePane.assignSelectedIndex( owner, 0 );
			}
			int index = TexturePane.getSelectedIndex( owner ) + TexturePane.COLUMN_COUNT;
			if ( index < TexturePane.TEXTURE_COUNT ) {
				TexturePane.selectButton( owner, 
						TexturePane.getSelectedIndex( owner ), index );
			}
		}
		else if ( e.getKeyCode() == KeyEvent.VK_LEFT ) {			
			int index = TexturePane.getSelectedIndex( owner ) - 1;
			if ( index >= 0 ) {
				TexturePane.selectButton( owner, TexturePane.getSelectedIndex( owner ), index );
			}
		}
		else if ( e.getKeyCode() == KeyEvent.VK_RIGHT ) {
			if ( TexturePane.getSelectedIndex( owner ) < 0 ) {
				TexturePane.assignSelectedIndex( owner, 0 );
			}
			int index = TexturePane.getSelectedIndex( owner ) + 1;
			if ( index < TexturePane.TEXTURE_COUNT ) {
				TexturePane.selectButton( owner, TexturePane.getSelectedIndex( owner ), index );
			}
		}
	}
			
} // end class KeyNavigationListener
