/*
 * Drives TFXColorChooser through its demo main, its drop-down palette, the Automatic, More Colors
 * and recent-colour buttons, the Fill Effects dialog and the Background button. Each test shows
 * its chooser through shown, which keeps the frame in a field so that close can dispose of it
 * afterwards. Most UI work goes through onEdt. Clicks that open a modal dialog go through later,
 * because such a click does not return until the dialog closes; meanwhile the test thread finds
 * and operates the dialog.
 */
package com.tf.xcom.control;

import static com.tf.xcom.control.SwingDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.tf.common.control.TFColorChooser;
import com.tf.common.control.TFFrame;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import javax.swing.AbstractButton;
import javax.swing.JColorChooser;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JTabbedPane;
import javax.swing.plaf.basic.BasicArrowButton;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class ColorChooserTest {

    /**
     * Set by shown or by the demo test. It may still be null if a test fails early, which is why
     * close checks it.
     */
    private JFrame frame;

    @AfterEach
    void close() throws Exception {
        onEdt(() -> {
            if (frame != null) {
                frame.dispose();
            }
            return null;
        });
    }

    /**
     * Generic so that callers get back the chooser's own concrete type without a cast.
     */
    private <C extends TFColorChooser> C shown(C chooser) throws Exception {
        return onEdt(() -> {
            frame = new JFrame("chooser");
            frame.add(chooser);
            frame.pack();
            frame.setVisible(true);
            return chooser;
        });
    }

    /** The button of the chooser's drop-down panel that gives the command. */
    private static AbstractButton button(TFXColorChooser chooser, String command) {
        // Searches the UI's drop-down panel, not the chooser itself, because the palette and
        // command buttons live there. Buttons are matched by action command, such as "palette 12"
        // or "FillEffect".
        return find(((ColorChooserUI) chooser.getUI()).getChooserPanel(), AbstractButton.class,
                b -> command.equals(b.getActionCommand()));
    }

    @Test
    void demoShowsTheEditedPaletteAndEndsOnBlack() throws Exception {
        PrintStream out = System.out;
        // main prints to System.out, so the output is captured with auto-flush and restored in
        // finally, even if main or window throws.
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            TFXColorChooser.main(new String[0]);
            frame = window(TFFrame.class, TFXColorChooser.class);
        } finally {
            System.setOut(out);
        }
        TFXColorChooser chooser = find(frame, TFXColorChooser.class, c -> true);
        assertEquals("TFColorChooser Test", frame.getTitle());
        // (?s) lets .* cross line breaks, and \R matches any line break. The output must open with
        // the line "palette = 64" followed by a line of dashes.
        assertTrue(printed.toString().matches("(?s)palette = 64\\R-+\\R.*"), printed.toString());
        // Entry 3 is red only after the demo edits its palette.
        assertEquals(Color.RED.getRGB(), chooser.getPalette()[3]);
        assertEquals(Color.BLACK, chooser.getSelectedColor());
    }

    @Test
    void aClickInTheDropDownChoosesAndFiresOnlyForTheUser() throws Exception {
        TFXColorChooser chooser = shown(new TFXColorChooser());
        List<ItemEvent> events = new ArrayList<>();
        chooser.addItemListener(events::add);
        onEdt(() -> {
            // Setting the colour from code must fire no item event; only the user's pick below
            // does.
            chooser.setSelectedColor(Color.green);
            return null;
        });
        assertTrue(events.isEmpty());

        pick(chooser, 12);
        assertEquals(1, events.size());
        assertEquals(new Color(chooser.getPalette()[12]), chooser.getSelectedColor());
        assertEquals(12, chooser.getColorIndex());
        // Choosing a colour hides the drop-down, so its palette button no longer shows.
        assertFalse(button(chooser, "palette 12").isShowing(), "the drop-down closes");
    }

    @Test
    void automaticMoreColoursAndIndexesOutsideThePalette() throws Exception {
        TFXColorChooser chooser = shown(new TFXColorChooser(107, 1, 2, true));
        onEdt(() -> {
            chooser.setRecentColorsVisible(true);
            chooser.setMoreColorsVisible(true);
            chooser.setSelectedIndex(5);
            // With index 5 already chosen, Automatic still leaves no colour and index -1 for this
            // chooser.
            button(chooser, "Automatic").doClick();
            return null;
        });
        assertNull(chooser.getSelectedColor(), "with no colour allowed, automatic chooses none");
        assertEquals(-1, chooser.getColorIndex());

        Color custom = new Color(12, 34, 56);
        // later is needed because More Colors opens a modal JColorChooser dialog, and doClick
        // blocks until that dialog is closed.
        later(() -> {
            button(chooser, "MoreColors").doClick();
            return null;
        });
        JDialog dialog = window(JDialog.class, JColorChooser.class);
        onEdt(() -> {
            find(dialog, JColorChooser.class, c -> true).setColor(custom);
            find(dialog, AbstractButton.class, b -> "OK".equals(b.getActionCommand())).doClick();
            return null;
        });
        // The colour is set only after the modal click returns on another thread, so the test
        // polls until it appears.
        until(() -> custom.equals(chooser.getSelectedColor()));
        assertEquals(custom, chooser.getCustomColor());
        onEdt(() -> {
            chooser.setSelectedColor(Color.white);
            // The colour is first set to white so that picking the recent colour is a visible
            // change. The arrow button opens the drop-down that holds "recent 0".
            find(chooser, BasicArrowButton.class, b -> true).doClick();
            button(chooser, "recent 0").doClick();
            return null;
        });
        assertEquals(custom, chooser.getSelectedColor(), "the recent colour is offered again");

        onEdt(() -> {
            // An index equal to the palette length is one past the last entry; like Automatic, it
            // gives no colour and index -1.
            chooser.setSelectedIndex(chooser.getPalette().length);
            return null;
        });
        assertNull(chooser.getSelectedColor());
        assertEquals(-1, chooser.getColorIndex());
    }

    @Test
    void fillEffectsApplyTheChosenEffectOrNothingOnCancel() throws Exception {
        TFXColorChooser chooser = shown(new TFXColorChooser(127, 1, 2));
        List<Object> applied = new ArrayList<>();
        // The target supplies a receiver of (colour, index, type), and each call is recorded as
        // one list so that calls can be counted and compared.
        chooser.setColorTarget(() -> (color, index, type) -> applied.add(List.of(color, index, type)));
        AbstractButton fillEffects = button(chooser, "FillEffect");
        assertEquals("Fill Effects...", fillEffects.getText());

        // The Fill Effects dialog is modal. opened completes when the click returns, and get()
        // waits for the dialog to close.
        CompletableFuture<Object> opened = later(() -> {
            fillEffects.doClick();
            return null;
        });
        FillEffectDialog dialog = window(FillEffectDialog.class, JTabbedPane.class);
        onEdt(() -> {
            ((JTabbedPane) dialog.getUIComponent("tabbedPane")).setSelectedIndex(2);
            find(dialog, PatternPreviewButton.class, b -> b.getPatternIndex() == 9).doClick();
            return null;
        });
        // OK starts disabled and is enabled only once a fill is chosen, so the test waits for it.
        until(() -> ((AbstractButton) dialog.getUIComponent("okButton")).isEnabled());
        onEdt(() -> {
            ((AbstractButton) dialog.getUIComponent("okButton")).doClick();
            return null;
        });
        opened.get();
        PatternFillEffect effect = (PatternFillEffect) chooser.getEffect();
        assertEquals(9, effect.getPatternIndex());
        assertEquals(101, chooser.getSelectedButton());
        // Exactly one call, with black, index -1 and type 1, is made after OK.
        assertEquals(List.of(List.of(Color.black, -1, 1)), applied);
        BufferedImage swatch = onEdt(() -> {
            BufferedImage image = new BufferedImage(chooser.getWidth(), chooser.getHeight(), BufferedImage.TYPE_INT_RGB);
            chooser.paint(image.getGraphics());
            return image;
        });
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        // Samples row 6 from x = 3 to 19 with alpha masked off. Set equality needs both black and
        // white and no other colour, which a plain swatch would not give.
        for (int x = 3; x < 20; x++) {
            colours.add(swatch.getRGB(x, 6) & 0xFFFFFF);
        }
        assertEquals(java.util.Set.of(0x000000, 0xFFFFFF), colours, "the swatch paints the pattern");

        opened = later(() -> {
            fillEffects.doClick();
            return null;
        });
        window(FillEffectDialog.class, JTabbedPane.class);
        onEdt(() -> {
            ((AbstractButton) dialog.getUIComponent("cancelButton")).doClick();
            return null;
        });
        opened.get();
        // Cancel keeps the same effect object and makes no further call to the target.
        assertSame(effect, chooser.getEffect());
        assertEquals(1, applied.size());
    }

    @Test
    void backgroundAppliesTheBackgroundColourAndLineModeOffersPatternedLines() throws Exception {
        TFXColorChooser chooser = shown(new TFXColorChooser(127, 1, 2));
        List<Object> applied = new ArrayList<>();
        chooser.setColorTarget(() -> (color, index, type) -> applied.add(List.of(color, index, type)));
        onEdt(() -> {
            // An effect is applied first so the test can show that Background clears it.
            chooser.applyEffect(new PatternFillEffect(3, Color.red, Color.white));
            chooser.setBackground(Color.yellow);
            button(chooser, "Background").doClick();
            return null;
        });
        // Background sends the chooser's own background colour with index -1 and type 102.
        assertEquals(List.of(List.of(Color.yellow, -1, 102)), applied);
        assertEquals(Color.yellow, chooser.getSelectedColor());
        assertNull(chooser.getEffect());
        onEdt(() -> {
            chooser.applyEffect(new PatternFillEffect(3, Color.red, Color.white));
            // Selecting button 101 while an effect is set must mark the Fill Effect tool bar
            // button, not Background.
            chooser.setSelectedButton(101);
            return null;
        });
        assertTrue(button(chooser, "FillEffect").isSelected(), "the tool bar shows the fill effect");
        assertFalse(button(chooser, "Background").isSelected());

        // With 2 instead of 1 as the second constructor argument, the same button reads "Patterned
        // Lines...".
        assertEquals("Patterned Lines...", onEdt(() -> button(new TFXColorChooser(127, 2, 2), "FillEffect").getText()));
    }
}
