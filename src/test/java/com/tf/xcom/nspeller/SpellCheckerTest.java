/*
 * Checks the spelling checker from SpellChecker.getInstance on English words: a word check with
 * suggestions, the dialog's Change action, and the marking of misspelt words after an edit to an
 * attached text area.
 */
package com.tf.xcom.nspeller;

import static com.tf.xcom.control.SwingDriver.find;
import static com.tf.xcom.control.SwingDriver.later;
import static com.tf.xcom.control.SwingDriver.onEdt;
import static com.tf.xcom.control.SwingDriver.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JTextArea;
import javax.swing.text.Highlighter.Highlight;

import org.junit.jupiter.api.Test;

class SpellCheckerTest {

    private final SpellChecker checker = SpellChecker.getInstance();

    @Test
    void tellsAMisspeltWordAndSuggestsTheRightOne() {
        assertTrue(checker.isCorrect("the"));
        assertFalse(checker.isCorrect("teh"));
        assertTrue(List.of(checker.getSuggestions("teh")).contains("the"));
    }

    @Test
    void dialogChangesTheMisspeltWordToTheChosenSuggestion() throws Exception {
        JTextArea area = new JTextArea("Teh cat");
        CompletableFuture<Object> shown = later(() -> {
            checker.showDialog(area, new SpellDialogOptions(), false);
            return null;
        });
        JDialog dialog = window(JDialog.class, JList.class);
        onEdt(() -> {
            // The suggestions for "Teh" must include the capitalised "The"; false leaves the list
            // unscrolled.
            find(dialog, JList.class, l -> true).setSelectedValue("The", false);
            find(dialog, AbstractButton.class, b -> "Change".equals(b.getText())).doClick();
            return null;
        });
        // Waiting on the showDialog future after the click means the text is read only once that
        // call has returned; a hang fails after five seconds.
        shown.get(5, TimeUnit.SECONDS);
        assertEquals("The cat", area.getText());
    }

    @Test
    void typingMarksTheMisspeltWords() throws Exception {
        JTextArea area = new JTextArea("the cat");
        onEdt(() -> {
            checker.attach(area);
            area.append(" teh");
            return null;
        });
        Highlight[] marks = onEdt(area.getHighlighter()::getHighlights);
        assertEquals(1, marks.length);
        // Offset 8 is the "t" of the appended " teh", since "the cat" takes offsets 0 to 6; a
        // single highlight means "the" and "cat" stay unmarked.
        assertEquals(8, marks[0].getStartOffset());
    }
}
