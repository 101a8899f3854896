/*
 * Paints a one-pixel border and the dialog's selected fill inset by three pixels, and enables the
 * dialog's OK button only while a fill is selected.
 */
package com.tf.xcom.control;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.JPanel;

class PreviewPanel extends JPanel {

	
	private final FillEffectDialog dialog;


	PreviewPanel(FillEffectDialog dialog) {
		this.dialog = dialog;
	}

	public void paint(Graphics g) {
		super.paint(g);
		g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
		if (FillEffectDialog.selectedFillOf(dialog) != null) {
			// Bounds supply the size; x and y are reset, so a 100 by 60 panel fills the rectangle
			// (3, 3, 94, 54).
			Rectangle r = getBounds();
			r.x = 3;
			r.y = 3;
			r.width -= 6;
			r.height -= 6;
			FillEffectDialog.selectedFillOf(dialog).fill((Graphics2D) g, r);
		}

		if (FillEffectDialog.selectedFillOf(dialog) == null) {
			FillEffectDialog.getOkButton(dialog).setEnabled(false);
		} else {
			FillEffectDialog.getOkButton(dialog).setEnabled(true);
		}
	}
}
