package com.tf.xcom.format;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

import com.tf.xcom.ccformat.format.FormatStringTable;

class FormatCodeTest {

    private static String format(String code, double value) {
        char[] text = new FormatCode(code).formatNumber(value, false);
        return text == null ? null : new String(text);
    }

    @Test
    void formatsNumbersWithACode() {
        assertEquals("1,234.50", format("#,##0.00", 1234.5));
        assertEquals("12.50%", format("0.00%", 0.125));
        assertEquals("1.23E+04", format("0.00E+00", 12345));
        assertEquals("1 1/2", format("# ?/?", 1.5));
        // a fraction that rounds up to a whole shows the next whole number, the fraction blank
        assertEquals("3 \uFFFF_0\uFFFF_/\uFFFF_0", format("# ?/4", 2.9));
        assertEquals("(5)", format("0;(0);\"zero\"", -5));
        assertEquals("zero", format("0;(0);\"zero\"", 0));
        // the colour marker: \uFFFF, 'c', then the ARGB colour in two chars
        assertEquals("\uFFFFc\uFFFF\u00005", format("[Red]0", 5));
        assertEquals("1234.5", format("General", 1234.5));
        assertEquals("0.333333333", format("General", 1.0 / 3));
        assertEquals("-1.23457E+11", format("General", -123456789012.0));
        assertNull(format("0", Double.NaN));
    }

    @Test
    void keepsTheSignOfANegativeNumberShownByOptionalDigits() {
        assertEquals("-0.5", format("0.#", -0.5));
        assertEquals("-0.5", format("0.?", -0.5));
    }

    @Test
    void padsZeroPlaceholdersPastALiteral() {
        assertEquals("000-01-2345", format("000\\-00\\-0000", 12345));
        assertEquals("0.0-05", format("0.0\\-00", 0.005));
    }

    @Test
    void writesDigitsWithoutUnitSymbolsWhereThePatternHasNone() {
        // the fourth NumDB pattern maps no digits and has no unit symbols
        NumberFormatter digits = new NumberFormatter(new StringBuffer(), 4);
        digits.setLocale(Locale.ROOT);
        digits.appendDigits("1234567890123".toCharArray(), 0, 13, 13, false);
        assertEquals("1234567890123", new String(digits.getContents()));
    }

    @Test
    void formatsDatesAndTimesFromASerial() {
        assertEquals("2023-03-15", format("yyyy-mm-dd", 45000));
        assertEquals("6:00 PM", format("h:mm AM/PM", 0.75));
        assertEquals("mercredi 15 mars 2023", format("[$-40C]dddd d mmmm yyyy", 45000));
        assertNull(format("yyyy-mm-dd", -1));
    }

    @Test
    void formatsWithTwoCodesFromTwoThreadsAtOnce() throws Exception {
        ExecutorService pool = Executors.newFixedThreadPool(2);
        try {
            Future<Boolean> number = pool.submit(() -> formatsAgain("#,##0.00", 1234.5, "1,234.50"));
            Future<Boolean> date = pool.submit(() -> formatsAgain("yyyy-mm-dd", 45000, "2023-03-15"));
            assertTrue(number.get());
            assertTrue(date.get());
        } finally {
            pool.shutdown();
        }
    }

    private static boolean formatsAgain(String code, double value, String expected) {
        FormatCode format = new FormatCode(code);
        for (int i = 0; i < 20000; i++) {
            char[] text = format.formatNumber(value, false);
            if (text == null || !expected.equals(new String(text))) {
                return false;
            }
        }
        return true;
    }

    @Test
    void formatsText() {
        assertEquals("Total: abc", new String(new FormatCode("\"Total: \"@").formatString("abc")));
    }

