package com.tf.xcom.cctext;

import com.tf.xcom.ccformat.format.FontFormat;
import java.awt.FontMetrics;
import java.text.Bidi;
import java.util.BitSet;

/**
 * Lays out mixed-direction text for a single cell line.
 *
 * <p>Bidi runs may cross span (font formatting) boundaries, so the spans
 * are cut into segments at run boundaries and, for right-to-left text
 * with a line width, at line ends.</p>
 */
class BidiLayout {

  private final TextLayoutContext context;

  private TextSpan[] newSpans;
  private Bidi bidi;
  private int bidiRunCount;
  // Run bounds and level in logical order.
  private int runStart, runEnd, runLevel;
  /**
   * Stored as short, so positions above 32767 do not fit; the same holds for every short position
   * in this class.
   */
  private short segStart, segEnd; // segment position in string (logical order)
  private short fontId; // font id of current segment (logical order)
  private FontFormat fontFormat;
  private FontMetrics metrics;
  private int lineCurrentWidth;
  private int segmentWidth;
  private int spanIndex;
  private int spanCount;
  private int mark; // index of the last span already emitted, -1 at first
  private int segmentIndex;
  /** @value 1 if left-to-right, -1 if right-to-left. */
  private int segmentTraversalDirection;
  /**
   * @value 0 if the paragraph is left-to-right, 1 if
   *        right-to-left.
   */
  private int bidi2segmentOffset;
  private TextSpan[] segmentList;
  private TextSpan[] resultList;
  /**
   * This is the next free slot at the front of segmentList. Finished right-to-left lines are
   * gathered there in order while the current line fills from the back.
   */
  private int segmentListFirstHalfIndex;
  /** The indices in the result of the segments that start a right-to-left line after the first. */
  final BitSet lineStarts = new BitSet();

  BidiLayout(TextLayoutContext context) {
    this.context = context;
  }

  /**
   * Any reading order other than the two listed lets Bidi take the direction from the first strong
   * character, falling back to left-to-right.
   */
  private int getBidiDirection() {
    switch (context.getReadingOrder()) {
      case 8192:
        return Bidi.DIRECTION_LEFT_TO_RIGHT;
      case 268435456:
        return Bidi.DIRECTION_RIGHT_TO_LEFT;
      default:
        return Bidi.DIRECTION_DEFAULT_LEFT_TO_RIGHT;
    }
  }

  /**
   * Ensures the first span starts at position 0, so every character belongs to a span. A non-null
   * array must hold at least one span, since its first entry is read.
   */
  private void prepareSpans(TextSpan[] originalSpans) {
    if (originalSpans == null) {
      newSpans = new TextSpan[1];
      newSpans[0] = new TextSpan((short) 0, context.getDefaultFontId());
    } else if (originalSpans[0].getCharPos() != 0) {
      // Make up for missing span info at the start of the string
      newSpans = new TextSpan[originalSpans.length + 1];
      System.arraycopy(originalSpans, 0, newSpans, 1, originalSpans.length);
      newSpans[0] = new TextSpan((short) 0, context.getDefaultFontId());
    } else {
      newSpans = context.getRuns();
    }
  }

  /**
   * Splits the spans at the punctuation marks, so that each punctuation
   * character gets a span of its own.
   */
  private void splitAtPunctuation() {
    // Walking backwards matters: a split inserts spans at and after index, so spans not yet
    // visited keep their positions.
    int index = newSpans.length - 1;
    for (; index > -1; index--) {
      // The split function increases spans.length, so this is
      // always fence post safe.
      splitSpan(index);
    }
  }

