package com.tf.xcom.format.parser;

import java.io.IOException;

import com.tf.xcom.ccutil.CharNormalizer;

/**
 * Token manager of the format code. Like the parser, all state is static, so one input is lexed
 * at a time.
 *
 * Literal text comes as special tokens: kinds 11 to 22, 38 to 46 and 64 to 72. They are chained
 * in front of the next regular token, whose specialToken field refers to the last of them; each
 * special token refers back to the one before it through specialToken and forward through next.
 *
 * Characters are classified after CharNormalizer, so fullwidth forms count as their ASCII ones,
 * while images keep the characters as written.
 */
public class TokenManager implements ParserConstants {

  private static CharSource input;

  /**
   * STATE_0 at the start of a section, STATE_1 once a digit placeholder made it a number section
   * (E is the exponent, G and ':' are literals), STATE_2 once a date element made it a date
   * section (E and G are the era elements).
   */
  private static int lexState;

  /**
   * Set once the newline the CharSource appends has been read; later calls return EOF tokens.
   */
  private static boolean ended;

  private static final int[] DATE_KINDS = {
    TOKEN_Y_SERIES, TOKEN_M_SERIES, TOKEN_D_SERIES, TOKEN_H_SERIES, TOKEN_S_SERIES, TOKEN_E_SERIES,
    TOKEN_G_SERIES
  };

  private static final String[] COLOR_NAMES = {
    "Black", "Blue", "Cyan", "Green", "Magenta", "Red", "White", "Yellow"
  };

  public TokenManager(CharSource stream) {
    reInit(stream);
  }

  public static void reInit(CharSource stream) {
    input = stream;
    lexState = STATE_0;
    ended = false;
  }

  /**
   * Returns the next regular token, with the special tokens before it chained on.
   */
  public static Token getNextToken() {
    Token specialToken = null;
    while (true) {
      Token matchedToken;
      try {
        matchedToken = nextToken();
      } catch (IOException e) {
        matchedToken = newToken(TOKEN_EOF, "");
      }
      final int kind = matchedToken.kind;
      if ((kind >= TOKEN_COMMA && kind <= TOKEN_CURRENCY_CODE)
          || (kind >= TOKEN_CHAR && kind <= TOKEN_YELLOW) || kind >= TOKEN_FORCE_SPACE) {
        if (specialToken != null) {
          matchedToken.specialToken = specialToken;
          specialToken.next = matchedToken;
        }
        specialToken = matchedToken;
      } else {
        matchedToken.specialToken = specialToken;
        return matchedToken;
      }
    }
  }

  private static Token newToken(int kind, String image) {
    Token t = Token.newToken(kind);
    t.kind = kind;
    t.image = image;
    return t;
  }

  private static Token matched(int kind) {
    return newToken(kind, input.getImage());
  }

  private static Token numberToken(int kind) {
    if (lexState == STATE_0) {
      lexState = STATE_1;
    }
    return matched(kind);
  }

  private static Token dateToken(int kind) {
    lexState = STATE_2;
    return matched(kind);
  }

  private static Token nextToken() throws IOException {
    if (ended) {
      return newToken(TOKEN_EOF, "");
    }
    final char c = CharNormalizer.normalize(input.beginToken());
    switch (c) {
      case '\n':
        ended = true;
        return matched(TOKEN_NEWLINE);
      case '@':
        return matched(TOKEN_COMMERCIAL_MARK);
      case ';':
        lexState = STATE_0;
        return matched(TOKEN_SEMICOLON);
      case '#':
        return numberToken(TOKEN_NUMBER_SIGN);
      case '0':
        return numberToken(TOKEN_DIGIT_ZERO);
      case '?':
        return numberToken(TOKEN_QUESTION_MARK);
      case '%':
        return numberToken(TOKEN_PERCENT);
      case '/':
        return matched(TOKEN_SLASH);
      case ',':
        return matched(TOKEN_COMMA);
      case '-':
        return matched(TOKEN_MINUS);
      case '+':
        return matched(TOKEN_PLUS);
      case '.':
        return matched(TOKEN_FULL_STOP);
      case ' ':
        return matched(TOKEN_SPACE);
      case '$':
        return matched(TOKEN_DOLLAR);
      case ':':
        return matched(lexState == STATE_1 ? TOKEN_CHAR : TOKEN_COLON);
      case '_':
        return escaped(TOKEN_FORCE_SPACE);
      case '*':
        return escaped(TOKEN_FILL_CHAR);
      case '\\':
        return escaped(TOKEN_FORCE_CHAR);
      case '"':
        return quoted();
      case '[':
        return bracket();
    }
    if (c >= '1' && c <= '9') {
      return numberToken(TOKEN_DIGIT);
    }
    if (Character.isLetter(c)) {
      return word(c);
    }
    return matched(TOKEN_CHAR);
  }

