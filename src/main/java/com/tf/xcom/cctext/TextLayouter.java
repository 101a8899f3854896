/*
 * Entry point of the layout engine. Each public method stores its arguments in fields through
 * prepare or prepareSized, which also reset the shared CellText. It then runs a strategy that
 * reads those fields through its owner reference. layoutStyled and layoutColored use
 * FitLayoutState when fitColumnWidth is set and PlainLayoutState otherwise; the other entry points
 * use PlainLayoutState. Every call returns the same CellText instance, and the next call resets
 * it.
 */
package com.tf.xcom.cctext;

import com.tf.xcom.ccformat.format.FontFormat;
import com.tf.xcom.ccformat.format.FontFormatList;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.font.FontRenderContext;

/**
 * A text layout engine.
 */
public class TextLayouter implements TextLayoutContext {
	private PlainLayoutState plainLayout;
	
	private FitLayoutState fitLayout;
	
	/**
	 * Created once and refilled by prepare on every call, so a returned result holds only until
	 * the next layout call.
	 */
	protected CellText layoutOutput;
	
	BidiLayout bidiLayout;
	
	FontFormatList source;
	
	FontFormat fontProvider;
	/**
	 * Line width in the units of the font metrics. Entry points other than layoutStyled and
	 * layoutColored pass -1.
	 */
	int lineWidth;
	/**
	 * Never null after prepare, which substitutes PSEUDO_CHARS.
	 */
	char[] chars;

	/**
	 * When true, TextLayoutState.onNewline treats a newline as an ordinary word character. When
	 * false, it flushes pending text and starts a new paragraph.
	 */
	boolean wrapEnabled;
	private boolean fitColumnWidth;
	/**
	 * Read by PlainLayoutState.commitFormatted to decide whether an over-wide number is shortened.
	 */
	boolean justified;
	float fontSize;
	/**
	 * Style spans. When null, layout() lays out the whole text with fontProvider alone.
	 */
	TextSpan[] runs;
	private int readingOrder;
	private short defaultFontId;
	/**
	 * May be null, in which case PlainLayoutState measures with FontMetrics.charsWidth instead of
	 * Font.getStringBounds.
	 */
	FontRenderContext fontRenderContext;

	/** Placeholder characters used when no text is given. */
	private static final char[] PSEUDO_CHARS = {'\uffff', '*', '#'};

	/**
	 * Creates a new layouter instance.
	 */
	public TextLayouter(FontRenderContext frc) {
		this.fontRenderContext = frc;
		this.layoutOutput = new CellText();
		this.fitLayout = new FitLayoutState(this);
		this.plainLayout = new PlainLayoutState(this);
		this.bidiLayout = new BidiLayout(this);
	}
	
	public final CellText layoutText(
			FontFormatList fontList, FontFormat fontProvider,
			short defaultFontId, int fillWidth, float fontSize) {
		// Wrapping is on, the line width is -1, and there are no style spans, so the placeholder
		// is laid out in fontProvider alone.
		prepare(fontList, PSEUDO_CHARS, false, null, fontProvider, defaultFontId, null, 0, -1, true, true, fontSize);
		this.plainLayout.layout();
		// currentRun was set while laying out PSEUDO_CHARS. Its 0xffff and '*' make onEscape call
		// readObjectMark, which adds one run covering all three characters and stores it there.
		this.layoutOutput.currentRun.setFillWidth(fillWidth);
		return this.layoutOutput;
	}

	public final CellText layoutStyled(
			FontFormatList fontList, char[] chars,  boolean justified,
			Color textColor, FontFormat fontProvider,
			short defaultFontId,  TextSpan[] runs, int readingOrder,
			boolean fitColumnWidth, int columnWidth, boolean allowMultiLine,
			boolean vertical, float fontSize, short optimization)  {
		// Same as layoutColored, except that optimization is passed on to CellText.setup.
		// allowMultiLine becomes wrapEnabled, and columnWidth becomes the line width.
		prepareSized(fontList, chars, justified, textColor,
			fontProvider, defaultFontId, runs, readingOrder, columnWidth,
				allowMultiLine, vertical, fontSize, optimization);
		// Stored before layout so that getLineWidth reports the column width while layout runs.
		this.fitColumnWidth = fitColumnWidth;
		if (fitColumnWidth) {
			this.fitLayout.layout();
		} else {
			this.plainLayout.layout();
		}
		return this.layoutOutput;
	}
	
