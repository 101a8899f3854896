package com.tf.xcom.control.event;

import java.util.EventObject;

/**
 * Event that originates within a component.
 *
 * @see EventObject
 */
public class ControlEvent extends EventObject {

    /**
     * Constructs a ControlEvent object with the specified source component.
     *
     * @param source The component where this event originated.
     */
    public ControlEvent(Object source) {
        // EventObject rejects a null source with IllegalArgumentException, so source must be
        // non-null.
        super (source);
    }
}
