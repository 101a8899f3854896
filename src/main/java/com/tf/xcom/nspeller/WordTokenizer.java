/*
 * Splits a string into token boundaries: setText stores the text and resets the position, then
 * each next() call moves the position past one run of word, punctuation or separator characters
 * and returns it, or END_POSITION once the text is used up. classify sorts each character, and the
 * skip helpers advance over a run of one kind. scanNextWordEnd can join two words across a
 * punctuation run when both sides are in the same script. getInstance hands out one shared
 * tokenizer, so every caller shares its text and position.
 */
package com.tf.xcom.nspeller;

/**
 * 문자렬자리를 단어자리에서 분석하기 위해서 이용하는 토크나이저입니다.
 */
public class WordTokenizer {

	/** 끝자리. */
	public static int END_POSITION = -1;

	/**
	 * Kinds returned by classify; anything neither a letter, a digit nor punctuation counts as
	 * space.
	 */
	private static final int KIND_SPACE = 1;
	private static final int KIND_WORD = 2;
	private static final int KIND_PUNCT = 3;

	private static WordTokenizer instance = null;
	private String text;
	private int position = 0;
	private static String BRACKET_CHARS = "*(){}[]=<>";
	private static String PUNCT_CHARS = "`~!@#$%^&_-+|\\\"':;/?.,";
	/**
	 * General Punctuation characters listed here are not treated as punctuation by isPunctuation,
	 * so they classify as space.
	 */
	private static String ELLIPSIS_CHARS = "\u2026??";

	public static WordTokenizer getInstance() {
		if (instance == null) {
			instance = new WordTokenizer();
		}
		return instance;
	}

	public void setText(String str) {
		this.text = str;
		this.position = 0;
	}

	public int getPosition() {
		return position;
	}

	/**
	 * Returns the value passed in, unchecked against the text length.
	 */
	public int setPosition(int position) {
		this.position = position;
		return position;
	}

	/**
	 * Example with "ab  cd": calls return 2 (the word), 4 (the two spaces), 6 (the word), then -1.
	 */
	public int next() {
		if (position >= text.length()) {
			return END_POSITION;
		}

		char ch = text.charAt(position);
		switch (classify(ch)) {
		case KIND_SPACE: {
			position = skipSeparators(position + 1);
			break;
		}

		case KIND_WORD: {
			// Hangul and CJK Compatibility runs never absorb punctuation, unlike other words.
			if (isCjkChar(ch)) { // Hangul or CJK compatibility characters
				position = skipCjkRun(position + 1);
			} else {
				position = scanNextWordEnd(position + 1);
			}
			break;
		}

		case KIND_PUNCT: {
			position = skipPunctuation(position + 1);
			break;
		}
		}

		return position;
	}

	/**
	 * returns the next word end pos in the current position.
	 * 
	 * @param oldPosition
	 *            old position.
	 */
	private int scanNextWordEnd(int oldPosition) {

		int newPosition = skipLetterRun(oldPosition);

		if (newPosition >= text.length()) {
			return newPosition;
		}

		switch (classify(text.charAt(newPosition))) {
		case KIND_SPACE: {
			break;
		}

		case KIND_WORD: {
			break;
		}

		case KIND_PUNCT: {
			// Words on both sides of a punctuation run are joined when the last letter before the
			// run shares a script with the char after the run. For example, "A-AA" yields one token.
			int punctPosition = skipPunctuationRun(newPosition);

			// Punctuation that runs to the end of the text stays outside the word.
			if (punctPosition >= text.length()) {
				break;
			}
			switch (classify(text.charAt(punctPosition))) {
			case KIND_WORD: {
				if (isSameScript(text.charAt(newPosition - 1), text
						.charAt(punctPosition))) {
					// ex.. "A-AA" or "a-aa" or "AA-A" -> can be joined
					return scanNextWordEnd(punctPosition + 1);
				}
				// For "a-가" the scripts differ, so the token ends at the hyphen (position 1).
				break;
			}

			default: {
				break;
			}
			}
			// "Joe's" --> is a valid whole word.
			break;
		}
		}
		return newPosition;
	}

	private int skipCjkRun(int oldPosition) {
		int newPosition = skipLetterRun(oldPosition);
		return newPosition;
	}

	private int skipSeparators(int oldPosition) {
		int newPosition = oldPosition;
		while (newPosition < text.length()) {
			char ch = text.charAt(newPosition);
			if (!isSeparator(ch)) {
				break;
			}
			newPosition++;
		}
		return newPosition;
	}

