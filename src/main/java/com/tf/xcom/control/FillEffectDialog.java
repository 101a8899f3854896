package com.tf.xcom.control;

import com.tf.common.control.MessageBox;
import com.tf.io.XFUtil;
import com.tf.io.XFile;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.Locale;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.SwingUtilities;

/**
 * Modal dialog for choosing a fill effect.
 */
public class FillEffectDialog extends com.tf.common.dlgs.UIDialog {

	/** 채움모드 상수 */
	public static final int MODE_FILL = 1;
	/** 선모드 상수 */
	public static final int MODE_LINE = 2;

	/** 0의 값 */
	private static final int zeroValue = 0;
	/** 1의 값 */
	private static final int oneValue = 1;
	
	/**
	 * Stays NO_OPTION unless setResultCode changes it; showFillDialog resets it after every show
	 * so a reused dialog never reports an earlier OK.
	 */
	private int resultCode = JOptionPane.NO_OPTION;
	
	private static com.tf.common.util.LocaleResources resources = 
		com.tf.common.util.LocaleResources.getBundle("com.tf.common.dlgs.resources.DialogResource",
				Locale.getDefault(), FillEffectDialog.class.getClassLoader());
	
	private int mode;
	
	private int sizeX;
	private int sizeY;
	
	private static final String[][] filterExtensions = com.tf.common.util.FileFilters.getImageFilters();
	
	/**
	 * One controller per fill type. setSelectedFill uses FillEffect.getType() as the index, so
	 * this order must match the type values.
	 */
	private PaneController[] panes = new PaneController[4];
	
	/** The currently selected fill */
	private FillEffect selectedFill;

	private JTabbedPane tabs;

	private PreviewPanel previewPanel;

	private JButton okButton;

	private ActionListener actionListener = new SelectionActionListener(this);
	
	/**
	 * Static, so the last image directory is shared by every dialog and can be set from outside
	 * through setLastDirectory.
	 */
	private static String lastDirectory;
	
	/**
	 * Built once and then shared by all instances; it keeps its directory, filter and file between
	 * uses.
	 */
	private static com.tf.common.control.FileChooserDialog fileDialog;
	
	private int fileFormat = 1;
	
	private String fileName;

	/**
	 * The colors and gradient arrays are static. showFillDialog writes them before showing, and
	 * the panes read them back through the static getters.
	 */
	private static Color foreColor;

	private static Color backColor;

	private static int gradientStops[];

	private static int gradientPositions[];
	
	// A dialog to be used. REF to save memory.
	private static transient SoftReference cachedDialog;

	/**
	 * Creates a modal {@link FillEffectDialog} for the given parent 
	 * {@link Frame}.
	 * 
	 * @param f the parent {@link Frame} 
	 */
	private FillEffectDialog(Frame f, int mode, int sizeX, int sizeY) {
		super(f, true);
		initialize(mode, sizeX, sizeY);
	}
	
	/**
	 * Creates a modal {@link FillEffectDialog} for the given parent 
	 * {@link Dialog}.
	 * 
	 * @param d the parent {@link Dialog} 
	 */
	private FillEffectDialog(Dialog d, int mode, int sizeX, int sizeY) {
		super(d, true);
		initialize(mode, sizeX, sizeY);
	}
	
	/**
	 * loadUI must run first, because every getUIComponent lookup below depends on the loaded
	 * layout.
	 */
	private void initialize(int mode, int sizeX, int sizeY) {
		this.mode = mode;
		this.sizeX = sizeX;
		this.sizeY = sizeY;
		
		loadUI("com/tf/xcom/control/ui/TFFillEffectDialog.ui",
				"com.tf.common.dlgs.resources.DialogResource", getClass().getClassLoader());
		setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
		setResizable(false);

		panes[0] = new GradientPaneController(this);
		panes[1] = new TextureTabController(this);
		panes[2] = new PatternPaneController(this);
		panes[3] = new ImagePaneController(this);

		okButton = (JButton) getUIComponent("okButton");
		// OK starts disabled; PreviewPanel.paint enables it once a fill is selected.
		okButton.setEnabled(false);
		okButton.addActionListener(new DismissListener(this));
		getRootPane().setDefaultButton(okButton);

		((JButton) getUIComponent("cancelButton")).addActionListener(new CloseDialogListener(this));

		tabs = (JTabbedPane) getUIComponent("tabbedPane");
		tabs.addChangeListener(new SelectionChangeListener(this));

		JPanel previewPanelContainer = (JPanel) getUIComponent("previewPaneContainer");
		previewPanelContainer.setLayout(new BorderLayout());
		previewPanel = new PreviewPanel(this);
		previewPanelContainer.add(previewPanel);
	}

