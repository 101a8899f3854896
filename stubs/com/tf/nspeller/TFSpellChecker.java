/*
 * Stand-in for the spelling module, a separate program module that can't be had here. The word
 * checks and suggestions are Lucene's Hunspell over the .aff/.dic dictionaries of the folder named
 * by the system property tf.speller.dict (Debian's hunspell-en-us in /usr/share/hunspell by
 * default); the dialog and check-as-you-type are kept plain. Only the members the project calls
 * are here.
 */
package com.tf.nspeller;

import com.tf.xcom.nspeller.SpellChecker;
import com.tf.xcom.nspeller.SpellDialogOptions;
import com.tf.xcom.nspeller.WordTokenizer;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultHighlighter;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;

import org.apache.lucene.analysis.hunspell.Dictionary;
import org.apache.lucene.analysis.hunspell.Hunspell;
import org.apache.lucene.store.ByteBuffersDirectory;

public class TFSpellChecker extends SpellChecker {

    private static final String ENABLED = "TFSpellChecker.enabled";
    private static final Highlighter.HighlightPainter MARK =
            new DefaultHighlighter.DefaultHighlightPainter(new Color(255, 190, 190));

    private static TFSpellChecker checker;

    private final Map<String, Hunspell> dictionaries = new HashMap<>();
    private final Set<String> ignoredWords = new LinkedHashSet<>();
    /** The words added in this run; they are not kept after it. */
    private final Set<String> userWords = new LinkedHashSet<>();
    /** The locations given to attachAt. */
    private final Map<Component, Point> origins = new WeakHashMap<>();
    private String lastWord;
    private String lastLanguage = LANG_EN;

    public static synchronized SpellChecker getInstance() {
        if (checker == null) {
            checker = new TFSpellChecker();
        }
        return checker;
    }

