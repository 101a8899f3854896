/*
 * Holds one number-format pattern string together with the byte code compiled from it, and answers
 * formatting, parsing and type questions by passing those bytes to static helpers that every
 * instance shares. Compilation runs through a static tokenizer and parser, and the shared helpers
 * are only called while holding the class lock. A code that fails to compile gets a fixed default
 * byte array from setSource, while parse throws instead. The static initializer picks a locale and
 * builds the helpers. It also builds three shared codes from the default date patterns, which back
 * formatDate, formatGeneral and formatTime.
 */
package com.tf.xcom.format;

import com.tf.common.i18n.I18nLocales;
import com.tf.xcom.format.parser.FormulaParser;
import com.tf.xcom.format.parser.StringCharStream;
import java.util.Locale;

public class FormatCode {

	public static final int CLASS_NUMBER = 0x02000000;
	public static final int CLASS_DATE = 0x04000000;
	public static final int CLASS_TIME = 0x04000000;
	public static final int CLASS_FRACTION = 0x08000000;
	/**
	 * The top byte of a type holds its class (getType gives CLASS_NUMBER, CLASS_DATE or TYPE_TEXT
	 * there), the next byte the boolean or currency flags, then a percent byte, and the low byte
	 * the section.
	 */
	public static final int TYPE_MASK = 0xff000000;
	public static final int TYPE_TEXT = 0x08000000;
	public static final int TYPE_BOOLEAN = 0x00020000;
	public static final int TYPE_DATE_FLAG = 0x00040000;
	public static final int TYPE_CURRENCY = 0x00FF0000;
	public static final int TYPE_CURRENCY_MASK = 0x00FF0000;
	/**
	 * isPercentType needs every bit of this byte set, so a type with only some of these bits set
	 * is not percent.
	 */
	public static final int TYPE_PERCENT = 0x0000FF00;
	/**
	 * Section helpers compare the whole low byte, so a type whose low byte is 3 matches none of
	 * them.
	 */
	public static final int SECTION_FIRST = 1;
	public static final int SECTION_SECOND = 2;
	public static final int SECTION_FOURTH = 4;
	public static final int SECTION_MASK = 255;
	private static final int HOURS_PER_DAY = 24;
	private static final int MINUTES_PER_HOUR = 60;
	private static final int SECONDS_PER_MINUTE = 60;
	// returned by compile() when the pattern cannot be compiled
	private static byte[] DEFAULT_BYTES = new byte[] {
		0x01,
		0x03,
		0,
		0
	};
	/**
	 * Set once in the static block below and never changed afterwards.
	 */
	protected static Locale defaultLocale;
	protected static final DateFormatData formatter;
	protected static final NumberFormatData stringTable = new NumberFormatData();
	/**
	 * One tokenizer serves every compilation; build points it at new input each time, which is why
	 * compilation is serialized.
	 */
	private static StringCharStream tokenizer = new StringCharStream();
	private static FormulaParser encoder = new FormulaParser(tokenizer);
	private static FormatPatternConverter textCodec = new FormatPatternConverter();
	private static DateFormatData defaultFormatter;
	/**
	 * These three shared codes are created in the static block from default date patterns 1, 2 and
	 * 0.
	 */
	private static FormatCode generalFormat;
	private static FormatCode timeFormat;
	private static FormatCode dateFormat;
	private static NumericFormatter numberFormatter;
	private static TextFormatter textFormatter;
	private static FormatTypeResolver typeDetector;
	private static DateParser dateConverter;
	/**
	 * Compiled form of source, read by the shared formatters; setSource and parse replace it.
	 */
	private byte[] bytes;

	// format code
	private String source;

	public FormatCode() {}

	public String toString() {
		return getText(true);
	}

	public FormatCode(String source) {
		this(source, true);
	}

	public FormatCode(String source, boolean internal) {
		setSource(source, internal);
	}

	/**
	 * With internal false the display pattern is first converted to internal form. Source is
	 * stored even when compilation fails, in which case bytes becomes DEFAULT_BYTES.
	 */
	public final void setSource(String source, boolean internal) {
		if (!internal) {
			source = textCodec.toInternalPattern(source);
		}

		this.source = source;
		setBytes(compile(source));
	}

