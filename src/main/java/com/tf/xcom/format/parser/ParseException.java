package com.tf.xcom.format.parser;

/**
 * This exception is thrown when parse errors are encountered.
 */
public class ParseException extends Exception {

  /**
   * Creates an exception that describes the failed parse by the
   * "currentToken", "expectedTokenSequences" and "tokenImage" fields.
   * The flag "specialConstructor" is set to true so that
   * "getMessage" builds the message from these fields.
   */
  public ParseException(Token currentTokenVal,
                        int[][] expectedTokenSequencesVal,
                        String[] tokenImageVal
                       )
  {
      // An empty message is passed because getMessage builds the text from the fields below
      // whenever specialConstructor is true.
      super("");
      specialConstructor = true;
      currentToken = currentTokenVal;
      expectedTokenSequences = expectedTokenSequencesVal;
      tokenImage = tokenImageVal;
  }

  /**
   * The following constructors make the exception behave in the
   * normal way - i.e., as documented in the class "Throwable".
   * The fields "currentToken", "expectedTokenSequences" and
   * "tokenImage" do not contain relevant information.
   */

  public ParseException() {
      // These constructors leave the token fields null. getMessage never reads them, because
      // specialConstructor is false.
      super();
      specialConstructor = false;
  }

  public ParseException(String message) {
      super(message);
      specialConstructor = false;
  }

  /**
   * This variable determines which constructor was used to create
   * this object and thereby affects the semantics of the
   * "getMessage" method (see below).
   */
  protected boolean specialConstructor;

  /**
   * This is the last token that has been consumed successfully.
   * The token following this token is the first error token.
   */
  public Token currentToken;

  /**
   * Each entry in this array is an array of integers.  Each array
   * of integers represents a sequence of tokens (by their ordinal
   * values) that is expected at this point of the parse.
   */
  public int[][] expectedTokenSequences;

  /**
   * The images of the tokens, indexed by their kind.
   */
  public String[] tokenImage;

  /**
   * This method has the standard behavior when this object has been
   * created using the standard constructors.  Otherwise, it uses
   * "currentToken" and "expectedTokenSequences" to generate a parse
   * error message and returns it.
   */
  public String getMessage() {
    if (!specialConstructor) {
      return super.getMessage();
    }
    String expected = "";
    int maxSize = 0;
    // Each expected sequence gives one output line. maxSize records the longest sequence so that
    // as many input tokens are echoed. For sequences {4} and {6, 5}, maxSize is 2 and two lines
    // are listed.
    for (int i = 0; i < expectedTokenSequences.length; i++) {
      if (maxSize < expectedTokenSequences[i].length) {
        maxSize = expectedTokenSequences[i].length;
      }
      for (int j = 0; j < expectedTokenSequences[i].length; j++) {
        expected += tokenImage[expectedTokenSequences[i][j]] + " ";
      }
      // A sequence not ending in kind 0 (end of input) could be followed by more tokens, so it is
      // marked with "...".
      if (expectedTokenSequences[i][expectedTokenSequences[i].length - 1] != 0) {
        expected += "...";
      }
      expected += lineSeparator + "    ";
    }
    String retval = "Encountered \"";
    // The echo starts at the token after the last one consumed, that is, at the first offending
    // token.
    Token tok = currentToken.next;
    for (int i = 0; i < maxSize; i++) {
      if (i != 0) retval += " ";
      // Kind 0 is shown by its image rather than its text, and nothing after it is echoed.
      if (tok.kind == 0) {
        retval += tokenImage[0];
        break;
      }
      retval += addEscapes(tok.image);
      tok = tok.next;
    }
    retval += "\"." + lineSeparator;
    // Singular wording is used for one expected sequence, plural otherwise.
    if (expectedTokenSequences.length == 1) {
      retval += "Was expecting:" + lineSeparator + "    ";
    } else {
      retval += "Was expecting one of:" + lineSeparator + "    ";
    }
    retval += expected;
    return retval;
  }

  /**
   * Used to convert raw characters to their escaped version
   * when these raw version cannot be used as part of an ASCII
   * string literal.
   */
  protected String addEscapes(String str) {
      // NUL characters are dropped. The usual control characters, quotes and backslash get
      // backslash escapes. Anything else outside 0x20..0x7e becomes a four-digit hex escape.
      StringBuffer retval = new StringBuffer();
      char ch;
      for (int i = 0; i < str.length(); i++) {
        switch (str.charAt(i))
        {
           case 0 :
              continue;
           case '\b':
              retval.append("\\b");
              continue;
           case '\t':
              retval.append("\\t");
              continue;
           case '\n':
              retval.append("\\n");
              continue;
           case '\f':
              retval.append("\\f");
              continue;
           case '\r':
              retval.append("\\r");
              continue;
           case '\"':
              retval.append("\\\"");
              continue;
           case '\'':
              retval.append("\\\'");
              continue;
           case '\\':
              retval.append("\\\\");
              continue;
           default:
              if ((ch = str.charAt(i)) < 0x20 || ch > 0x7e) {
                 // Pad with zeros and keep the last four digits: 0xe9 gives "000e9", then "00e9".
                 // Integer.toString yields lowercase hex.
                 String s = "0000" + Integer.toString(ch, 16);
                 retval.append("\\u" + s.substring(s.length() - 4, s.length()));
              } else {
                 retval.append(ch);
              }
              continue;
        }
      }
      return retval.toString();
   }

  /**
   * The end of line string for this machine.
   */
  protected String lineSeparator = System.getProperty("line.separator", "\n");
}
