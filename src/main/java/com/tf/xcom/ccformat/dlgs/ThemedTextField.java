/*
 * A text field that rebuilds its font on each look-and-feel change and again on each paint. On Mac
 * OS it replaces any border with an empty one. The text, enabled and editable overrides only
 * delegate to the superclass.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.common.awt.GraphicsUtil;
import com.tf.common.font.FontRegistry;
import com.tf.common.font.FontUtil;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.border.Border;

/**
 * Routes its fonts through FontUtil and its font metrics through FontRegistry.
 */
class ThemedTextField extends JTextField {
	ThemedTextField() {
		super();
	}

	ThemedTextField(String str) {
		super(str);
	}

	public String getText() {
		return super.getText();
	}

	public void setText(String str) {
		super.setText(str);
	}

	public void setEnabled(boolean b) {
		super.setEnabled(b);
	}

	public boolean isEnabled() {
		return super.isEnabled();
	}

	public void setEditable(boolean b) {
		super.setEditable(b);
	}

	public boolean isEditable() {
		return super.isEditable();
	}

	public void updateUI() {
		super.updateUI();

		// After every look-and-feel change the field takes the TextField.font default, rebuilt
		// through FontUtil with the same name, style and size.
		Font font = (Font) UIManager.get("TextField.font");
		setFont(FontUtil.getFont(font.getName(), font.getStyle(),
				font.getSize()));
	}

	protected void paintComponent(Graphics g) {
		Graphics2D g2d = GraphicsUtil.toGraphics2D(g);

		Font font = g2d.getFont();
		// The graphics font is rebuilt from its own name, style and size before the superclass
		// paints. This way the text is drawn with the FontUtil font even when the graphics arrives
		// with another.
		g2d.setFont(FontUtil.getFont(font.getName(), font.getStyle(),
				font.getSize()));

		super.paintComponent(g2d);
	}

	public FontMetrics getFontMetrics(Font font) {
		// Passes the float size so that fractional point sizes are kept when measuring.
		return FontRegistry.getFontMetrics(font.getName(), font.getStyle(), font.getSize2D());
	}

	public void setBorder(Border b) {
		// The OS name is lower-cased with the US locale so the match does not depend on the
		// default locale's case rules.
		if (System.getProperty("os.name").toLowerCase(Locale.US).indexOf(
				"mac os") > -1) {
			super.setBorder(BorderFactory
					.createEmptyBorder(0, 0, 0, 0));
		} else {
			super.setBorder(b);
		}
	}
}
