package com.tf.xcom.ccformat.dlgs;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.Locale;

import javax.swing.JComponent;

import com.tf.common.awt.GraphicsUtil;
import com.tf.xcom.cctext.CellAlignment;
import com.tf.xcom.cctext.CellText;
import com.tf.xcom.cctext.CellTextPainter;
import com.tf.xcom.cctext.TextLayouter;
import com.tf.xcom.ccformat.format.AttributeFlags;
import com.tf.xcom.ccformat.format.FontFormat;
import com.tf.xcom.ccformat.format.FormatFlags;

/**
 * Draws a line of sample characters in the font chosen on the font tab. It reads the tab's state
 * every time it paints.
 */
public class FontPreviewComponent extends JComponent implements
		AttributeFlags, FormatFlags {
	private char[] sampleChars;

	private FontFormat currentFormat;

	private final TabPageFont fontTab;

	/** The text renderer for preview */
	private CellAlignment renderContext;
	CellTextPainter textRenderer;
	private TextLayouter layoutEngine;

	/**
	 * Creates a new FontPreviewComponent.
	 * 
	 * @param fontTab
	 *            the font tab page with which the preview component is
	 *            associated
	 */
	public FontPreviewComponent(TabPageFont fontTab) {
		this.fontTab = fontTab;

		renderContext = new CellAlignment();
		renderContext.setFormat(16777216, 524288, (byte) 0, (short) 0, false);
		// getBounds() is read here before layout. drawPreview passes the current bounds on every
		// draw.
		textRenderer = new CellTextPainter(getBounds(), fontTab.format);
		layoutEngine = new TextLayouter(null);

		// Under the Korean default locale the sample starts with three Hangul syllables. Otherwise
		// it shows only Latin letters.
		if (Locale.getDefault().equals(Locale.KOREA)) {
			sampleChars = new char[] {
					'가', '나', '다', 'A', 'a', 'B', 'b', 'C', 'c'
			};
		} else {
			sampleChars = new char[] {
					'A', 'a', 'B', 'b', 'C', 'c', 'Y', 'y', 'Z', 'z'
			};
		}
	}

	/**
	 * Re-draws the preview to reflect the current formatting settings.
	 */
	public final void paint(Graphics g) {
		// Update the font format for the new settings.
		updateFormat();

		// updateFormat has already run, so a size that failed to parse has left currentFormat
		// null.
		Graphics2D g2d = GraphicsUtil.toGraphics2D(g);
		drawBackground(g);
		// The background and border are always drawn. The text is drawn only when isInputValid
		// accepts the tab's fields.
		if (isInputValid()) {
			drawPreview(g2d);
		}
	}


	private void drawBackground(Graphics g) {
		Rectangle rect = getBounds();
		g.setColor(Color.white);
		g.fillRect(0, 0, rect.width, rect.height);
		g.setColor(Color.black);
		// The border is drawn at width-1 and height-1 so the right and bottom edges fall inside
		// the component.
		g.drawRect(0, 0, rect.width - 1, rect.height - 1);
	}





	/**
	 * Rebuilds currentFormat only when isFormatCurrent returns false. Any exception while reading
	 * the tab leaves it null.
	 */
	private void updateFormat() {
		// Check for invalid input.
		try {
			if (!isFormatCurrent()) { 
				// The size is cast to short, so 10.5 becomes 10. The color index is cast to byte.
				currentFormat = new FontFormat(
						fontTab.getSelectedFontName(), // font name
						(short)getFontSize(), // font size
						(byte)fontTab.getColorIndex(), // color
						isBold(), // bold
						isItalic(), // italic
						getUnderlineType(), // underline				
						fontTab.isStrikethrough(), // strike
						fontTab.isSuperscript(), //superscript
						fontTab.isSubscript()  // subscript
				);
			}
		} catch (Exception ex) { // e.g. an unparsable size
			currentFormat = null;
		}
	}

	/**
	 * A null cache always counts as out of date.
	 */
	private boolean isFormatCurrent() {
		if (currentFormat == null) {
			return false;
		}

		if (!currentFormat.getFontName().equals(
						fontTab.getSelectedFontName())	
				|| currentFormat.isItalic() != isItalic()		
				|| currentFormat.isBold() != isBold()
				|| currentFormat.getFontSize() != getFontSize()
				|| currentFormat.getUnderlineStyle() != getUnderlineType()
				|| currentFormat.getColorIndex() != fontTab.getColorIndex()
				|| currentFormat.isStrikeThrough() != fontTab
						.isStrikethrough()
				|| currentFormat.isSymbolFont() != fontTab.isSuperscript()
				|| currentFormat.isFixedPitch() != fontTab.isSubscript()) {
			return false;
		}

		return true;
	}

	/**
	 * Generates and displays a preview of the current font settings.
	 * 
	 * @param g2d
	 *            the graphics context in which the preview should be drawn
	 */
	private void drawPreview(Graphics2D g2d) {
		// Nothing is drawn until the tab has a format.
		if(fontTab.format == null){
			return;
		}
		
		if(currentFormat == null){
			updateFormat();
		}
		
		Rectangle bounds = getBounds();
		// The graphics passed to paint is already relative to this component, so the origin is
		// moved to 0,0.
		bounds.setLocation(0, 0);

		// Build the preview rectangle.
    	CellText cellText = layoutEngine.layoutPlain(sampleChars, currentFormat, false, 1.0F);
    	textRenderer.draw(g2d, cellText, bounds, bounds, renderContext);
	}

	/**
	 * Returns true if there is enough information to draw a valid preview of
	 * the font, false otherwise.
	 */
	private boolean isInputValid() {
		boolean isInvalidSize = false;
		float size = 0;

		// The size must parse as a float and lie between 1 and 409 inclusive. "0.5" and "410"
		// fail, "409" passes, and "abc" returns false at once.
		String sizeText = fontTab.fontSizeField.getText();
		try {
			size = Float.parseFloat(sizeText);

			if (size < 1 || size > 409) {
				isInvalidSize = true;
			}
		} catch (NumberFormatException ex) {
			return false;
		} 


		if (fontTab.fontNameField.getText().equals("")
				|| fontTab.fontStyleField.getText().equals("")
				|| isInvalidSize
				|| fontTab.underlineCombo.getSelectedIndex() == -1
				|| fontTab.colorChooser.getColorIndex() == -1
				|| fontTab.strikethroughBox.getState() == 2
				|| fontTab.superscriptBox.getState() == 2) {
			return false;
		}

		return true;
	}

	/**
	 * Returns true if the font in the preview should be italic, false otherwise.
	 */
	private boolean isItalic() {
		// Style index 1 or 3 means italic and 2 or 3 means bold. So 3 is both and 0 is neither.
		int style = fontTab.fontStyleList.getSelectedIndex();
		return (style == 1 || style == 3);
	}

	/**
	 * Returns true if the font in the preview should be bold, false
	 * otherwise.
	 */
	private boolean isBold() {
		int style = fontTab.fontStyleList.getSelectedIndex();
		return (style == 2 || style == 3);
	}

	/**
	 * Returns the current underline type.
	 */
	private byte getUnderlineType() {
		// Combo indexes 0 to 2 pass through unchanged. Index 3 gives 33, and anything else,
		// including -1, gives 34.
		byte uline = 0;

		if (fontTab.underlineCombo.getSelectedIndex() == 0) {
			uline = 0;
		} else if (fontTab.underlineCombo.getSelectedIndex() == 1) {
			uline = 1;
		} else if (fontTab.underlineCombo.getSelectedIndex() == 2) {
			uline = 2;
		} else if (fontTab.underlineCombo.getSelectedIndex() == 3) {
			uline = 33;
		} else {
			uline = 34;
		}
		return uline;
	}

	/**
	 * Returns the current font size in points.
	 */
	private float getFontSize() {
		return Float.parseFloat(fontTab.fontSizeField.getText());
	}
}
