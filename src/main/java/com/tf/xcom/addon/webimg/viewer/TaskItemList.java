package com.tf.xcom.addon.webimg.viewer;

import java.awt.Component;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListSelectionModel;

/**
 * A grid of item components, one selectable at a time. Each item is its own cell.
 */
public class TaskItemList extends JList {

	public TaskItemList() {
		super(new DefaultListModel());
		setLayoutOrientation(HORIZONTAL_WRAP);
		setVisibleRowCount(3);
		// four columns fill the viewer beside the search pane
		setFixedCellWidth(96);
		setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		setCellRenderer((list, value, index, isSelected, hasFocus) -> {
			Component item = (Component)value;
			item.setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
			return item;
		});
	}

	/**
	 * Replaces the items.
	 * @param items - the item components
	 */
	public void setItems(List items) {
		DefaultListModel model = (DefaultListModel)getModel();
		model.clear();
		for(int i = 0; i < items.size(); i++) {
			model.addElement(items.get(i));
		}
	}
}
