/*
 * Checks where WordTokenizer splits text, including apostrophes, hyphens, Korean next to Latin
 * letters and hyphenated Cyrillic and Greek words, by rebuilding each token from the boundaries it
 * returns.
 */
package com.tf.xcom.nspeller;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

class WordTokenizerTest {

    private static List<String> tokens(String text) {
        WordTokenizer tokenizer = WordTokenizer.getInstance();
        tokenizer.setText(text);
        List<String> tokens = new ArrayList<>();
        int start = 0;
        // Each next() gives the end of the next token, which becomes the following token's start;
        // the first token starts at 0.
        for (int end = tokenizer.next(); end != WordTokenizer.END_POSITION; start = end, end = tokenizer.next()) {
            tokens.add(text.substring(start, end));
        }
        return tokens;
    }

    @Test
    void splitsWordsSpacesAndPunctuation() {
        assertEquals(List.of("Joe's", " ", "e-mail", ",", " ", "abc", "가나", " (", "aaa", "----", "aaa"),
                tokens("Joe's e-mail, abc가나 (aaa----aaa"));
    }

    @Test
    void keepsHyphenatedNonLatinWordWhole() {
        assertEquals(List.of("аа-бб", " ", "αα-ββ"), tokens("аа-бб αα-ββ"));
    }
}