	private final void setBytes(byte[] code) {
		bytes = code;
	}

	/**
	 * Like setSource, but a code that does not compile throws FormatRuntimeException and leaves this
	 * format as it was.
	 */
	public final void parse(String source, boolean internal) {
		// Any failure, including one from the pattern conversion, surfaces only as a
		// FormatRuntimeException with no cause attached.
		try {
			String code = internal ? source : textCodec.toInternalPattern(source);
			setBytes(build(code));
			this.source = code;
		} catch (Exception exc) {
			throw new FormatRuntimeException();
		}
	}

	/**
	 * Every Throwable, Errors included, is swallowed here and the default bytes are returned.
	 */
	public static final synchronized byte[] compile(String source) {
		try {
			return build(source);
		} catch (Throwable exc) {

		}

		return DEFAULT_BYTES;
	}

	/**
	 * Tokenizer and parser state are static, so this runs under the class lock; reInitStatic
	 * resets the parser to read the freshly set input.
	 */
	private static synchronized byte[] build(String source) throws Exception {
		tokenizer.setInput(source);
		FormulaParser.reInitStatic(tokenizer);
		return FormulaParser.buildBytecode();
	}

	public static final synchronized String unescape(String code) {
		return textCodec.toInternalPattern(code);
	}

	public static final synchronized String escape(String code) {
		return textCodec.toDisplayPattern(code);
	}

	/**
	 * With internal false the stored internal pattern is converted back to display form on each
	 * call.
	 */
	public final synchronized String getText(boolean internal) {
		return internal ? source : textCodec.toDisplayPattern(source);
	}

	public synchronized char[] formatNumber(double value, boolean is1904) {
		// The formatters are static and shared by every code, so they are used under the class lock.
		synchronized (FormatCode.class) {
			return numberFormatter.formatNumber(bytes, value, is1904);
		}
	}

	/**
	 * For example, Integer 5 is formatted as the number 5.0, while a non-Number such as "abc" goes
	 * through the text formatter via toString.
	 */
	public synchronized char[] formatObject(Object value, boolean is1904) {
		if (value instanceof Number) {
			return formatNumber(((Number) value).doubleValue(), is1904);
		} else if ( value == null ) {
			return null;
		} else {
			return formatString(value.toString());
		}
	}

	public synchronized char[] formatBoolean(boolean value) {
		// Booleans are formatted through the text path as the strings TRUE or FALSE, not as
		// numbers.
		return formatString(value ? "TRUE" : "FALSE");
	}

	public synchronized char[] formatString(String value) {
		synchronized (FormatCode.class) {
			return textFormatter.formatText(bytes, value);
		}
	}

	public synchronized double toDouble(TokenStream tokens, boolean is1904) {
		synchronized (FormatCode.class) {
			return dateConverter.parse(tokens, bytes, is1904);
		}
	}

	/**
	 * The type is resolved from the bytes on every call and is never cached.
	 */
	public final synchronized int getType() {
		synchronized (FormatCode.class) {
			return typeDetector.resolveType(bytes);
		}
	}

	public final synchronized boolean isNumeric() {
		return isNumericType(getType());
	}

	public static final boolean isNumericType(int type) {
		// For example, type 0x02000101 masks to 0x02000000, so it is numeric and its low byte
		// marks the first section.
		return ((type & TYPE_MASK) == CLASS_NUMBER);
	}

	/**
     *
     * @param type Type according to {@link FormatCode#getType()} for the object.
     */
	public final boolean isStringType(int type) {
		return ((type & TYPE_MASK) == TYPE_TEXT);
	}

	public static final boolean isBooleanType(int type) {
		return ((type & TYPE_CURRENCY_MASK) == TYPE_DATE_FLAG);
	}

	public static final boolean isCurrencyType(int type) {
		return ((type & TYPE_CURRENCY_MASK) == TYPE_CURRENCY);
	}

	public final synchronized boolean isPercent() {
		return isPercentType(getType());
	}