	protected void processWindowEvent(WindowEvent windowevent) {
		super.processWindowEvent(windowevent);
		if (windowevent.getID() == WindowEvent.WINDOW_OPENED) {
			// Deferred with invokeLater so the focus request runs after the window-opened event
			// has been handled.
			SwingUtilities.invokeLater(new FocusRequester(this));
		}
	}
	
	/**
	 * Line mode shows only the pattern tab, so tab indexes match fill types only in fill mode.
	 */
	private void updateTabs(int mode) {
		this.mode = mode;
		tabs.removeAll();
		if (mode == MODE_FILL) {
			tabs.add((JComponent) getUIComponent("gradientPane"));
			tabs.add((JComponent) getUIComponent("texturePane"));
			tabs.add((JComponent) getUIComponent("patternPane"));
			tabs.add((JComponent) getUIComponent("imagePane"));
		} else {
			tabs.add((JComponent) getUIComponent("patternPane"));
		}
		
		tabs.updateUI();
	}
	
	private com.tf.common.control.FileChooserDialog createFileChooser() {
		String title = "Select Image file";
		Frame parentFrame = findParentFrame();
		return com.tf.common.control.FileChooserFactory.create(this, title, 0);

	}

	private Frame findParentFrame() {
		Container cont = getParent();
		while (cont != null) {
			if (cont instanceof Frame)
				return ((Frame) cont);
			cont = cont.getParent();
		}
		return null;
	}

	/**
	 * Returns directory plus file name, or null if the chooser result is not 0 or either part is
	 * null. The directory is joined as is: "/img/" and "a.png" give "/img/a.png".
	 */
	private String chooseImageFile(String title) {
		if(fileDialog == null) {
			fileDialog = createFileChooser();
		}
		if(lastDirectory != null) {
			fileDialog.setDirectory(lastDirectory);
		}
		fileDialog.setFilters(filterExtensions, fileFormat);
		
		if(fileName != null) {
			fileDialog.setFile(fileName);
		}

		fileDialog.setTitle(title);
		fileDialog.setVisible(true);
		int retval = fileDialog.getResult();

		// If there is no selection, return without modifying
		// the image.
		if (retval != 0) {
			return null;
		}

		if (fileDialog.getDirectory() == null || fileDialog.getFile() == null) {
			return null;
		}

		// Remembered so the next call reopens with the same filter and file name.
		fileFormat = fileDialog.getFilterIndex();
		
		fileName = fileDialog.getFile();

		fileDialog.getFile();
		
		lastDirectory = fileDialog.getDirectory();
		
		return lastDirectory + fileDialog.getFile();
	}

	/**
	 * Returns null for a null path, an unknown extension, unreadable bytes or a failed
	 * PictureBoard. The first two failures show a message; a construction failure is only logged.
	 */
	private com.tf.common.imageutil.PictureBoard loadPicture(String filePath) {
		if(filePath == null) {
			return null;
		}
		// Determine the image file type by the file extension
		int imageFormatType = imageFormatCode(filePath);

		if (imageFormatType == -1) {
			MessageBox.showMessage(this,
					resources.getString("TFFillEffectDialog.mesg.unsupportedImageFormat"), getTitle(),
					JOptionPane.OK_OPTION);
			return null;
		}

		// byte array to be used to create the Image fill.
		byte byteArray[] = readFileBytes(filePath);
		if (byteArray == null) {
			MessageBox.showMessage(this,
					resources.getString("TFFillEffectDialog.mesg.cannotReadImage"), getTitle(),
					JOptionPane.OK_OPTION);
			return null;
		}


		com.tf.common.imageutil.PictureBoard newPictureBoard = null;
		// Any Throwable from decoding is caught, so a bad image yields null instead of leaving
		// this dialog method with an error.
		try {
			newPictureBoard = new com.tf.common.imageutil.PictureBoard(byteArray, imageFormatType);
		} catch (Throwable t) {
			System.out.println("TFFillEffectDialog.getPictureBoard()..." + t);
		}
		return newPictureBoard;
	}

