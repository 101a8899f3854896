/*
 * Paints spreadsheet cell borders onto an AWT Graphics from packed byte codes, where the low three
 * bits give a line weight and the remaining bits a style such as solid, double or one of several
 * dash patterns. Public entry points split each code, then send weight-1 lines to drawClippedLine,
 * which draws solid ones with drawLine and patterned ones by stamping cached one-pixel-thick tile
 * images, and send other weights through drawStyledLine to drawLineSegment. That method chooses
 * double strokes, filled quadrilaterals, quadrilateral dashes or pixel-by-pixel dashes for slanted
 * lines, and hands other axis-aligned lines to BorderLinePainter. Geometry helpers write their
 * results into static scratch arrays, and the tile caches are static too, so every call shares
 * that state.
 */
package com.tf.xcom.ccformat.format;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Map;

/**
 * Every field and method is static, so callers use the class without creating an instance.
 */
public class CellBorderRenderer implements CellAttributeCodes, FormatPalette {

    /**
     * Each pattern lists run lengths in pixels that alternate between drawn and skipped, starting
     * with a drawn run and repeating; dashPatternFor maps style codes to them. For example {9, 3,
     * 3, 3} draws 9, skips 3, draws 3, skips 3, then starts over, giving a period of 18 pixels.
     */
    private static final int[] dotPattern = new int[]{1, 1};
    private static final int[] shortDashPattern = new int[]{2, 2};
    private static final int[] dashPattern = new int[]{3, 1};
    private static final int[] longDashPattern = new int[]{9, 3};
    private static final int[] dashDotPattern = new int[]{9, 3, 3, 3};
    private static final int[] dashDotDotPattern = new int[]{9, 3, 3, 3, 3, 3};
    private static final int[] wideDashPattern = new int[]{3, 3};
    private static final int[] dotTexturePattern = new int[]{1, 3};
    private static final int[] stripeTexturePattern = new int[]{1, 1};
    private static final int[] slantTexturePattern = new int[]{3, 1};
    private static final int[] slantedDashDotPattern = new int[]{11, 2, 5, 2};
    /**
     * Tile images keyed by a string of style, weight, steepness and RGB value, for example
     * "16|1|false|-16777216" for style 16, weight 1, a non-steep line and opaque black. Entries
     * are added by drawTiledRegion and nothing in this class removes them.
     */
    private static Map tileCache = new Hashtable();
    /**
     * One-entry cache for tiles of non-steep lines, checked before the map so repeated calls with
     * the same style, weight and colour skip building a key; the B fields below do the same for
     * steep lines. The initial -1 values and null colour make the first comparison fail, since
     * equals(null) is false for any Color.
     */
    private static Image cachedTileA = null;
    private static byte lastTileStyleA = -1;
    private static byte lastTileWeightA = -1;
    private static Color lastTileColorA = null;
    private static Image cachedTileB = null;
    private static byte lastTileStyleB = -1;
    private static byte lastTileWeightB = -1;
    private static Color lastTileColorB = null;
    
    private static final int[] scratchUnused = new int[2];
    /**
     * Output buffers for the geometry helpers, which write results in place instead of returning
     * new arrays. drawDoubleLine fills the A and B pairs; a value read from one of these must be
     * used before the next helper call overwrites it.
     */
    private static final int[] offsetStartA = new int[2];
    private static final int[] offsetStartB = new int[2];
    private static final int[] offsetEndA = new int[2];
    private static final int[] offsetEndB = new int[2];
    /**
     * Buffers for drawDoubleLineOffset: the C and D pairs receive the offset stroke ends, and
     * trimmedStart and trimmedEnd receive those ends after they are moved along the stroke.
     */
    private static int[] offsetStartC = new int[2];
    private static int[] offsetStartD = new int[2];
    private static int[] offsetStartE = new int[2];
    private static int[] offsetStartF = new int[2];
    private static int[] offsetEndC = new int[2];
    private static int[] offsetEndD = new int[2];
    private static int[] trimmedStart = new int[2];
    private static int[] trimmedEnd = new int[2];
    /**
     * Walking state for drawPatternLine: previousPoint is where the current run starts,
     * currentPoint where it ends, and pastEndPoint one pixel beyond the segment's end, used to
     * close a final dash that would overrun.
     */
    private static int[] previousPoint = new int[2];
    private static int[] currentPoint = new int[2];
    private static int[] pastEndPoint = new int[2];
    /**
     * The two ends of one thin dash in drawDashedLine.
     */
    private static final int[] innerPixelPoint = new int[2];
    private static final int[] outerPixelPoint = new int[2];
    /**
     * Scratch points for fillThickLine: the side points beside each end and the corners of the
     * rectangle they span.
     */
    private static final int[] sideStartPointA = new int[2];
    private static final int[] sideStartPointB = new int[2];
    private static final int[] sideEndPointA = new int[2];
    private static final int[] sideEndPointB = new int[2];
    private static final int[] minPointA = new int[2];
    private static final int[] maxPointB = new int[2];
    /**
     * Reused by fillThickLinePolygon, which resets it before adding four corners, so its contents
     * hold only until the next call.
     */
    private static Polygon fillPolygon = new Polygon();

    /** 描画処理で一時的に使用する作業用配列。 */
    private static final int[] tmpPolyPoint = new int[2];
    private static final int[] tmpPolyPoint2 = new int[2];

    /**
     * <P>直線タイプのセル罫線を描画します。
     * @param g : Graphics
     * @param startColumn : インデックス。展開した列の位置を表す値。
     * @param startRow : インデックス。展開した行の位置を表す値。
     * @param endColumn : インデックス。展開した列の位置を表す値。
     * @param endRow : インデックス。展開した行の位置を表す値。
     * @param borderSide : 罫線の種類（太さと線種）
     * @param borderColor : 色
     */
    public static void drawBorderSide(Graphics g,
                                      int startColumn,
                                      int startRow,
                                      int endColumn,
                                      int endRow,
                                      byte borderSide,
                                      Color borderColor,
                                      Rectangle visibleBounds) {
        // Weight 1 goes through drawClippedLine, which needs visibleBounds for patterned styles;
        // every other weight ignores visibleBounds and goes through drawStyledLine.
        byte borderWeight = getLineWeight(borderSide);
        byte borderStyle = getLineStyle(borderSide);
        if (borderWeight == 1) {
            drawClippedLine(g, borderStyle, borderWeight, borderColor, visibleBounds, startColumn, startRow, endColumn, endRow);
        } else {
            drawStyledLine(g, borderWeight, borderStyle, borderColor, startColumn, startRow, endColumn, endRow);
        }
    }

    /**
     * Draws one or both diagonals of the box between the two corners. Bit 1 of edgeFlags selects
     * the line from (startColumn, startRow) to (endColumn, endRow), bit 2 the line from
     * (startColumn, endRow) to (endColumn, startRow); edgeFlags 3 draws both and 0 neither.
     */
    public static void drawBorderEdges(Graphics g,
                                       int startColumn,
                                       int startRow,
                                       int endColumn,
                                       int endRow,
                                       byte borderSide,
                                       Color borderColor,
                                       byte edgeFlags) {
        byte borderWeight = getLineWeight(borderSide);
        byte borderStyle = getLineStyle(borderSide);
        // Style 8 is the double style; its colour is set here because drawDoubleLineOffset draws
        // with whatever colour g holds. For the bit-1 diagonal, offsets (0, -4, -4, 0) pull the
        // first stroke's start-side end and the second stroke's end-side end 4 pixels inward; for
        // the bit-2 diagonal, (-2, 0, -2, 0) pulls both strokes' end-side ends in 2 pixels.
        if (borderStyle == 8) {
            setColorIfChanged(g, borderColor);
            if ((edgeFlags & 1) == 1) {
                drawDoubleLineOffset(g, borderWeight,
                                     startColumn, startRow,
                                     endColumn, endRow,
                                     0, -4, -4, 0);
            }
            if ((edgeFlags & 2) == 2) {
                drawDoubleLineOffset(g, borderWeight,
                                     startColumn, endRow,
                                     endColumn, startRow,
                                     -2, 0, -2, 0);
            }
        } else {
            // For weight 3 the end at startColumn moves one pixel right and the end at endRow one
            // pixel up, on both diagonals; other weights use the corners unchanged.
            if (borderWeight == 3) {
                if ((edgeFlags & 1) == 1) {
                    drawStyledLine(g, borderWeight, borderStyle, borderColor,
                                   startColumn + 1, startRow,
                                   endColumn, endRow - 1);
                }
                if ((edgeFlags & 2) == 2) {
                    drawStyledLine(g, borderWeight, borderStyle, borderColor,
                                   startColumn + 1, endRow - 1,
                                   endColumn, startRow);
                }
            } else {
                if ((edgeFlags & 1) == 1) {
                    drawStyledLine(g, borderWeight, borderStyle, borderColor,
                                   startColumn, startRow, endColumn, endRow);
                }
                if ((edgeFlags & 2) == 2) {
                    drawStyledLine(g, borderWeight, borderStyle, borderColor,
                                   startColumn, endRow, endColumn, startRow);
                }
            }
        }
    }

