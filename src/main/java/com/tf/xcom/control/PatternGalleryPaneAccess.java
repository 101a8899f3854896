package com.tf.xcom.control;

/**
 * Marks the listener constructors that a PatternGalleryPane calls.
 */
final class PatternGalleryPaneAccess {

	private PatternGalleryPaneAccess() {
	}
}
