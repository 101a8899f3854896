package com.tf.xcom.format.parser;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * Compiles format codes the way FormatCode.compile does and checks the byte code: the section
 * count, one u16 start offset per section, then the opcodes and their operands.
 */
class FormulaParserTest {

  private static final StringCharStream INPUT = new StringCharStream();

  private static byte[] compile(String code) throws ParseException {
    INPUT.setInput(code);
    FormulaParser.reInitStatic(INPUT);
    return FormulaParser.buildBytecode();
  }

  private static void assertCode(String code, int... expected) throws ParseException {
    final byte[] bytes = compile(code);
    final int[] actual = new int[bytes.length];
    for (int i = 0; i < bytes.length; i++) {
      actual[i] = bytes[i] & 0xff;
    }
    assertArrayEquals(expected, actual, code);
  }

  @Test
  void numberSections() throws ParseException {
    // 2 = decimal: flags (1 percent, 2 grouping), scaling commas, integer and fraction
    // placeholder counts; 100/101 open the integer/fraction digits, 7 # 8 0, 10 the point.
    assertCode("#,##0.00;[Red]-0", 2, 5, 0, 19, 0,
        2, 2, 0, 4, 2, 100, 7, 7, 7, 8, 10, 101, 8, 8,
        2, 0, 0, 1, 0, 40, 0, 0, 255, 255, 39, '-', 0, 100, 8);
    assertCode("0.00%", 1, 3, 0, 2, 1, 0, 1, 2, 100, 8, 10, 101, 8, 8, 39, '%', 0);
    assertCode("#,##0,", 1, 3, 0, 2, 2, 1, 4, 0, 100, 7, 7, 7, 8);
    // fullwidth characters count as their ASCII forms
    assertArrayEquals(compile("#,##0"), compile("\uFF03\uFF0C\uFF03\uFF03\uFF10"));
    assertCode("0;(0);\"zero\"", 3, 7, 0, 14, 0, 27, 0,
        2, 0, 0, 1, 0, 100, 8,
        2, 0, 0, 1, 0, 39, '(', 0, 100, 8, 39, ')', 0,
        43, 8, 'z', 0, 'e', 0, 'r', 0, 'o', 0);
  }

  @Test
  void scientificAndFractions() throws ParseException {
    // 3 = scientific: flags (2 sign shown, 4 upper-case E), three counts; 11 the E, 102 its digits.
    assertCode("0.00E+00", 1, 3, 0, 3, 6, 1, 2, 2, 100, 8, 10, 101, 8, 8, 11, 102, 8, 8);
    assertCode("0.0e-0", 1, 3, 0, 3, 0, 1, 1, 1, 100, 8, 10, 101, 8, 11, 102, 8);
    // the sign right after the E sets the flag, a literal after it follows the 11
    assertCode("0.00E+ 00", 1, 3, 0, 3, 6, 1, 2, 2,
        100, 8, 10, 101, 8, 8, 11, 39, ' ', 0, 102, 8, 8);
    // a point first before the E still closes the integer digits
    assertCode("0. E+00", 1, 3, 0, 3, 6, 1, 0, 2, 100, 8, 10, 11, 102, 8, 8);
    // 4 = fraction: flags (4 approximate), whole/numerator/denominator counts, u16 denominator.
    assertCode("# ?/?", 1, 3, 0, 4, 4, 1, 1, 1, 0, 0, 100, 7, 39, ' ', 0, 103, 9, 12, 104, 9);
    assertCode("# ??/16", 1, 3, 0, 4, 0, 1, 2, 2, 16, 0,
        100, 7, 39, ' ', 0, 103, 9, 9, 12, 104, 9, 9);
  }

  @Test
  void datesAndTimes() throws ParseException {
    // 5 = date/time: flags (1 24-hour, 2 date, 4 time), fraction-of-second digits.
    assertCode("yyyy-mm-dd", 1, 3, 0, 5, 3, 0, 29, 39, '-', 0, 35, 39, '-', 0, 31);
    assertCode("h:mm AM/PM", 1, 3, 0, 5, 4, 0, 19, 77, 22, 39, ' ', 0, 17);
    assertCode("[h]:mm:ss.00", 1, 3, 0, 5, 5, 2, 14, 1, 77, 22, 77, 24, 26);
    // in a date section g and e are the era and its year
    assertCode("ggge", 1, 3, 0, 5, 3, 0, 76, 72);
  }

  @Test
  void textGeneralAndLiterals() throws ParseException {
    assertCode("\"Total: \"@", 1, 3, 0,
        43, 14, 'T', 0, 'o', 0, 't', 0, 'a', 0, 'l', 0, ':', 0, ' ', 0, 1);
    assertCode("General", 1, 3, 0, 0);
    assertCode("\\x*-0_)", 1, 3, 0, 2, 0, 0, 1, 0,
        39, 'x', 0, 42, '-', 0, 100, 8, 41, ')', 0);
  }

  @Test
  void bracketCodes() throws ParseException {
    assertCode("[$-409]yyyy", 1, 3, 0, 5, 3, 0,
        44, 10, '$', 0, '-', 0, '4', 0, '0', 0, '9', 0, 29);
    assertCode("[$\u20AC-407]0", 1, 3, 0, 2, 0, 0, 1, 0,
        45, 1, 0xAC, 0x20, 6, '4', 0, '0', 0, '7', 0, 100, 8);
    assertCode("[DBNum1]0", 1, 3, 0, 2, 0, 0, 1, 0, 47, 1, 100, 8);
  }

  @Test
  void conditions() throws ParseException {
    // 6 = condition: operator, double, u16 index of the next section.
    assertCode("[<=10]0;0", 1, 3, 0, 6, 4, 0, 0, 0, 0, 0, 0, 36, 64, 22, 0,
        2, 0, 0, 1, 0, 100, 8, 2, 0, 0, 1, 0, 100, 8);
    // a colour before the condition and the text closing a conditional section are kept
    assertCode("[Red][>100]0;0", 1, 3, 0, 6, 3, 0, 0, 0, 0, 0, 0, 89, 64, 27, 0,
        40, 0, 0, 255, 255, 2, 0, 0, 1, 0, 100, 8, 2, 0, 0, 1, 0, 100, 8);
    assertCode("[<1]\"small\";\"big\"", 1, 3, 0, 6, 2, 0, 0, 0, 0, 0, 0, 240, 63, 27, 0,
        43, 10, 's', 0, 'm', 0, 'a', 0, 'l', 0, 'l', 0, 43, 6, 'b', 0, 'i', 0, 'g', 0);
  }

  @Test
  void invalidCodesThrowParseException() {
    for (String code : new String[] {"\"abc", "[foo]0", "0*", "0;0;0;0", "0.0E0", "[Red][Blue]0", "ss0"}) {
      assertThrows(ParseException.class, () -> compile(code), code);
    }
  }
}