    /**
     * セルに対して罫線を引きます。
     * @param g : Graphics
     * @param bnd : クリッピングするためのパラメータ。柵の描画には必要。
     * @param startColumn : インデックス。展開した列の位置を表す値。
     * @param startRow : インデックス。展開した行の位置を表す値。
     * @param endColumn : インデックス。展開した列の位置を表す値。
     * @param endRow : インデックス。展開した行の位置を表す値。
     * @param cellBorderTop : Topの線形
     * @param cellBorderTopColor : Topの色
     * @param cellBorderBottom : Bottomのタイプ
     * @param cellBorderBottomColor : Bottomの色
     * @param cellBorderLeft : Leftのタイプ
     * @param cellBorderLeftColor : Leftの色
     * @param cellBorderRight : Rightのタイプ
     * @param cellBorderRightColor : Rightの色
     * @param cellBorderDiag : 斜めのタイプ
     * @param cellBorderDiagColor : 斜めの色
     * @param diagLineVisibility : セルの対角線の表示状態を表す。
     */
    public static void drawCellBorder(Graphics g,
                                      Rectangle bnd,
                                      int startColumn,
                                      int startRow,
                                      int endColumn,
                                      int endRow,
                                      byte cellBorderTop,
                                      Color cellBorderTopColor,
                                      byte cellBorderBottom,
                                      Color cellBorderBottomColor,
                                      byte cellBorderLeft,
                                      Color cellBorderLeftColor,
                                      byte cellBorderRight,
                                      Color cellBorderRightColor,
                                      byte cellBorderDiag,
                                      Color cellBorderDiagColor,
                                      byte diagLineVisibility) {
        // Delegates with 0 for the four trailing bytes; bnd is passed on for weight-1 sides.
        drawCellBorderStyled(g, bnd, startColumn, startRow, endColumn, endRow, cellBorderTop, cellBorderTopColor, cellBorderBottom, cellBorderBottomColor, cellBorderLeft, cellBorderLeftColor, cellBorderRight, cellBorderRightColor, cellBorderDiag, cellBorderDiagColor, diagLineVisibility, (byte) 0, (byte) 0, (byte) 0, (byte) 0);
    }

    /**
     * Draws the diagonals first, then the left, top, right and bottom sides, so where strokes
     * overlap the later one can cover the earlier, for example the top line over the left line at
     * the top-left corner. Each side's byte is split into weight and style; weight-1 sides go
     * through drawClippedLine with bnd, others through drawStyledLine.
     */
    public static void drawCellBorderStyled(Graphics g,
                                            Rectangle bnd,
                                            int startColumn,
                                            int startRow,
                                            int endColumn,
                                            int endRow,
                                            byte cellBorderTop,
                                            Color cellBorderTopColor,
                                            byte cellBorderBottom,
                                            Color cellBorderBottomColor,
                                            byte cellBorderLeft,
                                            Color cellBorderLeftColor,
                                            byte cellBorderRight,
                                            Color cellBorderRightColor,
                                            byte cellBorderDiag,
                                            Color cellBorderDiagColor,
                                            byte diagLineVisibility,
                                            byte leftBorder,
                                            byte topBorder,
                                            byte rightBorder,
                                            byte bottomBorder) {
        byte diagWeight = getLineWeight(cellBorderDiag);
        byte diagStyle = getLineStyle(cellBorderDiag);
        // Same diagonal handling as drawBorderEdges, with diagLineVisibility as the bit flags: bit
        // 1 for (startColumn, startRow) to (endColumn, endRow), bit 2 for (startColumn, endRow) to
        // (endColumn, startRow).
        if (diagStyle == 8) {
            setColorIfChanged(g, cellBorderDiagColor);
            if ((diagLineVisibility & 1) == 1) {
                drawDoubleLineOffset(g, diagWeight,
                                     startColumn, startRow,
                                     endColumn, endRow,
                                     0, -4, -4, 0);
            }
            if ((diagLineVisibility & 2) == 2) {
                drawDoubleLineOffset(g, diagWeight,
                                     startColumn, endRow,
                                     endColumn, startRow,
                                     -2, 0, -2, 0);
            }
        } else if (diagWeight == 3) {
            if ((diagLineVisibility & 1) == 1) {
                drawStyledLine(g, diagWeight, diagStyle, cellBorderDiagColor,
                               startColumn + 1, startRow,
                               endColumn, endRow - 1);
            }
            if ((diagLineVisibility & 2) == 2) {
                drawStyledLine(g, diagWeight, diagStyle, cellBorderDiagColor,
                               startColumn + 1, endRow - 1,
                               endColumn, startRow);
            }
        } else {
            if ((diagLineVisibility & 1) == 1) {
                drawStyledLine(g, diagWeight, diagStyle, cellBorderDiagColor,
                               startColumn, startRow,
                               endColumn, endRow);
            }
            if ((diagLineVisibility & 2) == 2) {
                drawStyledLine(g, diagWeight, diagStyle, cellBorderDiagColor,
                               startColumn, endRow,
                               endColumn, startRow);
            }
        }
        byte leftWeight = getLineWeight(cellBorderLeft);
        byte leftStyle = getLineStyle(cellBorderLeft);
        byte topWeight = getLineWeight(cellBorderTop);
        byte topStyle = getLineStyle(cellBorderTop);
        byte rightWeight = getLineWeight(cellBorderRight);
        byte rightStyle = getLineStyle(cellBorderRight);
        byte bottomWeight = getLineWeight(cellBorderBottom);
        byte bottomStyle = getLineStyle(cellBorderBottom);
        // Vertical sides start one row higher when the top weight is anything but 1, including 0,
        // and end one row lower when the bottom weight is 3, so they extend into thicker
        // horizontal lines at the corners. Example: startRow 10 with top weight 2 and endRow 30
        // with bottom weight 3 gives left and right sides from row 9 to row 31.
        int leftStart = topWeight == 1 ? startRow : startRow - 1;
        int leftEnd = bottomWeight == 3 ? endRow + 1 : endRow;
        if (leftWeight == 1) {
            drawClippedLine(g, leftStyle, leftWeight, cellBorderLeftColor, bnd, startColumn, leftStart, startColumn, leftEnd);
        } else {
            drawStyledLine(g, leftWeight, leftStyle, cellBorderLeftColor, startColumn, leftStart, startColumn, leftEnd);
        }
        // Top and bottom lines always use the unmodified corner columns.
        if (topWeight == 1) {
            drawClippedLine(g, topStyle, topWeight, cellBorderTopColor, bnd, startColumn, startRow, endColumn, startRow);
        } else {
            drawStyledLine(g, topWeight, topStyle, cellBorderTopColor, startColumn, startRow, endColumn, startRow);
        }
        if (rightWeight == 1) {
            drawClippedLine(g, rightStyle, rightWeight, cellBorderRightColor, bnd, endColumn, leftStart, endColumn, leftEnd);
        } else {
            drawStyledLine(g, rightWeight, rightStyle, cellBorderRightColor, endColumn, leftStart, endColumn, leftEnd);
        }
        if (bottomWeight == 1) {
            drawClippedLine(g, bottomStyle, bottomWeight, cellBorderBottomColor, bnd, startColumn, endRow, endColumn, endRow);
        } else {
            drawStyledLine(g, bottomWeight, bottomStyle, cellBorderBottomColor, startColumn, endRow, endColumn, endRow);
        }
    }

