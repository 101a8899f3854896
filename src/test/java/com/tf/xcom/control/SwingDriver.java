package com.tf.xcom.control;

import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.awt.Window;
import java.io.File;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executors;
import java.util.function.Predicate;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicArrowButton;

import com.tf.common.control.ChooserButton;
import com.tf.common.control.TFColorChooser;

/**
 * Drives Swing from a test thread: work on the event thread, modal windows opened later, message
 * boxes answered, and components found by type.
 */
public final class SwingDriver {

    private SwingDriver() {
    }

    /** Runs the work on the event thread and returns its result. */
    public static <T> T onEdt(Callable<T> work) throws Exception {
        CompletableFuture<T> result = new CompletableFuture<>();
        EventQueue.invokeAndWait(() -> {
            try {
                result.complete(work.call());
            } catch (Exception e) {
                result.completeExceptionally(e);
            }
        });
        return result.get();
    }

    /** Starts work that may block in a modal window; its result comes when the window closes. */
    public static <T> CompletableFuture<T> later(Callable<T> work) {
        CompletableFuture<T> result = new CompletableFuture<>();
        EventQueue.invokeLater(() -> {
            try {
                result.complete(work.call());
            } catch (Throwable e) {
                result.completeExceptionally(e);
            }
        });
        return result;
    }

    /** Waits until the condition, checked on the event thread, holds. */
    public static void until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 200 && !onEdt(condition); i++) {
            Thread.sleep(50);
        }
        if (!onEdt(condition)) {
            throw new AssertionError("condition not met");
        }
    }

    /** Waits for a showing window of the type that holds a component of the given type. */
    public static <W extends Window> W window(Class<W> type, Class<?> holding) throws Exception {
        for (int i = 0; i < 200; i++) {
            W found = onEdt(() -> {
                for (Window w : Window.getWindows()) {
                    if (type.isInstance(w) && w.isShowing() && find(w, holding, c -> true) != null) {
                        return type.cast(w);
                    }
                }
                return null;
            });
            if (found != null) {
                return found;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName() + " with a " + holding.getSimpleName());
    }

    /** Drops the chooser's panel down and clicks the palette colour at the index, as a user does. */
    static void pick(TFColorChooser chooser, int index) throws Exception {
        onEdt(() -> {
            find(chooser, BasicArrowButton.class, b -> true).doClick();
            for (Window w : Window.getWindows()) {
                ChooserButton swatch = find(w, ChooserButton.class, b -> b.isShowing()
                        && ("palette " + index).equals(b.getActionCommand())
                        && ((JPopupMenu) SwingUtilities.getAncestorOfClass(JPopupMenu.class, b)).getInvoker() == chooser);
                if (swatch != null) {
                    swatch.doClick();
                    return null;
                }
            }
            throw new AssertionError("no palette colour " + index);
        });
    }

    /** Runs the work on the event thread, closing the message boxes it opens; returns the last message or null. */
    public static String closingMessages(Runnable work) throws Exception {
        CompletableFuture<Object> done = later(Executors.callable(work));
        String message = null;
        while (!done.isDone()) {
            for (Window w : Window.getWindows()) {
                JOptionPane pane = w instanceof JDialog && w.isShowing() ? find(w, JOptionPane.class, p -> true) : null;
                if (pane != null) {
                    message = String.valueOf(pane.getMessage());
                    EventQueue.invokeLater(() -> w.setVisible(false));
                }
            }
            Thread.sleep(20);
        }
        done.get();
        return message;
    }

    /** Waits for the file dialog and approves the file in it. */
    static void chooseFile(File file) throws Exception {
        JDialog dialog = window(JDialog.class, JFileChooser.class);
        onEdt(() -> {
            JFileChooser chooser = find(dialog, JFileChooser.class, c -> true);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
            return null;
        });
    }

    /** The first component of the type under the root that passes the test, or null. */
    public static <C> C find(Component root, Class<C> type, Predicate<C> test) {
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        if (root instanceof Container) {
            for (Component child : ((Container) root).getComponents()) {
                C found = find(child, type, test);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
