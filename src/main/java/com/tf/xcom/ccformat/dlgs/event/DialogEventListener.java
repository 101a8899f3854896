/*
 * Listener interface whose single method, onDialogEvent, receives a DialogEvent.
 */
package com.tf.xcom.ccformat.dlgs.event;

import java.util.EventListener;

/**
 * Receives {@link DialogEvent} notifications.
 */
public interface DialogEventListener extends EventListener
{
    public void onDialogEvent (DialogEvent evt);  
}