	public final CellText layoutColored(
			FontFormatList fontList, char[] chars,  boolean justified,
			Color textColor, FontFormat fontProvider,
			short defaultFontId,  TextSpan[] runs, int readingOrder,
			boolean fitColumnWidth, int columnWidth, boolean allowMultiLine,
			boolean vertical, float fontSize) {
		prepare(fontList, chars, justified, textColor,
			fontProvider, defaultFontId, runs, readingOrder, columnWidth,
				allowMultiLine, vertical, fontSize);
		this.fitColumnWidth = fitColumnWidth;
		if (fitColumnWidth) {
			this.fitLayout.layout();
		} else {
			this.plainLayout.layout();
		}
		return this.layoutOutput;
	}

	public final CellText layoutChars(FontFormatList fontList, char[] chars,
			FontFormat fontProvider, short defaultFontId, 
			TextSpan[] runs, int readingOrder,
			boolean allowMultiLine, boolean vertical,
			float fontSize) {
		prepare(fontList, chars, false, null, fontProvider, defaultFontId, runs, readingOrder, -1, allowMultiLine, vertical, fontSize);
		this.plainLayout.layout();
		return this.layoutOutput;
	}

	/**
	 * A method for plain text not styled.
	 * 
	 * @param chars plain chars.
	 * @param fontProvider a text format.
	 * @param vertical vertical flag
	 * @param fontSize font size.
	 * @return a output model of layout.
	 */
	public final CellText layoutPlain(char[] chars, FontFormat fontProvider,
			boolean vertical, float fontSize) {
		prepare(null, chars, false, null, fontProvider, (short)0, null, 0, -1, true, vertical, fontSize);
		// Goes straight to layoutWhole, laying out the whole text in one font on a single new
		// paragraph, without the style-span path.
		this.plainLayout.layoutWhole();
		return this.layoutOutput;
	}
	
	/**
	 * Prepare layout
	 */
	private void prepare(FontFormatList source, char[] characters,
			boolean justified, Color base, FontFormat fontProvider,
			short defaultFontId, TextSpan[] runs, int readingOrder, int lineWidth,
			boolean wrapEnabled, boolean vertical, float fontSize) {
		this.source = source;
		this.chars = characters!=null ? characters : PSEUDO_CHARS;
		this.justified = justified;
		this.fontProvider = fontProvider;
		this.runs = runs;
		this.readingOrder = readingOrder;
		this.defaultFontId = defaultFontId;
		this.wrapEnabled = wrapEnabled;
		this.fontSize = fontSize;
		FontMetrics fm = fontProvider.getScaledFontMetrics(fontSize);
		FontMetrics scaledMetric = fontProvider.getFontMetrics(fontSize);
		this.lineWidth = lineWidth;
		this.layoutOutput.reset();
		this.layoutOutput.setup(base, fontProvider, fm, scaledMetric, this.chars);
		this.layoutOutput.vertical = vertical;
		this.layoutOutput.setScale(this.fontSize);
	}

	
	private void prepareSized(FontFormatList source, char[] characters,
			boolean justified, Color base, FontFormat fontProvider,
			short defaultFontId, TextSpan[] runs, int readingOrder, int lineWidth,
			boolean wrapEnabled, boolean vertical, float fontSize, short optimization) {
		this.source = source;
		this.chars = characters!=null ? characters : PSEUDO_CHARS;
		this.justified = justified;
		this.fontProvider = fontProvider;
		this.runs = runs;
		this.readingOrder = readingOrder;
		this.defaultFontId = defaultFontId;
		this.wrapEnabled = wrapEnabled;
		this.fontSize = fontSize;
		FontMetrics fm = fontProvider.getScaledFontMetrics(fontSize);
		FontMetrics scaledMetric = fontProvider.getFontMetrics(fontSize);
		this.lineWidth = lineWidth;
		this.layoutOutput.reset();
		this.layoutOutput.setup(base, fontProvider, fm, scaledMetric, this.chars, optimization);
		this.layoutOutput.vertical = vertical;
		this.layoutOutput.setScale(this.fontSize);
	}

	TextLine currentLine() {
		// Space runs and escape-mark runs are added to this line, the last line of the last
		// paragraph.
		return this.layoutOutput.getLastParagraph().getLastLine();
	}
	TextParagraph currentParagraph() {
		return this.layoutOutput.getLastParagraph();
	}

	// The settings as BidiLayout reads them.

	public int getReadingOrder() {
		return readingOrder;
	}

	public short getDefaultFontId() {
		return defaultFontId;
	}

	public TextSpan[] getRuns() {
		return runs;
	}

	public char[] getChars() {
		return chars;
	}

	public FontFormatList getSource() {
		return source;
	}

	public float getFontSize() {
		return fontSize;
	}

	/** The width to break right-to-left lines at: -1 unless the text is wrapped to the column. */
	public int getLineWidth() {
		return fitColumnWidth ? lineWidth : -1;
	}
}