	private int skipPunctuation(int oldPosition) {
		int newPosition = oldPosition;
		while (newPosition < text.length()) {
			char ch = text.charAt(newPosition);
			if (!isPunctuation(ch)) {
				break;
			}
			newPosition++;
		}
		return newPosition;
	}

	private int skipPunctuationRun(int oldPosition) {
		int newPosition = oldPosition;
		while (newPosition < text.length()) {
			char ch = text.charAt(newPosition);
			if (!isPunctuation(ch)) {
				break;
			}
			// A single trailing hyphen is consumed and the run reaches the text end.
			if (ch == '-') {
				if (newPosition + 1 >= text.length()) {
					newPosition++;
					break;
				}
				// Resetting to oldPosition makes the caller see punctuation again and not join, so
				// "aaa--aaa" stops at 3.
				if (text.charAt(newPosition + 1) == '-') {
					// the following "-" repeats so it is not a valid word. For
					// example , "aaa----aaa" - "aaa" and "aaa" should be
					// separated.
					newPosition = oldPosition;
					break;
				}
			}
			newPosition++;
		}
		return newPosition;
	}

	private int skipLetterRun(int oldPosition) {
		int newPosition = oldPosition;
		while (newPosition < text.length()) {
			char ch = text.charAt(newPosition);
			if (!isWordChar(ch)) {
				break;
			}
			// Reads the previous character, so oldPosition must be at least 1; callers pass
			// position + 1. A script change ends the run: "abc가" stops at 3.
			if (!isSameScript(ch, text.charAt(newPosition - 1))) {
				break;
			}
			newPosition++;
		}
		return newPosition;
	}

	private boolean isSeparator(char ch) {
		// Bracket characters are not in PUNCT_CHARS, so classify also treats them as space and
		// skipSeparators passes over them.
		return Character.isWhitespace(ch) || BRACKET_CHARS.indexOf(ch) >= 0;
	}

	/**
	 * returns whether the two characters belong to the same normalized
	 * Character.UnicodeBlock.
	 */
	private boolean isSameScript(char ch1, char ch2) {
		Character.UnicodeBlock uBlock1 = Character.UnicodeBlock.of(ch1);
		Character.UnicodeBlock uBlock2 = Character.UnicodeBlock.of(ch2);
		return normalizeScript(uBlock1) == normalizeScript(uBlock2);
	}

	private Character.UnicodeBlock normalizeScript(
			Character.UnicodeBlock uBlock) {
		// Folding the Latin blocks together keeps accented words such as "café" in one run.
		if (uBlock == Character.UnicodeBlock.BASIC_LATIN
				|| uBlock == Character.UnicodeBlock.LATIN_1_SUPPLEMENT
				|| uBlock == Character.UnicodeBlock.LATIN_EXTENDED_A
				|| uBlock == Character.UnicodeBlock.LATIN_EXTENDED_B
				|| uBlock == Character.UnicodeBlock.LATIN_EXTENDED_ADDITIONAL
				|| uBlock == Character.UnicodeBlock.GENERAL_PUNCTUATION) {
			return Character.UnicodeBlock.BASIC_LATIN;
		}
		return uBlock;
	}

	private boolean isWordChar(char ch) {
		return Character.isLetterOrDigit(ch);
	}

	private boolean isPunctuation(char ch) {
		return PUNCT_CHARS.indexOf(ch) >= 0
				|| (Character.UnicodeBlock.of(ch) == Character.UnicodeBlock.GENERAL_PUNCTUATION
						&& ELLIPSIS_CHARS.indexOf(ch) < 0 && !isSeparator(ch));
	}

	private int classify(char ch) {
		// Letters and digits are checked first, so a digit next to letters stays in the same word.
		if (isWordChar(ch)) {
			return KIND_WORD;
		}
		if (isPunctuation(ch)) {
			return KIND_PUNCT;
		}
		return KIND_SPACE;
	}

	private boolean isCjkChar(char ch) {
		Character.UnicodeBlock uBlock = Character.UnicodeBlock.of(ch);
		return uBlock == Character.UnicodeBlock.HANGUL_COMPATIBILITY_JAMO
				|| uBlock == Character.UnicodeBlock.HANGUL_JAMO
				|| uBlock == Character.UnicodeBlock.HANGUL_SYLLABLES
				|| uBlock == Character.UnicodeBlock.CJK_COMPATIBILITY;
	}
}