	/**
	 * Reads bytes from the given File object.  Returns null if it could not 
	 * read anything.
	 */
	private static byte[] readFileBytes(String filePath) {
		if(filePath == null) {
			return null;
		}
		// An IOException is printed and swallowed, and the caller sees null.
		XFile file = new XFile(filePath);
		
		byte byteArray[] = null;
		try {
			byteArray = XFUtil.readBytes(file);
		} catch (IOException e) {
			e.printStackTrace();
		}

		return byteArray;
	}
	
	/**
	 * Takes the text after the last dot, lower-cased, so "A.JPG" maps like "jpg". "dir.v2/file"
	 * gives "v2/file" and so -1. With no dot the whole path is compared. The codes are the format
	 * argument given to PictureBoard.
	 */
	private static int imageFormatCode(String filePath) {
		int index = filePath.lastIndexOf('.');
		String extension = filePath.substring(index + 1).toLowerCase();

		int imageFormatType;
		if (extension.equals("bmp")) { //$NON-NLS-1$
			imageFormatType = 3;
		} else if (extension.equals("gif")) { //$NON-NLS-1$
			imageFormatType = 0;
		} else if ( extension.equals("jpg") ||  //$NON-NLS-1$
				    extension.equals("jpeg") ){ //$NON-NLS-1$
			imageFormatType = 1;
		} else if (extension.equals("png")) { //$NON-NLS-1$
			imageFormatType = 4;
		} else if ( extension.equals("wmf") ||  //$NON-NLS-1$
				    extension.equals("emf") ){  //$NON-NLS-1$
			imageFormatType = 2;
		} else if ( extension.equals("tif") ||  //$NON-NLS-1$
				    extension.equals("tiff")){  //$NON-NLS-1$
			imageFormatType = 9;
		} else if ( extension.equals("pct") ||  //$NON-NLS-1$
		    		extension.equals("pict")){  //$NON-NLS-1$
			imageFormatType = 8;
		} else{
			imageFormatType = -1;
		}
		return imageFormatType;
	}

	private int getResultCode() {
		return resultCode;
	}

	private FillEffect getSelectedFill() {
		return selectedFill;
	}

	/**
	 * Every pane is cleared first so no other tab keeps an old choice. A non-null fill's type must
	 * be a valid index into panes.
	 */
	private void setSelectedFill(FillEffect fill) {
		for (int i = 0; i < panes.length; i++)
			panes[i].reset();
		if (fill == null) {
            selectedFill = fill;
		} else {
			int index = fill.getType();
			panes[index].setFill(fill);
			selectedFill = fill;
			previewPanel.repaint();
		}
	}

	private static Color orDefault(Color color, Color defaultColor) {
		return (color != null) ? color : defaultColor;
	}

	private static FillEffectDialog getDialog(Window parent, int mode, int sizeX, int sizeY) {
		FillEffectDialog dialog = null;
		// The cached dialog is reused only while the soft reference still holds it and its parent
		// is the same window; otherwise a new one is built and cached.
		boolean recreated = (cachedDialog == null || (dialog = (FillEffectDialog) cachedDialog.get()) == null || parent != dialog.getParent());
		if (recreated) {
			cachedDialog = new SoftReference(dialog = createDialog(parent, mode, sizeX, sizeY));
		}
		
		// update mode
		if (dialog.mode != mode) {
			dialog.updateTabs(mode);
		}
		return dialog;
	}

