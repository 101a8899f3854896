/*
 * Renders font list rows by reusing one opaque label whose colors come from the list it sits in.
 * Each row is only as tall as the font's ascent plus descent.
 */
package com.tf.xcom.ccformat.dlgs;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.plaf.UIResource;

class FontListCellRenderer extends CurrencySymbolRenderableLabel implements
		ListCellRenderer, UIResource {

	/**
	 * Special listCellRenderer for this window.
	 */
	public FontListCellRenderer() {
		setOpaque(true);
	}

	/**
	 * Handle resize.
	 */
	public void updateUI() {
		super.updateUI();

		FontMetrics fm = getFontMetrics(getFont());
		// No leading is added, so a 12-point font with an ascent of 11 and a descent of 3 gives
		// rows 14 pixels high.
		int h = fm.getAscent() + fm.getDescent();
		setPreferredSize(new Dimension(
				(int) this.getPreferredSize().getWidth(), h));
	}

	/**
	 * Return the correctly formatted Component.
	 */
	public Component getListCellRendererComponent(JList list, Object value,
			int index, boolean isSelected, boolean cellHasFocus) {

		setText(value.toString());

		// This reads the colors from the list rather than from UIManager, so the rows follow any
		// colors set on the list.
		if (isSelected) {
			setBackground(list.getSelectionBackground());
			setForeground(list.getSelectionForeground());
		} else {
			setBackground(list.getBackground());
			setForeground(list.getForeground());
		}

		return this;
	}
}