  /**
   * Gives each punctuation character its own one-character span, and the text before it another.
   * The original span keeps what follows the last split. Example: span [0,5) over "ab,cd" becomes
   * [0,2), [2,3) and [3,5).
   */
  private void splitSpan(int index) {
    short posInString = newSpans[index].getCharPos();
    // The last span extends to the string's end.
    short limit = (index == newSpans.length - 1) ? (short) context.getChars().length
        : newSpans[index + 1].getCharPos();
    int i = posInString;
    for (; i < limit; i++) {
      // Codes 32–47, 58–63, 92–95 and 123–126 count as punctuation; 32 is the space, so spaces are
      // split out too.
      if (((context.getChars()[i] >= 32) && (context.getChars()[i] <= 47)) // Punctuation 1
          || (((context.getChars()[i] >= 58) && (context.getChars()[i] <= 63)) ||
          ((context.getChars()[i] >= 92) && (context.getChars()[i] <= 95))) // Punctuation 2
          || (((context.getChars()[i] >= 123) && (context.getChars()[i] <= 126)))) { // Punctuation 3
        int size;
        if (posInString == i) {
          // No text in front of the punctuation
          size = 1;
        } else {
          // Text in front of the punctuation
          size = 2;
        }
        // Create new split segments
        final TextSpan[] oldSpans = newSpans;
        newSpans = new TextSpan[oldSpans.length + size];
        System.arraycopy(oldSpans, 0, newSpans, 0, index);
        // Shifts the original span and all later ones up by size, opening a gap at index.
        System.arraycopy(
            oldSpans,
            index,
            newSpans,
            index + size,
            oldSpans.length - index);

        if (posInString != i) {
          newSpans[index] = new TextSpan(
              posInString, (short) i, oldSpans[index].getFontId());
        }
        newSpans[index + size - 1] = new TextSpan(
            (short) i, (short) (i + 1), oldSpans[index].getFontId());

        // Start the next segment just after the punctuation
        posInString = (short) (i + 1);

        // index points at the original span again, which moved up by size.
        index += size; // Skip over the segments just made.
      }
    }

    // A start that differs from posInString means at least one split happened. If the last split
    // ended at the limit, the original span is empty and is removed.
    if (posInString != newSpans[index].getCharPos()) {
      if (posInString == limit) {
        // Nothing is left after the last split; drop the original span
        final TextSpan[] oldSpans = newSpans;
        newSpans = new TextSpan[oldSpans.length - 1];
        System.arraycopy(oldSpans, 0, newSpans, 0, index);
        System.arraycopy(oldSpans, index + 1, newSpans, index,
            oldSpans.length - (index + 1));
      } else {
        // Trim the original span to the text after the last split
        newSpans[index] = new TextSpan(posInString, limit,
            newSpans[index].getFontId());
      }
    }
  }

  private void prepare(TextSpan[] inputSpans) {
    prepareSpans(inputSpans);
    // Do a preliminary check to see if the line contains any text in
    // a language which requires bidi layout.
    if (Bidi.requiresBidi(context.getChars(), 0, context.getChars().length)) {
      // Splitting only happens when the text needs bidi handling; other text keeps its spans as
      // given.
      splitAtPunctuation();
    }

    // Discern the text runs in this line and their
    // "embedding levels".
    bidi = new Bidi(new String(context.getChars()), getBidiDirection());
    bidiRunCount = bidi.getRunCount();
    spanCount = newSpans.length;

    // Room for one segment per span plus one per bidi run.
    segmentList = new TextSpan[spanCount + bidiRunCount];
    spanIndex = 0;
    segmentListFirstHalfIndex = 0;
    mark = -1;
    lineCurrentWidth = 0;
    lineStarts.clear();

    if (bidi.baseIsLeftToRight()) {
      segmentIndex = 0;
      segmentTraversalDirection = 1;
      bidi2segmentOffset = 0;
    } else {
      // A right-to-left paragraph fills segmentList from its end backwards.
      segmentIndex = segmentList.length - 1;
      segmentTraversalDirection = -1;
      bidi2segmentOffset = 1;
    }
  }

