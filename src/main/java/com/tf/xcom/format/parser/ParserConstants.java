/*
 * Defines the numeric token kinds, the lexical state numbers and tokenImage, a table of printable
 * token names for the format parser. tokenImage is indexed by kind: entry k names the token whose
 * constant is k. ParseException.getMessage reads a table indexed this way to print the tokens it
 * met and the ones it expected. Kinds 20, 63, 65, 67, 69, 70 and 71 have no constant, and their
 * slots hold "<token of kind n>" names that keep the later entries aligned.
 */
package com.tf.xcom.format.parser;

/**
 * The interface describes constants used in Parser.
 *
 */
public interface ParserConstants {
  /**
   * Kind 0 ends the input. ParseException.getMessage stops printing the tokens it met at a kind-0
   * token and prints tokenImage[0] in its place. An expected sequence that ends in 0 gets no
   * trailing "...".
   */
  int TOKEN_EOF                    =  0;
  int TOKEN_NEWLINE                =  1;  // "\n"
  int TOKEN_COMMERCIAL_MARK        =  2;  // <COMMERCIAL_MARK>
  int TOKEN_GENERAL                =  3;  // <GENERAL>
  int TOKEN_SEMICOLON              =  4;  // <SEMICOLON>
  int TOKEN_NUMBER_SIGN            =  5;  // <NUMBER_SIGN>
  int TOKEN_DIGIT_ZERO             =  6;  // <DIGIT_ZERO>
  int TOKEN_QUESTION_MARK          =  7;  // <QUESTION_MARK>
  int TOKEN_PERCENT                =  8;  // <PERCENT>
  int TOKEN_SLASH                  =  9;  // <SLASH>
  int TOKEN_EXPONENT               = 10;  // <EXPONENT>
  int TOKEN_COMMA                  = 11;  // <COMMA>
  int TOKEN_MINUS                  = 12;  // <MINUS>
  int TOKEN_PLUS                   = 13;  // <PLUS>
  int TOKEN_FULL_STOP              = 14;  // <FULL_STOP>
  int TOKEN_SPACE                  = 15;  // <SPACE>
  int TOKEN_LOCALE_CODE            = 16;  // <LOCALE_CODE>
  int TOKEN_DOLLAR                 = 17;  // <DOLLAR>
  int TOKEN_CODE                   = 18;  // <CODE>
  int TOKEN_ALPHABET               = 19;  // <ALPHABET>
  /**
   * The numbering skips 20 here; tokenImage keeps a placeholder at index 20 so that DBNUM's name
   * stays at index 21.
   */
  int TOKEN_DBNUM                  = 21;  // <DBNUM>
  int TOKEN_CURRENCY_CODE          = 22;  // <CURRENCY_CODE>
  int TOKEN_M_SERIES               = 23;  // <M_SERIES>
  int TOKEN_D_SERIES               = 24;  // <D_SERIES>
  int TOKEN_Y_SERIES               = 25;  // <Y_SERIES>
  int TOKEN_H_SERIES               = 26;  // <H_SERIES>
  int TOKEN_S_SERIES               = 27;  // <S_SERIES>
  int TOKEN_A_SERIES               = 28;  // <A_SERIES>
  int TOKEN_E_SERIES               = 29;  // <E_SERIES>
  int TOKEN_G_SERIES               = 30;  // <G_SERIES>
  int TOKEN_AMPM                   = 31;  // <AMPM>
  int TOKEN_AP                     = 32;  // <AP>
  int TOKEN_AMPM_CN                = 33;  // <AMPM_CN>
  int TOKEN_COLON                  = 34;  // <COLON>
  int TOKEN_FULL_HOUR              = 35;  // <FULL_HOUR>
  int TOKEN_FULL_MINUTE            = 36;  // <FULL_MINUTE>
  int TOKEN_FULL_SECOND            = 37;  // <FULL_SECOND>
  int TOKEN_CHAR                   = 38;  // <CHAR>
  int TOKEN_BLACK                  = 39;  // <BLACK>
  int TOKEN_BLUE                   = 40;  // <BLUE>
  int TOKEN_CYAN                   = 41;  // <CYAN>
  int TOKEN_GREEN                  = 42;  // <GREEN>
  int TOKEN_MAGENTA                = 43;  // <MAGENTA>
  int TOKEN_RED                    = 44;  // <RED>
  int TOKEN_WHITE                  = 45;  // <WHITE>
  int TOKEN_YELLOW                 = 46;  // <YELLOW>
  int TOKEN_LEFT_BARKET            = 47;  // <LEFT_BARKET>
  int TOKEN_RIGHT_BARKET           = 48;  // <RIGHT_BARKET>
  int TOKEN_CONDITION              = 49;  // <CONDITION>
  int TOKEN_EQ                     = 50;  // <EQ>
  int TOKEN_NEQ                    = 51;  // <NEQ>
  int TOKEN_LT                     = 52;  // <LT>
  int TOKEN_GT                     = 53;  // <GT>
  int TOKEN_LET                    = 54;  // <LET>
  int TOKEN_GET                    = 55;  // <GET>
  int TOKEN_NUMBER                 = 56;  // <NUMBER>
  int TOKEN_STAR                   = 57;  // <STAR>
  int TOKEN_MULTIPLY               = 58;  // <MULTIPLY>
  int TOKEN_EXP                    = 59;  // <EXP>
  int TOKEN_FLOAT                  = 60;  // <FLOAT>
  int TOKEN_INTEGER                = 61;  // <INTEGER>
  int TOKEN_DIGIT                  = 62;  // <DIGIT>
  /**
   * From 62 to 68, only the even kinds have constants; the odd kinds between them have only
   * placeholder names in tokenImage.
   */
  int TOKEN_FORCE_SPACE            = 64;  // <FORCE_SPACE>
  int TOKEN_FILL_CHAR              = 66;  // <FILL_CHAR>
  int TOKEN_FORCE_CHAR             = 68;  // <FORCE_CHAR>
  /**
   * 72 is the highest kind, and tokenImage has 73 entries, so its last index is 72. A new kind
   * must have its name placed at the same index.
   */
  int TOKEN_STRING                 = 72;  // <STRING>

