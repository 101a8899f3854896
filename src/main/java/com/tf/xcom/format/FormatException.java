package com.tf.xcom.format;

/**
 * 포매팅시 잘못된 포맷을 지정한 경우로 발생하는 Exception.
 *
 */
public class FormatException extends Exception {
}
