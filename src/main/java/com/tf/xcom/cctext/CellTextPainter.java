/*
 * Paints one cell's laid-out text. draw stores the text, cell rectangle, clip rectangle and
 * alignment in fields and in the shared layout, intersects the graphics clip, paints, then
 * restores the clip; every private painting method reads that stored state, so it must run after
 * setup. When the alignment angle is 0, text is painted either by repeating the first paragraph
 * across the cell or paragraph by paragraph, with any underline drawn afterwards at the first text
 * y. The same layout object is reused across draws.
 */
package com.tf.xcom.cctext;

import com.tf.xcom.ccformat.format.ColorPalette;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.font.FontRenderContext;

/**
 * Paints laid-out cell text into a graphics context.
 */
public class CellTextPainter {

  /**
   * Clip restored after painting when no previous clip was saved.
   */
  private Rectangle bounds;

  /**
   * Both are replaced on every draw by setup; cellRect drives margins, widths and spacing,
   * clipRect only the clip.
   */
  private Rectangle cellRect; // Bounds of the current cell
  private Rectangle clipRect; // Bounds of the clipping rectangle

  private CellText text;

  private CellTextLayout layout;

  /**
   * Graphics.getClip returns null when no clip is set, which is why restoreClip falls back to
   * bounds.
   */
  private Shape savedClip; // Saved copy of the previous clip path
  private ColorPalette colorPalette;

  public CellTextPainter(Rectangle bounds, ColorPalette colorPalette) {
    this(bounds, colorPalette, false);
  }

  public CellTextPainter(Rectangle bounds,
                         ColorPalette colorPalette,
                         boolean rtl) {
    this.bounds = bounds;
    this.colorPalette = colorPalette;

    // One layout per painter; the right-to-left flag is fixed here, while scale, alignment, bounds
    // and cell change later.
    this.layout = new CellTextLayout();
    layout.setRtl(rtl);
  }

  public final void setBounds(Rectangle bounds) {
    this.bounds = bounds;
  }

  public final void setColorPalette(ColorPalette colorPalette) {
    this.colorPalette = colorPalette;
  }

  /**
   * Sets the scale factor used by the layout.
   */
  public final void setScale(float scaleX) {
    layout.setScale(scaleX);
  }

  /**
   * Paints the laid-out text into the
   * graphics object.
   *
   * @param textInfo the text to paint and its layout information.
   * @param cellBounds (Rectangle) the bounds of the cell.
   * @param clip (Rectangle) the bounds of the portion of the cell that will
   * be visible.
   * @param alignment (CellAlignment) the cell alignment.
   */
  public final void draw(Graphics2D graphics,
                         CellText textInfo,
                         Rectangle cellBounds,
                         Rectangle clip,
                         CellAlignment alignment) {
    // Order matters: clipToClipRect reads clipRect, which setup assigns, and restoreClip must
    // follow painting to undo the intersection.
    setup(textInfo, cellBounds, clip, alignment);
    clipToClipRect(graphics);
    paintText(graphics);
    restoreClip(graphics);
  }

  private void paintText(Graphics2D graphics) {
    if (text.color != null) {
      graphics.setColor(text.color);
    }
    final CellAlignment alignment = layout.getAlignment();
    // For any other angle only the colour is set and nothing is drawn.
    if (alignment.angle == 0) {
      paintMode(graphics);
    }
  }

  private void paintMode(Graphics2D graphics) {
    final CellAlignment alignment = layout.getAlignment();

    // Repeating fill is used only for this horizontal alignment value when the text has no current
    // run.
    if ((alignment.hAlign == 33554432)
        && (text.getCurrentRun() == null)) {
      paintWholeText(graphics);
    } else {
      paintParagraphs(graphics);
    }
  }

