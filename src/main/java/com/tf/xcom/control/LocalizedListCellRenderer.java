package com.tf.xcom.control;

import com.tf.common.i18n.LocalizedItem;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JList;

public class LocalizedListCellRenderer extends DefaultListCellRenderer {

    public Component getListCellRendererComponent(JList list,
                                                  Object value,
                                                  int index,
                                                  boolean isSelected,
                                                  boolean cellHasFocus) {
        Object newValue = null;
        // A LocalizedItem shows its display name, and anything else shows toString(). A null value
        // throws NullPointerException.
        if (value instanceof LocalizedItem) {
            newValue = ((LocalizedItem) value).getDisplayName();
        } else {
            newValue = value.toString();
        }
        return super.getListCellRendererComponent(list, newValue, index, isSelected, cellHasFocus);
    }
}
