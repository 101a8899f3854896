package com.tf.xcom.cctext;

import com.tf.xcom.ccformat.format.FontFormat;
import java.awt.FontMetrics;

/**
 * A run of text in a laid-out line, with its width, font format and
 * font metrics.
 */
class LayoutSegment {

  // The start position and length of this segment,
  // relative to the central character array.
  protected short start;

  protected short length;

  // The pixel width of the segment.
  protected short width;

  protected FontMetrics metrics; // Information about characters
  protected FontMetrics baseMetrics;

  protected FontFormat format;
  private final FitLayoutState owner;

  /**
   * Values are narrowed to short, so start, length or width outside -32768..32767 wrap. Letting set
   * refill an existing instance is what allows SegmentPool to reuse it.
   */
  final void set(int start, int length, int width, FontFormat fontFormat,
                 FontMetrics primary, FontMetrics secondary) {
    this.start = (short) start;
    this.length = (short) length;
    this.width = (short) width;
    this.format = fontFormat;
    this.metrics = primary;
    this.baseMetrics = secondary;
  }

  LayoutSegment(FitLayoutState owner, int start, int length, int width,
                FontFormat fontFormat, FontMetrics primary, FontMetrics secondary) {
    this.owner = owner;
    set(start, length, width, fontFormat, primary, secondary);
  }
}
