package com.tf.xcom.format;

/**
 * Not used, but required by generated code.
 */

class FormatMarker {}
