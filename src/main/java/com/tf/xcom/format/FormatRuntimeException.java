package com.tf.xcom.format;

/**
 * Unchecked exception of the format package.
 */
public class FormatRuntimeException extends RuntimeException {

}
