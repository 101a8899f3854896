/*
 * Compiles a tokenized format string into a byte array made of a section header followed by
 * bytecode. buildBytecode takes either the conditional path, when the first token is kind 49, or
 * up to four plain sections; each section dispatches on its first token kind to text, general,
 * decimal, scientific, fraction or date-time parsing. All state lives in static fields: the two
 * ByteWriter buffers, header offsets, per-format counters and flags, and the token cursor. Only
 * one parse can run at a time, and a constructor or reInit must prepare the token stream first.
 * Most format parsers write a zeroed header, emit the body, then seek back with setPosition to
 * patch in counts and flags; unbounded lookahead scans choose between scientific and fraction
 * shapes.
 */
package com.tf.xcom.format.parser;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Vector;

import com.tf.xcom.ccutil.CharNormalizer;

/**
 * Parses a format string and compiles it into bytecode.
 */
@SuppressWarnings("all")
public class FormulaParser
  implements FormulaTokens, ParserConstants {

  /**
   * Main entry point.
   */
  public static void main(String args[]) throws ParseException {
  }

  /**
   * Body bytecode shared by every emitter. buildBytecode resets it, and positions inside it are
   * recorded as section offsets or patched afterwards through setPosition.
   */
  private static ByteWriter codeBuffer = new ByteWriter(128);
  /**
   * Holds the count byte plus one short offset per section. buildBytecode builds it only after the
   * body is complete, because offsets must be shifted by the header's own size.
   */
  private static ByteWriter headerBuffer = new ByteWriter(10);
  /**
   * Set by parsePercent and reset at the start of parseDecimal and parseFraction, so a second
   * percent sign within one number format raises a ParseException.
   */
  private static boolean hasPercent;
  private static boolean hasGrouping;
  /**
   * Per-format counters shared by the number parsers. In decimal and scientific formats A counts
   * leading comparisons and B trailing ones; C counts exponent digits. In fractions A and B belong
   * to the numerator and C to the denominator.
   */
  private static int blockCountA,  blockCountB,  blockCountC;
  /**
   * Assigned only by the digit form of parseDenominator, and written by parseFraction as the
   * header's closing short.
   */
  private static int fixedDenominator;
  private static boolean hasLeadFlag;
  private static boolean isEndFlag;
  private static boolean approximate;
  /**
   * The previous date-time token of the current sequence; parseMonthOrMinute reads it.
   * parseTimeSeparator and parseSlash leave it unchanged, so a separator between two fields does
   * not hide the earlier field.
   */
  private static Token lastToken;

  /**
   * Maps the root kind of one comparison to its opcode: 5 writes 7, 6 writes 8, and any other
   * kind, including 7 and 62, writes 9.
   */
  private static void emitComparison(Token leaf)
  {
    int kind = leaf.kind;
    int code;
    if (kind == 5) {
      code = 7;
    } else if (kind == 6) {
      code = 8;
    } else {
      code = 9;
    }
    codeBuffer.write((byte) code);
  }

  /**
   * Reverses the node's special-token chain, then walks it from its head along next links. Every
   * token that is not kind 14 is emitted, and the last token visited must be kind 14.
   */
  private static void emitSequence(Token leaf)
    throws ParseException
  {
    reverseChildren(leaf);
    Token child = leaf.specialToken;
    Token last = null;
    while (child != null) {
      if (child.kind != 14) {
        emitNode(child);
      }
      last = child;
      child = child.next;
    }
    // An empty chain (last stays null) fails the same way as one ending in a kind other than 14.
    // This means the first token of every run in parseSecondFraction must carry such a chain.
    if (last == null || last.kind != 14) {
      throw new ParseException();
    }
  }

  /**
   * Unlike emitSequence, the walk follows specialToken links, and any kind-11 term is rejected
   * instead of skipped. The denominator's tokens therefore cannot carry that term.
   */
  private static void emitOperands(Token leaf)
    throws ParseException
  {
    reverseChildren(leaf);
    Token child = leaf.specialToken;
    while (child != null) {
      if (child.kind == 11) {
        throw new ParseException();
      }
      emitNode(child);
      child = child.specialToken;
    }
  }

  /*
   * emitChildren reverses a node's children and emits them in order.
   */
  private static void emitChildren(Token leaf)
    throws ParseException
  {
    reverseChildren(leaf);
    Token child = leaf.specialToken;
    // The walk follows next links starting at the head of the reversed special-token chain.
    while (child != null) {
      emitNode(child);
      child = child.next;
    }
  }

  /*
   * emitChildrenSkippingBreaks emits a node's children, writing opcode 78
   * in place of kind-12 children.
   */
  private static void emitChildrenSkippingBreaks(Token leaf) throws ParseException
  {
    reverseChildren(leaf);
    Token child = leaf.specialToken;
    while (child != null) {
      if (child.kind == 12) {
        codeBuffer.write((byte) 78);
      } else {
          emitNode(child);
      }
      child = child.next;
    }
  }

  /*
   * emitSecondFraction maps a count of 1 to 3 onto opcodes 25 to 27.
   */
  private static void emitSecondFraction(int connective)
    throws ParseException
  {
    int code = 0;
    switch (connective) {
      case 1:
        code = 25;
        break;
      case 2:
        code = 26;
        break;
      case 3:
        code = 27;
        break;
      default:
        // A run of four or more cannot be encoded, so parseSecondFraction fails on it here.
        throw new ParseException();
    }
    codeBuffer.write((byte) code);
  }

  /**
   * Maps color kinds 39 to 46 onto AWT constants and returns the packed ARGB int from getRGB. For
   * example, kind 44 gives Color.red, which is 0xFFFF0000. Kind 39 and any unlisted kind fall
   * through to black.
   */
  private static int colorToRgb(int kind) {
	  Color color;
	  switch (kind) {
      case 40:
      	color = Color.blue;
          break;
      case 42:
      	color = Color.green;
          break;
      case 41:
      	color = Color.cyan;
          break;
      case 44:
          color = Color.red;
          break;
      case 43:
      	color = Color.magenta;
          break;
      case 46:
      	color = Color.yellow;
          break;
      case 45:
      	color = Color.white;
          break;
      case 39:
      default:
      	color = Color.black;
          break;
	  }
	  return color.getRGB();
  }
  
  /**
   * Opcode 10 marks where the leading comparisons end and the trailing ones begin in decimal and
   * scientific formats.
   */
  private static void emitDecimalPoint() {
    codeBuffer.write((byte) /* 10 */ 10);
  }

  /*
   * emitNode consumes a node, emitting bytecode.
   */
  private static void emitNode(Token node)
    throws ParseException
  {
    // Dispatches one decoration token to its emitter. Color kinds write opcode 40 followed by the
    // RGB int. Kinds 68 and 15, and any kind not listed, go through emitIdentifier, so unknown
    // kinds still produce opcode 39 plus their first character.
    int kind = node.kind;
    if ((kind == 39) || 
       (kind == 40) || 
       (kind == 41) ||
       (kind == 42) || 
       (kind == 43) || 
       (kind == 44) || 
       (kind == 45) || 
       (kind == 46)) {
    	// Only one color per section is allowed. parseSection and parseTextSection clear
    	// colorEmitted, so the limit applies to each section separately.
    	if (colorEmitted) {
    	    throw new ParseException();
    	}
        colorEmitted = true;
        codeBuffer.write((byte) /* 40 */ 40);
        int rgb = colorToRgb(kind);
        codeBuffer.writeInt(rgb);
    } else if ((kind == 68) || (kind == 15)) {
        emitIdentifier(node);
    } else if (kind == 64) {
        emitForceSpace(node);
    } else if (kind == 66) {
        emitFillChar(node);
    } else if (kind == 72) {
        emitString(node);
    } else if (kind == 16) {
        emitLocaleCode(node);
    } else if (kind == 22) {
        emitCurrencyCode(node);
    } else if (kind == 21) {
        emitDbNum(node);
    } else {
       emitIdentifier(node);
    }
  }

  /**
   * Writes opcode 47, then the image parsed as a decimal int and narrowed to a byte. For example,
   * an image of "3" gives 47, 3. A non-numeric image raises NumberFormatException rather than
   * ParseException, and values above 127 wrap to negative bytes.
   */
  private static void emitDbNum(Token node)
  {
    codeBuffer.write((byte) 47);
    final int value = Integer.parseInt(node.image);
	codeBuffer.write((byte) value);
  }

  /**
   * Set by the first color token of a section; a second one in the same section is a
   * ParseException.
   */
  private static boolean colorEmitted = false;

  /**
   * Writes opcode 44 and the image minus its first and last characters. For example, an image
   * "[xy]" writes "xy". An image shorter than two characters makes substring throw.
   */
  private static void emitLocaleCode(Token node)
  {
	codeBuffer.write((byte) 44);
    String image = node.image;
    codeBuffer.write(image.substring(1, image.length() - 1));
  }

  /**
   * Writes opcode 45 and a length byte, then the characters from index 2 up to the first dash
   * found at index 1 or later, then the text after the dash minus the last character. For example,
   * "[$AB-CD]" has its dash at 4, so it writes 45, 2, 'A', 'B', "CD". Without a dash, "[$AB]"
   * writes 45, 0, "AB".
   */
  private static void emitCurrencyCode(Token node)
  {
    codeBuffer.write((byte) 45);
    String image = node.image;
    int dash = image.indexOf('-', 1);
    // With no dash, the length byte is zero and the whole inner text from index 2 is written as
    // the trailing string.
    if (dash == -1) {
      codeBuffer.write((byte) 0);
      codeBuffer.write(image.substring(2, image.length() - 1));
    } else {
      codeBuffer.write((byte) (dash - 2));
      for (int i = 2; i < dash; i++) {
        codeBuffer.write(image.charAt(i));
      }
      codeBuffer.write(image.substring(dash + 1, image.length() - 1));
    }
  }

  private static void emitFillChar(Token node)
  {
    codeBuffer.write((byte) 42);
    codeBuffer.write(node.image.charAt(0));
  }

  /**
   * The token's image is ignored; every separator encodes to the same single byte.
   */
  private static void emitTimeSeparator(Token node)
  {
    codeBuffer.write((byte) /* 77 */ 77);
  }

  /**
   * Writes the whole image, unlike emitIdentifier and emitFillChar, which keep only the first
   * character.
   */
  private static void emitString(Token node)
  {
    codeBuffer.write((byte) 43);
    codeBuffer.write(node.image);
  }

  private static void emitIdentifier(Token node)
  {
    codeBuffer.write((byte) 39);
    codeBuffer.write(node.image.charAt(0));
  }

  private static void emitForceSpace(Token node)
  {
    codeBuffer.write((byte) 41);
    codeBuffer.write(node.image.charAt(0));
  }

  /**
   * Reverses the special-token chain in place, and node.specialToken ends up on the former tail.
   * For example, A→B→C becomes C→B→A. A second call restores the original order, which is why
   * callers set specialToken to null after emitting a chain they have already used.
   */
  private static void reverseChildren(Token node)
  {
    Token prev = null, next, cur = node.specialToken;
    while (cur != null) {
      next = cur.specialToken;
      cur.specialToken = prev;
      prev = cur;
      cur = next;
    }
    node.specialToken = prev;
  }

  /*
   * parse helpers to handle strings known to the tokenizer
   */
  private static byte parseOperator(String str, int offset, int length)
  {
    if (length == 1) {
      char char0 = str.charAt(offset);
      if (char0 == '=')
        return /* OP_EQ */ 0;
      else if (char0 == '>')
        return /* OP_GT */ 3;
      else if (char0 == '<')
        return /* OP_LT */ 2;
    } else {
      char char0 = str.charAt(offset);
      char char1 = str.charAt(offset + 1);
      if ((char0 == '<') && (char1 == '>'))
        return /* OP_NE */ 1;
      else if ((char0 == '>') && (char1 == '='))
        return /* OP_GE */ 5;
      else if ((char0 == '<') && (char1 == '='))
        return /* OP_LE */ 4;
    }
    return /* OP_EQ */ 0;
  }

  /**
   * Normalizes each character through CharNormalizer and parses the result with
   * Double.parseDouble. Non-numeric text raises NumberFormatException.
   */
  private static double parseNumber(String str, int offset, int length)
  {
    final char chars[] = new char[length];
    str.getChars(offset, offset + length, chars, 0);
    for (int i=0; i < length; i++) {
        chars[i] = CharNormalizer.normalize(chars[i]);
        // A '*' becomes 'e', and the tail shifts left by one, which drops the character right
        // after it; the freed last slot becomes a space that parseDouble trims. For example,
        // "1*+5" becomes "1e5 ", which gives 100000.0.
        if (chars[i] == '*') {
            chars[i] = 'e';
            for (int idx = i + 2; idx < length; idx++) {
                chars[idx - 1] = CharNormalizer.normalize(chars[idx]);
            }
            chars[length-1] = ' ';
            break;
        }
    }
    return Double.parseDouble(new String(chars));
  }

  /*
   * returns the next token not of kind 34 or 9, or null on failure
   */
  private static Token peekNextToken()
  {
    try {
      int i = 1;
      Token tok = null;
      do {
        tok = peekToken(i++);
      } while ((tok != null)
               && ((tok.kind == 34) || (tok.kind == 9)));
      return tok;
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * Starts true for each sequence; parseAmPm clears it.
   */
  private static boolean twentyFourHour = true;
  /**
   * Length of the last run counted by parseSecondFraction in the current date-time sequence;
   * parseDateTime writes it as the second header byte.
   */
  private static byte secondDecimals = (byte) 0;

  /**
   * Must run after a constructor or reInit has set up the token source. The loop below parses
   * either a conditional or up to four sections, then consumes the kind-1 token that must end the
   * input and emits its special tokens into the body.
   */
  public static final byte[] buildBytecode()
    throws ParseException
  {
    codeBuffer.reset();
    headerBuffer.reset();
    statementCount = 0;

    switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
      case 49:
        parseConditional();
        break;
      default:
        // Records the current token position in error slot 0, so that a later failure at the same
        // position reports that slot's expected kinds.
        lastErrorPositions[0] = tokenCounter;
        parseSections();
    }
    emitChildren(consumeToken(1));

    // The header is one count byte plus one short per section, and each stored offset is shifted
    // by headerSize so that it indexes the returned array. For example, two sections with B
    // starting at body offset 8 and a 20-byte body give headerSize 5, offsets 5 and 13, and a
    // 25-byte result.
    final int headerSize = statementCount * 2 + 1;
    final int bodyLength = codeBuffer.getPosition();
    final int result = headerSize + bodyLength;
    headerBuffer.write((byte) statementCount);
    headerBuffer.write((short) (headerOffsetA + headerSize));
    // statementCount is always 1 to 4, because both parse paths increment it at least once and
    // parseSections stops at four. The nested checks therefore write exactly one offset per
    // section.
    if (statementCount != 1) {
      headerBuffer.write((short) (headerOffsetB + headerSize));
      if (statementCount != 2) {
        headerBuffer.write((short) (headerOffsetC + headerSize));
        if (statementCount != 3) {
          headerBuffer.write((short) (headerOffsetD + headerSize));
        }
      }
    }
    final byte resultArray[] = new byte[result];
    System.arraycopy(headerBuffer.toByteArray(), 0, resultArray, 0, headerSize);
    System.arraycopy(codeBuffer.toByteArray(), 0, resultArray, headerSize, bodyLength);
    return resultArray;
  }

  private static byte statementCount = 0;
  private static short headerOffsetA = 0;
  private static short headerOffsetB = 0;
  private static short headerOffsetC = 0;
  private static short headerOffsetD = 0;

  /**
   * Parses up to four sections separated by kind-4 tokens, recording each section's start in the
   * body and counting them in statementCount. An empty section still counts. The fourth section
   * only takes @ or General, through parseTextSection.
   */
  public static final void parseSections()
    throws ParseException
  {
    headerOffsetA = (short) codeBuffer.getPosition();
    parseSection();
    statementCount++;
    Token token0, token1, token2;
    switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
      case 4:
        // The separator's special tokens are emitted before the next section's offset is recorded,
        // so they belong to the end of the previous section. Clearing the chain keeps them from
        // being emitted again.
        token0 = peekToken(1);
        if (token0 != null) {
          emitChildren(token0);
          token0.specialToken = null;
        }
        headerOffsetB = (short) codeBuffer.getPosition();
        consumeToken(4);
        parseSection();
        statementCount++;
        switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
          case 4:
            token1 = peekToken(1);
            if (token1 != null) {
              emitChildren(token1);
              token1.specialToken = null;
            }
            headerOffsetC = (short) codeBuffer.getPosition();
            consumeToken(4);
            parseSection();
            statementCount++;
            switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
              case 4:
                token2 = peekToken(1);
                if (token2 != null) {
                  emitChildren(token2);
                  token2.specialToken = null;
                }
                headerOffsetD = (short) codeBuffer.getPosition();
                consumeToken(4);
                parseTextSection();
                statementCount++;
              break;
              default:
                lastErrorPositions[1] = tokenCounter;
                break;
            }
          break;
          default:
            lastErrorPositions[2] = tokenCounter;
            break;
        }
      break;
      default:
        lastErrorPositions[3] = tokenCounter;
        break;
    }
  }

  /**
   * Handles the kind-49 form. statementCount is raised only once, so the header always has a
   * single entry, and the jumps live in each condition's placeholder short. The shapes are
   * condition, section, separator, section; or condition, section, separator, condition, section,
   * separator, section.
   */
  public static final void parseConditional()
    throws ParseException
  {
    final int start = codeBuffer.getPosition();
    statementCount++;
    parseCondition();
    parseSection();
    emitChildren(consumeToken(4));
    final int thenEnd = codeBuffer.getPosition();
    // start + 10 is the placeholder short that parseCondition wrote after its opcode byte,
    // operator byte and double. It is patched with the then-section's end plus 3. For example, if
    // the separator's decorations end at body position 30, it becomes 33. The write position is
    // then restored.
    codeBuffer.setPosition(start + 10);
    codeBuffer.write((short) (thenEnd + 3));
    codeBuffer.setPosition(thenEnd);
    switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
      case 49:
        // elseStart is captured before the second condition is written, so the same +10 offset
        // finds that condition's placeholder.
        final int elseStart = codeBuffer.getPosition();
        parseCondition();
        parseSection();
        emitChildren(consumeToken(4));
        final int elseEnd = codeBuffer.getPosition();
        codeBuffer.setPosition(elseStart + 10);
        codeBuffer.write((short) (elseEnd + 3));
        codeBuffer.setPosition(elseEnd);
        parseSection();
        break;
      default:
        lastErrorPositions[4] = tokenCounter;
        parseSection();
        break;
    }
  }

  /**
   * Writes opcode 6, the operator code, the value as a double and a zero short that
   * parseConditional patches, then the token's special tokens. A '>' or '=' at index 2 marks a
   * two-character operator starting at index 1. For example, "[>=100]" gives operator 5 and the
   * number "100" (offset 3, length 7 − 4). For "[<5]", index 2 holds '5', so the operator is '<'
   * (code 2) and the number is "5". The last character is always excluded.
   */
  public static final void parseCondition()
    throws ParseException
  {
    final Token token = consumeToken(49);
    String str = token.image;
    double value;
    byte op;
    final char ch = str.charAt(2);
    if ((ch == '>') || (ch == '=')) {
      op = parseOperator(str, 1, 2);
      value = parseNumber(str, 3, str.length() - 4);
    } else {
      op = parseOperator(str, 1, 1);
      value = parseNumber(str, 2, str.length() - 3);
    }
    codeBuffer.write((byte) 6);
    codeBuffer.write(op);
    codeBuffer.write(value);
    codeBuffer.write((short) 0);
    emitChildren(token);
  }

  /**
   * Parses one section, which may be empty. Clearing colorEmitted lets each section carry its
   * own color.
   */
  public static final void parseSection()
    throws ParseException
  {
    // Any kind not in the outer list leaves the section empty without consuming a token, and the
    // caller still counts it.
    colorEmitted = false;
    switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
      case 2:
      case 3:
      case 5:
      case 6:
      case 7:
      case 8:
      case 9:
      case 23:
      case 24:
      case 25:
      case 26:
      case 27:
      case 28:
      case 29:
      case 30:
      case 31:
      case 32:
      case 33:
      case 34:
      case 35:
      case 36:
      case 37:
      case 62:
        switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
          case 2:
            parseText();
            break;
          case 3:
            parseGeneral();
            break;
          case 5:
          case 6:
          case 7:
          case 8:
          case 62:
            parseNumberFormat();
            break;
          case 9:
          case 23:
          case 24:
          case 25:
          case 26:
          case 27:
          case 28:
          case 29:
          case 30:
          case 31:
          case 32:
          case 33:
          case 34:
          case 35:
          case 36:
          case 37:
            parseDateTime();
            break;
          default:
            lastErrorPositions[5] = tokenCounter;
            // consumeToken(-1) throws the detailed error unless the next token happens to have
            // kind -1. The plain ParseException after it is only a fallback.
            consumeToken(-1);
            throw new ParseException();
        }
        break;
      default:
        lastErrorPositions[6] = tokenCounter;
        break;
    }
  }

  /**
   * The fourth section accepts only @ or General, or nothing.
   */
  public static final void parseTextSection()
    throws ParseException
  {
    // Same as parseSection, restricted to kinds 2 and 3; any other kind leaves the fourth section
    // empty.
    colorEmitted = false;
    switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
      case 2:
      case 3:
        switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
          case 2:
            parseText();
            break;
          case 3:
            parseGeneral();
            break;
          default:
            lastErrorPositions[7] = tokenCounter;
            consumeToken(-1);
            throw new ParseException();
        }
        break;
      default:
        lastErrorPositions[8] = tokenCounter;
        break;
    }
  }

  /**
   * Emits the token's special tokens, then the single byte 1; parseGeneral writes 0 instead.
   */
  public static final void parseText()
    throws ParseException
  {
    emitChildren(consumeToken(2));
    codeBuffer.write((byte) 1);
  }

  public static final void parseGeneral()
    throws ParseException
  {
    emitChildren(consumeToken(3));
    codeBuffer.write((byte) 0);
  }

  public static final void parseNumberFormat()
    throws ParseException
  {
    // Budgets of 0x7fffffff leave the scans unbounded, so the choice rests on the full token
    // shape. A scientific format is tried before a fraction, and the plain decimal format is the
    // fallback.
    if (lookaheadScientific(0x7fffffff)) {
      parseScientific();
    } else if (lookaheadFraction(0x7fffffff)) {
      parseFraction();
    } else {
      switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
        case 5:
        case 6:
        case 7:
        case 8:
        case 62:
          parseDecimal();
          break;
        default:
          lastErrorPositions[9] = tokenCounter;
          consumeToken(-1);
          throw new ParseException();
      }
    }
  }

  /**
   * Writes opcode 2 and a four-byte header patched at the end: flags, leadingEnds, blockCountA and
   * blockCountB. Comparisons before the first kind-14 term count as leading, under marker 100;
   * later ones count as trailing, under marker 101. A percent sign may come before or after the
   * comparisons, but only once.
   */
  public static final void parseDecimal()
    throws ParseException
  {
    Token root = null, firstTerm = null;
    codeBuffer.write((byte) 2);
    // The four zero bytes reserve the header. Their position is kept so the bytes can be
    // overwritten once the counts are known.
    final int headerOffset = codeBuffer.getPosition();
    int leadingEnds = 0;
    codeBuffer.write((byte) 0);
    codeBuffer.write((byte) 0);
    codeBuffer.write((byte) 0);
    codeBuffer.write((byte) 0);
    // These fields are shared with parseScientific and parseFraction, so each format must reset
    // them before its loop.
    blockCountA = 0;
    blockCountB = 0;
    hasPercent = false;
    hasGrouping = false;
    boolean inLeadingSection = true;
    // A percent sign may appear before the first comparison; the second parsePercent call below
    // handles one after the digits.
    switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
      case 8:
        parsePercent();
        break;
      default:
        lastErrorPositions[10] = tokenCounter;
        break;
    }
    loop:
    while (true) {
      case_test:
      switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
        case 5:
          root = consumeToken(5);
          break case_test;
        case 6:
          root = consumeToken(6);
          break case_test;
        case 7:
          root = consumeToken(7);
          break case_test;
        case 62:
          root = consumeToken(62);
          break case_test;
        default:
          lastErrorPositions[11] = tokenCounter;
          consumeToken(-1);
          throw new ParseException();
      }
      // Worked example: a kind-5 root with no special tokens is leading and writes 100 and 7. A
      // following kind-6 root whose chain holds a kind-14 term writes 10, switches sections, and
      // then counts itself as trailing with 101 and 8. The body is 2, header, 100, 7, 10, 101, 8,
      // and the header ends with counts 1 and 1.
      reverseChildren(root);
      firstTerm = root.specialToken;
      // A kind-11 term in the leading part sets hasGrouping and is not emitted. Once a kind-14
      // term switches sections mid-chain, later kind-11 terms in that chain are dropped without
      // setting the flag, and the root's own comparison already counts as trailing.
      if (inLeadingSection) {
        while (firstTerm != null) {
          final int type = firstTerm.kind;
          if (type == 11) {
            if (inLeadingSection) {
              hasGrouping = true;
            }
          } else if (type == 14) {
            emitDecimalPoint();
            inLeadingSection = false;
          } else {
            emitNode(firstTerm);
          }
          firstTerm = firstTerm.specialToken;
        }
        // Kind-62 roots are written as identifiers and are not counted, so they never add a 100 or
        // 101 marker.
        if (root.kind == 62) {
          emitIdentifier(root);
        } else {
          if (inLeadingSection) {
            if (blockCountA == 0) {
              codeBuffer.write((byte) 100);
            }
            blockCountA++;
          } else {
            if (blockCountB == 0) {
              codeBuffer.write((byte) 101);
            }
            blockCountB++;
          }
          emitComparison(root);
        }
      } else {
        while (firstTerm != null) {
          if (firstTerm.kind != 11) {
            emitNode(firstTerm);
          }
          firstTerm = firstTerm.specialToken;
        }
        if (root.kind == 62) {
          emitIdentifier(root);
        } else {
          if (blockCountB == 0) {
            codeBuffer.write((byte) 101);
          }
          emitComparison(root);
          blockCountB++;
        }
      }
      switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
        case 5:
        case 6:
        case 7:
        case 62:
          continue loop;
        default:
          lastErrorPositions[12] = tokenCounter;
      }
      break loop;
    }
    // The first unconsumed token carries the decorations that follow the last comparison. Kind-11
    // terms at the head of its chain are counted into leadingEnds rather than emitted. The chain
    // is then cleared so that consuming that token later does not emit them again.
    final Token tail = peekToken(1);
    reverseChildren(tail);
    firstTerm = tail.specialToken;
    while ((firstTerm != null)
           && (firstTerm.kind == 11)) {
      leadingEnds++;
      firstTerm = firstTerm.next;
    }
    while (firstTerm != null) {
      emitNode(firstTerm);
      firstTerm = firstTerm.next;
    }
    tail.specialToken = null;
    switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
      case 8:
        parsePercent();
        break;
      default:
        lastErrorPositions[13] = tokenCounter;
        break;
    }
    // Patches the header bytes in order: flags (percent as flag 1, grouping as flag 2),
    // leadingEnds, blockCountA and blockCountB. The write position is then returned to the end of
    // the body.
    final int end = codeBuffer.getPosition();
    codeBuffer.setPosition(headerOffset);
    byte flags;
    flags = (byte) 0;
    if (hasPercent) {
      flags = ByteWriter.withFlag1(flags);
    }
    if (hasGrouping) {
      flags = ByteWriter.withFlag2(flags);
    }
    codeBuffer.write(flags);
    codeBuffer.write((byte) leadingEnds);
    codeBuffer.write((byte) blockCountA);
    codeBuffer.write((byte) blockCountB);
    codeBuffer.setPosition(end);
  }

  /**
   * Emits the kind-8 token as an identifier. A second percent sign in the same decimal format is a
   * ParseException.
   */
  public static final void parsePercent()
    throws ParseException
  {
    // The identifier is written before the duplicate check, so a failing second percent sign has
    // already added its bytes.
    emitIdentifier(consumeToken(8));
    if (hasPercent) {
      throw new ParseException();
    }
    hasPercent = true;
  }

  /**
   * Writes opcode 3 and a four-byte header patched at the end: flags for grouping, lead and end,
   * then the leading, trailing and value counts. The comparison loop follows the same rules as
   * parseDecimal, followed by the exponent and its digits.
   */
  public static final void parseScientific()
    throws ParseException
  {
    Token root = null, firstTerm = null;
    codeBuffer.write((byte) 3);
    final int headerOffset = codeBuffer.getPosition();
    codeBuffer.write((byte) 0);
    codeBuffer.write((byte) 0);
    codeBuffer.write((byte) 0);
    codeBuffer.write((byte) 0);
    blockCountA = 0;
    blockCountB = 0;
    blockCountC = 0;
    hasGrouping = false;
    hasLeadFlag = false;
    isEndFlag = false;
    boolean inLeadingSection = true;
    loop:
    while (true) {
      case_test:
      switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
        case 5:
          root = consumeToken(5);
          break case_test;
        case 6:
          root = consumeToken(6);
          break case_test;
        case 7:
          root = consumeToken(7);
          break case_test;
        case 62:
          root = consumeToken(62);
          break case_test;
        default:
          lastErrorPositions[14] = tokenCounter;
          consumeToken(-1);
          throw new ParseException();
      }
      reverseChildren(root);
      firstTerm = root.specialToken;
      if (inLeadingSection) {
        while (firstTerm != null) {
          final int type = firstTerm.kind;
          if (type == 11) {
            if (inLeadingSection) {
              hasGrouping = true;
            }
          } else if (type == 14) {
            emitDecimalPoint();
            inLeadingSection = false;
          } else {
            emitNode(firstTerm);
          }
          firstTerm = firstTerm.specialToken;
        }
        if (root.kind == 62) {
          emitIdentifier(root);
        } else {
          if (inLeadingSection) {
            if (blockCountA == 0) {
              codeBuffer.write((byte) 100);
            }
            blockCountA++;
          } else {
            if (blockCountB == 0) {
              codeBuffer.write((byte) 101);
            }
            blockCountB++;
          }
          emitComparison(root);
        }
      } else {
        while (firstTerm != null) {
          if (firstTerm.kind != 11) {
            emitNode(firstTerm);
          }
          firstTerm = firstTerm.specialToken;
        }
        if (root.kind == 62) {
          emitIdentifier(root);
        } else {
          if (blockCountB == 0) {
            codeBuffer.write((byte) 101);
          }
          emitComparison(root);
          blockCountB++;
        }
      }
      switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
        case 5:
        case 6:
        case 7:
        case 62:
          continue loop;
        default:
          lastErrorPositions[15] = tokenCounter;
      }
      break loop;
    }
    // inLeadingSection is passed along so that a kind-14 term attached to the exponent token can
    // still emit the opcode 10 boundary when none came earlier.
    parseExponent(inLeadingSection);
    parseExponentDigits();
    final int end = codeBuffer.getPosition();
    codeBuffer.setPosition(headerOffset);
    byte flags;
    flags = (byte) 0;
    if (hasGrouping) {
      flags = ByteWriter.withFlag1(flags);
    }
    if (hasLeadFlag) {
      flags = ByteWriter.withFlag2(flags);
    }
    if (isEndFlag) {
      flags = ByteWriter.withFlag3(flags);
    }
    codeBuffer.write(flags);
    codeBuffer.write((byte) blockCountA);
    codeBuffer.write((byte) blockCountB);
    codeBuffer.write((byte) blockCountC);
    codeBuffer.setPosition(end);
  }

  /**
   * Consumes the kind-10 token. If no boundary has been emitted yet and its first special token is
   * kind 14, it writes opcode 10. It then writes opcode 11, and isEndFlag is set only when the
   * image is exactly "E", case included.
   */
  public static final void parseExponent(boolean inLeadingSection)
    throws ParseException
  {
    final Token root = consumeToken(10);
    if (inLeadingSection) {
      reverseChildren(root);
      final Token headTerm = root.specialToken;
      if ((headTerm != null) && (headTerm.kind == 14)) {
        emitDecimalPoint();
      }
    }
    codeBuffer.write((byte) 11);
    final String identifier = root.image;
    isEndFlag = identifier.equals("E");
    // The next token's first special token must be kind 13, which sets hasLeadFlag, or kind 12,
    // which clears it. An empty chain or any other kind is a ParseException. The remaining terms,
    // minus kind 11, are emitted, and the chain is cleared so it is not emitted twice.
    final Token term = peekToken(1);
    reverseChildren(term);
    Token firstTerm = term.specialToken;
    if (firstTerm != null) {
      int kind = firstTerm.kind;
      if (kind == 13) {
        hasLeadFlag = true;
      } else if (kind == 12) {
        hasLeadFlag = false;
      } else {
        throw new ParseException();
      }
      firstTerm = firstTerm.specialToken;
      while (firstTerm != null) {
        if (firstTerm.kind != 11) {
          emitNode(firstTerm);
        }
        firstTerm = firstTerm.specialToken;
      }
      term.specialToken = null;
    } else {
      throw new ParseException();
    }
  }

  /**
   * Reads one or more digit roots after the exponent. Counted comparisons go into blockCountC
   * under a single 102 marker, which is written only when blockCountC is still zero. Kind-11 terms
   * are dropped, and kind-62 roots are written as identifiers without being counted.
   */
  public static final void parseExponentDigits()
    throws ParseException
  {
    Token root = null, firstTerm = null;
    loop:
    while (true) {
      case_test:
      switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
        case 5:
          root = consumeToken(5);
          break case_test;
        case 6:
          root = consumeToken(6);
          break case_test;
        case 7:
          root = consumeToken(7);
          break case_test;
        case 62:
          root = consumeToken(62);
          break case_test;
        default:
          lastErrorPositions[16] = tokenCounter;
          consumeToken(-1);
          throw new ParseException();
      }
      reverseChildren(root);
      firstTerm = root.specialToken;
      while (firstTerm != null) {
        if (firstTerm.kind != 11) {
          emitNode(firstTerm);
        }
        firstTerm = firstTerm.specialToken;
      }
      if (root.kind == 62) {
        emitIdentifier(root);
      } else {
        if (blockCountC == 0) {
          codeBuffer.write((byte) 102);
        }
        blockCountC++;
        emitComparison(root);
      }
      switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
        case 5:
        case 6:
        case 7:
        case 62:
          continue loop;
        default:
          lastErrorPositions[17] = tokenCounter;
      }
      break loop;
    }
  }

  /**
   * Writes opcode 4 and a six-byte header patched at the end: flags, three counts, and the fixed
   * denominator as a short. approximate starts true, and parseDenominator clears it for the digit
   * form.
   */
  public static final void parseFraction()
    throws ParseException
  {
    // The header reserves six bytes: flags and three counts, followed by a short for the
    // denominator. All six are patched after the numerator, slash and denominator have been
    // parsed.
    codeBuffer.write((byte) 4);
    final int headerOffset = codeBuffer.getPosition();
    codeBuffer.write((byte) 0);
    codeBuffer.write((byte) 0);
    codeBuffer.write((byte) 0);
    codeBuffer.write((byte) 0);
    codeBuffer.write((short) 0);
    blockCountA = 0;
    blockCountB = 0;
    blockCountC = 0;
    hasPercent = false;
    hasGrouping = false;
    // approximate starts true and is cleared only by the digit form of the denominator.
    approximate = true;
    parseNumerator();
    parseSlash();
    parseDenominator();
    final int end = codeBuffer.getPosition();
    codeBuffer.setPosition(headerOffset);
    byte flags;
    flags = (byte) 0;
    if (hasPercent) {
      flags = ByteWriter.withFlag1(flags);
    }
    if (hasGrouping) {
      flags = ByteWriter.withFlag2(flags);
    }
    // Flag 3 marks a denominator given as comparisons. When it is clear, the patched short carries
    // fixedDenominator.
    if (approximate) {
      flags = ByteWriter.withFlag3(flags);
    }
    codeBuffer.write(flags);
    codeBuffer.write((byte) blockCountA);
    codeBuffer.write((byte) blockCountB);
    codeBuffer.write((byte) blockCountC);
    codeBuffer.write((short) fixedDenominator);
    codeBuffer.setPosition(end);
  }

  /**
   * Two forms. Starting with kind 5, 6 or 7, the comparisons count into blockCountC under marker
   * 104. Starting with kind 62, each kind-62 or kind-6 token writes its operands and opcode 9, and
   * the token images are joined and read as the fixed denominator.
   */
  public static final void parseDenominator()
    throws ParseException
  {
    Token root = null;
    final StringBuffer denominatorBuffer = new StringBuffer(3);
    switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
      case 5:
      case 6:
      case 7:
        switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
          case 5:
            root = consumeToken(5);
            break;
          case 6:
            root = consumeToken(6);
            break;
          case 7:
            root = consumeToken(7);
            break;
          default:
            lastErrorPositions[20] = tokenCounter;
            consumeToken(-1);
            throw new ParseException();
        }
        // emitOperands rejects kind-11 terms here, while the numerator merely skips them in its
        // leading part.
        emitOperands(root);
        // blockCountC was reset by parseFraction, so the 104 marker is written once, before the
        // first denominator comparison.
        if (blockCountC == 0) {
          codeBuffer.write((byte) 104);
        }
        blockCountC++;
        emitComparison(root);
        loop:
        while (true) {
          case_test:
          switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
            case 5:
            case 6:
            case 7:
            case 62:
              switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
                case 5:
                  root = consumeToken(5);
                  break;
                case 6:
                  root = consumeToken(6);
                  break;
                case 7:
                  root = consumeToken(7);
                  break;
                case 62:
                  root = consumeToken(62);
                  break;
                default:
                  lastErrorPositions[22] = tokenCounter;
                  consumeToken(-1);
                  throw new ParseException();
              }
              emitOperands(root);
              blockCountC++;
              emitComparison(root);
              continue loop;
            default:
              lastErrorPositions[21] = tokenCounter;
          }
          break loop;
        }
        approximate = true;
        break;
      case 62:
        root = consumeToken(62);
        emitOperands(root);
        if (blockCountC == 0) {
          codeBuffer.write((byte) 104);
        }
        // Kind-62 tokens write opcode 9 directly, which is the same byte emitComparison would
        // produce for kind 62.
        codeBuffer.write((byte) 9);
        denominatorBuffer.append(root.image);
        blockCountC++;
        loop:
        while (true) {
          case_test:
          switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
            case 6:
            case 62:
              switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
                case 6:
                  root = consumeToken(6);
                  break;
                case 62:
                  root = consumeToken(62);
                  break;
                default:
                  lastErrorPositions[19] = tokenCounter;
                  consumeToken(-1);
                  throw new ParseException();
              }
              emitOperands(root);
              codeBuffer.write((byte) 9);
              denominatorBuffer.append(root.image);
              blockCountC++;
              continue loop;
            default:
              lastErrorPositions[18] = tokenCounter;
          }
          break loop;
        }
        approximate = false;
        // The joined images must form a decimal integer. For example, images "1" and "6" give 16.
        // Anything else raises NumberFormatException, and the value is narrowed to a short when
        // parseFraction patches the header.
        fixedDenominator = Integer.parseInt(denominatorBuffer.toString());
        break;
      default:
        lastErrorPositions[23] = tokenCounter;
        consumeToken(-1);
        throw new ParseException();
    }
  }

  /**
   * Like the decimal loop, except the switch to the trailing part comes from a kind-15 term or a
   * kind-68 term whose first character normalizes to a space. That term is still emitted. Leading
   * comparisons use marker 100 and trailing ones 103, and after the switch any kind-11 term is an
   * error.
   */
  public static final void parseNumerator()
    throws ParseException
  {
    Token root = null, firstTerm = null;
    int branchStart = 0;
    boolean inLeadingSection = true;
    loop:
    while (true) {
      case_test:
      switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
        case 5:
          root = consumeToken(5);
          break case_test;
        case 6:
          root = consumeToken(6);
          break case_test;
        case 7:
          root = consumeToken(7);
          break case_test;
        case 62:
          root = consumeToken(62);
          break case_test;
        default:
          lastErrorPositions[24] = tokenCounter;
          consumeToken(-1);
          throw new ParseException();
      }
      reverseChildren(root);
      firstTerm = root.specialToken;
      if (inLeadingSection) {
        while (firstTerm != null) {
          final int type = firstTerm.kind;
          if (type == 11) {
            if (inLeadingSection) {
              hasGrouping = true;
            }
          } else if ((type == 15) ||
                     ((type == 68) &&
                      CharNormalizer.normalize(firstTerm.image.charAt(0)) == ' ')) {
            emitNode(firstTerm);
            inLeadingSection = false;
          } else {
            emitNode(firstTerm);
          }
          firstTerm = firstTerm.specialToken;
        }
        if (root.kind == 62) {
          emitIdentifier(root);
        } else {
          if (inLeadingSection) {
            if (blockCountA == 0) {
              // Remembers where the 100 marker sits so that it can be rewritten to 103 if the
              // numerator turns out to have no trailing part.
              branchStart = codeBuffer.getPosition();
              codeBuffer.write((byte) 100);
            }
            blockCountA++;
          } else {
            if (blockCountB == 0) {
              codeBuffer.write((byte) 103);
            }
            blockCountB++;
          }
          emitComparison(root);
        }
      } else {
        while (firstTerm != null) {
          if (firstTerm.kind == 11) {
            throw new ParseException();
          } else {
            emitNode(firstTerm);
          }
          firstTerm = firstTerm.specialToken;
        }
        if (root.kind == 62) {
          emitIdentifier(root);
        } else {
          if (blockCountB == 0) {
            codeBuffer.write((byte) 103);
          }
          emitComparison(root);
          blockCountB++;
        }
      }
      switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
        case 5:
        case 6:
        case 7:
        case 62:
          continue loop;
        default:
          lastErrorPositions[25] = tokenCounter;
      }
      break loop;
    }
    // With no trailing comparisons, the numerator's comparisons are reclassified as trailing. For
    // example, three leading comparisons give A=3 and B=0, which become A=0 and B=3, and the
    // marker at branchStart changes from 100 to 103 in place.
    if (blockCountB == 0) {
      blockCountB = blockCountA;
      blockCountA = 0;
      final int endPosition = codeBuffer.getPosition();
      codeBuffer.setPosition(branchStart);
      codeBuffer.write((byte) 103);
      codeBuffer.setPosition(endPosition);
    }
  }

  public static final void parseSlash()
    throws ParseException
  {
    // The slash token's special tokens are emitted first, then opcode 12. parseFraction and
    // date-time sequences share this.
    emitChildren(consumeToken(9));
    codeBuffer.write((byte) 12);
  }

  /**
   * Writes opcode 5 and a two-byte header patched at the end: flags, then secondDecimals, the
   * length of the last run from parseSecondFraction. The 24-hour flag stays set only when no AM/PM
   * token occurs. lastToken is cleared so the month-or-minute check looks only within this
   * sequence.
   */
  public static final void parseDateTime()
    throws ParseException
  {
    codeBuffer.write((byte) 5);
    final int headerOffset = codeBuffer.getPosition();
    codeBuffer.write((byte) 0);
    codeBuffer.write((byte) 0);
    // Resets the per-sequence state: the 24-hour flag, the seconds run length, the previous token
    // used by the month-or-minute check, and the date and time flags patched into the header.
    twentyFourHour = true;
    secondDecimals = 0;
    lastToken = null;
    hasDate = false;
    hasTime = false;
    loop:
    while (true) {
      case_test:
      switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
        case 6:
          parseSecondFraction();
          break case_test;
        case 9:
          parseSlash();
          break case_test;
        case 23:
          parseMonthOrMinute();
          break case_test;
        case 24:
          parseDay();
          break case_test;
        case 25:
          parseYear();
          break case_test;
        case 26:
          parseHour();
          break case_test;
        case 27:
          parseSecond();
          break case_test;
        case 28:
          parseWeekday();
          break case_test;
        case 29:
          parseEraYear();
          break case_test;
        case 30:
          parseEraName();
          break case_test;
        case 31:
        case 32:
        case 33:
          parseAmPm();
          break case_test;
        case 34:
          parseTimeSeparator();
          break case_test;
        case 35:
        case 36:
        case 37:
          parseElapsedTime();
          break;
        default:
          lastErrorPositions[26] = tokenCounter;
          consumeToken(-1);
          throw new ParseException();
      }
      // The sequence continues while the next token is any date-time kind, so fields, separators
      // and slashes can mix freely in one opcode-5 block.
      switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
        case 6:
        case 9:
        case 23:
        case 24:
        case 25:
        case 26:
        case 27:
        case 28:
        case 29:
        case 30:
        case 31:
        case 32:
        case 33:
        case 34:
        case 35:
        case 36:
        case 37:
          continue loop;
        default:
          lastErrorPositions[27] = tokenCounter;
      }
      break loop;
    }
    // Patches two header bytes: flags (24-hour as flag 1, date as flag 2, time as flag 3), then
    // secondDecimals.
    final int end = codeBuffer.getPosition();
    codeBuffer.setPosition(headerOffset);
    byte flags;
    flags = (byte) 0;
    if (twentyFourHour) {
      flags = ByteWriter.withFlag1(flags);
    }
    if (hasDate) {
      flags = ByteWriter.withFlag2(flags);
    }
    if (hasTime) {
      flags = ByteWriter.withFlag3(flags);
    }
    codeBuffer.write(flags);
    codeBuffer.write(secondDecimals);
    codeBuffer.setPosition(end);
  }

  private static boolean hasDate = false;
  private static boolean hasTime = false;

  public static final void parseTimeSeparator()
    throws ParseException
  {
    // lastToken is left unchanged, so a separator does not break the link between an hour and the
    // following kind-23 token.
    emitTimeSeparator(consumeToken(34));
  }

  /**
   * A kind-23 token counts as minutes when the previous token of this sequence was kind 26, 27 or
   * 35, or when the next token, skipping kinds 34 and 9, is kind 27. Minutes take code 21 for one
   * character and 22 otherwise; months take 34 to 38 for lengths one to five, and 37 beyond that.
   */
  public static final void parseMonthOrMinute()
    throws ParseException
  {
    Token token = null;
    int kind = 0;
    token = consumeToken(23);
    // The peek runs after the kind-23 token is consumed, so it examines the tokens after it and
    // skips separators of kinds 34 and 9. For example, with kinds 26, 34, 23, lastToken is still
    // the kind-26 hour token, so a two-character kind-23 token becomes minutes with code 22.
    final Token nextToken = peekNextToken();
    if ((lastToken != null) &&
        (((lastToken.kind == 27) || (lastToken.kind == 26)) ||
         (lastToken.kind == 35)) ||
        (nextToken != null) &&
        ((nextToken.kind == 27))) {
      switch (token.image.length()) {
        case 1:
          kind = 21;
          break;
        case 2:
          kind = 22;
          break;
        default:
          kind = 22;
          break;
      }
      hasTime = true;
      emitChildren(token);
    } else {
      switch (token.image.length()) {
        case 1:
          kind = 34;
          break;
        case 2:
          kind = 35;
          break;
        case 3:
          kind = 36;
          break;
        case 4:
          kind = 37;
          break;
        case 5:
          kind = 38;
          break;
        default:
          kind = 37;
          break;
      }
      hasDate = true;
      emitChildren(token);
    }
    // Recording the token lets a following kind-23 token see this one's kind when deciding between
    // month and minutes.
    lastToken = token;
    codeBuffer.write((byte) kind);
  }

  /**
   * A one-character image writes 72, and every other length writes 73. The token marks the
   * sequence as having a date.
   */
  public static final void parseEraYear()
    throws ParseException
  {
    Token token = null;
    int kind = 0;
    token = consumeToken(29);
    emitChildren(token);
    switch (token.image.length()) {
      case 1:
        kind = 72;
        break;
      case 2:
        kind = 73;
        break;
      default:
        kind = 73;
        break;
    }
    lastToken = token;
    codeBuffer.write((byte) kind);
    hasDate = true;
  }

  /**
   * Image lengths 1, 2 and 3 write 74, 75 and 76; any other length writes 75.
   */
  public static final void parseEraName()
    throws ParseException
  {
    Token token = null;
    int kind = 0;
    token = consumeToken(30);
    emitChildren(token);
    switch (token.image.length()) {
      case 1:
        kind = 74;
        break;
      case 2:
        kind = 75;
        break;
      case 3:
        kind = 76;
        break;
      default:
        kind = 75;
        break;
    }
    lastToken = token;
    codeBuffer.write((byte) kind);
    hasDate = true;
  }

  /**
   * Only lengths 3 and 4 are distinguished: length 3 writes 70, and every other length, including
   * 1 and 2, writes 71.
   */
  public static final void parseWeekday()
    throws ParseException
  {
    Token token = null;
    int kind = 0;
    token = consumeToken(28);
    emitChildren(token);
    switch (token.image.length()) {
      case 3:
        kind = 70;
        break;
      case 4:
        kind = 71;
        break;
      default:
        kind = 71;
        break;
    }
    lastToken = token;
    codeBuffer.write((byte) kind);
    hasDate = true;
  }

  /**
   * Lengths 1 to 4 write 30 to 33, and longer images also write 33.
   */
  public static final void parseDay()
    throws ParseException
  {
    Token token = null;
    int kind = 0;
    token = consumeToken(24);
    emitChildren(token);
    switch (token.image.length()) {
      case 1:
        kind = 30;
        break;
      case 2:
        kind = 31;
        break;
      case 3:
        kind = 32;
        break;
      case 4:
        kind = 33;
        break;
      default:
        kind = 33;
        break;
    }
    lastToken = token;
    codeBuffer.write((byte) kind);
    hasDate = true;
  }

  /**
   * Lengths 1 and 2 write 28; every longer image writes 29.
   */
  public static final void parseYear()
    throws ParseException
  {
    Token token = null;
    int kind = 0;
    token = consumeToken(25);
    emitChildren(token);
    switch (token.image.length()) {
      case 1:
      case 2:
        kind = 28;
        break;
      case 3:
      case 4:
        kind = 29;
        break;
      default:
        kind = 29;
        break;
    }
    lastToken = token;
    codeBuffer.write((byte) kind);
    hasDate = true;
  }

  /**
   * A one-character image writes 23 and any longer one 24. Setting lastToken to a kind-27 token
   * makes a following kind-23 token count as minutes.
   */
  public static final void parseSecond()
    throws ParseException
  {
    Token token = null;
    int kind = 0;
    token = consumeToken(27);
    emitChildren(token);
    switch (token.image.length()) {
      case 1:
        kind = 23;
        break;
      case 2:
        kind = 24;
        break;
      default:
        kind = 24;
        break;
    }
    lastToken = token;
    codeBuffer.write((byte) kind);
    hasTime = true;
  }

  /**
   * A one-character image writes 19 and any longer one 20. The time flag is set here, but the
   * 24-hour flag is changed only by parseAmPm.
   */
  public static final void parseHour()
    throws ParseException
  {
    Token token = null;
    int kind = 0;
    token = consumeToken(26);
    emitChildren(token);
    switch (token.image.length()) {
      case 1:
        kind = 19;
        break;
      case 2:
        kind = 20;
        break;
      default:
        kind = 20;
        break;
    }
    lastToken = token;
    codeBuffer.write((byte) kind);
    hasTime = true;
  }

  /**
   * Kinds 31, 32 and 33 write 17, 18 and 80. Any AM/PM token clears the sequence's 24-hour
   * flag.
   */
  public static final void parseAmPm()
    throws ParseException
  {
    Token token = null;
    int kind = 0;
    switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
      case 31:
        token = consumeToken(31);
        break;
      case 32:
        token = consumeToken(32);
        break;
      case 33:
        token = consumeToken(33);
        break;
      default:
        lastErrorPositions[28] = tokenCounter;
        consumeToken(-1);
        throw new ParseException();
    }
    emitChildren(token);
    int tokenKind2 = 0;
    kind = token.kind;
    if (kind == 31) {
      tokenKind2 = 17;
    } else if (kind == 32) {
      tokenKind2 = 18;
    } else if (kind == 33) {
      tokenKind2 = 80;
    }
    lastToken = token;
    codeBuffer.write((byte) tokenKind2);
    twentyFourHour = false;
    hasTime = true;
  }

  /**
   * Groups consecutive kind-6 tokens into runs. A token with special tokens starts a run and emits
   * them through emitSequence; a bare token only lengthens the current run. Each run ends with
   * emitSecondFraction for its length, so runs of one to three are allowed. Example: with-children,
   * bare, with-children, bare, bare emits the first sequence, 26, the second sequence, 27, and
   * leaves secondDecimals at 3.
   */
  public static final void parseSecondFraction()
    throws ParseException
  {
    int operCount = 0;
    Token token = null;
    loop:
    while (true) {
      token = consumeToken(6);
      // The first token always starts a run through emitSequence, whether or not it has special
      // tokens. A bare first token therefore fails there.
      if (operCount == 0) {
        emitSequence(token);
        operCount = 1;
      } else {
        if (token.specialToken == null) {
          operCount++;
        } else {
          // The finished run is closed before the new run's chain is emitted, so each run's opcode
          // 25 to 27 follows its own sequence.
          emitSecondFraction(operCount);
          secondDecimals = (byte) operCount;
          emitSequence(token);
          operCount = 1;
        }
      }
      switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
        case 6:
          continue loop;
        default:
          lastErrorPositions[29] = tokenCounter;
      }
      break loop;
    }
    if (operCount == 0) {
      return;
    }
    emitSecondFraction(operCount);
    secondDecimals = (byte) operCount;
    lastToken = token;
    hasTime = true;
  }

  /**
   * Kinds 35, 36 and 37 write 14, 15 and 16, followed by a byte equal to the image length minus 2.
   * For example, a four-character image gives 2.
   */
  public static final void parseElapsedTime()
    throws ParseException
  {
    Token token = null;
    byte tokenKind = 0;
    switch ((nextKind == -1) ? nextTokenKind() : nextKind) {
      case 35:
        token = consumeToken(35);
        break;
      case 36:
        token = consumeToken(36);
        break;
      case 37:
        token = consumeToken(37);
        break;
      default:
        lastErrorPositions[30] = tokenCounter;
        consumeToken(-1);
        throw new ParseException();
    }
    emitChildren(token);
    switch (token.kind) {
      case 35:
        tokenKind = 14;
        break;
      case 36:
        tokenKind = 15;
        break;
      case 37:
        tokenKind = 16;
        break;
    }
    final int size = token.image.length() - 2;
    codeBuffer.write((byte) tokenKind);
    codeBuffer.write((byte) size);
    lastToken = token;
    hasTime = true;
  }

  /**
   * Returns true when the tokens ahead have the scientific shape. Scan routines return true on a
   * mismatch, hence the negation. The attempt is recorded so a later error message can replay it.
   */
  private static final boolean lookaheadScientific(int lookaheadAmount)
  {
    // The scan starts from the last consumed token with the given budget. addLookaheadState
    // records the attempt afterwards, so an error message can replay it.
    scanBudget = lookaheadAmount;
    scanPointer = scanStart = tokenHead;
    final boolean success = !scanScientific();
    addLookaheadState(0, lookaheadAmount);
    return success;
  }

  /**
   * Same as lookaheadScientific, for the fraction shape, recorded in slot 1.
   */
  private static final boolean lookaheadFraction(int lookaheadAmount)
  {
    scanBudget = lookaheadAmount;
    scanPointer = scanStart = tokenHead;
    final boolean success = !scanFraction();
    addLookaheadState(1, lookaheadAmount);
    return success;
  }

  /**
   * Each single-kind helper returns scanToken's mismatch result for one token. The budget check
   * that follows also returns false, so success and failure come only from the token kind.
   */
  private static final boolean scanChooseItemKind6()
  {
    if (scanToken(6)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanBranchItemKind5()
  {
    if (scanToken(5)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  /**
   * Tries kinds 5, 6, 7 and 62 in turn, rewinding scanPointer between tries. It reports a mismatch
   * only when all four fail.
   */
  private static final boolean scanBranchItem()
  {
    Token oldPointer = scanPointer;
    if (scanBranchItemKind5()) {
      scanPointer = oldPointer;
      if (scanBranchItemKind6()) {
        scanPointer = oldPointer;
        if (scanBranchItemKind7()) {
          scanPointer = oldPointer;
          if (scanBranchItemKind62()) return true;
          if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
        }
        else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
      }
      else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    }
    else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanRepeatOperandKind6()
  {
    if (scanToken(6)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  /**
   * Needs one item, then consumes further items until one fails. scanPointer is rewound to just
   * before the failing item and the list counts as matched. The loop continues while budget
   * remains or the scan is behind the frontier.
   */
  private static final boolean scanBranchList()
  {
    if (scanBranchItem()) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    Token oldPointer;
    do {
      oldPointer = scanPointer;
      if (scanBranchItem()) {
        scanPointer = oldPointer;
        return false;
      }
    } while ((scanBudget != 0) || (scanPointer != scanStart));
    return false;
  }

  private static final boolean scanChooseItemKind5()
  {
    if (scanToken(5)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanChooseItem()
  {
    Token oldPointer = scanPointer;
    if (scanChooseItemKind5()) {
      scanPointer = oldPointer;
      if (scanChooseItemKind6()) {
        scanPointer = oldPointer;
        if (scanChooseItemKind7()) {
          scanPointer = oldPointer;
          if (scanChooseItemKind62()) return true;
          if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
        }
        else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
      }
      else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    }
    else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  /**
   * Needs a kind-62 token, then any number of kind-6 or kind-62 tokens, rewinding before the first
   * one that fails.
   */
  private static final boolean scanRepeatDigits()
  {
    if (scanToken(62)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    Token oldPointer;
    do {
      oldPointer = scanPointer;
      if (scanRepeatDigitItem()) {
        scanPointer = oldPointer;
        return false;
      }
    } while ((scanBudget != 0) || (scanPointer != scanStart));
    return false;
  }

  /**
   * The denominator shape is either a digit run started by kind 62 or an operand run started by
   * kind 5, 7 or 6. scanPointer is rewound before trying the second form.
   */
  private static final boolean scanRepeatCount()
  {
    Token oldPointer = scanPointer;
    if (scanRepeatDigits()) {
      scanPointer = oldPointer;
      if (scanRepeatOperands()) return true;
      if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    }
    else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanValueItemKind62()
  {
    if (scanToken(62)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanRepeatFirstKind6()
  {
    if (scanToken(6)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  /**
   * After the items, a kind-10 token and the exponent digits must follow; this is what separates a
   * scientific format from the other forms in parseNumberFormat.
   */
  private static final boolean scanChooseBody()
  {
    if (scanChooseItem()) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    Token oldPointer;
    do {
      oldPointer = scanPointer;
      // When an item fails, the scan rewinds before it. A kind-10 token must come next, then a
      // value list of one or more kind 5, 6, 7 or 62 tokens. For example, kinds 5, 5, 10, 5 match,
      // while 5, 5, 9 fail at the 9.
      if (scanChooseItem()) {
        scanPointer = oldPointer;
        if (scanCaseEnd()) return true;
        if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
        if (scanValueList()) return true;
        if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
        return false;
      }
    } while ((scanBudget != 0) || (scanPointer != scanStart));
    return false;
  }

  private static final boolean scanRepeatOperandKind7()
  {
    if (scanToken(7)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanGroupEnd()
  {
    if (scanToken(9)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanCaseEnd()
  {
    if (scanToken(10)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanBranchItemKind62()
  {
    if (scanToken(62)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanValueItemKind7()
  {
    if (scanToken(7)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  /**
   * Matches the fraction shape: the numerator, a kind-9 slash, then the denominator.
   */
  private static final boolean scanArrayBody()
  {
    if (scanBranchList()) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    if (scanGroupEnd()) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    if (scanRepeatCount()) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanRepeatFirstKind7()
  {
    if (scanToken(7)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanRepeatOperandKind5()
  {
    if (scanToken(5)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  /**
   * Accepts kind 5, 7, 6 or 62, rewinding between tries.
   */
  private static final boolean scanRepeatOperandItem()
  {
    Token oldPointer = scanPointer;
    if (scanRepeatOperandKind5()) {
      scanPointer = oldPointer;
      if (scanRepeatOperandKind7()) {
        scanPointer = oldPointer;
        if (scanRepeatOperandKind6()) {
          scanPointer = oldPointer;
          if (scanRepeatOperandKind62()) return true;
          if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
        }
        else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
      }
      else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    }
    else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanChooseItemKind62()
  {
    if (scanToken(62)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanRepeatDigitKind62()
  {
    if (scanToken(62)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanValueItemKind6()
  {
    if (scanToken(6)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanBranchItemKind7()
  {
    if (scanToken(7)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanRepeatFirstKind5()
  {
    if (scanToken(5)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanFraction()
  {
    if (scanArrayBody()) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanChooseItemKind7()
  {
    if (scanToken(7)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanScientific()
  {
    if (scanChooseBody()) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanRepeatDigitKind6()
  {
    if (scanToken(6)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  /**
   * Accepts kind 6 or 62, rewinding between tries.
   */
  private static final boolean scanRepeatDigitItem()
  {
    Token oldPointer = scanPointer;
    if (scanRepeatDigitKind6()) {
      scanPointer = oldPointer;
      if (scanRepeatDigitKind62()) return true;
      if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    }
    else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanValueItemKind5()
  {
    if (scanToken(5)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanBranchItemKind6()
  {
    if (scanToken(6)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  /**
   * Accepts kind 5, 6, 7 or 62, rewinding between tries; it is used for the digits after the
   * exponent.
   */
  private static final boolean scanValueItem()
  {
    Token oldPointer = scanPointer;
    if (scanValueItemKind5()) {
      scanPointer = oldPointer;
      if (scanValueItemKind6()) {
        scanPointer = oldPointer;
        if (scanValueItemKind7()) {
          scanPointer = oldPointer;
          if (scanValueItemKind62()) return true;
          if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
        }
        else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
      }
      else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    }
    else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  private static final boolean scanRepeatOperandKind62()
  {
    if (scanToken(62)) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    return false;
  }

  /**
   * Needs a first token of kind 5, 7 or 6, then any number of items of kind 5, 7, 6 or 62,
   * rewinding before the first failing item.
   */
  private static final boolean scanRepeatOperands()
  {
    Token oldPointer = scanPointer;
    if (scanRepeatFirstKind5()) {
      scanPointer = oldPointer;
      if (scanRepeatFirstKind7()) {
        scanPointer = oldPointer;
        if (scanRepeatFirstKind6()) return true;
        if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
      }
      else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    }
    else if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    Token itemPointer;
    do {
      itemPointer = scanPointer;
      if (scanRepeatOperandItem()) {
        scanPointer = itemPointer;
        return false;
      }
    } while ((scanBudget != 0) || (scanPointer != scanStart));
    return false;
  }

  private static final boolean scanValueList()
  {
    if (scanValueItem()) return true;
    if ((scanBudget == 0) && (scanPointer == scanStart)) return false;
    Token oldPointer;
    do {
      oldPointer = scanPointer;
      if (scanValueItem()) {
        scanPointer = oldPointer;
        return false;
      }
    } while ((scanBudget != 0) || (scanPointer != scanStart));
    return false;
  }

  /**
   * The parser state is static, so only one instance may be constructed. A second construction
   * prints a message and throws Error, and later parses must go through reInitStatic or reInit.
   * tokenHead starts as an empty Token whose next link is filled in as tokens are read.
   */
  public FormulaParser(CharSource s)
  {
    if (initialized) {
      System.out.println("ERROR: Second call to constructor of static parser.  You must");
      System.out.println("       either use ReInit() or set the JavaCC option STATIC to false");
      System.out.println("       during parser generation.");
      throw new Error();
    }
    initialized = true;
    tokenManager = new TokenManager(s);
    tokenHead = new Token();
    nextKind = -1;
    tokenCounter = 0;
    for (int i = 0; i < 31; i++) {
      lastErrorPositions[i] = -1;
    }
    for (int i = 0; i < lookaheadStates.length; i++) {
      lookaheadStates[i] = new LookaheadState();
    }
  }

  /**
   * Resets the static token manager and all cursor, error and lookahead state so that
   * buildBytecode can parse a new stream.
   */
  public static void reInitStatic(CharSource stream)
  {
    TokenManager.reInit(stream);
    tokenHead = new Token();
    nextKind = -1;
    tokenCounter = 0;
    for (int i = 0; i < 31; i++) {
      lastErrorPositions[i] = -1;
    }
    for (int i = 0; i < lookaheadStates.length; i++) {
      lookaheadStates[i] = new LookaheadState();
    }
  }

  public FormulaParser(TokenManager tm)
  {
    if (initialized) {
      System.out.println("ERROR: Second call to constructor of static parser.  You must");
      System.out.println("       either use ReInit() or set the JavaCC option STATIC to false");
      System.out.println("       during parser generation.");
      throw new Error();
    }
    initialized = true;
    tokenManager = tm;
    tokenHead = new Token();
    nextKind = -1;
    tokenCounter = 0;
    for (int i = 0; i < 31; i++) {
      lastErrorPositions[i] = -1;
    }
    for (int i = 0; i < lookaheadStates.length; i++) {
      lookaheadStates[i] = new LookaheadState();
    }
  }

  /**
   * Same reset as reInitStatic, but it installs the given token manager instead of reinitializing
   * the static one.
   */
  public void reInit(TokenManager tm)
  {
    tokenManager = tm;
    tokenHead = new Token();
    nextKind = -1;
    tokenCounter = 0;
    for (int i = 0; i < 31; i++) {
      lastErrorPositions[i] = -1;
    }
    for (int i = 0; i < lookaheadStates.length; i++) {
      lookaheadStates[i] = new LookaheadState();
    }
  }

  /**
   * Advances tokenHead, fetching from TokenManager when no token is buffered, and clears the
   * nextKind cache. On a match it counts the token, and every 100 matches it drops the start
   * tokens of lookahead records that have expired. On a mismatch tokenHead is restored, the wanted
   * kind is noted for the message, and generateParseError is thrown.
   */
  private static final Token consumeToken(int kind) throws ParseException
  {
    Token oldToken;
    if ((oldToken = tokenHead).next != null) tokenHead = tokenHead.next;
    else tokenHead = tokenHead.next = TokenManager.getNextToken();
    nextKind = -1;
    if (tokenHead.kind == kind) {
      tokenCounter++;
      lookaheadCounter++;
      if (lookaheadCounter > 100) {
        lookaheadCounter = 0;
        for (int i = 0; i < lookaheadStates.length; i++) {
          LookaheadState state = lookaheadStates[i];
          while (state != null) {
            if (state.expiry < tokenCounter) {
              state.startToken = null;
            }
            state = state.next;
          }
        }
      }
      return tokenHead;
    }
    tokenHead = oldToken;
    lastErrorKind = kind;
    throw generateParseError();
  }

  /**
   * Moves scanPointer one token ahead and returns true when that token's kind differs from the one
   * wanted. Each step at the frontier (scanPointer equal to scanStart) spends one unit of budget,
   * moves the frontier and fetches a token if needed. During error replay the token's distance
   * from tokenHead is recorded.
   */
  private static final boolean scanToken(int kind)
  {
    if (scanPointer == scanStart) {
      scanBudget--;
      if (scanPointer.next == null) {
        scanStart = scanPointer.next = TokenManager.getNextToken();
        scanPointer = scanStart;
      } else scanPointer = scanStart = scanPointer.next;
    } else {
      scanPointer = scanPointer.next;
    }
    if (inLookahead) {
      int tokenCount = 0;
      Token token = tokenHead;
      while ((token != null) && (token != scanPointer)) {
      	tokenCount++;
      	token = token.next;
      }
      if (token != null) {
      	recordExpansion(kind, tokenCount);
      }
    }
    return (scanPointer.kind != kind);
  }

  /**
   * Consumes the next token without checking its kind. It counts it like consumeToken but does not
   * run the lookahead-expiry sweep.
   */
  public static final Token advanceToken()
  {
    if (tokenHead.next != null) tokenHead = tokenHead.next;
    else tokenHead = tokenHead.next = TokenManager.getNextToken();
    nextKind = -1;
    tokenCounter++;
    return tokenHead;
  }

  /**
   * peekToken(1) is the next unconsumed token and peekToken(0) is the current one; missing tokens
   * are fetched and linked. When useScanPointer is set, counting starts from scanPointer instead.
   */
  public static final Token peekToken(int index)
  {
    Token t = useScanPointer ? scanPointer : tokenHead;
    for (int i = 0; i < index; i++) {
      if (t.next != null) t = t.next;
      else t = t.next = TokenManager.getNextToken();
    }
    return t;
  }

  /**
   * Caches the next token's kind in nextKind. Callers use the cache unless it holds -1, and
   * consumeToken and advanceToken reset it to -1 after each advance.
   */
  private static final int nextTokenKind()
  {
    if ((nextNode = tokenHead.next) == null) {
      tokenHead.next = TokenManager.getNextToken();
      return nextKind = tokenHead.next.kind;
    } else {
      return nextKind = nextNode.kind;
    }
  }

  /**
   * Each of the 31 slots stores the token position at which one choice point fell through to its
   * default. generateParseError uses every slot whose position equals the current one to build the
   * expected-token list.
   */
  private static final int[] lastErrorPositions = new int[31];
  /**
   * Each row's bits are read by generateParseError: bit j of the low word marks kind j, the mid
   * word kind 32 + j, and the high word kind 64 + j.
   */
  private static final int[] expectedMaskLow = {
      0, 16, 16, 16, 0, -8387604, -8387604, 12, 12, 480, 256, 224, 224, 256, 224, 224,
      224, 224, 64, 64, 224, 224, 224, 224, 224, 224, -8388032, -8388032, Integer.MIN_VALUE, 64, 0
  };
  private static final int[] expectedMaskMid = {
      131072, 0, 0, 0, 131072, 1073741887, 1073741887, 0, 0, 1073741824, 0, 1073741824,
      1073741824, 0, 1073741824, 1073741824, 1073741824, 1073741824, 1073741824, 1073741824, 0, 1073741824,
      1073741824, 1073741824, 1073741824, 1073741824, 63, 63, 3, 0, 56
  };
  private static final int[] expectedMaskHigh = {
      0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
      0, 0, 0
  };

  /**
   * Slot 0 holds a chain of scientific-lookahead records and slot 1 a chain of fraction-lookahead
   * records. The records are reused once they expire.
   */
  private static final LookaheadState[] lookaheadStates = new LookaheadState[2];
  private static boolean inLookahead = false;
  /**
   * Counts consumed tokens since the last expiry sweep in consumeToken; it is reset to zero at
   * 101.
   */
  private static int lookaheadCounter = 0;
  private static Vector expansions = new Vector();
  private static int[] currentExpansion;

  /**
   * Token kind that was last expected by a failed consume, or -1.
   */
  private static int lastErrorKind = -1;

  /**
   * Holds the expected-kind sequence being built during replay. Positions of 100 or more are
   * ignored, so the buffer cannot overflow.
   */
  private static int[] expansionBuffer = new int[100];
  private static int expansionLength;

  /**
   * A kind at the next position (length + 1) extends the current sequence. Any other position
   * flushes the sequence into expansions unless an equal one is already stored, then restarts it
   * with the kind at that position. For example, positions 1, 2, 1 store [a, b] and leave [c]. A
   * call with position 0 only flushes.
   */
  private static void recordExpansion(int wanted, int position) 
  {
  	if (position >= 100)
  		return;
  	if (position == expansionLength + 1) {
  		expansionBuffer[expansionLength++] = wanted;
  		return;
  	}
  	if (expansionLength == 0)
  		return;
        currentExpansion = new int[expansionLength];
        for (int i = 0; i < expansionLength; i++)
	  		currentExpansion[i] = expansionBuffer[i];
        boolean duplicate = false;
        for (Enumeration e = expansions.elements(); e.hasMoreElements(); ) {
        	int[] existingExpansion = (int[])e.nextElement();
		if (existingExpansion.length == currentExpansion.length) {
			duplicate = true;
			for (int i = 0; i < currentExpansion.length; i++)
				if (existingExpansion[i] != currentExpansion[i]) {
					duplicate = false;
					break;
				}
			if (duplicate)
				break;
      		}
      	}
        if (!duplicate)
      		expansions.addElement(currentExpansion);
      	if (position != 0) {
      		int[] buffer = expansionBuffer;
      		expansionLength = position;
       		buffer[position - 1] = wanted;
      	}
  }

  /** 
   * <p>Generate ParseException.</p>
   */
  public static final ParseException generateParseError()
  {
    // Every expected kind becomes a one-token sequence. The union comes from the kind named by the
    // failing consume, plus the masks of every error slot recorded at the current token position.
    // The lookahead replay then adds longer sequences.
    expansions.removeAllElements();

    final boolean[] tokenSet = new boolean[73];

    for (int i = 0; i < 73; i++) {
      tokenSet[i] = false;
    }
    if (lastErrorKind >= 0) {
      tokenSet[lastErrorKind] = true;
      lastErrorKind = -1;
    }

    for (int errorIndex = 0; errorIndex < 31; errorIndex++) {
      if (lastErrorPositions[errorIndex] == tokenCounter) {
        for (int j = 0; j < 32; j++) {
          if ((expectedMaskLow[errorIndex] & (1 << j)) != 0)  tokenSet[j] = true;
          if ((expectedMaskMid[errorIndex] & (1 << j)) != 0) tokenSet[32 + j] = true;
          if ((expectedMaskHigh[errorIndex] & (1 << j)) != 0) tokenSet[64 + j] = true;
        }
      }
    }
    for (int i = 0; i < 73; i++) {
      if (tokenSet[i]) {
        currentExpansion = new int[1];
        currentExpansion[0] = i;
        expansions.addElement(currentExpansion);
      }
    }
    expansionLength = 0;
    processLookaheads();

    recordExpansion(0,0); // flush the pending expansion

    final int[][] exptokseq = new int[expansions.size()][];
    for (int i = 0; i < expansions.size(); i++) {
      exptokseq[i] = (int[])expansions.elementAt(i);
    }
    // tokenHead is the last token consumed, because consumeToken restores it before throwing.
    return new ParseException(tokenHead, exptokseq, ParserConstants.tokenImage);
  }

  /** 
   * <p>No-op.</p>
   */
  public static final void clearLookaheadA()
  {
  }

  /** 
   * <p>No-op.</p>
   */
  public static final void clearLookaheadB()
  {
  }

  /** 
   * <p>Replays the pending lookahead scans to collect expected token
   * sequences.</p> 
   */
  private static final void processLookaheads()
  {
    inLookahead = true;
    for (int i = 0; i < 2; i++) {
      LookaheadState state = lookaheadStates[i];
      do {
        if (state.expiry > tokenCounter) {
          scanBudget = state.budget;
          scanPointer = scanStart = state.startToken;
          switch (i) {
            case 0:
              scanScientific();
              break;
            case 1:
              scanFraction();
              break;
          }
        }
        state = state.next;
      } while (state != null);
    }
    inLookahead = false;
  }

  /** 
   * <p>Records a lookahead attempt for the scan routine with the given
   * index.</p> 
   */
  private static final void addLookaheadState(int index, int budget)
  {
    LookaheadState rec = lookaheadStates[index];
    while (rec.expiry > tokenCounter) {
      if (rec.next == null) rec = rec.next = new LookaheadState();
      else rec = rec.next;
    }
    rec.expiry = tokenCounter + budget - scanBudget;
    rec.startToken = tokenHead;
    rec.budget = budget;
  }

  private static boolean initialized = false;

  public static TokenManager tokenManager;
  public static Token tokenHead;
  public static Token nextNode;
  /**
   * -1 means unknown and forces nextTokenKind to read the next token.
   */
  private static int nextKind;
  /**
   * Counts consumed tokens. Error slots and lookahead expiry compare positions against it.
   */
  private static int tokenCounter;

  // Lookahead variables.
  private static Token scanPointer;
  /**
   * scanStart marks the furthest token the current scan has reached. Only steps taken there spend
   * scanBudget.
   */
  private static Token scanStart;
  private static int scanBudget;
  /**
   * When set, peekToken counts from scanPointer instead of tokenHead.
   */
  public static boolean useScanPointer = false;
  private static boolean scanFailed;
}