  private void paintParagraphs(Graphics2D graphics) {
    final int y0 = layout.getTextY();
    final int numParas = text.getParagraphCount();
    final int lineSpacing = computeLineSpacing();

    // y advances per paragraph by its top and bottom margins plus any extra spacing from
    // computeLineSpacing.
    int y = y0;
    for (int p = 0; p < numParas; p++) {
      final TextSpacing spacing = text.getParagraph(p).getSpacing();

      paintLine(graphics, p, y);

      y += spacing.topMargin + spacing.bottomMargin + lineSpacing;
    }
    // Draw the underline if required
    drawUnderlineAt(graphics, y0);
  }

  private void drawUnderlineAt(Graphics2D graphics, int y) {
    // Draw the underline if required
    final byte underlineStyle = text.getFormat().getUnderlineStyle();

    // Style 33 draws one bar, 34 draws two; any other value draws no underline.
    if (underlineStyle == 33) {
      drawSingleUnderline(graphics, y);
    } else if (underlineStyle == 34) {
      drawDoubleUnderline(graphics, y);
    }
  }

  private void drawSingleUnderline(Graphics2D graphics, int y) {
    final FontMetrics metrics = text.getMetrics();
    final int x = computeTextX();
    final int width = computeTextWidth();

    // The tiny gap gives the bar thickness, and the bounded offset places it below y.
    final int h = CellTextLayout.computeTinyGap(metrics);
    drawBar(graphics, x, y + CellTextLayout.computeBoundedOffset(metrics, h), width, h);
  }

  private void drawDoubleUnderline(Graphics2D graphics, int y) {
    final FontMetrics metrics = text.getMetrics();
    final int width = computeTextWidth();

    final int h = CellTextLayout.computeTinyGap(metrics);
    final int gap = CellTextLayout.computeMediumGap(metrics);

    // Center the offsets within the total bounded offset.
    final int x = computeTextX();
    // The pair is offset as a unit, and the second bar sits gap pixels below the first.
    final int y0 = y + CellTextLayout.computeCenteredBoundedOffset(metrics, h, gap);
    drawBar(graphics, x, y0, width, h);
    drawBar(graphics, x, y0 + gap, width, h);
  }

  private int computeTextX() {
    // Vertical text starts at the cell's left edge plus the margin; otherwise the layout gives the
    // x of paragraph 0.
    if (text.vertical) {
      return cellRect.x + layout.getMarginWidth();
    } else {
      return layout.getXForIndex(0);
    }
  }

  private int computeTextWidth() {
    if (text.vertical) {
      return cellRect.width - layout.getPaddingWidth();
    } else {
      int width = 0;
      final TextRun run = text.getCurrentRun();
      if (run != null) {
        width = (int) run.getFillWidth();
      }
      // Horizontal width is the current run's fill width, zero without a run, plus one maximum
      // advance.
      return width + (int) text.getMaxAdvance();
    }
  }

  private final void drawBar(Graphics2D graphics,
                             int x,
                             int y,
                             int width,
                             int height) {
    // Thin bars are a one-pixel line; thicker ones fill height minus one pixels, so h = 4 gives a
    // 3-pixel box.
    if (height < 3) {
      graphics.drawLine(x, y, x + width, y);
    } else {
      graphics.fillRect(x, y, width, height - 1); // Treat as solid box
    }
  }

  /** Repeats the first paragraph across the width of the cell. */
  private void paintWholeText(Graphics2D graphics) {
    final TextParagraph paragraph = text.getParagraph(0);

    final int x0 = layout.getTextX();
    final int advance = (int) text.getMaxAdvance();
    final int y0 = layout.getTextY();
    final char[] chars = text.getText();
    int x = x0;
    final int xMax = cellRect.x + cellRect.width
        - CellTextLayout.computeMarginWidth(text.getFontMetrics());
    // Copies repeat while each one ends left of xMax: x0 = 10, advance = 20, xMax = 75 draws at
    // 10, 30 and 50. If even the first copy overflows, it is drawn once and left to the clip.
    if ((x0 + advance) < xMax) {
      while ((x + advance) < xMax) {
        paragraph.drawColored(graphics, colorPalette, chars, x, y0);
        x += advance;
      }
    } else {
      paragraph.drawColored(graphics, colorPalette, chars, x, y0);
    }
    // Draw the underline if required
    drawUnderlineAt(graphics, y0);
  }

