package com.tf.xcom.cctext;

import com.tf.xcom.ccformat.format.FontFormat;

import java.awt.Color;
import java.awt.FontMetrics;

/**
 * A base class for concrete text layouter classes.
 */
abstract class TextLayoutState {
	private final TextLayouter owner;
	
	protected FontMetrics metrics;
	
	protected FontMetrics secondaryMetrics;

	/**
	 * This flag indicates ready to be read a character.
	 */
	protected static final int STATE_INITIAL = 0;

	/**
	 * This flag indicates ready to be filled up in buffer.
	 */
	protected static final int STATE_TEXT = 1;

	/**
	 * This flag indicates ready to be flushed buffer.
	 */
	protected static final int STATE_BREAK = 2;

	/** The state of buffer. */
	protected int state;

	/** The font format of the current segment. */
	protected FontFormat fontProvider;

	/**
	 * Cursor position in the character buffer.
	 */
	protected int index;

	/** Start of the pending segment. */
	protected int segmentStart;

	/**
	 * Creates a new strategy.
	 * @param owner
	 */
	TextLayoutState(TextLayouter owner) {
		this.owner = owner;
	}
	
	/**
	 * Lays out all lines.
	 */
	protected void layout() {
		// Without runs the whole text is one segment in the default font; with runs each span is
		// laid out in its own font.
		reset();
		if (this.owner.runs == null) {
			layoutWhole();
			return;
		}
		layoutRuns();
	}
	
	/**
	 * Reset buffer status.
	 */
	protected void reset() {
		this.index = 0;
		this.segmentStart = 0;
		this.state = STATE_INITIAL;
	}
	
	protected abstract void layoutSegment(FontFormat fontProvider, 
			FontMetrics metrics, FontMetrics secondary, int index, int seg);
	
	protected abstract void commitText();

	protected abstract void commitFormatted();
	
	/**
	 * Layouting regardless of styles.
	 */
	protected void layoutWhole() {
		FontFormat fp = this.owner.fontProvider;
		FontMetrics fm = fp.getScaledFontMetrics(this.owner.fontSize);
		FontMetrics scaledFm = fp.getFontMetrics(this.owner.fontSize);
		
		// A paragraph and a line must exist before layoutSegment, since commits append to the last
		// line of the last paragraph.
		this.owner.layoutOutput.addParagraph().addLine(fp, fm, scaledFm);
		layoutSegment(fp, fm, scaledFm, 0, this.owner.chars.length);
	}
	
	protected void layoutRange(
			FontFormat fontProvider, FontMetrics fm, FontMetrics scaledFm,
			int startIndex, int endIndex) {
		layoutSegment(fontProvider, fm, scaledFm, startIndex, endIndex);
	}
	
	/**
	 * Styled cells.
	 */
	protected void layoutRuns() {
		// Spans are normalized and stored back, so later reads see the normalized array. charPos
		// is a span's start, getAttribute its exclusive end, getFontId its index into the font
		// list, which must be non-null here.
		this.owner.runs = this.owner.bidiLayout.layoutSpans(this.owner.runs);
		int length = this.owner.runs.length;
		this.owner.layoutOutput.addParagraph();
		for (int i=0; i<length; i++) {
			if (this.owner.bidiLayout.lineStarts.get(i)) {
				startLine();
			}
			short startIndex = this.owner.runs[i].getCharPos();
			short endIndex = this.owner.runs[i].getAttribute();
			FontFormat fp = (FontFormat)this.owner.source.getFormat(this.owner.runs[i].getFontId());
			FontMetrics fm = fp.getScaledFontMetrics(this.owner.fontSize);
			FontMetrics scaledFm = fp.getFontMetrics(this.owner.fontSize);
			
			this.owner.layoutOutput.getLastParagraph().addLine(fp, fm, scaledFm);
			layoutSegment(fp, fm, scaledFm, startIndex, endIndex);
		}
	}
	
	/** Starts a new output line where the bidi layout broke a right-to-left line. */
	protected void startLine() {
	}

	/**
	 * Advance cursor.
	 */
	protected final void advance() {
		// BREAK falls through to TEXT on purpose: the pending spaces are committed, then this char
		// starts a new text segment at index.
		switch (this.state) {
			case STATE_INITIAL:
				this.segmentStart = this.index;
				this.state = STATE_TEXT;
				break;
			case STATE_BREAK:
				commitText();
				this.state = STATE_TEXT;
			case STATE_TEXT:
				// through
		}
	}
	
	/**
	 * White-space control.
	 */
	protected void onSpace() {
		switch (this.state) {
			case STATE_INITIAL:
				this.segmentStart = this.index;
				this.state = STATE_BREAK;
				break;
			case STATE_TEXT:
				commitFormatted();
				this.state = STATE_BREAK;
			case STATE_BREAK:
				// through;
		}
	}
	
	protected void flushPending() {
		switch (this.state) {
			case STATE_TEXT:
				commitFormatted();
				break;
			case STATE_BREAK:
				commitText();
				break;
			case STATE_INITIAL:
				// through
		}
	}
	
	/**
	 * With wrapping on, '\n' is kept as an ordinary text char; otherwise it ends the paragraph and
	 * the next one starts in the current font.
	 */
	protected void onNewline() {
		if (this.owner.wrapEnabled) {
			advance();
		} else {
			flushPending();
			this.state = STATE_INITIAL;
			this.owner.layoutOutput.addParagraph().addLine(this.fontProvider,
					this.metrics, this.secondaryMetrics);
		}
	}
	
	protected final void onEscape() {
		flushPending();
		// Pending text is flushed so escape chars never join a segment. An escape must be followed
		// by its code char; index is left on the last char read and the caller's loop steps past
		// it.
		switch (this.owner.chars[++index]) {
			case '_':
				readWidthMark();
				break;
			case '*':
				readObjectMark();
				break;
			case 'c':
				readColorCode();
				break;
		}
		this.state = STATE_INITIAL;
	}
	
	protected final void readWidthMark() {
		char c = this.owner.chars[++index];
		int charSize = this.metrics.charWidth(c);
		
		// The mark spans escape, '_' and c, starting two chars back, with c's width.
		this.owner.currentLine().addRun((short)(index - 2), (short)3, (short)charSize);
	}
	
	protected final void readColorCode() {
		char hi = this.owner.chars[++index];
		char lo = this.owner.chars[++index];

		Color color = new Color(hi << 16 | lo);
		this.owner.layoutOutput.color = color;
	}
	
	protected final void readObjectMark() {
		this.index++;
		// Skips the char after '*'; the zero-width run over escape, '*' and that char becomes
		// currentRun.
		this.owner.layoutOutput.currentRun =
			this.owner.currentLine().addRun((short)(index - 2), (short)3, 0.0F);
	}
}