  /**
   * Lexical state number.
   */
  int STATE_0                      = 0;
  /**
   * The state numbers run from 0 to 5 in a row and share no numbering with the token kinds.
   */
  int STATE_1                      = 1;
  int STATE_2                      = 2;
  int STATE_3                      = 3;
  int STATE_4                      = 4;
  int STATE_5                      = 5;

  /**
   * Entry 1 is the newline shown in quotes; the Java text "\"\\n\"" holds a quote, a backslash, n
   * and a quote, so messages print it escaped rather than breaking the line. All the other entries
   * are bracketed names.
   */
  String[] tokenImage = {
    "<EOF>",
    "\"\\n\"",
    "<COMMERCIAL_MARK>",
    "<GENERAL>",
    "<SEMICOLON>",
    "<NUMBER_SIGN>",
    "<DIGIT_ZERO>",
    "<QUESTION_MARK>",
    "<PERCENT>",
    "<SLASH>",
    "<EXPONENT>",
    "<COMMA>",
    "<MINUS>",
    "<PLUS>",
    "<FULL_STOP>",
    "<SPACE>",
    "<LOCALE_CODE>",
    "<DOLLAR>",
    "<CODE>",
    "<ALPHABET>",
    "<token of kind 20>",
    "<DBNUM>",
    "<CURRENCY_CODE>",
    "<M_SERIES>",
    "<D_SERIES>",
    "<Y_SERIES>",
    "<H_SERIES>",
    "<S_SERIES>",
    "<A_SERIES>",
    "<E_SERIES>",
    "<G_SERIES>",
    "<AMPM>",
    "<AP>",
    "<AMPM_CN>",
    "<COLON>",
    "<FULL_HOUR>",
    "<FULL_MINUTE>",
    "<FULL_SECOND>",
    "<CHAR>",
    "<BLACK>",
    "<BLUE>",
    "<CYAN>",
    "<GREEN>",
    "<MAGENTA>",
    "<RED>",
    "<WHITE>",
    "<YELLOW>",
    "<LEFT_BARKET>",
    "<RIGHT_BARKET>",
    "<CONDITION>",
    "<EQ>",
    "<NEQ>",
    "<LT>",
    "<GT>",
    "<LET>",
    "<GET>",
    "<NUMBER>",
    "<STAR>",
    "<MULTIPLY>",
    "<EXP>",
    "<FLOAT>",
    "<INTEGER>",
    "<DIGIT>",
    "<token of kind 63>",
    "<FORCE_SPACE>",
    "<token of kind 65>",
    "<FILL_CHAR>",
    "<token of kind 67>",
    "<FORCE_CHAR>",
    "<token of kind 69>",
    "<token of kind 70>",
    "<token of kind 71>",
    "<STRING>"
  };
}
