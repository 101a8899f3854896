/*
 * Three integer option codes for none, first and second.
 */
package com.tf.xcom.ccformat.dlgs;

public class OptionConstants {

    public static final int OPTION_NONE = 0;

    public static final int OPTION_FIRST = 1;

    public static final int OPTION_SECOND = 2;
}
