/*
 * Checks that WebImgDialogManager gives a host one modal dialog per root window. The dialog is
 * owned by the frame at the top of the parent's window chain, and it is reused when the same host
 * asks again from a window inside that frame. A null parent gets WebImgDialogManager.rootFrame as
 * the owner.
 */
package com.tf.xcom.addon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.tf.xcom.addon.webimg.WebImgDialog;
import com.tf.xcom.addon.webimg.WebImgDialogTest.Recorder;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class WebImgDialogManagerTest {

	/** Shows the dialog for the parent as a host does, waits until it is open and closes it as the user does. */
	static WebImgDialog showAndClose(Component parent, Recorder host) throws Exception {
		// The request goes through invokeLater so that this thread stays free to poll, rather than
		// waiting on the event thread while the modal dialog is showing.
		SwingUtilities.invokeLater(() -> WebImgDialogManager.show(parent, host));
		WebImgDialog shown = null;
		// After the first call, events already hold "open", so later calls wait only until some
		// dialog is showing. Once a showing dialog is found, it is kept even if a later poll
		// misses it.
		while (shown == null || !host.events.contains("open")) {
			for (Window w : Window.getWindows()) {
				shown = (w instanceof WebImgDialog && w.isShowing()) ? (WebImgDialog) w : shown;
			}
			Thread.sleep(20);
		}
		WebImgDialog dialog = shown;
		// Closing is sent as a window event, as the close box would send it. The empty
		// invokeAndWait that follows lets the events queued by the close run before the caller
		// checks anything.
		SwingUtilities.invokeAndWait(() -> dialog.dispatchEvent(new WindowEvent(dialog, WindowEvent.WINDOW_CLOSING)));
		SwingUtilities.invokeAndWait(() -> { });
		return dialog;
	}

	@Test
	void aHostGetsOneModalDialogPerRootWindow() throws Exception {
		JFrame frame = new JFrame();
		JButton parent = new JButton();
		frame.add(parent);
		JDialog inner = new JDialog(frame);
		JButton innerParent = new JButton();
		inner.add(innerParent);
		Recorder host = new Recorder();
		try {
			WebImgDialog dialog = showAndClose(parent, host);
			assertSame(frame, dialog.getOwner());
			assertTrue(dialog.isModal());
			assertEquals(List.of("open", "closing"), host.events);
			// The inner dialog's root is the same frame, so the same dialog instance comes back.
			assertSame(dialog, showAndClose(innerParent, host));
			assertSame(WebImgDialogManager.rootFrame, showAndClose(null, host).getOwner());
		} finally {
			SwingUtilities.invokeAndWait(frame::dispose);
		}
	}
}
