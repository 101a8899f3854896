package com.tf.common.control.event;

import com.tf.xcom.control.event.ControlEvent;

import java.util.EventListener;

/**
 * Receives the {@link ControlEvent}s of a control, such as a change of a spin control's value.
 */
public interface ControlEventListener extends EventListener {

    void onControlEvent(ControlEvent event);
}