    @Test
    void reportsACodeThatDoesNotCompile() {
        FormatCode code = new FormatCode("0.00");
        assertThrows(FormatRuntimeException.class, () -> code.parse("\"open", true));
        // a literal longer than the one length byte of the compiled code can count
        assertThrows(FormatRuntimeException.class,
                () -> code.parse("\"" + "x".repeat(128) + "\"0", true));
        assertEquals("0.00", code.getText(true));
        code.parse("0%", true);
        assertEquals("50%", new String(code.formatNumber(0.5, false)));
    }

    @Test
    void classifiesCodesPastTheirOperands() {
        assertEquals(0x08000000, new FormatCode("\"ab\"@").getType());
        assertEquals(0x08000000, new FormatCode("\\-@").getType());
        assertEquals(new FormatCode("0").getType(), new FormatCode("[<10]0;0").getType());
    }

    @Test
    void tellsNumbersDatesAndTextApart() {
        FormatCode number = new FormatCode("0");
        FormatCode date = new FormatCode("yyyy-mm-dd");
        FormatCode text = new FormatCode("@");
        assertTrue(number.isNumeric());
        assertFalse(date.isNumeric());
        assertTrue(date.isDate());
        assertFalse(number.isDate());
        assertFalse(new FormatCode("General").isDate());
        assertTrue(text.isStringType(text.getType()));
        assertFalse(text.isStringType(new FormatCode("0%").getType()));
    }

    @Test
    void convertsBetweenDisplayAndInternalPatterns() {
        assertEquals("#,##0.00 [Red]", FormatCode.unescape("#,##0.00 [Red]"));
        assertEquals("0.", FormatCode.escape("0."));
        // a grouping separator at the end is kept as a literal
        assertEquals("#,##0\\,", FormatCode.unescape("#,##0,"));
    }

    @Test
    void convertsGermanPatterns() {
        Locale previous = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            FormatPatternConverter german = new FormatPatternConverter();
            assertEquals("#,##0.00", german.toInternalPattern("#.##0,00"));
            assertEquals("#.##0,00 [Rot]", german.toDisplayPattern("#,##0.00 [Red]"));
            assertEquals("h:mm:ss TT.MM.JJJJ", german.toDisplayPattern("h:mm:ss dd/mm/yyyy"));
            assertEquals("mm:ss", german.toDisplayPattern("mm:ss"));
            assertEquals("[Gr\u00FCn]0;[Magenta]0", german.toDisplayPattern("[Green]0;[Magenta]0"));
        } finally {
            Locale.setDefault(previous);
            new NumberFormatData();
        }
    }

    @Test
    void namesColoursInTheLocale() {
        Locale previous = Locale.getDefault();
        try {
            Locale.setDefault(Locale.FRANCE);
            assertEquals("[Rouge]0;[Bleu]0", new FormatPatternConverter().toDisplayPattern("[Red]0;[Blue]0"));
            assertEquals("[Red]0;[Blue]0", new FormatPatternConverter().toInternalPattern("[Rouge]0;[Bleu]0"));
            Locale.setDefault(Locale.JAPAN);
            assertEquals("[\u9752]0", new FormatPatternConverter().toDisplayPattern("[Blue]0"));
        } finally {
            Locale.setDefault(previous);
            new NumberFormatData();
        }
    }

    @Test
    void parsesTypedInput() {
        FormatStringTable table = new FormatStringTable();
        ParseResult result = new ParseResult();
        e.parse(table, result, "3/14/2024", false);
        assertEquals(45365, result.value);
        assertEquals("m/d/yyyy", ((FormatCode) table.getElements()[result.shortValue]).getText(true));
        assertThrows(NumberFormatException.class, () -> e.parse(table, new ParseResult(), "3//x", false));
    }

    @Test
    void readsTheSeparatorsOfTheLocale() {
        try {
            NumberFormatData german = new NumberFormatData(Locale.GERMAN);
            assertEquals(',', german.getDecimalSeparator());
            assertEquals('.', german.getGroupingSeparator());
            assertEquals('-', german.getMinusSign());
        } finally {
            // loading a locale sets the default separators; take back the JVM's
            new NumberFormatData();
        }
    }
}