  /**
   * _x, *x and \x: the image is the character after the mark.
   */
  private static Token escaped(int kind) throws IOException {
    final char c = input.readChar();
    if (c == '\n') {
      input.backup(1);
      return newToken(TOKEN_EOF, "");
    }
    return newToken(kind, String.valueOf(c));
  }

  /**
   * "text": the image is the text between the quotes.
   */
  private static Token quoted() throws IOException {
    final StringBuffer text = new StringBuffer();
    char c;
    while (CharNormalizer.normalize(c = input.readChar()) != '"') {
      if (c == '\n') {
        input.backup(1);
        return newToken(TOKEN_EOF, "");
      }
      text.append(c);
    }
    return newToken(TOKEN_STRING, text.toString());
  }

  /**
   * A bracketed code. The image is the whole bracket, except for [DBNumN], whose image is N. Text
   * that is none of the known codes gives a LEFT_BARKET token, which no rule of the parser takes.
   */
  private static Token bracket() throws IOException {
    final StringBuffer text = new StringBuffer();
    char c;
    while ((c = CharNormalizer.normalize(input.readChar())) != ']') {
      if (c == '\n') {
        input.backup(1);
        return matched(TOKEN_LEFT_BARKET);
      }
      text.append(c);
    }
    final String content = text.toString();
    if (content.length() == 0) {
      return matched(TOKEN_LEFT_BARKET);
    }
    final char first = content.charAt(0);
    if (first == '$') {
      return matched(content.startsWith("$-") ? TOKEN_LOCALE_CODE : TOKEN_CURRENCY_CODE);
    }
    if (first == '<' || first == '>' || first == '=') {
      return matched(TOKEN_CONDITION);
    }
    if (content.length() == 6 && content.regionMatches(true, 0, "DBNum", 0, 5)
        && Character.isDigit(content.charAt(5))) {
      return newToken(TOKEN_DBNUM, content.substring(5));
    }
    for (int i = 0; i < COLOR_NAMES.length; i++) {
      if (content.equalsIgnoreCase(COLOR_NAMES[i])) {
        return matched(TOKEN_BLACK + i);
      }
    }
    final int run = runLength(content);
    if (run == content.length()) {
      switch (Character.toLowerCase(first)) {
        case 'h':
          return dateToken(TOKEN_FULL_HOUR);
        case 'm':
          return dateToken(TOKEN_FULL_MINUTE);
        case 's':
          return dateToken(TOKEN_FULL_SECOND);
      }
    }
    return matched(TOKEN_LEFT_BARKET);
  }

  private static int runLength(String text) {
    int i = 1;
    while (i < text.length()
        && Character.toLowerCase(text.charAt(i)) == Character.toLowerCase(text.charAt(0))) {
      i++;
    }
    return i;
  }

  /**
   * Reads the rest of the word, ignoring case, and keeps it when all of it matches; otherwise it
   * backs up to where it started.
   */
  private static boolean match(String word) throws IOException {
    for (int i = 1; i < word.length(); i++) {
      final char c = CharNormalizer.normalize(input.readChar());
      if (Character.toLowerCase(c) != Character.toLowerCase(word.charAt(i))) {
        input.backup(i);
        return false;
      }
    }
    return true;
  }

  /**
   * Reads the run of the letter c, ignoring case, and returns its length.
   */
  private static int run(char c) throws IOException {
    int length = 1;
    while (Character.toLowerCase(CharNormalizer.normalize(input.readChar()))
        == Character.toLowerCase(c)) {
      length++;
    }
    input.backup(1);
    return length;
  }

  /**
   * Letters: General, the date elements and AM/PM markers, the exponent E, else a one-letter
   * literal.
   */
  private static Token word(char c) throws IOException {
    final char lower = Character.toLowerCase(c);
    if (lower == 'g' && match("General")) {
      return matched(TOKEN_GENERAL);
    }
    if (lower == 'a') {
      if (match("AM/PM")) {
        return dateToken(TOKEN_AMPM);
      }
      if (match("A/P")) {
        return dateToken(TOKEN_AP);
      }
      final int length = run(c);
      if (length >= 3) {
        return dateToken(TOKEN_A_SERIES);
      }
      input.backup(length - 1);
      return matched(TOKEN_ALPHABET);
    }
    if (c == '\u4E0A' && match("\u4E0A\u5348/\u4E0B\u5348")) {
      return dateToken(TOKEN_AMPM_CN);
    }
    if (lower == 'e' && lexState == STATE_1) {
      return matched(TOKEN_EXPONENT);
    }
    final int element = (lexState == STATE_1 ? "ymdhs" : "ymdhseg").indexOf(lower);
    if (element >= 0) {
      run(c);
      return dateToken(DATE_KINDS[element]);
    }
    return matched(TOKEN_ALPHABET);
  }
}
