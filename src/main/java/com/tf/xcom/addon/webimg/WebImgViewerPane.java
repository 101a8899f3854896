package com.tf.xcom.addon.webimg;

import com.tf.common.control.MessageBox;
import com.tf.common.debug.Debug;
import com.tf.common.dlgs.UIPanel;
import com.tf.common.swing.IconLoader;
import com.tf.io.webimg.WebImage;
import com.tf.xcom.addon.webimg.viewer.TaskItemList;
import com.tf.xcom.addon.webimg.viewer.ThumbnailPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * The panel that show loaded images on the dialog.
 */
public class WebImgViewerPane extends UIPanel 
	implements MouseListener, ActionListener {
	
	/**
	 * Parent dialog.
	 */
	private WebImgDialog dialog;
	
	
	private TaskItemList imageList;	// Flickr image list
	private JButton firstButton, preFiveButton, preButton, nextButton, nextFiveButton, insertButton;
	private JLabel pageLabel;
	/**
	 * Pages count from 1. query stays null until the first non-empty search, and until then
	 * navigation and insert do nothing.
	 */
	private int page = 1;
	private String query = null;
	
	// Number of images contained in a page
	private int pageSize = 12;
	
	/**
	 * Constructor.
	 * @param dialog
	 */
	public WebImgViewerPane(WebImgDialog dialog) {
		this.dialog = dialog;
		buildUi();
		bindListeners();
		// Starts with an empty image list.
		setImages(new WebImage[0]);
		init();
	}
	
	/**
	 * Builds ui.
	 */
	private void buildUi() {
		// Every CID_ id looked up below must exist in this .ui file, because each lookup is cast
		// and used directly.
		loadUI("com/tf/xcom/addon/webimg/ui/ViewerPane.ui", WebImgResources.getBundle());
		
		setOpaque(true);
		setBackground(Color.WHITE);
		
		imageList = new TaskItemList();
		
		JPanel panel = (JPanel)findComponent("CID_MAIN");
		panel.setOpaque(true);
		panel.setBackground(Color.WHITE);
		
		// North Panel
		JPanel north = (JPanel)findComponent("CID_NORTH");
		north.setOpaque(true);
		north.setBackground(Color.WHITE);
		JLabel labelFlickr = (JLabel)findComponent("CID_LB_FLICKRLOGO");
		labelFlickr.setIcon(IconLoader.getIcon("com/tf/xcom/addon/webimg/images/flickrlogo.jpg", WebImgViewerPane.class));
		
		// Center Panel
		JPanel center = (JPanel)findComponent("CID_CENTER");
		center.setLayout(new BorderLayout());
		center.add(imageList);
		
		// Buttons
		firstButton = (JButton)findComponent("CID_BTN_FIRST");
		preFiveButton = (JButton)findComponent("CID_BTN_PREFIVE");
		preButton = (JButton)findComponent("CID_BTN_PRE");
		nextButton = (JButton)findComponent("CID_BTN_NEXT");
		nextFiveButton = (JButton)findComponent("CID_BTN_NEXTFIVE");
		insertButton = (JButton)findComponent("CID_BTN_INSERT");
		bindButtons();
		
		// South Panel
		JPanel south = (JPanel)findComponent("CID_SOUTH");
		south.setOpaque(true);
		south.setBackground(Color.WHITE);
		
		JPanel status = (JPanel)findComponent("CID_STATUS");
		status.setOpaque(true);
		status.setBackground(Color.WHITE);
		// Kept hidden. The page number is shown in the dialog's status bar through notifyPage
		// instead.
		status.setVisible(false);
		pageLabel = (JLabel)findComponent("CID_LB_PAGE");
		pageLabel.setText("0th page");
	}
	
	/**
	 * Binds event listeners.
	 */
	private void bindListeners() {
		imageList.addMouseListener(this);
	}
	
	/**
	 * Notifies the new page to the dialog.
	 */
	private void notifyPage(int page) {
		dialog.setPage(page);
	}
	
	/**
	 * Shows the current page of the query, and the status bar follows. An empty page shows the
	 * no-images message.
	 */
	private void loadPage() throws Exception {
		notifyPage(page);
		WebImage[] images = WebImage.search(query, page, pageSize);
		updateImages(images);
		if(images.length == 0) {
			showError(WebImgResources.NO_IMAGES_MESSAGE);
		}
	}
	
	/**
	 * Shows the error message on the dialog.
	 */
	private void showError(String message) {
		MessageBox.showMessage(dialog, message, WebImgResources.TITLE, JOptionPane.OK_OPTION);
	}
	
	/**
	 * Binds buttons to action listener.
	 */
	private void bindButtons() {
		firstButton.setActionCommand("first");
		preFiveButton.setActionCommand("prefive");
		preButton.setActionCommand("pre");
		nextButton.setActionCommand("next");
		nextFiveButton.setActionCommand("nextfive");
		insertButton.setActionCommand("insert");
		
		firstButton.addActionListener(this);
		preFiveButton.addActionListener(this);
		preButton.addActionListener(this);
		nextButton.addActionListener(this);
		nextFiveButton.addActionListener(this);
		insertButton.addActionListener(this);
	}
	
	/**
	 * Handles actionPerformed event. We have one event that all onclicks are sent
	 * to here. The action command is one of
	 * [first, prefive, pre, next, nextfive, insert]
	 * Check the action command and call proper function.
	 * 
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent evt) {
		// Page buttons are ignored during a search. Insert does not mark the dialog busy.
		if(dialog.isBusy()) {
			return;
		}
		
		String actionCommand = evt.getActionCommand();
		if(actionCommand == null) {
			return;
		}
		if(actionCommand.equals("first")) {
			dialog.beginSearch();
			// Reruns the current query, which resets the page to 1. With no query yet, search
			// returns at once.
			search(query);
			dialog.endSearch();
		} else if(actionCommand.equals("prefive")) {
			dialog.beginSearch();
			previousFivePages();
			dialog.endSearch();
		} else if(actionCommand.equals("pre")) {
			dialog.beginSearch();
			previousPage();
			dialog.endSearch();
		} else if(actionCommand.equals("next")) {
			dialog.beginSearch();
			nextPage();
			dialog.endSearch();
		} else if(actionCommand.equals("nextfive")) {
			dialog.beginSearch();
			nextFivePages();
			dialog.endSearch();
		} else if(actionCommand.equals("insert")) {
			insertSelected();
		}
	}
	
	/**
	 * Inserts the selected image.
	 */
	private void insertSelected() {
		if(query == null) {
			return;
		}
		// Insert needs both an earlier query and a selected thumbnail.
		Object obj = imageList.getSelectedValue();
		if(obj == null) {
			return;
		}
		try {
			// List items are ThumbnailPanels, as added by setImages and addImage.
			WebImage image = ((ThumbnailPanel)obj).getSource();
			dialog.fireInsert(image.load(), image.getType(), image.getSuffix());
		} catch (Exception ex) {
			// Load errors are logged and shown, and the dialog stays open so the user can try again.
			System.out.println("Insert : Flickr Error " + ex.getMessage());
			if (Debug.enabled) {
			ex.printStackTrace();
			}
			showError(WebImgResources.LOAD_FAILED_MESSAGE);
			return;
		}

		// The dialog closes after an insert only when it was created with insert allowed.
		if(dialog.isAllowInsert()) {
			dialog.dispose();
		}
		
	}
	
	/**
	 * Initializes the object with given query results.
	 */
	private void init() {
		
	}
	
	/**
	 * Sets the given query and sets to first page.
	 */
	public void search(String query) {
		int pageNo = 0;
		
		// A null or empty query keeps the previous query and page. An all-whitespace entry arrives
		// here empty, because getQuery strips spaces.
		if(query == null || query.equals("")) {
			return;
		}
		
		try {
			pageNo = 1;
			this.page = pageNo;
			this.query = query;
			loadPage();
		} catch (Exception ex) {
			if (Debug.enabled) {
			System.out.println("FirstPageSearch : Flickr Error " + ex.getMessage());
			ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Searches with query and sets to next page.
	 */
	private void nextPage() {
		if(query == null) {
			return;
		}
		
		int pageNo = page;
		
		try {
			// No upper bound. For example, page 3 becomes 4, and nextFivePages takes 3 to 8.
			pageNo += 1;
			this.page = pageNo;
			loadPage();
		} catch(Exception ex) {
			if (Debug.enabled) {
			System.out.println("NextSearch : Flickr Error " + ex.getMessage());
			ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Searches with query and sets to five next page.
	 */
	private void nextFivePages() {
		if(query == null) {
			return;
		}
		
		int pageNo = page;
		
		try {
			pageNo += 5;
			page = pageNo;
			loadPage();
		} catch(Exception ex) {
			if (Debug.enabled) {
			System.out.println("NextFiveSearch : Flickr Error " + ex.getMessage());
			ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Searches with query and sets to previous page.
	 */
	private void previousPage() {
		if(query == null) {
			return;
		}
		
		int pageNo = page;
		
		try {
			pageNo -= 1;
			// Clamped to 1, so "previous" on page 1 stays on page 1.
			pageNo = (pageNo < 1) ? 1 : pageNo;
			this.page = pageNo;
			loadPage();
		} catch(Exception ex) {
			if (Debug.enabled) {
			System.out.println("PreviousSearch : Flickr Error " + ex.getMessage());
			ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Searches with query and sets to five previous page.
	 */
	private void previousFivePages() {
		if(query == null) {
			return;
		}
		
		int pageNo = page;
		
		try {
			pageNo -= 5;
			// For example, page 8 becomes 3, and page 3 becomes -2, which is clamped to 1.
			pageNo = (pageNo < 1) ? 1 : pageNo; 
			this.page = pageNo;
			loadPage();
		} catch(Exception ex) {
			if (Debug.enabled) {
			System.out.println("PreviousFive Search : Flickr Error " + ex.getMessage());
			ex.printStackTrace();
			}
		}
	}
	
	/**
	 * Sets the images to imageList.
	 * @param images
	 */
	private void setImages(WebImage[] images) {
		
		List items = new ArrayList();
		// images must not be null. An empty array gives an empty list.
		for(int i = 0; i < images.length; i++) {
			items.add(new ThumbnailPanel(images[i]));
		}
		imageList.setItems(items);
	}
	
	/**
	 * Adds an image to imageList.
	 * @param image
	 */
	private void addImage(WebImage image) {
		ThumbnailPanel panel = new ThumbnailPanel(image);
		// The cast requires TaskItemList to use a DefaultListModel.
		DefaultListModel model = (DefaultListModel)imageList.getModel();
		model.addElement(panel);
	}
	
	/**
	 * Updates imageList with images.
	 * @param images
	 */
	private void updateImages(WebImage[] images) {
		// An empty array clears the list and then sets an empty list.
		if(images.length <= 0) {
			clearImages();
		}
		setImages(images);
	}
	
	/**
	 * Clears all images in imageList.
	 */
	private void clearImages() {
		DefaultListModel model = (DefaultListModel)imageList.getModel();
		model.clear();
	}
	
	/**
	 * @see java.awt.event.MouseListener#mouseClicked(java.awt.event.MouseEvent)
	 */
	public void mouseClicked(MouseEvent e) {}

	/**
	 * @see java.awt.event.MouseListener#mouseEntered(java.awt.event.MouseEvent)
	 */
	public void mouseEntered(MouseEvent e) {}

	/**
	 * @see java.awt.event.MouseListener#mouseExited(java.awt.event.MouseEvent)
	 */
	public void mouseExited(MouseEvent e) {}

	/**
	 * @see java.awt.event.MouseListener#mousePressed(java.awt.event.MouseEvent)
	 */
	public void mousePressed(MouseEvent e) {
		// A second click in quick succession inserts the selection, on press rather than on
		// release.
		if(e.getClickCount() == 2) {
			insertSelected();
		}
	}

	/**
	 * @see java.awt.event.MouseListener#mouseReleased(java.awt.event.MouseEvent)
	 */
	public void mouseReleased(MouseEvent e) {}
}
