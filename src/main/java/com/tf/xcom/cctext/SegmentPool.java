package com.tf.xcom.cctext;

import com.tf.xcom.ccformat.format.FontFormat;
import java.awt.FontMetrics;

/**
 * Keeps LayoutSegment instances between layouts. reset only clears the count, and later adds
 * refill the old instances.
 */
class SegmentPool {
  private final FitLayoutState owner;

  private LayoutSegment[] segments;
  private int count;

  public SegmentPool(FitLayoutState owner) {
    this.owner = owner;
    segments = new LayoutSegment[5];
  }

  /** Clears this pool. */
  public final void reset() {
    count = 0;
  }

  /** Returns the number of segments this pool contains. */
  public final int size() {
    return count;
  }

  private void ensureCapacity(int capacity) {
    int oldCapacity = segments.length;

    if (capacity > oldCapacity) {
      // Grows by half plus one, never below what is asked: 5 slots become 8, then 13.
      int newCapacity = (oldCapacity * 3) / 2 + 1;
      if (newCapacity < capacity) {
        newCapacity = capacity;
      }

      final LayoutSegment[] oldSegments = segments;
      segments = new LayoutSegment[newCapacity];
      System.arraycopy(oldSegments, 0, segments, 0, oldCapacity);
    }
  }

  /** Adds a segment, reusing a pooled instance when there is one. */
  public final void add(int start,
                        int length,
                        int width,
                        FontFormat fontFormat,
                        FontMetrics primary,
                        FontMetrics secondary) {
    ensureCapacity(count + 1);

    // Slots at or past count may still hold an instance from before a reset.
    final LayoutSegment segment = segments[count];
    if (segment == null) {
      segments[count] = new LayoutSegment(owner, start, length, width,
          fontFormat, primary, secondary);

    } else {
      segment.set(start, length, width, fontFormat, primary, secondary);
    }
    ++count;
  }

  /** Returns the pool's segment array. */
  public final LayoutSegment[] getSegments() {
    // The array can be longer than size(). Entries at or past size() are stale or null, so readers
    // must stop at size().
    return segments;
  }

  /** Returns the sum of the pixel width of the segments. */
  public final int totalWidth() {
    int totalWidth = 0;

    for (int i = 0; i < count; i++) {
      totalWidth += segments[i].width;
    }
    return totalWidth;
  }

}
