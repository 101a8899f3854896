package com.tf.xcom.ccformat.dlgs;

/**
 * Marker type for the package-private constructor of CurrencySymbolFilter.
 */
class AccessTag extends Object {
}