  /** Measures the pixel width of the current segment. */
  private int measureSegmentWidth() {
    // Also sets metrics, which fillLine and the line-breaking loop in placeSegment reuse without
    // measuring again.
    fontFormat = (FontFormat) context.getSource().getFormat(fontId);
    metrics = fontFormat.getFontMetrics(context.getFontSize());
    return metrics.charsWidth(context.getChars(), segStart,
        segEnd - segStart);
  }

  /** Emits as much of the current segment as fits on the current line. */
  private void fillLine() {
    final char chars[] = context.getChars();
    final int lineWidth = context.getLineWidth();
    int i = segStart;
    short segmentStart = segStart;
    for (; i < segEnd && lineCurrentWidth < lineWidth; i++) {
      if (chars[i] == '\n') {
        splitAndEmit(segmentStart, (short) (i + 1));
        segmentStart = (short) (i + 1);
        lineCurrentWidth = 0;
      } else {
        lineCurrentWidth += metrics.charWidth(chars[i]);
      }
    }
    // Backs off the character that made the line reach its width, so that character starts the
    // next line. This is skipped when it would leave the segment empty, which keeps the caller's
    // loop advancing. Example: segStart 4, characters 10 px wide, line width 25: the width reaches
    // 30 at character 6, so [4,6) is emitted and segStart becomes 6.
    if (--i == segmentStart) { // Don't subdivide a single character
      i++;
    }

    segmentList[segmentIndex] = new TextSpan(segmentStart, (short) i, fontId);
    segmentIndex += segmentTraversalDirection;
    segStart = (short) i;
  }

  /**
   * Makes sure that there is room to emit a run of spans ending
   * when the line is full.
   */
  private void ensureRoom(int start, int inc) {
    // Acts only once the line is full. The finished line's segments, from start to the array end,
    // move to the front after earlier lines. Then the array grows by inc and filling restarts at
    // its new last slot.
    if (lineCurrentWidth >= context.getLineWidth()) {
      if (segmentListFirstHalfIndex == start) {
        segmentListFirstHalfIndex = segmentList.length; // no second half
      } else {
        for (int i = start; i < segmentList.length; i++) {
          segmentList[segmentListFirstHalfIndex++] = segmentList[i];
          segmentList[i] = null; // Free for garbage collection
        }
      }
      resultList = new TextSpan[segmentList.length + inc];
      System.arraycopy(segmentList, 0, resultList, 0, segmentList.length);
      segmentList = resultList;
      segmentIndex = segmentList.length - 1;
      lineStarts.set(segmentListFirstHalfIndex);
    }
  }

  // Emits one segment of text within the current bidi run,
  // breaking lines as necessary.
  private void placeSegment() {
    if ((segmentTraversalDirection == -1)
        && (context.getLineWidth() > 0)) { // Right-to-Left
      segmentWidth = measureSegmentWidth();
      // A segment that does not fit on the line but fits on a line of its own starts the next line
      // whole, so words are not cut.
      if (lineCurrentWidth > 0 && lineCurrentWidth + segmentWidth >= context.getLineWidth()
          && segmentWidth < context.getLineWidth()) {
        lineCurrentWidth = context.getLineWidth();
        ensureRoom(segmentIndex - segmentTraversalDirection, 1);
        lineCurrentWidth = 0;
      }
      // Strictly less: a segment that exactly fills the line takes the breaking path.
      if (lineCurrentWidth + segmentWidth < context.getLineWidth()) {
        // Happy case: simply emit the whole segment.
        if (context.getChars()[segEnd - 1] == '\n') {
          // The segment ends with a line break.
          splitAndEmit(segStart, segEnd);
        } else {
          segmentList[segmentIndex] = new TextSpan(segStart, segEnd, fontId);
          segmentIndex += segmentTraversalDirection;
          lineCurrentWidth += segmentWidth;
        }
      } else {
        // Must fill out one or more lines
        // before emitting this segment's residual portion.
        do {
          fillLine();
          ensureRoom(segmentIndex - segmentTraversalDirection, 1);
          lineCurrentWidth = 0;
          segmentWidth = metrics.charsWidth(context.getChars(), segStart,
              segEnd - segStart);
        } while (lineCurrentWidth + segmentWidth >= context
            .getLineWidth());
        // The last fillLine may have consumed the whole segment.
        if (segStart != segEnd) {
          segmentList[segmentIndex] = new TextSpan(segStart, segEnd, fontId);
          segmentIndex += segmentTraversalDirection;
          lineCurrentWidth = segmentWidth;
        }
      }
    } else { // Emit segment immediately. We're either left-to-right, or
      // there is no line width to break at.
      segmentList[segmentIndex] = new TextSpan(segStart, segEnd, fontId);
      segmentIndex += segmentTraversalDirection;
    }
  }