    /**
     * <P>セルの枠線を描画する
     * @param g : グラフィックス
     * @param lineWeight : 太さ
     * @param lineStyle : タイプ
     * @param borderColor : 色
     * @param startColumn : インデックス。展開した列の位置を表す値。
     * @param startRow : インデックス。展開した行の位置を表す値。
     * @param columnSize : 列方向の幅
     * @param rowSize : 行方向の高さ
     */
    public static void drawBorderLine(Graphics g,
                                      byte lineWeight,
                                      byte lineStyle,
                                      Color borderColor,
                                      int startColumn,
                                      int startRow,
                                      int columnSize,
                                      int rowSize) {
        // The far corner is the start plus the size, so startColumn 10 with columnSize 50 puts the
        // right side at column 60.
        int endColumn = startColumn + columnSize;
        int endRow = startRow + rowSize;
        setColorIfChanged(g, borderColor);
        // Style 5 draws nothing, and so does any weight outside 1 to 3, because no branch below
        // matches it.
        if (lineStyle != 5) {
            if (lineWeight == 1) {
                drawLineSegment(g, lineWeight, lineStyle, startColumn, startRow, startColumn, endRow);
                drawLineSegment(g, lineWeight, lineStyle, startColumn, startRow, endColumn, startRow);
                drawLineSegment(g, lineWeight, lineStyle, endColumn, startRow, endColumn, endRow);
                drawLineSegment(g, lineWeight, lineStyle, startColumn, endRow, endColumn, endRow);
            } else if (lineWeight == 2) {
                // At weight 2 the vertical sides start one row above the top line; at weight 3
                // they also end one row below the bottom line, like the vertical sides in
                // drawCellBorderStyled.
                drawLineSegment(g, lineWeight, lineStyle, startColumn, startRow - 1, startColumn, endRow);
                drawLineSegment(g, lineWeight, lineStyle, startColumn, startRow, endColumn, startRow);
                drawLineSegment(g, lineWeight, lineStyle, endColumn, startRow - 1, endColumn, endRow);
                drawLineSegment(g, lineWeight, lineStyle, startColumn, endRow, endColumn, endRow);
            } else if (lineWeight == 3) {
                drawLineSegment(g, lineWeight, lineStyle, startColumn, startRow - 1, startColumn, endRow + 1);
                drawLineSegment(g, lineWeight, lineStyle, startColumn, startRow, endColumn, startRow);
                drawLineSegment(g, lineWeight, lineStyle, endColumn, startRow - 1, endColumn, endRow + 1);
                drawLineSegment(g, lineWeight, lineStyle, startColumn, endRow, endColumn, endRow);
            }
        }
    }

    /**
     * Styles 0 and 8, and any unlisted value, get null, which drawLineSegment treats as solid;
     * style 8 is caught as a double line before its pattern is ever used.
     */
    private static final int[] dashPatternFor(byte lineStyle) {
        switch (lineStyle) {
            case 0:
            case 8:
                return null;
            case 16:
                return dotPattern;
            case 24:
                return shortDashPattern;
            case 32:
                return dashPattern;
            case 40:
                return longDashPattern;
            case 48:
                return dashDotPattern;
            case 56:
                return dashDotDotPattern;
            case 64:
                return slantedDashDotPattern;
            case 72:
                return dotTexturePattern;
            case 80:
                return stripeTexturePattern;
            case 88:
                return slantTexturePattern;
            case 96:
                return wideDashPattern;
            default:
                return null;
        }
    }

    public static void drawStyledLine(Graphics g,
                                      byte borderWeight,
                                      byte borderStyle,
                                      Color borderColor,
                                      int startColumn,
                                      int startRow,
                                      int endColumn,
                                      int endRow) {
        // The colour is set here because drawLineSegment and its helpers draw with whatever colour
        // g holds.
        setColorIfChanged(g, borderColor);
        drawLineSegment(g, borderWeight, borderStyle, startColumn, startRow, endColumn, endRow);
    }

    private static void drawLineSegment(Graphics g,
                                        byte lineWeight,
                                        byte lineStyle,
                                        int startColumn,
                                        int startRow,
                                        int endColumn,
                                        int endRow) {
        // Nothing is drawn for weight 0, style 5, or a segment whose two ends coincide.
        if (lineWeight != 0 && !(lineStyle == 5 || (startColumn == endColumn && startRow == endRow))) {
            Color currentColor = g.getColor();
            int[] pattern = dashPatternFor(lineStyle);
            // Style 64 slanted lines become weight parallel thin dashed strokes, alternate strokes
            // shifted two pixels along the pattern; the check ensures drawThickPatternLine only
            // sees a segment with nonzero horizontal and vertical extent.
            if (lineStyle == 64) {
                if (endColumn - startColumn != 0 && endRow - startRow != 0) {
                    drawThickPatternLine(g, lineWeight, pattern, startColumn,
                                         startRow,
                                         endColumn,
                                         endRow,
                                         2);
                } else {
                    // Every branch except the double one sends horizontal and vertical segments to
                    // BorderLinePainter; the cast requires g to be a Graphics2D or it throws
                    // ClassCastException.
                    BorderLinePainter.drawBorder((Graphics2D) g, lineWeight, lineStyle, g.getColor(), startColumn, startRow, endColumn, endRow);
                }
            } else if (lineStyle == 8) {
                // Double lines are handled here for every direction, before the weight or pattern
                // is looked at.
                drawDoubleLine(g, lineWeight,
                               startColumn, startRow,
                               endColumn, endRow);
            } else if (lineWeight == 1) {
                // A weight-1 slanted line is a single drawLine when solid, or thin dashes from
                // drawDashedLine when patterned.
                if (endColumn - startColumn != 0 && endRow - startRow != 0) {
                    if (pattern == null) {
                        setColorIfChanged(g, currentColor);
                        g.drawLine(startColumn, startRow, endColumn, endRow);
                    } else {
                        drawDashedLine(g, pattern,
                                       startColumn, startRow,
                                       endColumn, endRow);
                    }
                } else {
                    BorderLinePainter.drawBorder((Graphics2D) g, lineWeight, lineStyle, g.getColor(), startColumn, startRow, endColumn, endRow);
                }
            } else if (pattern == null) {
                if (endColumn - startColumn != 0 && endRow - startRow != 0) {
                    fillThickLinePolygon(g, lineWeight,
                                         startColumn, startRow,
                                         endColumn, endRow);
                } else {
                    BorderLinePainter.drawBorder((Graphics2D) g, lineWeight, lineStyle, g.getColor(), startColumn, startRow, endColumn, endRow);
                }
            } else if (endColumn - startColumn != 0 && endRow - startRow != 0) {
                setColorIfChanged(g, currentColor);
                drawPatternLine(g, lineWeight, pattern,
                                startColumn, startRow,
                                endColumn, endRow);
            } else {
                BorderLinePainter.drawBorder((Graphics2D) g, lineWeight, lineStyle, g.getColor(), startColumn, startRow, endColumn, endRow);
            }
            return;
        }
    }

