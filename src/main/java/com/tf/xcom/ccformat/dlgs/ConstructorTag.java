package com.tf.xcom.ccformat.dlgs;

/**
 * Marker type for the package-private constructors of the format panels.
 */
class ConstructorTag {
}