    /** The Hunspell dictionary of the language, loaded once; null when there is none. */
    private synchronized Hunspell dictionary(String language) {
        Hunspell hunspell = dictionaries.get(language);
        if (hunspell != null) {
            return hunspell;
        }
        File dir = new File(System.getProperty("tf.speller.dict", "/usr/share/hunspell"));
        String name = LANG_EN.equals(language) ? "en_US" : language;
        String[] found = dir.list((d, file) -> file.equals(name + ".aff") || file.startsWith(name + "_") && file.endsWith(".aff"));
        if (found == null || found.length == 0) {
            return null;
        }
        Arrays.sort(found);
        String base = found[0].substring(0, found[0].length() - 4);
        try (InputStream aff = Files.newInputStream(new File(dir, base + ".aff").toPath());
                InputStream dic = Files.newInputStream(new File(dir, base + ".dic").toPath())) {
            hunspell = new Hunspell(new Dictionary(new ByteBuffersDirectory(), "hunspell", aff, dic));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        dictionaries.put(language, hunspell);
        return hunspell;
    }

    public String[] getSuggestionsList() {
        return lastWord == null ? new String[0] : getSuggestionsInLanguage(lastWord, lastLanguage);
    }

    public boolean isCorrect(String word) {
        return isCorrectInLanguage(word, LANG_EN);
    }

    /** True also for an ignored or added word, and for any word of a language with no dictionary. */
    public boolean isCorrectInLanguage(String word, String language) {
        lastWord = word;
        lastLanguage = language;
        if (ignoredWords.contains(word) || userWords.contains(word)) {
            return true;
        }
        Hunspell hunspell = dictionary(language);
        return hunspell == null || hunspell.spell(word);
    }

    public String[] getSuggestions(String word) {
        return getSuggestionsInLanguage(word, LANG_EN);
    }

    public String[] getSuggestionsInLanguage(String word, String language) {
        Hunspell hunspell = dictionary(language);
        return hunspell == null ? new String[0] : hunspell.suggest(word).toArray(new String[0]);
    }

    public void ignoreWord(String word) {
        ignoredWords.add(word);
    }

    /** Adds the word for this run only. */
    public void addWord(String word) {
        userWords.add(word);
    }

    public String[] getIgnoredWords() {
        return ignoredWords.toArray(new String[0]);
    }

    public void showDialog(Component parent, SpellDialogOptions options, boolean showFinishMsg) {
        new SpellDialog(this, (JTextComponent) parent, showFinishMsg).start(null);
    }

    public void showDialogAt(Component parent, SpellDialogOptions options, boolean showFinishMsg, int x, int y) {
        new SpellDialog(this, (JTextComponent) parent, showFinishMsg).start(new Point(x, y));
    }

    public void showSpellDialog(Component parent, SpellDialogOptions options) {
        new SpellDialog(this, (JTextComponent) parent, true).start(null);
    }

    public void showSpellDialogAt(Component parent, SpellDialogOptions options, int x, int y) {
        new SpellDialog(this, (JTextComponent) parent, true).start(new Point(x, y));
    }

    /** Turns the marking of misspelled words in an attached component on or off. */
    public void setSpellingEnabled(Component c, boolean enabled) {
        ((JTextComponent) c).putClientProperty(ENABLED, enabled);
        mark((JTextComponent) c);
    }

    /** Marks the misspelled words of the text component, again after each edit. */
    public void attach(Component c) {
        JTextComponent text = (JTextComponent) c;
        text.putClientProperty(ENABLED, Boolean.TRUE);
        text.getDocument().addDocumentListener(new DocumentListener() {
            public void insertUpdate(DocumentEvent e) {
                SwingUtilities.invokeLater(() -> mark(text));
            }

            public void removeUpdate(DocumentEvent e) {
                SwingUtilities.invokeLater(() -> mark(text));
            }

            public void changedUpdate(DocumentEvent e) {
            }
        });
        mark(text);
    }

    /** Attaches as {@link #attach}, with the component placed at x, y for getComponentBounds. */
    public void attachAt(Component c, int x, int y) {
        origins.put(c, new Point(x, y));
        attach(c);
    }

    /** The component's bounds, at the location given to attachAt if it was attached that way. */
    public Rectangle getComponentBounds(Component c) {
        Rectangle bounds = c.getBounds();
        Point origin = origins.get(c);
        if (origin != null) {
            bounds.setLocation(origin);
        }
        return bounds;
    }

    /** True while a dictionary is loaded. */
    public synchronized boolean hasDictionary() {
        return !dictionaries.isEmpty();
    }

    /** Frees the loaded dictionaries; the next check loads them again. */
    public synchronized void release() {
        dictionaries.clear();
    }

    /** The start and end of the first misspelled word at or after from, or null. */
    int[] nextMisspelled(String text, int from) {
        WordTokenizer tokenizer = WordTokenizer.getInstance();
        tokenizer.setText(text);
        int start = tokenizer.setPosition(from);
        for (int end = tokenizer.next(); end != WordTokenizer.END_POSITION; start = end, end = tokenizer.next()) {
            if (Character.isLetterOrDigit(text.charAt(start)) && !isCorrect(text.substring(start, end))) {
                return new int[] {start, end};
            }
        }
        return null;
    }

    private void mark(JTextComponent text) {
        Highlighter highlighter = text.getHighlighter();
        for (Highlighter.Highlight h : highlighter.getHighlights()) {
            if (h.getPainter() == MARK) {
                highlighter.removeHighlight(h);
            }
        }
        if (!Boolean.TRUE.equals(text.getClientProperty(ENABLED))) {
            return;
        }
        String content = text.getText();
        try {
            for (int[] word = nextMisspelled(content, 0); word != null; word = nextMisspelled(content, word[1])) {
                highlighter.addHighlight(word[0], word[1], MARK);
            }
        } catch (BadLocationException e) {
            e.printStackTrace();
        }
    }
}
