package com.tf.common.control;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;

/**
 * A pane of choices that tells its action listeners when the choice changes or is confirmed.
 */
public class SelectionPane extends JPanel {

    public void addActionListener(ActionListener listener) {
        listenerList.add(ActionListener.class, listener);
    }

    /** Tells the listeners that the choice changed; the event has no command. */
    protected void fireSelectionChanged() {
        fireActionCommand(null);
    }

    /** Sends the listeners an event with this pane as its source and the command. */
    protected void fireActionCommand(String command) {
        ActionEvent event = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, command);
        for (ActionListener listener : listenerList.getListeners(ActionListener.class)) {
            listener.actionPerformed(event);
        }
    }
}
