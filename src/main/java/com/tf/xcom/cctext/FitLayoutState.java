/*
 * Wraps text to owner.lineWidth. layoutSegment drives the base class state machine. Each word is
 * measured into lineBuffer, and commitFormatted then does one of three things with it: adds it to
 * the current line, starts a new paragraph for it, or splits it character by character when it is
 * wider than the whole line. Runs of spaces are added only while they still fit. remainingWidth
 * tracks the room left and is reset whenever a paragraph is started. After the scan, layout()
 * strips separator runs from the end of each paragraph.
 */
package com.tf.xcom.cctext;

import com.tf.xcom.ccformat.format.FontFormat;

import java.awt.FontMetrics;

/**
 * A single strategy class of layout engine.
 */
class FitLayoutState extends TextLayoutState {
	
	private final TextLayouter owner;

	/**
	 * Width still free on the current line. commitText can drive it below zero, and from then on
	 * space runs are dropped until a new paragraph resets it.
	 */
	protected int remainingWidth;

	private SegmentPool lineBuffer;

	FitLayoutState(TextLayouter owner) {
		super(owner);
		this.owner = owner;
		this.lineBuffer = new SegmentPool(this);
	}

	/**
	 * Lays out the text, then drops trailing separator runs.
	 */
	protected final void layout() {
		super.layout();
		layoutParagraphs();
	}

	/**
	 * Reset buffer status.
	 */
	protected final void reset() {
		super.reset();
		this.remainingWidth = this.owner.lineWidth;
		this.lineBuffer.reset();
	}

	protected final void startLine() {
		this.owner.layoutOutput.addParagraph();
		this.remainingWidth = this.owner.lineWidth;
	}

	protected final void onNewline() {
		super.onNewline();
		// With wrapping off, the base call has already opened a new paragraph for the newline, so
		// the full width is restored here. With wrapping on, the newline was only advanced over as
		// text and the line continues.
		if (!this.owner.wrapEnabled) {
			this.remainingWidth = this.owner.lineWidth;
		}
	}

	private void layoutParagraphs() {
		TextParagraph[] pa =
			this.owner.layoutOutput.getParagraphs();
		int length = this.owner.layoutOutput.getParagraphCount();
		for (int i=0; i<length; i++) {
			layoutLine(pa[i]);
		}
	}
	
	private void layoutLine(TextParagraph paragraph) {
		TextLine[] lineArray = paragraph.getLines();
		int length = paragraph.getLineCount();
		// Walks lines from last to first and runs from last to first, dropping each separator run.
		// The first non-separator run ends work on the whole paragraph, so only separators at its
		// very end go, even across lines that become empty.
		for (int j=length-1; j>=0; j--) {
			TextRun[] runs = lineArray[j].getRuns();
			int end = lineArray[j].getRunCount()-1;
			for (int i=end; i>=0; i--) {
				if (!runs[i].isSeparator(this.owner.chars)) {
					return;
				}
				lineArray[j].shrinkRunCount(1);
			}
		}
	}

	/**
	 * Commits the pending segment according to the current state.
	 */
	private void commitPending() {
		if (this.state == STATE_TEXT) {
			commitFormatted();/* commit currently accumulated buffer */
		} else if (this.state == STATE_BREAK) {
			commitText();
		}
	}

	protected final void layoutSegment(FontFormat fontProvider,
			FontMetrics fm, FontMetrics scaledFm, int startIndex, int endIndex) {
		this.metrics = fm;
		this.secondaryMetrics = scaledFm;
		this.fontProvider = fontProvider;
		
		this.segmentStart = startIndex;
		index = startIndex;
		
		for (; index<endIndex; index++) {
			switch (this.owner.chars[index]) {
			case '\n':
				onNewline();
				break;
			case ' ':
				onSpace();
				break;
			case 0xffff:
				onEscape();
				break;
			default:
				advance();
			}
		}
		if (this.segmentStart != index) {
			// Flush the trailing segment.
			flushPending();
		}
	}

