package com.tf.xcom.control;

/**
 * Marks the listener constructors that a PatternTypePane calls.
 */
final class PatternTypePaneAccess {

	private PatternTypePaneAccess() {
	}
}
