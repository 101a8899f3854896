/*
 * Renders list rows by reusing one opaque label. Every even-indexed row is painted red, and the
 * other rows take the look-and-feel list colors. Each row is only as tall as the font's ascent
 * plus descent.
 */
package com.tf.xcom.ccformat.dlgs;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;

class AlternatingListCellRenderer extends CurrencySymbolRenderableLabel
		implements ListCellRenderer {
	private final TabPageFormat formatTab;

	/**
	 * Constructor for special listCellRenderer for this window.
	 */
	public AlternatingListCellRenderer(TabPageFormat formatTab) {
		this.formatTab = formatTab;
		setOpaque(true);
	}

	/**
	 * Handle resize.
	 */
	public void updateUI() {
		super.updateUI();

		FontMetrics fm = getFontMetrics(getFont());
		// The width stays at the current preferred width. The height uses no leading, so the rows
		// pack tightly.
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
		setBorder(new EmptyBorder(1, 1, 1, 1));

		if (isSelected) {
			setBackground(UIManager.getColor("List.selectionBackground"));

			// Rows 0, 2, 4 and so on stay red even when selected, so on those rows the selection
			// shows only in the background.
			if (isAlternateRow(index)) {
				setForeground(Color.red);
			} else {
				setForeground(UIManager.getColor("List.selectionForeground"));
			}
		} else {
			setBackground(UIManager.getColor("List.background"));

			if (isAlternateRow(index)) {
				setForeground(Color.red);
			} else {
				setForeground(UIManager.getColor("List.foreground"));
			}
		}

		return this;
	}

	private boolean isAlternateRow(int index) {
		return (index % 2 == 0);
	}
}
