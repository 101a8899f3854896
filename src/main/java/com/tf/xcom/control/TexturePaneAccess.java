package com.tf.xcom.control;

/**
 * Marks the listener constructors that a TexturePane calls.
 */
final class TexturePaneAccess {

	private TexturePaneAccess() {
	}
}
