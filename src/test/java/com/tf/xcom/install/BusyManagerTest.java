/*
 * Tests BusyManager.setBusy, which takes a listener and a frame. The listener must run after the
 * busy state clears; by then the BusyGlassPane that was added to the frame's root pane must be
 * hidden and the frame's own glass pane restored. When called on the event thread, the glass pane
 * swaps and the listener must run there, and a call with a null frame must still notify its
 * listener.
 */
package com.tf.xcom.install;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Cursor;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class BusyManagerTest {

    @Test
    void coversTheFrameThenRestoresItsGlassPane() throws Exception {
        JFrame frame = new JFrame();
        JPanel glassPane = new JPanel();
        frame.setGlassPane(glassPane);
        // The container listener fires on the event thread while the test thread reads the list,
        // so a concurrent list is used.
        List<Component> added = new CopyOnWriteArrayList<>();
        frame.getRootPane().addContainerListener(new java.awt.event.ContainerAdapter() {
            @Override
            public void componentAdded(java.awt.event.ContainerEvent e) {
                added.add(e.getChild());
            }
        });
        CountDownLatch cleared = new CountDownLatch(1);
        // A one-element array lets the listener lambda hand the glass pane it saw back to the
        // test.
        Component[] paneWhenCleared = new Component[1];
        BusyManager.setBusy(() -> {
            paneWhenCleared[0] = frame.getGlassPane();
            cleared.countDown();
        }, frame);
        assertTrue(cleared.await(5, TimeUnit.SECONDS));
        // The empty invokeAndWait lets events queued so far finish, so the pane's final state is
        // settled before it is checked.
        SwingUtilities.invokeAndWait(() -> { });

        // The first component added to the root pane must be the busy pane.
        BusyGlassPane busy = (BusyGlassPane) added.get(0);
        assertEquals(Cursor.WAIT_CURSOR, busy.getCursor().getType());
        assertEquals(1, busy.getMouseListeners().length);
        assertTrue(busy.isFocusable());
        assertFalse(busy.isVisible());
        // The busy pane must not be left registered as a window listener on the frame.
        assertFalse(List.of(frame.getWindowListeners()).contains(busy));
        assertSame(glassPane, paneWhenCleared[0]);
        // isBusy is static, so a busy state left open here would be seen by later tests.
        assertFalse(BusyManager.isBusy());
        frame.dispose();
    }

    @Test
    void setFromTheEventThreadDoesThePaneAndListenerWorkThere() throws Exception {
        List<Boolean> onEventThread = new CopyOnWriteArrayList<>();
        JFrame frame = new JFrame() {
            @Override
            public void setGlassPane(Component glassPane) {
                onEventThread.add(SwingUtilities.isEventDispatchThread());
                super.setGlassPane(glassPane);
            }
        };
        CountDownLatch cleared = new CountDownLatch(1);
        SwingUtilities.invokeAndWait(() -> BusyManager.setBusy(() -> {
            onEventThread.add(SwingUtilities.isEventDispatchThread());
            cleared.countDown();
        }, frame));
        assertTrue(cleared.await(5, TimeUnit.SECONDS));
        // Three entries mean two glass pane swaps, the busy pane in and the original back, plus
        // the listener, all on the event thread.
        assertEquals(List.of(true, true, true), onEventThread);
        frame.dispose();
    }

    @Test
    void aLaterCallWithoutAFrameStillNotifiesItsListener() throws Exception {
        JFrame frame = new JFrame();
        CountDownLatch first = new CountDownLatch(1);
        BusyManager.setBusy(first::countDown, frame);
        assertTrue(first.await(5, TimeUnit.SECONDS));
        CountDownLatch second = new CountDownLatch(1);
        // This call comes only after the first busy period has cleared, and a null frame must
        // still reach the listener.
        BusyManager.setBusy(second::countDown, null);
        assertTrue(second.await(5, TimeUnit.SECONDS));
        frame.dispose();
    }
}
