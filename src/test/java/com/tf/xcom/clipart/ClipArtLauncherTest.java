/*
 * Checks that picking a clip in the clip-art gallery hands the clip to the listener and closes the
 * gallery. Before any test runs, two blank 8×8 PNG files are written to a temporary folder, and
 * the tf.clipart.dir property is pointed at that folder. The listener is the queue's add method.
 * This lets the test thread wait, with a time limit, for the event fired from the Swing event
 * thread.
 */
package com.tf.xcom.clipart;

import static com.tf.xcom.control.SwingDriver.find;
import static com.tf.xcom.control.SwingDriver.onEdt;
import static com.tf.xcom.control.SwingDriver.window;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.tf.xcom.clipart.event.ClipArtEvent;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JList;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ClipArtLauncherTest {

    @TempDir
    static Path clips;

    private final BlockingQueue<ClipArtEvent> events = new LinkedBlockingQueue<>();

    @BeforeAll
    static void makeClips() throws Exception {
        for (String name : new String[] {"a.png", "b.png"}) {
            ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", clips.resolve(name).toFile());
        }
        // The test expects the gallery to list exactly these files, so the property is set before
        // any gallery opens.
        System.setProperty("tf.clipart.dir", clips.toString());
    }

    @Test
    void pickedClipReachesTheListenerAndClosesTheGallery() throws Exception {
        ClipArtLauncher.showWithFlags(null, false, events::add, false, false);
        JDialog gallery = window(JDialog.class, JList.class);
        onEdt(() -> {
            JList<?> list = find(gallery, JList.class, l -> true);
            // Index 1 must be b.png; the name and index assertions below depend on this order.
            list.setSelectedIndex(1);
            find(gallery, AbstractButton.class, b -> "Insert".equals(b.getText())).doClick();
            return null;
        });
        // poll returns null after five seconds if nothing arrives, so assertNotNull fails instead
        // of the test hanging.
        ClipArtEvent event = events.poll(5, TimeUnit.SECONDS);
        assertNotNull(event);
        assertArrayEquals(Files.readAllBytes(clips.resolve("b.png")), event.getData());
        assertEquals(1, event.getIndex());
        assertEquals("b.png", event.getName());
        // Read on the event thread; a disposed dialog is no longer displayable.
        assertFalse(onEdt(gallery::isDisplayable));
    }
}