    /**
     * <P>２線の引かれた罫線を描画する
     * @param g : Graphics
     * @param lineWeight : 線の太さ
     * @param startColumn1 : x1
     * @param startRow1 : y1
     * @param endColumn1 : x2
     * @param endRow1 : y2
     */
    private static final void drawDoubleLine(Graphics g,
                                             byte lineWeight,
                                             int startColumn1,
                                             int startRow1,
                                             int endColumn1,
                                             int endRow1) {
        // Draws two thin strokes on opposite sides of the centre line, round(w/2) away on one side
        // and round(w/2 - 0.5) on the other; for each weight from 1 to 7 these add up to the
        // weight, so the strokes are that many pixels apart. Traced for (0,0) to (10,0) at weight
        // 3: offsets 2 and 1 put the strokes on rows -2 and 1.
        double halfWeight = lineWeight / 2.0D;
        computeOffsetPair(endColumn1, endRow1,
                          startColumn1, startRow1,
                          (int) Math.round(halfWeight),
                          90, offsetStartA, offsetEndA);
        computeOffsetPair(startColumn1, startRow1,
                          endColumn1, endRow1,
                          (int) Math.round(halfWeight),
                          -90, offsetStartB, offsetEndB);
        // offsetEndA lies beside the start point and offsetEndB beside the end point, on the same
        // side, so this draws the first stroke.
        g.drawLine(offsetEndA[0], offsetEndA[1], offsetEndB[0], offsetEndB[1]);
        // Swapping the angles puts the second stroke on the other side of the centre line.
        computeOffsetPair(endColumn1, endRow1,
                          startColumn1, startRow1,
                          (int) Math.round(halfWeight - 0.5D),
                          -90, offsetStartA, offsetEndA);
        computeOffsetPair(startColumn1, startRow1,
                          endColumn1, endRow1,
                          (int) Math.round(halfWeight - 0.5D),
                          90, offsetStartB, offsetEndB);
        g.drawLine(offsetEndA[0], offsetEndA[1], offsetEndB[0], offsetEndB[1]);
    }

    /**
     * <P>２線の引かれた罫線を、各線の両端を延長・短縮して描画する
     * @param g : Graphics
     * @param lineWeight : 線の太さ
     * @param startColumn1 : x1
     * @param startRow1 : y1
     * @param endColumn1 : x2
     * @param endRow1 : y2
     * @param leftWidth : １本目の始点側の延長量
     * @param topWidth : １本目の終点側の延長量
     * @param rightWidth : ２本目の始点側の延長量
     * @param bottomWidth : ２本目の終点側の延長量
     */
    public static final void drawDoubleLineOffset(Graphics g,
                                                  byte lineWeight,
                                                  int startColumn1,
                                                  int startRow1,
                                                  int endColumn1,
                                                  int endRow1,
                                                  int leftWidth,
                                                  int topWidth,
                                                  int rightWidth,
                                                  int bottomWidth) {
        // Builds the same two strokes as drawDoubleLine, then moves each stroke's ends along the
        // stroke before drawing it from its end-point side to its start-point side. leftWidth and
        // rightWidth move the first and second strokes' ends beside (endColumn1, endRow1);
        // topWidth and bottomWidth move the ends beside (startColumn1, startRow1); positive values
        // lengthen and negative ones shorten. Example: a stroke from (0,-2) to (10,-2) with
        // topWidth -4 is drawn from (10,-2) to (4,-2). The caller must set the colour first.
        double halfWeight = lineWeight / 2.0D;
        computeOffsetPair(endColumn1, endRow1,
                          startColumn1, startRow1,
                          (int) Math.round(halfWeight),
                          90, offsetStartC, offsetEndC);
        computeOffsetPair(startColumn1, startRow1,
                          endColumn1, endRow1,
                          (int) Math.round(halfWeight),
                          -90, offsetStartD, offsetEndD);
        computeOffsetPoint(offsetEndC[0], offsetEndC[1], offsetEndD[0], offsetEndD[1], leftWidth, trimmedStart);
        computeOffsetPoint(offsetEndD[0], offsetEndD[1], offsetEndC[0], offsetEndC[1], topWidth, trimmedEnd);
        g.drawLine(trimmedStart[0], trimmedStart[1], trimmedEnd[0], trimmedEnd[1]);
        computeOffsetPair(endColumn1, endRow1,
                          startColumn1, startRow1,
                          (int) Math.round(halfWeight - 0.5D),
                          -90, offsetStartC, offsetEndC);
        computeOffsetPair(startColumn1, startRow1,
                          endColumn1, endRow1,
                          (int) Math.round(halfWeight - 0.5D),
                          90, offsetStartD, offsetEndD);
        computeOffsetPoint(offsetEndC[0], offsetEndC[1], offsetEndD[0], offsetEndD[1], rightWidth, trimmedStart);
        computeOffsetPoint(offsetEndD[0], offsetEndD[1], offsetEndC[0], offsetEndC[1], bottomWidth, trimmedEnd);
        g.drawLine(trimmedStart[0], trimmedStart[1], trimmedEnd[0], trimmedEnd[1]);
    }

    /**
     * <P>パターンに従い、太い線の破線を多角形の塗りつぶしで描画する
     * @param g : Graphics
     * @param borderWeight : 線の太さ
     * @param pattern : 破線パターン
     * @param startColumn1 : x1
     * @param startRow1 : y1
     * @param endColumn1 : x2
     * @param endRow1 : y2
     */
    private static final void drawPatternLine(Graphics g,
                                              byte borderWeight,
                                              int[] pattern,
                                              int startColumn1,
                                              int startRow1,
                                              int endColumn1,
                                              int endRow1) {
        // Walks along the segment by distance from the start: each pattern entry advances
        // dashOffset, and even-indexed entries fill the stretch since the previous point as a
        // thick quadrilateral. A dash that would pass the end is cut to stop one pixel beyond it,
        // and the loop ends once dashOffset exceeds the rounded length. Example with {9,3} on a
        // length of 20: dashes cover 0 to 9 and 12 to 21. The pattern must be non-null with
        // positive entries for the loop to advance.
        int dashOffset = 0;
        int totalLength = (int) Math.round(distance(startColumn1, startRow1, endColumn1, endRow1));
        previousPoint[0] = startColumn1;
        previousPoint[1] = startRow1;
        int patternIndex = 0;
        do {
            dashOffset += pattern[patternIndex];
            computeOffsetPoint(endColumn1, endRow1, startColumn1, startRow1, -dashOffset, currentPoint);
            if (patternIndex % 2 == 0) {
                if (distance(startColumn1, startRow1, currentPoint[0], currentPoint[1]) <= totalLength) {
                    fillThickLinePolygon(g, borderWeight,
                                         previousPoint[0],
                                         previousPoint[1],
                                         currentPoint[0],
                                         currentPoint[1]);
                } else {
                    // 終点を越えた場合は終点の１ドット先までで止める
                    computeOffsetPoint(startColumn1, startRow1, endColumn1, endRow1, 1, pastEndPoint);
                    fillThickLinePolygon(g, borderWeight,
                                         previousPoint[0],
                                         previousPoint[1],
                                         pastEndPoint[0],
                                         pastEndPoint[1]);
                }
            }
            // The next run starts where this one ended, whether it was drawn or skipped; the copy
            // is taken now because currentPoint is overwritten on the next pass.
            previousPoint[0] = currentPoint[0];
            previousPoint[1] = currentPoint[1];
            patternIndex = (patternIndex + 1) % pattern.length;
        } while (dashOffset <= totalLength);
    }

    /**
     * <p>パターンに従い、太い線の破線を描画する
     * @param g : Graphics
     * @param borderWeight : 線の太さ
     * @param pattern : 破線パターン
     * @param startColumn1 : x1
     * @param startRow1 : y1
     * @param endColumn1 : x2
     * @param endRow1 : y2
     */
    private static final void drawPatternLineWrapper(Graphics g,
                                                     byte borderWeight,
                                                     int[] pattern,
                                                     int startColumn1,
                                                     int startRow1,
                                                     int endColumn1,
                                                     int endRow1) {
        drawPatternLine(g, borderWeight, pattern, startColumn1, startRow1, endColumn1, endRow1);
    }

