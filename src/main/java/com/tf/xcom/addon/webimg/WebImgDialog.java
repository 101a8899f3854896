package com.tf.xcom.addon.webimg;

import com.tf.common.control.TFUIManager;
import com.tf.xcom.addon.event.WebImgEvent;
import com.tf.xcom.addon.event.WebImgEventListener;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Frame;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JSplitPane;

/**
 * The search and viewer dialog of Web Images.
 */
public class WebImgDialog extends JDialog {
	
	/** Indicates if this dialog allowes insert action. */
	private boolean allowInsert = false;
	
	/** Listeners */
	private Vector listeners;
	
	/** 
	 * The parent dialog.
	 */
	private Frame owner;
	
	/** 
	 * A panel that show images.
	 */
	private WebImgViewerPane viewerPane;
	
	/** 
	 * A panel that handles search.
	 */
	private WebImgSearchPane searchPane;
	
	/** The statusbar panel */
	private WebImgStatusPanel statusPanel;
	
	/** Indicates if the dialog is during processing. */
	private boolean busy = false;
	
	/**
	 * Constructor.
	 * @param owner
	 * @param modal
	 * @param listener - to initialize listener
	 * @param allowInsert
	 */
	public WebImgDialog(Frame owner, boolean modal, WebImgEventListener listener, boolean allowInsert) {
		// With a null owner, JDialog uses Swing's shared hidden frame, and getOwner() below
		// returns that frame.
		super(owner, modal);
		try {
			if(owner != null) {
				this.owner = owner;
			} else {
				this.owner = (Frame)getOwner();
			}
			this.allowInsert = allowInsert;
			this.listeners = new Vector(5, 5);
		} catch (Throwable t) {
			t.printStackTrace();
		}

		// The listener is registered before the UI and the window listener exist, so it receives
		// every event fired afterwards.
		addListener(listener);
		buildUi();
		addWindowListener(new DialogWindowListener(this));
	}
	
	/**
	 * Builds ui.
	 */
	private void buildUi() {
		setTitle(WebImgResources.TITLE);
		setResizable(false);
		// Hiding instead of destroying keeps the dialog reusable by WebImgDialogManager.
		setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
		
		// Create viewerPane and searchPane
		viewerPane = new WebImgViewerPane(this);
		searchPane = new WebImgSearchPane(this, viewerPane);
		
		// Add searchPane and viewerPane
		JSplitPane splitPane = new JSplitPane();
		splitPane.setDividerLocation(1);
		splitPane.setDividerSize(5);
		// The final divider position is 200 pixels, which leaves the search pane 200 of the
		// 600-pixel width.
		splitPane.setDividerLocation(200);
		splitPane.setLeftComponent(searchPane);
		splitPane.setRightComponent(viewerPane);
		
		statusPanel = new WebImgStatusPanel(this);
		
		JPanel contentPane = new JPanel();
		contentPane.setLayout(new BorderLayout());
		contentPane.add(splitPane, BorderLayout.CENTER);
		contentPane.add(statusPanel, BorderLayout.SOUTH);
		getContentPane().add(contentPane);
		
		// Set size
		setSize(600, 500);
	}
	
	/**
	 * Searchs Flickr and shows the result.
	 * @param query
	 */
	public void search(String query) {
		// The search runs synchronously, so busy is set only for the length of this call. A call
		// made while busy is dropped, not queued.
		if(isBusy()) {
			return;
		}
		beginSearch();
		viewerPane.search(query);
		endSearch();
	}
	
	/**
	 * @return Returns the busy.
	 */
	public boolean isBusy() {
		return busy;
	}

	/**
	 * Marks the start of search. Stops any actions in subcomponents of dialog.
	 */
	public void beginSearch() {
		// Must be paired with endSearch(). While busy, the viewer's buttons and search() ignore
		// input.
		this.busy = true;
		setCursor(new Cursor(Cursor.WAIT_CURSOR));
	}
	
	/**
	 * Marks the end of search. Restart the system.
	 */
	public void endSearch() {
		setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
		this.busy = false;
	}
	
	/**
	 * @param p The page to set.
	 */
	public void setPage(int p) {
		statusPanel.setPage(p);
	}
	
	/**
	 * @return Returns the allowInsert.
	 */
	public boolean isAllowInsert() {
		return allowInsert;
	}
	
	/**
	 * Disposes WebImgDialog.
	 */
	public void dispose() {
		// Overridden to only hide, so the window, its panes and its listeners stay alive for the
		// next show.
		setVisible(false);
	}
	
	/*****************************************************************************
	 * 		Listener Methods
	 ****************************************************************************/
	/**
	 * @param listener
	 */
	public void addListener(WebImgEventListener listener) {
		// Duplicates are kept, so a listener added twice gets every event twice.
		listeners.addElement(listener);
	}
	
	/**
	 * @param listener
	 */
	public void removeListener(WebImgEventListener listener) {
		listeners.removeElement(listener);
	}

	/**
	 * Fires insert event with the given image.
	 * @param image - the image to insert
	 * @param type - the image type
	 * @param suffix - the image suffix
	 */
	public void fireInsert(byte[] image, int type, String suffix) {
		WebImgEvent evt = new WebImgEvent(this, image, type, suffix);
		// Listeners are called in the order they were added. An exception from one stops the rest.
		for(int i = 0;i < listeners.size();i++) {
			WebImgEventListener listener = (WebImgEventListener)listeners.elementAt(i);
			listener.onInsert(evt);
		}
	}
	
	/**
	 * Fires window close event.
	 */
	public void fireClose() {
		WebImgEvent evt = new WebImgEvent(this);
		for(int i = 0;i < listeners.size();i++) {
			WebImgEventListener listener = (WebImgEventListener)listeners.elementAt(i);
			listener.onClose(evt);
		}
	}
	
	/**
	 * Fires window closing event.
	 */
	public void fireClosing() {
		WebImgEvent evt = new WebImgEvent(this);
		for(int i = 0;i < listeners.size();i++) {
			WebImgEventListener listener = (WebImgEventListener)listeners.elementAt(i);
			listener.onClosing(evt);
		}
	}
	
	/**
	 * Fires window open event.
	 */
	public void fireOpen() {
		WebImgEvent evt = new WebImgEvent(this);
		for(int i = 0;i < listeners.size();i++) {
			WebImgEventListener listener = (WebImgEventListener)listeners.elementAt(i);
			listener.onOpen(evt);
		}
	}	
	
	/**
	 * Temporal main method.
	 */
	public static void main(String[] args) {
		TFUIManager.initialize();
		// Runs non-modal with a new Frame as owner, so it can be tried on its own.
		WebImgDialog dialog = new WebImgDialog(new Frame(), false, new DebugEventListener(), false);
		dialog.setVisible(true);
	}
}
