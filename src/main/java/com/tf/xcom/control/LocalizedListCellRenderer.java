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
        // A LocalizedItem shows its display name, anything else shows toString(), and a null value
        // (a list or combo box with no selection) shows nothing.
        if (value instanceof LocalizedItem) {
            newValue = ((LocalizedItem) value).getDisplayName();
        } else if (value != null) {
            newValue = value.toString();
        }
        return super.getListCellRendererComponent(list, newValue, index, isSelected, cellHasFocus);
    }
}