    /**
     * <P>パターンに従い、細い線の破線を描画する
     * @param g : Graphics
     * @param pattern : 破線パターン
     * @param startColumn1 : x1
     * @param startRow1 : y1
     * @param endColumn1 : x2
     * @param endRow1 : y2
     */
    private static final void drawDashedLine(Graphics g,
                                             int[] pattern,
                                             int startColumn1,
                                             int startRow1,
                                             int endColumn1,
                                             int endRow1) {
        // An even-indexed entry of n pixels draws from dashOffset to dashOffset + n - 1, both ends
        // inclusive, so it covers n pixels; odd entries only advance. If a dash's far end is not
        // short of the rounded length, the dash is drawn to the real end point instead. Example
        // with {3,1} on length 10: pixels 0-2, 4-6 and 8-10.
        int dashOffset = 0;
        int totalLength = (int) Math.round(distance(startColumn1, startRow1, endColumn1, endRow1));
        int patternIndex = 0;
        do {
            if (patternIndex % 2 == 0) {
                computeOffsetPoint(endColumn1, endRow1, startColumn1, startRow1, -dashOffset, innerPixelPoint);
                computeOffsetPoint(endColumn1, endRow1, startColumn1, startRow1, -(dashOffset + pattern[patternIndex] - 1), outerPixelPoint);
                if (distance(startColumn1, startRow1, outerPixelPoint[0], outerPixelPoint[1]) < totalLength)
                    g.drawLine(innerPixelPoint[0], innerPixelPoint[1], outerPixelPoint[0], outerPixelPoint[1]);
                else
                    g.drawLine(innerPixelPoint[0], innerPixelPoint[1], endColumn1, endRow1);
            }
            dashOffset += pattern[patternIndex];
            patternIndex = (patternIndex + 1) % pattern.length;
        } while (dashOffset <= totalLength);
    }

    /**
     * <P>１線の太い罫線を矩形の塗りつぶしで描画する
     * @param g : Graphics
     * @param weight : 線の太さ
     * @param startColumn1 : x1
     * @param startRow1 : y1
     * @param endColumn1 : x2
     * @param endRow1 : y2
     */
    private static final void fillThickLine(Graphics g,
                                            byte weight,
                                            int startColumn1,
                                            int startRow1,
                                            int endColumn1,
                                            int endRow1) {
        // Fills the axis-aligned rectangle spanned by a side point beside the start and one on the
        // opposite side beside the end, with half-widths round(w/2) and round(w/2 - 0.5). The
        // branch swaps which half-width goes on which side by direction, so reversed ends give the
        // same pixels: (0,0) to (10,0) and (10,0) to (0,0) at weight 3 both call fillRect(0, -1,
        // 10, 3). For a slanted segment it fills the bounding box of those two points.
        double halfWeight = weight / 2D;
        if (startColumn1 > endColumn1 || endColumn1 == startColumn1 && endRow1 > startRow1) {
            computeOffsetPair(endColumn1, endRow1,
                              startColumn1, startRow1,
                              (int) Math.round(halfWeight),
                              90, sideStartPointA, sideEndPointA);
            computeOffsetPair(startColumn1, startRow1,
                              endColumn1, endRow1,
                              (int) Math.round(halfWeight - 0.5D),
                              90, sideStartPointB, sideEndPointB);
        } else {
            computeOffsetPair(endColumn1, endRow1,
                              startColumn1, startRow1,
                              (int) Math.round(halfWeight - 0.5D),
                              90, sideStartPointA, sideEndPointA);
            computeOffsetPair(startColumn1, startRow1,
                              endColumn1, endRow1,
                              (int) Math.round(halfWeight),
                              90, sideStartPointB, sideEndPointB);
        }
        minPointA[0] = Math.min(sideEndPointA[0], sideEndPointB[0]);
        minPointA[1] = Math.min(sideEndPointA[1], sideEndPointB[1]);
        maxPointB[0] = Math.max(sideEndPointA[0], sideEndPointB[0]);
        maxPointB[1] = Math.max(sideEndPointA[1], sideEndPointB[1]);
        g.fillRect(minPointA[0], minPointA[1], maxPointB[0] - minPointA[0], maxPointB[1] - minPointA[1]);
    }

     /**
     * <P>１線の太い罫線を多角形の塗りつぶしで描画する
     * @param g : Graphics
     * @param weight : 線の太さ
     * @param startColumn1 : x1
     * @param startRow1 : y1
     * @param endColumn1 : x2
     * @param endRow1 : y2
     */
    private static final void fillThickLinePolygon(Graphics g,
                                                   byte weight,
                                                   int startColumn1,
                                                   int startRow1,
                                                   int endColumn1,
                                                   int endRow1) {
        // Builds a quadrilateral from two points beside the start and two beside the end, added in
        // the order start-first-side, start-other-side, end-other-side, end-first-side so the
        // outline does not cross itself. As in fillThickLine, the branch on direction decides
        // which side gets round(w/2), so (0,0) to (10,0) at weight 3 gives corners (0,-1), (0,2),
        // (10,2), (10,-1), and the reversed segment gives the same rectangle.
        double halfWeight = weight / 2D;
        fillPolygon.reset();
        if (startColumn1 <= endColumn1 && (endColumn1 != startColumn1 || endRow1 <= startRow1)) {
            computeOffsetPair(endColumn1, endRow1, startColumn1, startRow1, (int) Math.round(halfWeight - 0.5D), 90, tmpPolyPoint, tmpPolyPoint2);
            fillPolygon.addPoint(tmpPolyPoint2[0], tmpPolyPoint2[1]);
            computeOffsetPair(endColumn1, endRow1, startColumn1, startRow1, (int) Math.round(halfWeight), -90, tmpPolyPoint, tmpPolyPoint2);
            fillPolygon.addPoint(tmpPolyPoint2[0], tmpPolyPoint2[1]);
            computeOffsetPair(startColumn1, startRow1, endColumn1, endRow1, (int) Math.round(halfWeight), 90, tmpPolyPoint, tmpPolyPoint2);
            fillPolygon.addPoint(tmpPolyPoint2[0], tmpPolyPoint2[1]);
            computeOffsetPair(startColumn1, startRow1, endColumn1, endRow1, (int) Math.round(halfWeight - 0.5D), -90, tmpPolyPoint, tmpPolyPoint2);
            fillPolygon.addPoint(tmpPolyPoint2[0], tmpPolyPoint2[1]);
        } else {
            computeOffsetPair(endColumn1, endRow1, startColumn1, startRow1, (int) Math.round(halfWeight), 90, tmpPolyPoint, tmpPolyPoint2);
            fillPolygon.addPoint(tmpPolyPoint2[0], tmpPolyPoint2[1]);
            computeOffsetPair(endColumn1, endRow1, startColumn1, startRow1, (int) Math.round(halfWeight - 0.5D), -90, tmpPolyPoint, tmpPolyPoint2);
            fillPolygon.addPoint(tmpPolyPoint2[0], tmpPolyPoint2[1]);
            computeOffsetPair(startColumn1, startRow1, endColumn1, endRow1, (int) Math.round(halfWeight - 0.5D), 90, tmpPolyPoint, tmpPolyPoint2);
            fillPolygon.addPoint(tmpPolyPoint2[0], tmpPolyPoint2[1]);
            computeOffsetPair(startColumn1, startRow1, endColumn1, endRow1, (int) Math.round(halfWeight), -90, tmpPolyPoint, tmpPolyPoint2);
            fillPolygon.addPoint(tmpPolyPoint2[0], tmpPolyPoint2[1]);
        }
        g.fillPolygon(fillPolygon);
    }

