package com.tf.xcom.cctext;

import com.tf.xcom.ccformat.format.FontFormatList;

/**
 * The settings of the layout in progress, as {@link BidiLayout} reads them; {@link TextLayouter}
 * holds them.
 */
interface TextLayoutContext {

	/** The reading order: 0x2000 left to right, 0x10000000 right to left, else from the text. */
	int getReadingOrder();

	/** The font id of the text before the first span. */
	short getDefaultFontId();

	TextSpan[] getRuns();

	char[] getChars();

	FontFormatList getSource();

	float getFontSize();

	int getLineWidth();
}
