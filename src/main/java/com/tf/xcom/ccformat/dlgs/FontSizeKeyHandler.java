/*
 * Limits typed input in the owner's font size field to digits and backspace, blanking any other
 * character, and after each key press or release selects the whole text when it fails to parse or
 * lies outside 1 to 409.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.ccutil.NumberUtil;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyListener for the font size entry field.
 */
class FontSizeKeyHandler extends KeyAdapter {

    private final TabPageFont owner;

	FontSizeKeyHandler(TabPageFont owner) {
		super();
		this.owner = owner;
	}

	public void keyTyped(KeyEvent e) {
		char keyChar = e.getKeyChar();
		boolean allow = (keyChar >= '0' && keyChar <= '9' || keyChar == 8);	// backspace
		if (!allow) {
			e.setKeyChar('\0');
		}
	}
	
	public void keyPressed(KeyEvent e) {
		this.keyReleased(e);
	}
	
	public void keyReleased(KeyEvent e) {
		String value = this.owner.fontSizeField.getText();
		try {
			double d = NumberUtil.parseNumber(value);
			if (d < 1 || d > 409) {
				this.owner.fontSizeField.selectAll();
			}
		} catch (Exception exc) {
			this.owner.fontSizeField.selectAll();
		}
	}
}
