package com.tf.xcom.nspeller;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.xcom.clipart.SwingLookup;

import java.awt.Point;
import java.awt.Rectangle;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SpellCheckerTest {

    private final SpellChecker checker = SpellChecker.getInstance();

    @Test
    void checksWordsAgainstTheDictionaryAndTheWordLists(@TempDir Path dir) throws Exception {
        assertEquals("com.tf.nspeller.TFSpellChecker", checker.getClass().getName());
        assertSame(checker, SpellChecker.getInstance());
        assertFalse(checker.isCorrect("teh"));
        assertTrue(List.of(checker.getSuggestionsList()).contains("the"));
        assertTrue(checker.hasDictionary());
        assertTrue(checker.isCorrect("the"));
        assertTrue(List.of(checker.getSuggestions("teh")).contains("the"));
        assertFalse(checker.isCorrectInLanguage("teh", SpellChecker.LANG_EN));
        assertTrue(List.of(checker.getSuggestionsInLanguage("teh", SpellChecker.LANG_EN)).contains("the"));
        assertTrue(checker.isCorrectInLanguage("teh", SpellChecker.LANG_FI));
        assertEquals(0, checker.getSuggestionsInLanguage("teh", SpellChecker.LANG_FI).length);

        checker.ignoreWord("blorf");
        assertTrue(checker.isCorrect("blorf"));
        assertTrue(List.of(checker.getIgnoredWords()).contains("blorf"));
        Path userWords = dir.resolve("user.txt");
        System.setProperty("tf.speller.userdict", userWords.toString());
        checker.addWord("zorbly");
        System.clearProperty("tf.speller.userdict");
        assertTrue(checker.isCorrect("zorbly"));
        assertEquals(List.of("zorbly"), Files.readAllLines(userWords));

        checker.release();
        assertFalse(checker.hasDictionary());
    }

    @Test
    void dialogChangesIgnoresAndAddsTheMisspelledWords() throws Exception {
        JTextArea area = new JTextArea("Teh cat wrold qwzzyx.");
        SpellDialogOptions options = new SpellDialogOptions();
        options.setTitle("Check");
        SwingUtilities.invokeLater(() -> checker.showDialog(area, options, false));
        JDialog dialog = SwingLookup.waitForDialog("Check");
        SwingUtilities.invokeAndWait(() -> {
            JTextField word = SwingLookup.find(dialog, JTextField.class, null);
            assertEquals("Teh", word.getText());
            SwingLookup.find(dialog, JList.class, null).setSelectedValue("The", false);
            SwingLookup.find(dialog, AbstractButton.class, "Change").doClick();
            assertEquals("The cat wrold qwzzyx.", area.getText());
            assertEquals("wrold", word.getText());
            SwingLookup.find(dialog, AbstractButton.class, "Ignore").doClick();
            assertEquals("qwzzyx", word.getText());
            SwingLookup.find(dialog, AbstractButton.class, "Add").doClick();
            assertFalse(dialog.isDisplayable());
        });
        assertTrue(List.of(checker.getIgnoredWords()).contains("wrold"));
        assertTrue(checker.isCorrect("qwzzyx"));
    }

    @Test
    void dialogAtALocationEndsWithTheFinishMessage() throws Exception {
        JTextArea area = new JTextArea("helo");
        SwingUtilities.invokeLater(() -> checker.showSpellDialogAt(area, new SpellDialogOptions(), 40, 50));
        JDialog dialog = SwingLookup.waitForDialog("Spelling");
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(new Point(40, 50), dialog.getLocation());
            SwingLookup.find(dialog, JList.class, null).setSelectedValue("hello", false);
        });
        SwingUtilities.invokeLater(() -> SwingLookup.find(dialog, AbstractButton.class, "Change").doClick());
        SwingUtilities.invokeAndWait(() -> { });
        JDialog message = SwingLookup.waitForDialog("Spelling");
        JOptionPane pane = SwingLookup.find(message, JOptionPane.class, null);
        assertNotNull(pane);
        SwingUtilities.invokeAndWait(() -> {
            assertEquals("hello", area.getText());
            assertFalse(dialog.isDisplayable());
            message.dispose();
        });
    }

    @Test
    void handlerMarksMisspelledWordsWhileEnabled() throws Exception {
        JTextArea area = new JTextArea("the cat");
        area.setSize(100, 30);
        SwingUtilities.invokeAndWait(() -> checker.attachAt(area, 10, 20));
        SwingUtilities.invokeAndWait(() -> area.append(" teh"));
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(1, area.getHighlighter().getHighlights().length);
            assertEquals(8, area.getHighlighter().getHighlights()[0].getStartOffset());
            checker.setSpellingEnabled(area, false);
            area.append(" wrnog");
        });
        SwingUtilities.invokeAndWait(() -> {
            assertEquals(0, area.getHighlighter().getHighlights().length);
            checker.setSpellingEnabled(area, true);
            assertEquals(2, area.getHighlighter().getHighlights().length);
        });
        assertEquals(new Rectangle(10, 20, 100, 30), checker.getComponentBounds(area));
    }
}
