package com.tf.xcom.cctext;

/**
 * Marker type for the package-visible constructors of the layout helpers.
 */
class AccessHelper {
}
