/*
 * Loads twelve texture images from class resources into a four-column grid of image buttons and
 * reports the chosen one, or a custom texture, as a fill. selectedIndex drives getFill: it holds a
 * button index, -1 for the hidden custom button, or -2 for nothing. Listeners reach the index, the
 * selection and command firing through the static helpers, and setTexture matches an incoming fill
 * against the loaded textures.
 */
package com.tf.xcom.control;

import com.tf.common.control.SelectionPane;

import java.awt.Color;
import java.awt.GridLayout;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.InputStream;

import javax.swing.ButtonGroup;

public class TexturePane extends SelectionPane implements PreviewSource {

	static final int TEXTURE_COUNT = 12;
	static final int COLUMN_COUNT = 4;

	/**
	 * One fill color per texture, applied by index.
	 */
	private Color[] colors = { Color.MAGENTA, Color.WHITE, Color.WHITE,
			Color.WHITE, Color.WHITE, Color.GRAY, Color.MAGENTA, Color.GREEN,
			Color.WHITE, Color.GRAY, Color.GREEN, Color.BLACK };

	private ImageFillButton[] buttons = new ImageFillButton[TEXTURE_COUNT];

	/**
	 * <li>0.. : A valid texture index.</li> <li>-1 : custom</li> <li>-2 :
	 * no selection</li>
	 */
	private int selectedIndex = -2;

	private ButtonGroup group = new ButtonGroup();

	private ImageFillButton customButton = new ImageFillButton(this, null);

	public TexturePane() {
		setLayout(new GridLayout(0, COLUMN_COUNT, 2, 2));
		SwatchClickListener swatchActionListener = new SwatchClickListener(this);
		TextureDoubleClickListener mouseListener = new TextureDoubleClickListener(this);
		KeyNavigationListener keyListener = new KeyNavigationListener(this);
		for (int i = 0; i < TEXTURE_COUNT; i++) {
			com.tf.common.imageutil.PictureBoard pb = null;
			// Resource names are numbered from 1, so button 0 loads texture1.gif.
			InputStream inStream = getClass().getResourceAsStream(
					"/com/tf/xcom/control/images/texture" + (i + 1) + ".gif");

			try {
				byte[] array = readStream(inStream);
				// Format code 0 is the code the dialog's image loader gives the gif extension.
				pb = new com.tf.common.imageutil.PictureBoard(array, 0);
				buttons[i] = new ImageFillButton(this, pb);
				buttons[i].setActionCommand(i + "");
				buttons[i].addActionListener(swatchActionListener);
				buttons[i].addMouseListener(mouseListener);
				buttons[i].addKeyListener(keyListener);
				buttons[i].setFillColor(colors[i]);

				if (i == 0) {
					buttons[i].setFocusable(true);
				}
				add(buttons[i]);
				group.add(buttons[i]);
			} catch (Throwable t) {
				System.out.println("TFTextureButtonPane<init>" + t);
			}
		}
		group.add(customButton);
	}

	/**
	 * Reads chunks sized by available() until it reports none, then returns the collected bytes,
	 * or null when nothing was read.
	 */
	private byte[] readStream(InputStream inStream) {
		byte[] array = null;
		try {
			DataInputStream in = new DataInputStream(inStream);
			ByteArrayOutputStream tmp = new ByteArrayOutputStream();
			while (inStream.available() > 0) {
				array = new byte[inStream.available()];
				in.readFully(array);
				tmp.write(array);
			}
			in.close();
			tmp.flush();
			array = tmp.toByteArray();
			if(array.length == 0) {
				System.err.println("warning: inpustream is zero-length");
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return array;

	}

	public void reset() {
		selectedIndex = -2;
		// The custom button is never in the grid, so selecting it clears the visible selection.
		customButton.setSelected(true);
	}

	private void select(int oldOne, int newOne) {
		// A negative old index means no grid button was chosen, so button 0 loses its focus flag
		// instead.
		if (oldOne < 0)
			oldOne = 0;
		buttons[oldOne].setFocusable(false);
		ImageFillButton button = buttons[newOne];
		button.setFocusable(true);
		button.requestFocus();
		button.setSelected(true);
		selectedIndex = newOne;
		fireSelectionChanged();
	}

	public void setTexture(TextureFillEffect fill) {
		// Matches by hash code alone, and the first button whose fill has the same hash wins; with
		// no match the fill goes to the hidden custom button and the index becomes -1.
		int hashcode = fill.hashCode();
		for (int i = 0; i < buttons.length; i++) {
			if (hashcode == buttons[i].getImageFill().hashCode()) {
				buttons[i].setSelected(true);
				selectedIndex = i;
				return;
			}
		}
		customButton.setSelected(true);
		customButton.setImageFill(fill);
		selectedIndex = -1;
	}

	public FillEffect getFill() {
		if (selectedIndex == -2)
			return null;
		if (selectedIndex == -1)
			return customButton.getImageFill();
		return buttons[selectedIndex].getImageFill();
	}

	static int getSelectedIndex(TexturePane pane) {
		return pane.selectedIndex;
	}

	static void selectButton(TexturePane pane, int oldOne, int newOne) {
		pane.select(oldOne, newOne);
	}

	static int assignSelectedIndex(TexturePane pane, int index) {
		pane.selectedIndex = index;
		return index;
	}

	static void fireCommand(TexturePane pane, String command) {
		pane.fireActionCommand(command);
	}

}
