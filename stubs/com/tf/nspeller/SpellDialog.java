/*
 * Stand-in for the spelling dialog of the spelling module, which can't be had here: a plain modal
 * dialog that steps through the misspelled words of a text component.
 */
package com.tf.nspeller;

import com.tf.common.control.MessageBox;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.awt.Point;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

class SpellDialog extends JDialog {

    private static final String TITLE = "Spelling";

    private final TFSpellChecker checker;
    private final JTextComponent text;
    private final boolean showFinishMsg;
    private final JTextField word = new JTextField(20);
    private final JTextField change = new JTextField(20);
    private final JList<String> suggestions = new JList<>();
    /** The misspelled word shown, as its start and end in the text. */
    private int start;
    private int end;

    SpellDialog(TFSpellChecker checker, JTextComponent text, boolean showFinishMsg) {
        super(SwingUtilities.getWindowAncestor(text), TITLE, ModalityType.APPLICATION_MODAL);
        this.checker = checker;
        this.text = text;
        this.showFinishMsg = showFinishMsg;
        word.setEditable(false);
        suggestions.addListSelectionListener(e -> {
            if (suggestions.getSelectedValue() != null) {
                change.setText(suggestions.getSelectedValue());
            }
        });
        JPanel fields = new JPanel(new GridLayout(2, 2));
        fields.add(new JLabel("Not in dictionary:"));
        fields.add(word);
        fields.add(new JLabel("Change to:"));
        fields.add(change);
        JPanel buttons = new JPanel(new GridLayout(4, 1));
        buttons.add(button("Ignore", () -> checker.ignoreWord(word.getText())));
        buttons.add(button("Change", () -> {
            text.select(start, end);
            text.replaceSelection(change.getText());
            end = start + change.getText().length();
        }));
        buttons.add(button("Add", () -> checker.addWord(word.getText())));
        JButton close = new JButton("Close");
        close.addActionListener(e -> dispose());
        buttons.add(close);
        add(fields, BorderLayout.NORTH);
        add(new JScrollPane(suggestions), BorderLayout.CENTER);
        add(buttons, BorderLayout.EAST);
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        pack();
    }

    /** A button that acts on the word shown, then goes on to the next misspelled word. */
    private JButton button(String label, Runnable action) {
        JButton button = new JButton(label);
        button.addActionListener(e -> {
            action.run();
            showNext();
        });
        return button;
    }

    /** Shows the first misspelled word, at the location if one is given; the check may end at once. */
    void start(Point location) {
        if (location != null) {
            setLocation(location);
        } else {
            setLocationRelativeTo(text);
        }
        if (showNext()) {
            setVisible(true);
        }
    }

    /** Shows the next misspelled word, or ends the check; false when it ended. */
    private boolean showNext() {
        int[] next = checker.nextMisspelled(text.getText(), end);
        if (next == null) {
            dispose();
            if (showFinishMsg) {
                MessageBox.showMessage(text, "The spelling check is complete.", getTitle(), JOptionPane.OK_OPTION);
            }
            return false;
        }
        start = next[0];
        end = next[1];
        text.select(start, end);
        word.setText(text.getText().substring(start, end));
        change.setText(word.getText());
        suggestions.setListData(checker.getSuggestionsList());
        suggestions.setSelectedIndex(0);
        return true;
    }
}
