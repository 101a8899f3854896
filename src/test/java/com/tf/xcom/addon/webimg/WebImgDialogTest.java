/*
 * Drives WebImgDialog against a photo service started once on a local port for the whole class.
 * System properties point the dialog at the service's REST and photo URLs and give it the API key.
 * Each test gets a new dialog, owned by a fresh Frame and reporting to a Recorder. The test finds
 * components by type or id through SwingDriver, types queries and clicks buttons. It compares the
 * text that closingMessages returns with null or the no-images message. It then checks the
 * thumbnail count, the status label, the search history and the events the host received.
 */
package com.tf.xcom.addon.webimg;

import static com.tf.xcom.control.SwingDriver.closingMessages;
import static com.tf.xcom.control.SwingDriver.find;
import static com.tf.xcom.control.SwingDriver.window;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.tf.common.debug.Debug;
import com.tf.stubs.webimg.PhotoService;
import com.tf.xcom.addon.event.WebImgEvent;
import com.tf.xcom.addon.event.WebImgEventListener;
import com.tf.xcom.addon.event.WebImgWindowEvent;
import com.tf.xcom.addon.webimg.viewer.TaskItemList;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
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
		/**
		 * Events arrive on the event thread while the test thread reads them, so both lists are
		 * copy-on-write.
		 */
		public final List<String> events = new CopyOnWriteArrayList<>();
		public final List<WebImgEvent> inserts = new CopyOnWriteArrayList<>();
		public void onInsert(WebImgEvent e) { events.add("insert"); inserts.add(e); }
		public void onOpen(WebImgWindowEvent e) { events.add("open"); }
		public void onClose(WebImgWindowEvent e) { events.add("close"); }
		public void onClosing(WebImgWindowEvent e) { events.add("closing"); }
	}

	/**
	 * JUnit makes a new instance for each test method, so every test starts with empty event
	 * lists.
	 */
	final Recorder host = new Recorder();
	WebImgDialog dialog;

	@BeforeAll
	static void start() throws Exception {
		// The port is read back from the server's address, so the base URL follows whichever port
		// the service bound. Its key must equal the tf.webimg.apikey property below.
		server = PhotoService.start(new File(WebImgDialogTest.class.getResource("/com/tf/io/webimg/photos").toURI()), 0, "key");
		String base = "http://localhost:" + server.getAddress().getPort();
		System.setProperty("tf.webimg.service", base + "/services/rest/");
		System.setProperty("tf.webimg.photos", base + "/photos");
		System.setProperty("tf.webimg.apikey", "key");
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
		// Disposing the owner frame also disposes the dialog it owns.
		SwingUtilities.invokeAndWait(() -> dialog.getOwner().dispose());
	}

	String status() {
		// The status is the first label in the status panel, for example "1 page".
		return find(find(dialog.getContentPane(), WebImgStatusPanel.class, c -> true), JLabel.class, c -> true).getText();
	}

	int thumbnails() {
		return find(dialog.getContentPane(), TaskItemList.class, c -> true).getModel().getSize();
	}

	String enter(String query) throws Exception {
		// The combo box is editable. Its editor field gets the text, and postActionEvent acts as
		// pressing Enter in it.
		JTextField editor = (JTextField) find(dialog.getContentPane(), JComboBox.class, c -> true).getEditor().getEditorComponent();
		return closingMessages(() -> {
			editor.setText(query);
			editor.postActionEvent();
		});
	}

	String click(String id) throws Exception {
		WebImgViewerPane viewer = find(dialog.getContentPane(), WebImgViewerPane.class, c -> true);
		WebImgSearchPane search = find(dialog.getContentPane(), WebImgSearchPane.class, c -> true);
		// Only the Go button belongs to the search pane; the paging and insert buttons belong to
		// the viewer pane.
		JButton button = (JButton) (id.equals("CID_BTN_GO") ? search : viewer).findComponent(id);
		return closingMessages(button::doClick);
	}

	@Test
	void mainOpensTheDialogAndTracesItsEvents() throws Exception {
		// System.out is captured and Debug is turned on so that the dialog's trace of its events
		// can be checked for "open". The finally block restores both for the other tests.
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		Debug.enabled = true;
		WebImgDialog shown = null;
		try {
			closingMessages(() -> WebImgDialog.main(new String[0]));
			shown = window(WebImgDialog.class, JSplitPane.class);
			closingMessages(() -> { });
			assertEquals("Web Images", shown.getTitle());
			JSplitPane split = find(shown.getContentPane(), JSplitPane.class, c -> true);
			assertTrue(split.getLeftComponent() instanceof WebImgSearchPane);
			assertTrue(split.getRightComponent() instanceof WebImgViewerPane);
			assertEquals("0 page", find(find(shown.getContentPane(), WebImgStatusPanel.class, c -> true), JLabel.class, c -> true).getText());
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
		// With the fixture photos, this query returns twelve results on the first page, and the
		// query becomes the first item of the history.
		assertNull(enter("c a r"));
		assertEquals(12, thumbnails());
		assertEquals("1 page", status());
		JComboBox combo = find(dialog.getContentPane(), JComboBox.class, c -> true);
		assertEquals("c a r", combo.getItemAt(0));

		assertEquals(WebImgResources.NO_IMAGES_MESSAGE, enter("zebra"));
		assertEquals(0, thumbnails());

		// A wrong key gives no message, but the dialog must still leave its busy state. The key is
		// restored so later searches work.
		System.setProperty("tf.webimg.apikey", "wrong");
		try {
			assertNull(enter("car"));
			assertFalse(dialog.isBusy());
		} finally {
			System.setProperty("tf.webimg.apikey", "key");
		}

		((JCheckBox) find(dialog.getContentPane(), WebImgSearchPane.class, c -> true).findComponent("CID_CB_FLICKR")).setSelected(false);
		// With the photo source unchecked, the searches find nothing. Of eleven queries the
		// history keeps ten, newest first, so "q0" is dropped.
		for (int i = 0; i < 11; i++) {
			enter("q" + i);
		}
		assertEquals(10, combo.getItemCount());
		assertEquals("q10", combo.getItemAt(0));
		assertEquals(0, thumbnails());
	}

	@Test
	void pagingLoadsThePagesOfTheQuery() throws Exception {
		// The fixture gives "car" twelve results on page 1, one on page 2 and none on page 3.
		// "Next five" moves from page 1 to page 6, and "previous" on page 1 stays there.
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
		// The image is selected, then inserted with the button. A double-click made by the mouse
		// event's click count of 2 inserts it again, so the host gets two inserts from this
		// dialog.
		enter("car");
		TaskItemList list = find(dialog.getContentPane(), TaskItemList.class, c -> true);
		closingMessages(() -> list.setSelectedIndex(0));
		click("CID_BTN_INSERT");
		WebImgEvent insert = host.inserts.get(0);
		assertEquals(160, ImageIO.read(new ByteArrayInputStream(insert.getImage())).getWidth());
		assertEquals(1, insert.getType());
		assertEquals("jpg", insert.getSuffix());
		closingMessages(() -> list.dispatchEvent(new MouseEvent(list, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 2, false)));
		assertEquals(List.of("insert", "insert"), host.events);
		assertSame(dialog, insert.getSource());
	}
}