  /**
   * Emits a segment that ends with a line break character and
   * starts a new line.
   */
  private void splitAndEmit(short segmentStart, short segmentEnd) {
    // A bare line break closes the line. The line's segments, from the last one written to the
    // array end, go to the front, followed by the break.
    if ((segmentEnd - segmentStart) == 1) {
      // The segment is only the line break character.
      for (int i = segmentIndex - segmentTraversalDirection;
           i < segmentList.length; i++) {
        segmentList[segmentListFirstHalfIndex++] = segmentList[i];
        segmentList[i] = null; // Free for garbage collection
      }
      segmentList[segmentListFirstHalfIndex++]
          = new TextSpan(segmentStart, segmentEnd, fontId);
    } else {
      // Force the line break to finish the line.
      // Then ensure room for the final character.
      segmentList[segmentIndex] = new TextSpan(segmentStart,
          (short) (segmentEnd - 1), fontId);
      // Marking the line full makes ensureRoom flush it, with two extra slots reserved. The break
      // character is then placed after the flushed line.
      lineCurrentWidth = context.getLineWidth();
      ensureRoom(segmentIndex, 2);
      segmentList[segmentListFirstHalfIndex++] = new TextSpan(
          (short) (segmentEnd - 1), segmentEnd, fontId);
    }
    // The next line starts empty at the array's last slot.
    segmentIndex = segmentList.length - 1;
    lineCurrentWidth = 0;
  }

  /**
   * Sets the segment's font id and segEnd according to the current span
   *
   * @see BidiLayout
   */
  private void updateSpan() {
    // A segment ends at the earlier of the run end and the next span's start; the last span
    // reaches the run end.
    if (spanIndex == (spanCount - 1)) {
      fontId = newSpans[spanIndex].getFontId();
      segEnd = (short) runEnd;
    } else {
      fontId = newSpans[spanIndex].getFontId();
      segEnd = (short) Math.min(runEnd, newSpans[spanIndex + 1].getCharPos());
    }
  }

  /**
   * Advances the end of the segment to the next span
   * and advances the next segment's start to
   * the old end of the segment.
   *
   * @see BidiLayout
   */
  private void advanceSpan() {
    segStart = segEnd;
    spanIndex++;
    updateSpan();
  }

  private void emitPendingSpans() {
    // Emits the spans between mark and the current span, last first.
    for (int i = spanIndex - 1; i > mark; i--) {
      segmentList[segmentIndex] = new TextSpan(
          (short) Math.max(runStart, newSpans[i].getCharPos()),
          newSpans[i + 1].getCharPos(),
          newSpans[i].getFontId());
      segmentIndex += segmentTraversalDirection;
    }
  }

  private void closeRun() {
    // If the next span starts after the run end, the current span continues into the next run and
    // stays pending. Otherwise it ends with the run and counts as emitted.
    if (((spanIndex != (spanCount - 1))
        && (newSpans[spanIndex + 1].getCharPos() != runEnd))) {
      mark = spanIndex - 1;
    } else { // Close it completely by using up another span
      mark = spanIndex;
      spanIndex++;
    }
  }

