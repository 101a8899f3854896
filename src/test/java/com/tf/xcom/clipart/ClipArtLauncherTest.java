package com.tf.xcom.clipart;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.SwingUtilities;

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
        Files.writeString(clips.resolve("notes.txt"), "not a clip");
        System.setProperty("tf.clipart.dir", clips.toString());
    }

    @Test
    void pickedClipReachesTheListenerAndClosesTheGallery() throws Exception {
        ClipArtLauncher.showWithFlags(null, false, events::add, false, false);
        JDialog gallery = SwingLookup.waitForDialog("Clip Art");
        pick(gallery, 1);
        ClipArtEvent event = events.poll(5, TimeUnit.SECONDS);
        assertNotNull(event);
        assertArrayEquals(Files.readAllBytes(clips.resolve("b.png")), event.getData());
        assertEquals(1, event.getIndex());
        assertEquals("b.png", event.getName());
        SwingUtilities.invokeAndWait(() -> assertFalse(gallery.isDisplayable()));
    }

    @Test
    void galleryOfABusyFrameStaysOpenWithKeepOpen() throws Exception {
        JFrame frame = new JFrame();
        ClipArtLauncher.show(frame, false, events::add, true);
        JDialog gallery = SwingLookup.waitForDialog("Clip Art");
        pick(gallery, 0);
        assertEquals("a.png", events.poll(5, TimeUnit.SECONDS).getName());
        SwingUtilities.invokeAndWait(() -> assertTrue(gallery.isVisible()));
        SwingUtilities.invokeAndWait(frame::dispose);
    }

    private static void pick(JDialog gallery, int index) throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            JList<?> list = SwingLookup.find(gallery, JList.class, null);
            assertEquals(2, list.getModel().getSize());
            list.setSelectedIndex(index);
            SwingLookup.find(gallery, AbstractButton.class, "Insert").doClick();
        });
    }
}
