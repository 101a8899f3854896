package com.tf.xcom.addon.webimg;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.tf.common.debug.Debug;
import com.tf.io.webimg.WebImageTest;
import com.tf.xcom.addon.event.WebImgEvent;
import com.tf.xcom.addon.event.WebImgEventListener;
import com.tf.xcom.addon.event.WebImgWindowEvent;
import com.tf.xcom.addon.webimg.viewer.TaskItemList;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JSplitPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

public class WebImgDialogTest {

	static HttpServer server;

	/** Records the events a host gets. */
	public static class Recorder implements WebImgEventListener {
		public final List<String> events = new CopyOnWriteArrayList<>();
		public final List<WebImgEvent> inserts = new CopyOnWriteArrayList<>();
		public void onInsert(WebImgEvent e) { events.add("insert"); inserts.add(e); }
		public void onOpen(WebImgWindowEvent e) { events.add("open"); }
		public void onClose(WebImgWindowEvent e) { events.add("close"); }
		public void onClosing(WebImgWindowEvent e) { events.add("closing"); }
	}

	final Recorder host = new Recorder();
	WebImgDialog dialog;

	@BeforeAll
	static void start() throws Exception {
		server = WebImageTest.startService();
	}

	@AfterAll
	static void stop() {
		server.stop(0);
	}

	@BeforeEach
	void open() throws Exception {
		SwingUtilities.invokeAndWait(() -> dialog = new WebImgDialog(new Frame(), false, host, false));
	}

	@AfterEach
	void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> dialog.getOwner().dispose());
	}

	static <T> T find(Component c, Class<T> type) {
		if (type.isInstance(c)) {
			return type.cast(c);
		}
		Component[] children = (c instanceof Container) ? ((Container) c).getComponents() : new Component[0];
		for (Component child : children) {
			T found = find(child, type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** Runs the action on the event thread, closing the message boxes it opens; returns the last message or null. */
	static String run(Runnable action) throws Exception {
		CompletableFuture<Void> done = CompletableFuture.runAsync(action, SwingUtilities::invokeLater);
		String message = null;
		while (!done.isDone()) {
			for (Window w : Window.getWindows()) {
				JOptionPane pane = (w instanceof JDialog && w.isShowing()) ? find(w, JOptionPane.class) : null;
				if (pane != null) {
					message = String.valueOf(pane.getMessage());
					SwingUtilities.invokeLater(() -> w.setVisible(false));
				}
			}
			Thread.sleep(20);
		}
		done.get();
		return message;
	}

	String status() {
		return find(find(dialog.getContentPane(), WebImgStatusPanel.class), JLabel.class).getText();
	}

	int thumbnails() {
		return find(dialog.getContentPane(), TaskItemList.class).getModel().getSize();
	}

	String enter(String query) throws Exception {
		JTextField editor = (JTextField) find(dialog.getContentPane(), JComboBox.class).getEditor().getEditorComponent();
		return run(() -> {
			editor.setText(query);
			editor.postActionEvent();
		});
	}

	String click(String id) throws Exception {
		WebImgViewerPane viewer = find(dialog.getContentPane(), WebImgViewerPane.class);
		WebImgSearchPane search = find(dialog.getContentPane(), WebImgSearchPane.class);
		JButton button = (JButton) (id.equals("CID_BTN_GO") ? search : viewer).findComponent(id);
		return run(button::doClick);
	}

	@Test
	void mainOpensTheDialogAndTracesItsEvents() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		Debug.enabled = true;
		WebImgDialog shown = null;
		try {
			run(() -> WebImgDialog.main(new String[0]));
			for (Window w : Window.getWindows()) {
				shown = (w instanceof WebImgDialog && w.isShowing()) ? (WebImgDialog) w : shown;
			}
			run(() -> { });
			assertEquals("Web Images", shown.getTitle());
			JSplitPane split = find(shown.getContentPane(), JSplitPane.class);
			assertTrue(split.getLeftComponent() instanceof WebImgSearchPane);
			assertTrue(split.getRightComponent() instanceof WebImgViewerPane);
			assertEquals("0 page", find(find(shown.getContentPane(), WebImgStatusPanel.class), JLabel.class).getText());
			assertTrue(printed.toString().contains("open"));
		} finally {
			System.setOut(out);
			Debug.enabled = false;
			WebImgDialog main = shown;
			SwingUtilities.invokeAndWait(() -> main.getOwner().dispose());
		}
	}

	@Test
	void searchShowsTheFirstPageAndKeepsTheHistory() throws Exception {
		assertNull(click("CID_BTN_GO"));
		assertEquals(0, thumbnails());
		assertEquals("0 page", status());

		assertNull(enter("c a r"));
		assertEquals(12, thumbnails());
		assertEquals("1 page", status());
		JComboBox combo = find(dialog.getContentPane(), JComboBox.class);
		assertEquals("c a r", combo.getItemAt(0));

		assertEquals(WebImgResources.NO_IMAGES_MESSAGE, enter("zebra"));
		assertEquals(0, thumbnails());

		System.setProperty("tf.webimg.apikey", "wrong");
		try {
			assertNull(enter("car"));
			assertFalse(dialog.isBusy());
		} finally {
			System.setProperty("tf.webimg.apikey", "key");
		}

		((JCheckBox) find(dialog.getContentPane(), WebImgSearchPane.class).findComponent("CID_CB_FLICKR")).setSelected(false);
		for (int i = 0; i < 11; i++) {
			enter("q" + i);
		}
		assertEquals(10, combo.getItemCount());
		assertEquals("q10", combo.getItemAt(0));
		assertEquals(0, thumbnails());
	}

	@Test
	void pagingLoadsThePagesOfTheQuery() throws Exception {
		enter("car");
		assertNull(click("CID_BTN_NEXT"));
		assertEquals(1, thumbnails());
		assertEquals("2 page", status());
		assertEquals(WebImgResources.NO_IMAGES_MESSAGE, click("CID_BTN_NEXT"));
		assertEquals(0, thumbnails());
		assertEquals("3 page", status());
		click("CID_BTN_FIRST");
		assertEquals(12, thumbnails());
		assertEquals("1 page", status());
		assertEquals(WebImgResources.NO_IMAGES_MESSAGE, click("CID_BTN_NEXTFIVE"));
		assertEquals("6 page", status());
		click("CID_BTN_PREFIVE");
		assertEquals("1 page", status());
		click("CID_BTN_PRE");
		assertEquals(12, thumbnails());
		assertEquals("1 page", status());
	}

	@Test
	void insertHandsTheSelectedImageToTheHost() throws Exception {
		enter("car");
		TaskItemList list = find(dialog.getContentPane(), TaskItemList.class);
		run(() -> list.setSelectedIndex(0));
		click("CID_BTN_INSERT");
		WebImgEvent insert = host.inserts.get(0);
		assertEquals(160, ImageIO.read(new ByteArrayInputStream(insert.getImage())).getWidth());
		assertEquals(1, insert.getType());
		assertEquals("jpg", insert.getSuffix());
		run(() -> list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 2, false)));
		assertEquals(List.of("insert", "insert"), host.events);
		assertSame(dialog, insert.getSource());
	}
}
