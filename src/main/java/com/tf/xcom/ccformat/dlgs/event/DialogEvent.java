package com.tf.xcom.ccformat.dlgs.event;

import java.util.EventObject;

/**
 * Event passed to a {@link DialogEventListener}.
 */
public class DialogEvent extends EventObject
{
    /**
     * EventObject throws IllegalArgumentException when source is null.
     */
    public DialogEvent (Object source)
    {
        super(source);
    }
}