	private static FillEffectDialog createDialog(Window parent, int mode, int sizeX, int sizeY) {
		System.err.println("TFFillEffectDialog recreated...");
		FillEffectDialog dialog;
		// The parent must be a Frame or a Dialog; any other Window fails the cast.
		if (parent instanceof Frame)
			dialog = new FillEffectDialog((Frame) parent, mode, sizeX, sizeY);
		else
			dialog = new FillEffectDialog((Dialog) parent, mode, sizeX, sizeY);

		// initialize stores the mode but leaves the tabs empty. They must be filled before pack so
		// the packed size includes them.
		dialog.updateTabs(mode);
		
		dialog.pack();
		dialog.setLocationRelativeTo(parent);

		return dialog;
	}

	/**
	 * With no effect, the fore color falls back from custom to selected to default to blue, and
	 * the back color falls back to white. With an effect both stay null, and showFillDialog takes
	 * them from the effect.
	 */
	static FillEffect chooseFill(TFXColorChooser fillColorChooser, int mode) {
		FillEffect fill = fillColorChooser.getEffect();
		Color foreColor = null;
		Color backColor = null;
		if (fill == null) {
			foreColor = orDefault(fillColorChooser.getCustomColor(), orDefault(fillColorChooser.getSelectedColor(),
					orDefault(fillColorChooser.getDefaultColor(), Color.blue)));
			backColor = orDefault(fillColorChooser.getBackgroundColor(), Color.white);
		}

		return showFillDialog(fillColorChooser, fill, foreColor, backColor, mode);
	}

	/**
	 * Shows a new {@link FillEffectDialog} which allows the user to choose a {@link FillEffect}
	 * with the given parameters as hints.
	 * 
	 * @param parent The parent of the dialog if it's required to create one at the time the 
	 *                            dialog is asked to show up
	 * @param fill The optional hint {@link FillEffect}
	 * @param foreColor The initial fore color
	 * @param backColor The initial background color
	 * @param mode the fill mode
	 *
	 * @return The new choice of the user or {@code null} if the user decided not to choose anything
	 *         
	 */
	public static FillEffect showFillDialog(Component parent, FillEffect fill,
			Color foreColor, Color backColor, int mode) {
	      return showFillDialog(parent, fill, foreColor, backColor, null, null, mode);
	}

	
	/**
	 * Shows a new {@link FillEffectDialog} which allows the user to choose a {@link FillEffect}
	 * with the given parameters as hints.
	 * 
	 * @param parent The parent of the dialog if it's required to create one at the time the 
	 *                            dialog is asked to show up
	 * @param fill The optional hint {@link FillEffect}
	 * @param foreColor The initial fore color
	 * @param backColor The initial background color
	 * @param mode the fill mode
	 *
	 * @return The new choice of the user or {@code null} if the user decided not to choose anything
	 *         
	 */
	public static FillEffect showFillDialog(Component parent, FillEffect fill,
			Color foreColor, Color backColor, int[] gradientStops, int[] gradientPositions, int mode) {
	      return showFillDialog(parent, fill, foreColor, backColor, gradientStops, gradientPositions, mode, 8, 2);
	}

