package com.tf.xcom.ccutil;

/**
 * A format record that a {@link FormatList} shares between the cells that use it. Two records
 * that are {@code equals} are one entry of the list.
 */
public abstract class FormatData implements Cloneable {

    /** A copy of this record that the list can own. */
    public abstract Object clone();
}
