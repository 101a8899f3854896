package com.tf.xcom.format;

/**
 * This holds the output of e.parse. value is the parsed number, and shortValue is the format
 * index, which is filled in only when a table is given.
 */
public class ParseResult {
    public double value;

    // The format index found for the parsed string.
    public short shortValue;

}