    /**
     * <P>太い破線を、線の太さ分だけ平行な細い破線を並べて描く
     * @param g : Graphics
     * @param weight : 太さ
     * @param pattern : 破線パターン
     * @param minX : 始点x
     * @param minY : 始点y
     * @param maxX : 終点x
     * @param maxY : 終点y
     * @param patternOffset : 奇数本目の線でパターンをずらす量
     */
    private static final void drawThickPatternLine(Graphics g,
                                                   byte weight,
                                                   int[] pattern,
                                                   int minX,
                                                   int minY,
                                                   int maxX,
                                                   int maxY,
                                                   int patternOffset) {
        // Draws weight thin dashed strokes side by side, one pixel apart; even-numbered strokes
        // start the pattern at its beginning and odd ones shift it by patternOffset, which
        // staggers the dashes. normalSlope is the slope perpendicular to the line; drawLineSegment
        // only calls this with dx and dy both nonzero.
        int dx = maxX - minX;
        int dy = maxY - minY;
        double slope = (double) dy / (double) dx;
        double normalSlope = -1D / slope;
        int halfWeight = (int) (weight / 2D);
        // When the perpendicular is shallower than 45 degrees, which happens for lines steeper
        // than 45 degrees, strokes are offset along x; otherwise along y. halfWeight truncates, so
        // weight 3 steps x through minX - 1, minX and minX + 1, and weight 2 through minX - 1 and
        // minX.
        if (Math.abs(normalSlope) < 1.0D) {
            int startX = minX - halfWeight;
            int endX = maxX - halfWeight;
            for (int n = 0; n < weight; n++) {
                // Each stroke's ends are the points on the perpendiculars through the two original
                // ends at the current x; the int cast truncates toward zero.
                int startY = (int) (((double) startX - (double) minX) * normalSlope + (double) minY);
                int endY = (int) (((double) endX - (double) maxX) * normalSlope + (double) maxY);
                if (n % 2 == 0)
                    drawThickPatternDispatch(g, weight, pattern, startX, startY, endX, endY, 0);
                else
                    drawThickPatternDispatch(g, weight, pattern, startX, startY, endX, endY, patternOffset);
                startX++;
                endX++;
            }

        } else {
            int startY = minY - halfWeight;
            int endY = maxY - halfWeight;
            for (int n = 0; n < weight; n++) {
                // Same construction with the roles of x and y swapped, solving each perpendicular
                // for x at the current y.
                int startX = (int) ((1.0D / normalSlope) * ((double) startY - (double) minY) + (double) minX);
                int endX = (int) ((1.0D / normalSlope) * ((double) endY - (double) maxY) + (double) maxX);
                if (n % 2 == 0)
                    drawThickPatternDispatch(g, weight, pattern, startX, startY, endX, endY, 0);
                else
                    drawThickPatternDispatch(g, weight, pattern, startX, startY, endX, endY, patternOffset);
                startY++;
                endY++;
            }

        }
    }

    /**
     * <P>傾きに応じて、x方向またはy方向を主軸とする破線描画を選ぶ
     * @param g : Graphics
     * @param lineWeight : 線の太さ
     * @param pattern : 破線パターン
     * @param startColumn1 : x1
     * @param startRow1 : y1
     * @param endColumn1 : x2
     * @param endRow1 : y2
     * @param adjustDash : パターンの開始位置をずらす量
     */
    private static final void drawThickPatternDispatch(Graphics g,
                                                       byte lineWeight,
                                                       int[] pattern,
                                                       int startColumn1,
                                                       int startRow1,
                                                       int endColumn1,
                                                       int endRow1,
                                                       int adjustDash) {
        // The axis with the larger change is advanced one pixel per step, so each step lights one
        // pixel; a tie, such as a 45-degree line, goes to drawDashedLineY.
        if (Math.abs(startRow1 - endRow1) < Math.abs(startColumn1 - endColumn1))
            drawDashedLineX(g, pattern, startColumn1, startRow1, endColumn1, endRow1, adjustDash);
        else
            drawDashedLineY(g, pattern, startColumn1, startRow1, endColumn1, endRow1, adjustDash);
    }

    /**
     * <P>x方向を主軸として、破線を１ドットずつ描画する
     * @param g : Graphics
     * @param pattern : 破線パターン
     * @param startColumn1 : x1
     * @param startRow1 : y1
     * @param endColumn1 : x2
     * @param endRow1 : y2
     * @param adjustDash : パターンの開始位置をずらす量
     * @return : 描画終了時の現在のパターン区間の残りドット数
     */
    private static final int drawDashedLineX(Graphics g,
                                             int[] pattern,
                                             int startColumn1,
                                             int startRow1,
                                             int endColumn1,
                                             int endRow1,
                                             int adjustDash) {
        // Bresenham walk from the end with the smaller x, drawing each pixel whose pattern entry
        // is even-indexed. error decides when y moves: it starts at 2|dy| - |dx|, grows by 2|dy|
        // when y stays and by 2(|dy| - |dx|) when y steps. With dy 0, error stays negative, so y
        // never moves.
        int dx = endColumn1 - startColumn1;
        int dy = endRow1 - startRow1;
        int absDx = Math.abs(dx);
        int absDy = Math.abs(dy);
        int error = 2 * absDy - absDx;
        int errorStraight = 2 * absDy;
        int errorDiagonal = 2 * (absDy - absDx);
        int patternIndex = 0;
        int remaining = pattern[patternIndex];
        // adjustDash moves the pattern ahead before drawing. remaining counts pixels left in the
        // current entry, and the index advances when it is at 1. Traced with {11,2,5,2}:
        // unshifted, the first dash covers 10 pixels; with adjustDash 2 it covers 8, so
        // neighbouring strokes' dashes end 2 pixels apart.
        for (int n = 0; n < adjustDash; n++)
            if (remaining == 1) {
                patternIndex = (patternIndex + 1) % pattern.length;
                remaining = pattern[patternIndex];
            } else {
                remaining--;
            }

        int x = startColumn1;
        int y = startRow1;
        int xEnd = endColumn1;
        if (startColumn1 > endColumn1) {
            x = endColumn1;
            y = endRow1;
            xEnd = startColumn1;
        }
        // step is the y direction as x increases; swapping the ends flips both dx and dy, so the
        // product keeps its sign. Example: (10,5) to (0,0) gives dx*dy = 50, so walking from (0,0)
        // y increases by 1 on each diagonal step.
        int step = dx * dy > 0 ? 1 : -1;
        // The counter advances before the first pixel too, so every pixel, including the first,
        // consumes one count.
        if (remaining == 1) {
            patternIndex = (patternIndex + 1) % pattern.length;
            remaining = pattern[patternIndex];
        } else {
            remaining--;
        }
        if (patternIndex % 2 == 0)
            g.drawLine(x, y, x, y);
        while (x < xEnd) {
            x++;
            if (error < 0) {
                error += errorStraight;
            } else {
                y += step;
                error += errorDiagonal;
            }
            if (remaining == 1) {
                patternIndex = (patternIndex + 1) % pattern.length;
                remaining = pattern[patternIndex];
            } else {
                remaining--;
            }
            if (patternIndex % 2 == 0)
                g.drawLine(x, y, x, y);
        }
        return remaining;
    }

    /**
     * <P>y方向を主軸として、破線を１ドットずつ描画する
     * @param g : Graphics
     * @param pattern : 破線パターン
     * @param startColumn1 : x1
     * @param startRow1 : y1
     * @param endColumn1 : x2
     * @param endRow1 : y2
     * @param adjustDash : パターンの開始位置をずらす量
     */
    private static final void drawDashedLineY(Graphics g,
                                              int[] pattern,
                                              int startColumn1,
                                              int startRow1,
                                              int endColumn1,
                                              int endRow1,
                                              int adjustDash) {
        // Same walk as drawDashedLineX with the axes swapped: it starts at the end with the
        // smaller y, advances y by one per pixel and steps x in the direction given by the sign of
        // dx*dy, with error built from |dx| instead of |dy|.
        int dx = endColumn1 - startColumn1;
        int dy = endRow1 - startRow1;
        int absDx = Math.abs(dx);
        int absDy = Math.abs(dy);
        int error = 2 * absDx - absDy;
        int errorStraight = 2 * absDx;
        int errorDiagonal = 2 * (absDx - absDy);
        int patternIndex = 0;
        int remaining = pattern[patternIndex];
        for (int n = 0; n < adjustDash; n++)
            if (remaining == 1) {
                patternIndex = (patternIndex + 1) % pattern.length;
                remaining = pattern[patternIndex];
            } else {
                remaining--;
            }

        int x = startColumn1;
        int y = startRow1;
        int yEnd = endRow1;
        if (startRow1 > endRow1) {
            x = endColumn1;
            y = endRow1;
            yEnd = startRow1;
        }
        int step = dx * dy > 0 ? 1 : -1;
        if (remaining == 1) {
            patternIndex = (patternIndex + 1) % pattern.length;
            remaining = pattern[patternIndex];
        } else {
            remaining--;
        }
        if (patternIndex % 2 == 0)
            g.drawLine(x, y, x, y);
        while (y < yEnd) {
            y++;
            if (error < 0) {
                error += errorStraight;
            } else {
                x += step;
                error += errorDiagonal;
            }
            if (remaining == 1) {
                patternIndex = (patternIndex + 1) % pattern.length;
                remaining = pattern[patternIndex];
            } else {
                remaining--;
            }
            if (patternIndex % 2 == 0)
                g.drawLine(x, y, x, y);
        }
    }