	/**
	 * Shows a new {@link FillEffectDialog} which allows the user to choose a {@link FillEffect}
	 * with the given parameters as hints.
	 * 
	 * @param parent The parent of the dialog if it's required to create one at the time the 
	 *                            dialog is asked to show up
	 * @param fill The optional hint {@link FillEffect}
	 * @param foreColor The initial fore color
	 * @param backColor The initial background color
	 * @param mode the fill mode
	 *
	 * @return The new choice of the user or {@code null} if the user decided not to choose anything
	 *         
	 */
	public static FillEffect showFillDialog(Component parent, FillEffect fill,
			Color foreColor, Color backColor, int[] gradientStops, int[] gradientPositions, int mode, int sizeX, int sizeY) {
		FillEffectDialog dialog = getDialog(findWindow(parent), mode, sizeX, sizeY);

		// Null gradient arrays keep the values from an earlier call, because these fields are
		// static.
		if (fill == null) {
			FillEffectDialog.foreColor = foreColor;
			FillEffectDialog.backColor = backColor;
			if (gradientStops != null) {
				FillEffectDialog.gradientStops = gradientStops;
			}
			if (gradientPositions != null) {
				FillEffectDialog.gradientPositions = gradientPositions;
			}
			dialog.setSelectedFill(null);
		} else {
			// Save the colors
			FillEffectDialog.foreColor = orDefault(fill.getForeground(), Color.blue);
			FillEffectDialog.backColor = orDefault(fill.getBackground(), Color.white);
			if (gradientStops != null) {
				FillEffectDialog.gradientStops = gradientStops;
			}
			if (gradientPositions != null) {
				FillEffectDialog.gradientPositions = gradientPositions;
			}
			// Use a copy
			dialog.setSelectedFill((FillEffect) fill.clone());
		}

		// Tab index equals fill type only when all four tabs are present, which is fill mode.
		if (mode == MODE_FILL && fill != null) {
			dialog.tabs.setSelectedIndex(fill.getType());
		}

		if (mode == MODE_LINE) {
			dialog.setTitle(resources.getString("TFFillEffectDialog.title.line")); 
		} else {
			dialog.setTitle(resources.getString("TFFillEffectDialog.title"));
		}

		// Modal, so this blocks until OK or Cancel closes the dialog.
		dialog.setVisible(true);

		FillEffect result;
		if (dialog.getResultCode() == JOptionPane.OK_OPTION)
			result = dialog.getSelectedFill();
		else
			// Return null if the user pressed the Cancel button
			result = null;
		// Reset for the next reuse of the cached dialog.
		dialog.resultCode = JOptionPane.NO_OPTION;

		return result;
	}

	public static void setLastDirectory(String directory) {
		lastDirectory = directory;
	}

	public static String getLastDirectory() {
		return lastDirectory;
	}

	/**
	 * Static package accessors let the listeners and pane controllers in this package reach
	 * private state.
	 */
	static int setResultCode(FillEffectDialog dialog, int resultCode) {
		dialog.resultCode = resultCode;
		return resultCode;
	}

	static JTabbedPane getTabs(FillEffectDialog dialog) {
		return dialog.tabs;
	}

	static FillEffect assignSelectedFill(FillEffectDialog dialog, FillEffect fill) {
		dialog.selectedFill = fill;
		return fill;
	}

	static PaneController[] getPanes(FillEffectDialog dialog) {
		return dialog.panes;
	}

	static PreviewPanel getPreviewPanel(FillEffectDialog dialog) {
		return dialog.previewPanel;
	}

	static JButton getOkButton(FillEffectDialog dialog) {
		return dialog.okButton;
	}

	static FillEffect selectedFillOf(FillEffectDialog dialog) {
		return dialog.selectedFill;
	}

	/**
	 * Returns getUIComponent(name) unchanged.
	 */
	static Object lookupComponent(FillEffectDialog dialog, String name) {
		return dialog.getUIComponent(name);
	}

	static ActionListener getSelectionListener(FillEffectDialog dialog) {
		return dialog.actionListener;
	}

	static int getSizeX(FillEffectDialog dialog) {
		return dialog.sizeX;
	}

	static int getSizeY(FillEffectDialog dialog) {
		return dialog.sizeY;
	}

	/**
	 * @return foreColor
	 */
	static Color getForeColor() {
		return FillEffectDialog.foreColor;
	}

	/**
	 * @return backColor
	 */
	static Color getBackColor() {
		return FillEffectDialog.backColor;
	}

	/**
	 * @return gradientStops
	 */
	static int[] getGradientStops() {
		return FillEffectDialog.gradientStops;
	}

	/**
	 * @return gradientPositions
	 */
	static int[] getGradientPositions() {
		return FillEffectDialog.gradientPositions;
	}

	/**
	 * @return resources
	 */
	static com.tf.common.util.LocaleResources getResources() {
		return FillEffectDialog.resources;
	}

	static String chooseImage(FillEffectDialog dialog, String title) {
		return dialog.chooseImageFile(title);
	}

	static com.tf.common.imageutil.PictureBoard loadImage(FillEffectDialog dialog, String filePath) {
		return dialog.loadPicture(filePath);
	}
}