  /** Handles the case in which a segment reaches the end of a bidi run. */
  private void handleEdge() {
    // Segments of a run against the paragraph direction are held back until the run ends. They are
    // then emitted with the final segment first, which reverses their order.
    if (segEnd == runEnd) {
      segmentList[segmentIndex] = new TextSpan(segStart, segEnd, fontId);
      segmentIndex += segmentTraversalDirection;
      emitPendingSpans();
      closeRun();
      segStart = segEnd;
      // Pushing segEnd past runEnd ends the processRun loop.
      segEnd = (short) (runEnd + 1);
    } else {
      advanceSpan();
    }
  }

  private void processRun() {
    while ((spanIndex < spanCount) && (segEnd <= runEnd)) {
      // Even levels run with the paragraph and are placed as they come, so nothing stays pending.
      if ((runLevel % 2) == 0) {
        placeSegment();
        if (segEnd == runEnd) {
          closeRun();
          segStart = segEnd;
          segEnd = (short) (runEnd + 1);
        } else {
          mark = spanIndex;
          advanceSpan();
        }
      } else { // Right-to-left
        if ((segmentTraversalDirection == -1) && (context.getLineWidth() > 0)) {
          segmentWidth = measureSegmentWidth();
          if (lineCurrentWidth + segmentWidth < context.getLineWidth()) {
            // Ideal case
            handleEdge();
            lineCurrentWidth += segmentWidth;
          } else {
            // Here we must handle all of the accumulated spans which were left
            // behind.
            fillLine();
            emitPendingSpans();
            ensureRoom(segmentIndex - segmentTraversalDirection, 1);
            // A fully consumed segment closes the run. Otherwise its span is only partly placed
            // and stays pending for the next line.
            if (segStart == segEnd) {
              closeRun();
            } else { // Partially add the last span considered
              mark = spanIndex - 1;
            }
            lineCurrentWidth = 0;
          }
        } else {
          // Do minimal work: Preserve the 1-1 ordering of spans and segments.
          handleEdge();
        }
      }
    }
  }

  /** The spans cut at the bidi runs, in visual order: (start, end as attribute, font id). */
  TextSpan[] layoutSpans(TextSpan[] originalSpans) {
    // Empty text returns before a Bidi is built.
    if (context.getChars().length == 0) {
      return new TextSpan[0];
    }

    prepare(originalSpans);
    for (int i = 0; i < bidiRunCount; i++) {
      runStart = bidi.getRunStart(i);
      runEnd = bidi.getRunLimit(i);
      // Adding bidi2segmentOffset makes an even level mean "same direction as the paragraph".
      // Example: in a right-to-left paragraph a level-1 run becomes 2 and is placed in order.
      runLevel = bidi.getRunLevel(i) + bidi2segmentOffset;
      segStart = (short) runStart;
      // Once all spans are used, the remaining runs take the last span's font.
      if (spanIndex >= spanCount) {
        fontId = newSpans[spanCount - 1].getFontId();
        segEnd = (short) runEnd;
        placeSegment();
      } else {
        updateSpan();
        processRun();
      }
    }

    // Collect the laid-out segments.
    if (bidi.baseIsLeftToRight()) {
      // Left-to-right filling leaves segmentIndex equal to the number of segments written.
      resultList = new TextSpan[segmentIndex];
      System.arraycopy(segmentList, 0, resultList, 0, segmentIndex);
    } else {
      // Right-to-left: gather the non-null segments in list order.
      resultList = new TextSpan[segmentList.length - ++segmentIndex
          + segmentListFirstHalfIndex];
      int k = 0;
      for (int i = 0; i < segmentList.length; i++) {
        if (segmentList[i] != null) {
          resultList[k++] = segmentList[i];
        }
      }
    }
    return resultList;
  }

}
