package com.tf.xcom.util;

import javax.swing.event.UndoableEditListener;

/**
 * This interface has a pair of methods which allows a model to have undo functionality.
 * The model which can have undoable edits follow this interface.
 */
public interface UndoableEditSource {
    /**
     * Listeners added here receive the undoable edits this model reports.
     */
    void addUndoableEditListener(UndoableEditListener listener);
    void removeUndoableEditListener(UndoableEditListener listener);
}
