/*
 * Opens FillEffectDialog over one host frame and checks the effect each tab returns: gradient,
 * texture, pattern and picture, plus hint restoration and cancel. show runs the modal
 * showFillDialog through later, so its result arrives in a CompletableFuture. show also stores the
 * window in the dialog field, which click, clickLater and ok act on. A test that reopens the
 * dialog calls show again, and the helpers then work on the newest window. The host frame is
 * created once before all tests and disposed after them.
 */
package com.tf.xcom.control;

import static com.tf.xcom.control.SwingDriver.*;
import static org.junit.jupiter.api.Assertions.*;

import com.tf.common.control.TFColorChooser;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.CompletableFuture;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JSlider;
import javax.swing.JTabbedPane;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class FillEffectDialogTest {

    /**
     * Static and shared as the parent of every dialog in the class.
     */
    private static JFrame frame;

    /**
     * Replaced on each call to show.
     */
    private FillEffectDialog dialog;

    /**
     * An instance field, so each test gets a fresh empty folder.
     */
    @TempDir
    File folder;

    @BeforeAll
    static void open() throws Exception {
        frame = onEdt(() -> {
            JFrame f = new JFrame("host");
            f.setVisible(true);
            return f;
        });
    }

    @AfterAll
    static void close() throws Exception {
        onEdt(() -> {
            frame.dispose();
            return null;
        });
    }

    /** Opens the dialog on the hint and colours and waits until it shows on the tab. */
    private CompletableFuture<FillEffect> show(FillEffect hint, int mode, int tab) throws Exception {
        // showFillDialog blocks until the dialog closes, so it runs through later; the future
        // completes with its return value, which is null on cancel.
        CompletableFuture<FillEffect> result = later(() -> FillEffectDialog.showFillDialog(frame, hint, Color.blue, Color.white, mode));
        dialog = window(FillEffectDialog.class, JTabbedPane.class);
        onEdt(() -> {
            ((JTabbedPane) dialog.getUIComponent("tabbedPane")).setSelectedIndex(tab);
            return null;
        });
        return result;
    }

    /**
     * Only for buttons that open no modal window; it returns after doClick has finished on the
     * event thread.
     */
    private void click(String id) throws Exception {
        onEdt(() -> {
            ((AbstractButton) dialog.getUIComponent(id)).doClick();
            return null;
        });
    }

    /** Starts a click on a button that opens a modal window. */
    private void clickLater(String id) {
        // The file chooser or message box this opens blocks doClick, so the click is not waited on
        // here.
        later(() -> {
            ((AbstractButton) dialog.getUIComponent(id)).doClick();
            return null;
        });
    }

    private void ok() throws Exception {
        // OK may be enabled only after the choice is taken, so the test waits before clicking it.
        until(() -> ((AbstractButton) dialog.getUIComponent("okButton")).isEnabled());
        click("okButton");
    }

    private File image(String name, String format) throws Exception {
        // A 4×2 image with one red pixel, so the file has content; the picture test checks the
        // width of 4.
        BufferedImage image = new BufferedImage(4, 2, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, 0xFF0000);
        File file = new File(folder, name);
        ImageIO.write(image, format, file);
        return file;
    }

    @Test
    void gradientTabGivesTwoColoursInTheChosenStyleAndVariant() throws Exception {
        CompletableFuture<FillEffect> result = show(null, FillEffectDialog.MODE_FILL, 0);
        // Before any choice, OK is disabled.
        assertFalse(onEdt(() -> ((AbstractButton) dialog.getUIComponent("okButton")).isEnabled()));
        click("gTwoColorRB");
        TFColorChooser second = (TFColorChooser) dialog.getUIComponent("gTwoColorBCChooser");
        pick(second, 20);
        // The from-corner style with variant 10 and two colours is expected back as style 5,
        // variant 10 and colour mode 2.
        click("gFromCornerRB");
        onEdt(() -> {
            find(dialog, PatternButton.class, b -> b.getPatternIndex() == 10).doClick();
            return null;
        });
        ok();
        GradientFillEffect gradient = (GradientFillEffect) result.get();
        assertEquals(2, gradient.getColorMode());
        assertEquals(5, gradient.getStyle());
        assertEquals(10, gradient.getVariant());
        assertEquals(Color.blue, gradient.getForeground());
        assertEquals(new Color(second.getPalette()[20]), gradient.getBackground());
    }

    @Test
    void textureTabTakesArrowKeysDoubleClicksAndOtherTextures() throws Exception {
        CompletableFuture<FillEffect> result = show(null, FillEffectDialog.MODE_FILL, 1);
        ImageFillButton first = find(dialog, ImageFillButton.class, b -> b.getActionCommand().equals("0"));
        onEdt(() -> {
            first.doClick();
            // The key events are given straight to the button's listeners, so the button does not
            // need keyboard focus.
            KeyEvent right = new KeyEvent(first, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
            KeyEvent down = new KeyEvent(first, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DOWN, KeyEvent.CHAR_UNDEFINED);
            for (KeyListener listener : first.getKeyListeners()) {
                listener.keyPressed(right);
                listener.keyPressed(down);
            }
            return null;
        });
        until(() -> ((AbstractButton) dialog.getUIComponent("okButton")).isEnabled());
        ImageFillButton sixth = find(dialog, ImageFillButton.class, b -> b.getActionCommand().equals("5"));
        // From the first texture, one step right and one row down must land on the button with
        // command "5".
        assertTrue(sixth.isSelected(), "right, then down, reaches the sixth texture");
        onEdt(() -> {
            // A click count of 2 is a double-click. It closes the dialog with this button's own
            // fill object, which assertSame checks.
            sixth.dispatchEvent(new MouseEvent(sixth, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
            return null;
        });
        assertSame(sixth.getImageFill(), result.get());
        assertEquals(Color.GRAY, result.get().getForeground());

        result = show(null, FillEffectDialog.MODE_FILL, 1);
        File gif = image("cloth.gif", "gif");
        // The other-texture button opens a modal file chooser, hence clickLater.
        clickLater("tOtherTextureButton");
        chooseFile(gif);
        ok();
        TextureFillEffect texture = (TextureFillEffect) result.get();
        // The texture keeps the file's bytes unchanged.
        assertArrayEquals(Files.readAllBytes(gif.toPath()), texture.getImage().getData());
    }

    @Test
    void patternTabGivesTheIndexInTheChosenColoursAndIsAloneInLineMode() throws Exception {
        CompletableFuture<FillEffect> result = show(null, FillEffectDialog.MODE_FILL, 2);
        TFColorChooser foreground = (TFColorChooser) dialog.getUIComponent("pFCChooser");
        onEdt(() -> {
            find(dialog, PatternPreviewButton.class, b -> b.getPatternIndex() == 30).doClick();
            return null;
        });
        // The foreground is picked after the pattern, so it must apply to the pattern already
        // chosen.
        pick(foreground, 9);
        ok();
        PatternFillEffect pattern = (PatternFillEffect) result.get();
        assertEquals(30, pattern.getPatternIndex());
        assertEquals(new Color(foreground.getPalette()[9]), pattern.getForeground());
        // The background stays the white given to showFillDialog, while the foreground comes from
        // the picked entry 9 rather than the blue passed in.
        assertEquals(Color.white, pattern.getBackground());

        result = show(null, FillEffectDialog.MODE_LINE, 0);
        JTabbedPane tabs = (JTabbedPane) dialog.getUIComponent("tabbedPane");
        // In line mode, only the Pattern tab is offered, and the title changes with it.
        assertEquals(1, tabs.getTabCount());
        assertEquals("Pattern", tabs.getTitleAt(0));
        assertEquals("Patterned Lines", dialog.getTitle());
        click("cancelButton");
        assertNull(result.get());
    }

    @Test
    void pictureTabLoadsAFileAndRefusesWhatItCannotRead() throws Exception {
        CompletableFuture<FillEffect> result = show(null, FillEffectDialog.MODE_FILL, 3);
        clickLater("iSelectImageButton");
        // The file does not exist and has an unknown extension. Setting a value on the option pane
        // closes its message dialog.
        chooseFile(new File(folder, "notes.xyz"));
        JDialog message = window(JDialog.class, JOptionPane.class);
        assertEquals("This picture format is not supported.", onEdt(() -> {
            JOptionPane pane = find(message, JOptionPane.class, p -> true);
            pane.setValue(JOptionPane.OK_OPTION);
            return pane.getMessage();
        }));

        File drawing = new File(folder, "drawing.wmf");
        // Four arbitrary bytes under a .wmf name, which no decoder can read.
        Files.write(drawing.toPath(), new byte[] {1, 2, 3, 4});
        clickLater("iSelectImageButton");
        chooseFile(drawing);
        // No window appears to wait on here, so a short pause lets the failed load finish before
        // the check.
        Thread.sleep(200);
        assertNull(onEdt(() -> FillEffectDialog.selectedFillOf(dialog)), "a picture nothing decodes is not taken");

        File picture = image("photo.tif", "tiff");
        clickLater("iSelectImageButton");
        chooseFile(picture);
        ok();
        ImageFillEffect fill = (ImageFillEffect) result.get();
        // The width of 4 shows that the TIFF file written by image was decoded.
        assertEquals(9, fill.getImage().getFormat());
        assertEquals(4, fill.getImage().getWidth());
    }

    @Test
    void aHintComesBackSelectedAndCancelGivesNull() throws Exception {
        GradientFillEffect hint = new GradientFillEffect();
        // A one-colour vertical gradient with variant 8 and shade 1.2; the assertions below expect
        // each part to be shown as selected.
        hint.setColorMode(1);
        hint.setForeground(Color.red);
        hint.setBackground(null);
        hint.setShade(1.2f);
        hint.setStyle(2);
        hint.setVariant(8);
        CompletableFuture<FillEffect> result = show(hint, FillEffectDialog.MODE_FILL, 0);
        assertTrue(((AbstractButton) dialog.getUIComponent("gOneColorRB")).isSelected());
        assertTrue(((AbstractButton) dialog.getUIComponent("gVerticalRB")).isSelected());
        assertTrue(find(dialog, PatternButton.class, b -> b.getPatternIndex() == 8).isSelected());
        // Shade 1.2f must appear as slider value 60.
        assertEquals(60, ((JSlider) dialog.getUIComponent("gOneColorSlider")).getValue());
        assertEquals(Color.red, ((TFColorChooser) dialog.getUIComponent("gOneColorChooser")).getSelectedColor());
        onEdt(() -> {
            JComponent patterns = (JComponent) dialog.getUIComponent("patternPane");
            // Paints the pattern pane off screen after the hint is loaded. The test only needs
            // this to finish without an exception.
            patterns.paint(new BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB).getGraphics());
            return null;
        });
        click("cancelButton");
        assertNull(result.get());
    }
}