	public static final boolean isPercentType(int type) {
		return ((type & TYPE_PERCENT) == TYPE_PERCENT);
	}

	public final synchronized boolean isTime() {
		return isTimeType(getType());
	}

	public static final boolean isTimeType(int type) {
		return ((type & TYPE_MASK) == CLASS_TIME);
	}

	public static final boolean isFirstSection(int type) {
		return ((type & SECTION_MASK) == SECTION_FIRST);
	}

	public static final boolean isSecondSection(int type) {
		return ((type & SECTION_MASK) == SECTION_SECOND);
	}

	public static final boolean isFourthSection(int type) {
		return ((type & SECTION_MASK) == SECTION_FOURTH);
	}

	public final synchronized boolean isFraction() {
		return isFractionType(getType());
	}

	public static final boolean isFractionType(int type) {
		return ((type & TYPE_MASK) == CLASS_FRACTION);
	}

	public final synchronized boolean isDate() {
		return isDateType(getType());
	}

	public static final boolean isDateType(int type) {
		return ((type & TYPE_MASK) == CLASS_DATE);
	}

	/**
	 * Returns null if formatting throws, including when the formatter returns null and new String
	 * fails on it.
	 */
	public static final String formatGeneral(double value, boolean is1904) {
		try {
			char[] text = generalFormat.formatNumber(value, is1904);
			return new String(text);
		} catch (Exception ignore) {
			return null;
		}
	}

	public static final String formatTime(double value, boolean is1904) {
		try {
			char[] text = timeFormat.formatNumber(value, is1904);
			return new String(text);
		} catch (Exception ignore) {
			return null;
		}
	}

	public static final String formatDate(double value, boolean is1904) {
		try {
			char[] text = dateFormat.formatNumber(value, is1904);
			return new String(text);
		} catch (Exception ignore) {
			return null;
		}
	}

	/**
	 * Only the source strings are compared, never the bytes. A code whose source is null equals
	 * nothing, not even itself.
	 */
	public boolean equals(Object formatCode) {
		FormatCode other = (FormatCode)formatCode;

		if (source != null && other != null && other.source != null && source.equals(other.source)) {
			return true;
		} else {
			return false;
		}
	}

	static {
		// The system locale is kept only for the language and country codes tested below; any
		// other locale falls back to the root locale with empty language and country.
		Locale l = I18nLocales.getLocale();

		if (l.getLanguage().equals("pt") || l.getCountry().equals("BR")) {
			defaultLocale = l;
		} else if (l.getLanguage().equals("it")) {
			defaultLocale = l;
		} else if (l.getLanguage().equals("tr")) {
			defaultLocale = l;
		} else if (l.getLanguage().equals("pl")) {
			defaultLocale = l;
		} else if (l.getLanguage().equals("is")) {
			defaultLocale = l;
		} else if (l.getLanguage().equals("es")) {
			defaultLocale = l;
		} else if (l.getCountry().equals("MX")) {
			defaultLocale = l;
		} else if (l.getLanguage().equals("fr")) {
			defaultLocale = l;
		} else {
			defaultLocale = new Locale("", "");
		}

		// formatter uses the chosen locale, while the shared date, general and time codes come
		// from the no-argument defaultFormatter.
		formatter = new DateFormatData(defaultLocale);
		defaultFormatter = new DateFormatData();
		dateFormat = new FormatCode(defaultFormatter.getDefaultDatePatterns()[0], true);
		generalFormat = new FormatCode(defaultFormatter.getDefaultDatePatterns()[1], true);
		timeFormat = new FormatCode(defaultFormatter.getDefaultDatePatterns()[2], true);
		numberFormatter = new NumericFormatter();
		textFormatter = new TextFormatter();
		typeDetector = new FormatTypeResolver();
		dateConverter = new DateParser();
	}

	/**
	 * Works without any compiled code; the fraction text is built directly from the input value.
	 */
	public static final String formatFraction(double input, boolean html) {
		return new NumberFormatParts(input, html).getText();
	}

	static DateFormatData getDefaultFormatter() {
		return defaultFormatter;
	}
}