	protected final void commitText() {
		short length = (short)this.index;
		length -= (short)this.segmentStart;
		short width = (short)this.secondaryMetrics.charsWidth(
				this.owner.chars, this.segmentStart, length);

		this.remainingWidth -= width;
		// The width is subtracted either way, but the run is added only if it still fits: 5 left
		// and spaces 8 wide leave -3 and add no run.
		if(this.remainingWidth >= 0) {
		  this.owner.currentLine().addRun(
				(short)this.segmentStart, length, width);
		}

		this.segmentStart = index;
	}

	protected final void onSpace() {
		if (this.state == STATE_TEXT) {
			// Buffer the preceding word.
			flushBuffer();
		}
		super.onSpace();
	}

	private void flushBuffer() {
		int length = this.index - this.segmentStart;
		int width = this.secondaryMetrics.charsWidth(
				this.owner.chars, this.segmentStart, length);

		this.lineBuffer.add(this.segmentStart, length,
				width, this.fontProvider, this.metrics, this.secondaryMetrics);
		this.segmentStart = this.index;
	}

	private void emitBuffered() {
		int limits = this.lineBuffer.size();
		LayoutSegment[] words = this.lineBuffer.getSegments();
		for (int i=0; i<limits; i++) {
			LayoutSegment v = words[i];
			this.owner.currentParagraph()
			.obtainLine(v.format, v.metrics, v.baseMetrics)
			.addRun(v.start, v.length, v.width);
		}
		this.lineBuffer.reset();
	}

	private void emitWrapped() {
		// A line that already holds something (less than the full width left) is closed first, so
		// the oversized word starts on a fresh line.
		if (this.remainingWidth < this.owner.lineWidth) {
			this.owner.layoutOutput.addParagraph();
		}
		this.remainingWidth = this.owner.lineWidth;
		int limits = this.lineBuffer.size();
		LayoutSegment[] words = this.lineBuffer.getSegments();
		for (int j=0; j<limits; j++) {
			LayoutSegment v = words[j];
			int w = v.width;
			if (this.remainingWidth >= w) {
				this.owner.currentParagraph()
				.obtainLine(v.format, v.metrics, v.baseMetrics)
				.addRun(v.start, v.length, (short)w);
				this.remainingWidth -= w;
				continue;
			}
			
			// Try inner word split.
			FontMetrics wordScaledMetrics = v.baseMetrics;
			char[] chars = this.owner.chars;
			int runWidth = 0;
			int runStart = v.start;
			int wordEnd = runStart + v.length;
			for (int i=runStart; i<wordEnd; i++) {
				int charWidth = wordScaledMetrics.charWidth(chars[i]);
				runWidth += charWidth;
				if (this.remainingWidth < runWidth) {
					this.owner.currentParagraph()
					.obtainLine(v.format, v.metrics, v.baseMetrics)
					.addRun((short)runStart, (short)(i - runStart),
							(short)(runWidth - charWidth));
					this.owner.layoutOutput.addParagraph();
					runStart = i;
					runWidth = charWidth;
					this.remainingWidth = this.owner.lineWidth;
				}
			}
			this.owner.currentParagraph().obtainLine(v.format, v.metrics, v.baseMetrics)
					.addRun((short) runStart, (short) (wordEnd - runStart),
							(short) runWidth);
			this.remainingWidth -= runWidth;
		}
		this.lineBuffer.reset();
	}

	/**
	 * Places the buffered words on the current line, on a new line, or
	 * wrapped across lines, depending on the remaining width.
	 */
	protected final void commitFormatted() {
		int bufferWidth = this.lineBuffer.totalWidth();
		// The comparisons are strict. With lineWidth 100 and 40 left, a word 40 wide moves to a
		// new paragraph leaving 60, and a word 100 wide goes to emitWrapped.
		if (this.remainingWidth > bufferWidth) {
			emitBuffered();
			this.remainingWidth -= bufferWidth;
		} else if (this.owner.lineWidth > bufferWidth) {
			this.owner.layoutOutput.addParagraph();
			emitBuffered();
			this.remainingWidth = this.owner.lineWidth - bufferWidth;
		} else {
			emitWrapped();
		}
		this.segmentStart = this.index;
	}

	protected final void flushPending() {
		// The word must be in lineBuffer before super.flushPending calls commitFormatted, which
		// places what the buffer holds.
		if (this.state == STATE_TEXT) {
			flushBuffer();
		}
		super.flushPending();
	}
}