    /**
     * タイプ部分を抽出する
     */
    public static final byte getLineStyle(byte borderSide) {
        // Keeps every bit but the low three. Example: 34 (binary 100010) gives style 32, which
        // dashPatternFor maps to {3,1}.
        return (byte) (borderSide & 0xf8);
    }

    /**
     * 太さ部分を抽出する
     */
    public static final byte getLineWeight(byte borderSide) {
        // Keeps the low three bits, so weights run from 0 to 7; 34 gives weight 2.
        return (byte) (borderSide & 7);
    }

    /**
     * <P>指定された点の分、オフセットを取る
     * (x1,y1)から(x2,y2)への直線を(x2,y2)から幅だけ延ばした点をextendedとする
     * さらにそれを(x2,y2)を中心に指定角度だけ回転させた点をrotatedとする
     * @param x1 : 点x1
     * @param y1 : 点y1
     * @param x2 : 点x2
     * @param y2 : 点y2
     * @param width : 幅
     * @param degrees : 回転角度（度）
     * @param extended : オフセット1
     * @param rotated : オフセット2
     */
    private static final void computeOffsetPair(int x1,
                                                int y1,
                                                int x2,
                                                int y2,
                                                int width,
                                                int degrees,
                                                int[] extended,
                                                int[] rotated) {
        // Extending past (x2,y2) and then turning by ±90 degrees about it gives a point
        // perpendicular to the line at (x2,y2), width pixels away. The sign of the angle picks
        // the side. Two points built from opposite ends with opposite angles land on the same side
        // of the line.
        computeOffsetPoint(x1, y1, x2, y2, width, extended);
        rotatePoint(extended[0], extended[1], x2, y2, degrees, rotated);
    }

    /**
     * <P>指定された点の分、オフセットを取る
     * (x1,y1)から(x2,y2)への直線上で、(x2,y2)から幅だけ先に延ばした点をofs1とする
     * @param x1 : 点x1
     * @param y1 : 点y1
     * @param x2 : 点x2
     * @param y2 : 点y2
     * @param width : 幅
     * @param point : オフセット1
     */
    private static final void computeOffsetPoint(int x1,
                                                 int y1,
                                                 int x2,
                                                 int y2,
                                                 int width,
                                                 int[] point) {
        // Places the point on the line through both points, width pixels past (x2,y2); a
        // negative width moves back toward (x1,y1). Example: (0,0),(10,0) with width 3 gives
        // (13,0). Callers pass (end, start, -d) to get the point d pixels from start toward end.
        // Equal points make dist zero, so the result is meaningless; drawLineSegment and
        // drawClippedLine reject zero-length segments before reaching here.
        double dist = distance(x1, y1, x2, y2);
        // separateRate scales the vector from (x1,y1) to (x2,y2); 1 lands on (x2,y2) and 1 +
        // width/dist lands width pixels further. Example: (10,0) and (0,0) with width -4 give rate
        // 0.6 and the point (4,0).
        double separateRate = 1.0D + (double) width / dist;
        double x = (double) x1 + separateRate * ((double) x2 - (double) x1);
        double y = (double) y1 + separateRate * ((double) y2 - (double) y1);
        // Rounding to the nearest pixel means a point on a slanted line can be up to half a pixel
        // off on each axis.
        point[0] = (int) Math.round(x);
        point[1] = (int) Math.round(y);
    }

