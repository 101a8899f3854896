package com.tf.xcom.control;

/**
 * A pane whose current choice the dialog previews.
 */
interface PreviewSource {

	/** The chosen fill, or null when nothing is chosen. */
	FillEffect getFill();
}