  private int computeLineSpacing() {
    int lineSpacing = 0;
    // This counts the gaps between paragraphs, so a single paragraph gives 0 and the division is
    // never reached.
    final int numParas = text.getParagraphCount() - 1;
    final CellAlignment alignment = layout.getAlignment();
    if ((alignment.vAlign == 1572864) && (numParas > 0)) {
      // Example: height 100, total text height 70, three paragraphs gives 30 / 2 = 15 pixels per
      // gap; taller text clamps to 0.
      lineSpacing
          = Math.max(0, (cellRect.height - text.getTotalHeight()) / numParas);
    }
    return lineSpacing;
  }

  private void paintLine(Graphics2D graphics, int paraIdx, int y) {
    final TextParagraph paragraph = text.getParagraph(paraIdx);
    final int lineCount = paragraph.getLineCount();
    final TextLine[] lines = paragraph.getLines();
    final char[] chars = text.getText();

    layout.getXForIndex(paraIdx);
    float totalTextWidth = 0;

    // Widths are summed over every line of the paragraph, each measured in that line's own font.
    for (int i = 0; i < lineCount; i++) {

      final TextLine line = lines[i];
      graphics.setFont(line.getFontMetrics().getFont());
      final FontRenderContext frc = graphics.getFontRenderContext();

      for (int j = 0; j < line.getRunCount(); j++) {
        final TextRun run = line.getRun(j);
        // Types other than the four TextRun types add no width.
        final byte type = run.classify(chars);

        if (type == TextRun.TYPE_REPEAT) {
          totalTextWidth += run.getFillWidth();
        } else if (type == TextRun.TYPE_UNDERSCORE) {
          final String verStr = String.valueOf(chars[run.getStart() + 2]);
          totalTextWidth
              += graphics.getFont().getStringBounds(verStr, frc).getWidth();
        } else if (type == TextRun.TYPE_SPACE) {
          final String buffer = new String(" ");
          totalTextWidth
              += graphics.getFont().getStringBounds(buffer, frc).getWidth()
              * run.getLength();
        } else if (type == TextRun.TYPE_PLAIN) {
          final String newString = new String(chars,
              run.getStart(), run.getLength());

          totalTextWidth
              += graphics.getFont().getStringBounds(newString, frc).getWidth();
        }
      }

    }

    // The summed width is truncated to short before the layout derives the paragraph's x from it.
    int x = layout.getXForIndexWithWidth(paraIdx, (short) totalTextWidth);

    // Without an explicit colour the palette colours the runs; otherwise draw uses the colour
    // already set in paintText.
    if (text.color == null) {
      paragraph.drawColored(graphics, colorPalette, chars, x, y);
    } else {
      paragraph.draw(graphics, chars, x, y);
    }
  }

  private void paintEmpty(Graphics2D graphics) {
  }

  private void setup(CellText textInfo,
                     Rectangle cellBounds,
                     Rectangle clip,
                     CellAlignment alignment) {
    // These fields stay set after draw returns and are overwritten on the next call.
    text = textInfo;
    cellRect = cellBounds;
    clipRect = clip;
    layout.setAlignment(alignment);
    layout.setBounds(cellBounds);
    layout.setCell(textInfo);
  }

  // Saves the current clip and intersects it with the
  // clipping rectangle.
  private void clipToClipRect(Graphics2D graphics) {
    int x = clipRect.x;
    int y = clipRect.y;
    int width = clipRect.width;
    int height = clipRect.height;

    // The previous clip is saved before clipRect intersects it, so restoreClip can undo the
    // intersection.
    savedClip = graphics.getClip();
    graphics.clipRect(x, y, width, height);
  }

  private void restoreClip(Graphics2D graphics) {
    Shape clip = savedClip;
    // A missing saved clip is replaced by bounds, so after draw the graphics is left clipped to
    // bounds rather than to nothing.
    if (clip == null) {
      clip = bounds;
    }
    graphics.setClip(clip);
  }

}