    /**
     * <P>２点間の距離を取得する
     * @param x1 : 点x1
     * @param y1 : 点y1
     * @param x2 : 点x2
     * @param y2 : 点y2
     */
    private static final double distance(int x1, int y1, int x2, int y2) {
        // Euclidean length; drawPatternLine and drawDashedLine round it to whole pixels. Example:
        // (0,0) to (3,4) gives 5.
        int dx = x2 - x1;
        int dy = y2 - y1;
        return Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * 点(x1,y1)を点(x2,y2)を中心に回転させる
     * @param x1 : 点x1
     * @param y1 : 点y1
     * @param x2 : 点x2
     * @param y2 : 点y2
     * @param degrees : 回転量（度）
     * @param rotated : 出力
     */
    private static final void rotatePoint(int x1,
                                          int y1,
                                          int x2,
                                          int y2,
                                          double degrees,
                                          int[] rotated) {
        // Rotates the offset from the centre with the standard rotation matrix. Because y grows
        // downward on screen, a positive angle turns clockwise as seen: (1,0) about the origin by
        // 90 becomes (0,1), one pixel below. Rounding before adding the centre back clears the
        // tiny residue cos(90°) leaves.
        int dx = x1 - x2;
        int dy = y1 - y2;
        double radians = (Math.PI * degrees) / 180D;
        double rotatedX = (double) dx * Math.cos(radians) - (double) dy * Math.sin(radians);
        double rotatedY = (double) dx * Math.sin(radians) + (double) dy * Math.cos(radians);
        rotated[0] = (int) Math.round(rotatedX);
        rotated[1] = (int) Math.round(rotatedY);
        rotated[0] += x2;
        rotated[1] += y2;
    }

    /**
     * <P>色が変化した時だけ、色を変える
     * @param g : Graphics
     * @param borderColor : 色
     */
    private static void setColorIfChanged(Graphics g, Color borderColor) {
        // Compares by reference, so a different Color object with the same value still triggers
        // setColor; only the same object already set is skipped.
        if (g.getColor() != borderColor) {
            g.setColor(borderColor);
        }
    }

    /**
     * <P>縦方向の変化量が横方向の変化量より大きいかどうかを返す
     * @param startColumn1 : x1
     * @param startRow1 : y1
     * @param endColumn1 : x2
     * @param endRow1 : y2
     */
    private static boolean isSteep(int startColumn1,
                                   int startRow1,
                                   int endColumn1,
                                   int endRow1) {
        // Compares the signed changes, not their sizes: (0,0) to (0,10) counts as steep and (0,0)
        // to (10,0) does not. drawTiledRegion uses the answer to pick a vertical or horizontal
        // tile.
        if (endColumn1 - startColumn1 >= endRow1 - startRow1)
            return false;
        else
            return true;
    }

    /**
     * <P>タイルの高さを取得する
     * @param lineStyle : 線のタイプ
     * @return : 該当する高さ
     */
    private static final int tileHeight(byte lineStyle) {
        // Height of a steep tile, and the step between tiles stamped down a steep line: 36 for
        // style 48, 24 for style 56 and for every other style. createTileImage and drawTiledRegion
        // both call it, so the image size and the stamping step stay equal.
        switch (lineStyle) {
            case 48:
                return 36;
            case 56:
                return 24;
        }
        return 24;
    }

    /**
     * <P>タイルの幅を取得する
     * @param borderStyle : 線のタイプ
     * @return : 該当する幅
     */
    private static final int tileWidth(byte borderStyle) {
        // Width of a non-steep tile and the step between tiles stamped along such a line: 54 for
        // style 48, 48 for style 56 and 60 for every other style; shared by createTileImage and
        // drawTiledRegion for the same reason as tileHeight.
        switch (borderStyle) {
            case 48:
                return 54;
            case 56:
                return 48;
        }
        return 60;
    }

    /**
     * <P>クリッピングした線構成を引く
     * @param g : Graphics
     * @param borderStyle : タイプ
     * @param borderWeight : 太さ
     * @param borderColor : 色
     * @param visibleBounds : タイル、クリッピング用変数
     * @param startColumn : インデックス。展開した列の位置を表す値。
     * @param startRow : インデックス。展開した行の位置を表す値。
     * @param endColumn : インデックス。展開した列の位置を表す値。
     * @param endRow : インデックス。展開した行の位置を表す値。
     */
    private static void drawClippedLine(Graphics g,
                                        byte borderStyle,
                                        byte borderWeight,
                                        Color borderColor,
                                        Rectangle visibleBounds,
                                        int startColumn,
                                        int startRow,
                                        int endColumn,
                                        int endRow) {
        // Skips weight 0, style 5 and single-point segments.
        if (borderWeight == 0 || borderStyle == 5 || startColumn == endColumn && startRow == endRow) {
            return;
        }
        // Also skips segments whose two columns are both negative or whose two rows are both
        // negative, which lie wholly left of or above the origin.
        if (startColumn < 0 && endColumn < 0 || startRow < 0 && endRow < 0) {
            return;
        }
        // Style 0 is one drawLine that sets the colour unconditionally; every other style,
        // including the double style 8, is drawn from tiles.
        if (borderStyle == 0) {
            g.setColor(borderColor);
            g.drawLine(startColumn, startRow, endColumn, endRow);
        } else {
            drawTiledRegion(g, borderStyle, borderWeight, borderColor, visibleBounds, startColumn, startRow, endColumn, endRow);
        }
    }

    /**
     * <p>同一タイルのチェックをし、該当したタイルを探す。
     * <p>あれば前回のまま、なければ新規で利用
     * <p>線のタイプ、角度のチェックをしたのち描く
     * @param g : Graphics
     * @param borderStyle : 線のタイプ
     * @param borderWeight : 太さ
     * @param borderColor : 色
     * @param visibleBounds : クリッピング用変数
     * @param startColumn : インデックス。展開した列の位置を表す値。
     * @param startRow : インデックス。展開した行の位置を表す値。
     * @param endColumn : インデックス。展開した列の位置を表す値。
     * @param endRow : インデックス。展開した行の位置を表す値。
     */
    private static void drawTiledRegion(Graphics g,
                                        byte borderStyle,
                                        byte borderWeight,
                                        Color borderColor,
                                        Rectangle visibleBounds,
                                        int startColumn,
                                        int startRow,
                                        int endColumn,
                                        int endRow) {
        // Finds a tile through the one-entry cache for the line's direction, then the shared map,
        // building one with createTileImage only if both miss; the one-entry fields are refreshed
        // after every map lookup. A null borderColor throws NullPointerException at the equals
        // call.
        Image patternImage = null;
        boolean steep = isSteep(startColumn, startRow, endColumn, endRow);
        if (steep) {
            // The bytes are compared with != and the colour with equals, so a new Color object
            // with the same value still hits this cache.
            if (borderStyle != lastTileStyleB || borderWeight != lastTileWeightB || !borderColor.equals(lastTileColorB)) {
                String key = new StringBuffer().append(borderStyle).append("|").append(borderWeight).append("|").append(steep).append("|").append(borderColor.getRGB()).toString();
                patternImage = (Image) tileCache.get(key);
                if (patternImage == null) {
                    patternImage = createTileImage(borderStyle, borderColor, steep);
                    tileCache.put(key, patternImage);
                }
                lastTileStyleB = borderStyle;
                lastTileWeightB = borderWeight;
                lastTileColorB = borderColor;
                cachedTileB = patternImage;
            }
            patternImage = cachedTileB;
        } else {
            if (borderStyle != lastTileStyleA || borderWeight != lastTileWeightA || !borderColor.equals(lastTileColorA)) {
                String key = new StringBuffer().append(borderStyle).append("|").append(borderWeight).append("|").append(steep).append("|").append(borderColor.getRGB()).toString();
                patternImage = (Image) tileCache.get(key);
                if (patternImage == null) {
                    patternImage = createTileImage(borderStyle, borderColor, steep);
                    tileCache.put(key, patternImage);
                }
                lastTileStyleA = borderStyle;
                lastTileWeightA = borderWeight;
                lastTileColorA = borderColor;
                cachedTileA = patternImage;
            }
            patternImage = cachedTileA;
        }
        // The clip is narrowed to the segment's box, so whole tiles can be stamped without
        // spilling past the line. Its far edge is the nearer of the visible bounds' far edge and
        // the segment's end. visibleBounds must not be null on this path.
        Rectangle currentClip = g.getClipBounds();
        // Example: start (10,5), end (130,5) and visible bounds at (0,0) sized 100 by 50 give a
        // clip at (10,5) that is 91 wide and 1 high.
        g.setClip(startColumn, startRow, Math.min(visibleBounds.x + visibleBounds.width, endColumn) - startColumn + 1, Math.min(visibleBounds.y + visibleBounds.height, endRow) - startRow + 1);
        if (steep) {
            int tileStep = tileHeight(borderStyle);
            // Example: start row 5, end row 50, tile height 24 give yStart 4, totalHeight 47 and
            // repeat 2, so tiles land at rows 4 and 28. Math.floorMod keeps the phase between 0
            // and 3 for negative rows: -3 gives phase 1 and yStart -4.
            int yPhase = Math.floorMod(startRow, 4);
            int yStart = startRow - yPhase;
            int totalHeight = (endRow - yStart) + yPhase;
            int repeat = totalHeight / tileStep + 1;
            for (int i = 0; i < repeat; i++) {
                int drawY = yStart + i * tileStep;
                // A steep tile is one pixel wide, so stamping at startColumn covers only that
                // column.
                g.drawImage(patternImage, startColumn, drawY, null);
            }

        } else {
            int tileStep = tileWidth(borderStyle);
            // Tiles start at the multiple of 4 at or below the start column, not at the column
            // itself, and enough are drawn to pass the end. Example: start 10, end 130, tile width
            // 60 gives xStart 8, totalWidth 124 and repeat 3, so tiles land at 8, 68 and 128.
            int xPhase = Math.floorMod(startColumn, 4);
            int xStart = startColumn - xPhase;
            int totalWidth = (endColumn - xStart) + xPhase;
            int repeat = totalWidth / tileStep + 1;
            for (int i = 0; i < repeat; i++) {
                int drawX = xStart + i * tileStep;
                g.drawImage(patternImage, drawX, startRow, null);
            }

        }
        // The previous clip is put back; when there was none, visibleBounds becomes the clip
        // instead, so g is left clipped after this path either way.
        if (currentClip == null)
            currentClip = visibleBounds;
        g.setClip(currentClip.x, currentClip.y, currentClip.width, currentClip.height);
    }

    /**
     * <p>タイルイメージを作成するメソッド
     * <p>ここで実際に線を描く
     * @param borderStyle : タイプ
     * @param borderColor : 色
     * @param steep : 縦方向のタイルかどうか
     * @return : 作成したタイルイメージ
     */
    private static Image createTileImage(byte borderStyle, Color borderColor, boolean steep) {
        // A steep tile is one pixel wide and tileHeight tall; otherwise it is tileWidth wide and
        // one pixel tall, matching the step drawTiledRegion uses when stamping.
        int width = 1;
        int height = 1;
        if (steep) {
            height = tileHeight(borderStyle);
        } else {
            width = tileWidth(borderStyle);
        }
        // getDefaultScreenDevice throws HeadlessException when no display is available, so
        // patterned weight-1 lines need a screen environment.
        Image tile = GraphicsEnvironment.getLocalGraphicsEnvironment().getDefaultScreenDevice().getDefaultConfiguration().createCompatibleImage(width, height);
        Graphics tg = tile.getGraphics();
        // Filling white before drawing makes the gaps between dashes draw as white over whatever
        // lies beneath, not show through.
        setColorIfChanged(tg, Color.WHITE);
        tg.fillRect(0, 0, width, height);
        setColorIfChanged(tg, borderColor);
        // The pattern is drawn at weight 1 along the tile's long edge, from (0,0) down to the tile
        // height or across to the tile width.
        if (steep)
            BorderLinePainter.drawBorder((Graphics2D) tg, (short) 1, borderStyle, borderColor, 0.0, 0.0, 0.0, height);
        else
            BorderLinePainter.drawBorder((Graphics2D) tg, (short) 1, borderStyle, borderColor, 0.0, 0.0, width, 0.0);
        // Only the tile's own graphics context is released; the image stays usable and the caller
        // caches it.
        tg.dispose();
        return tile;
    }
}
