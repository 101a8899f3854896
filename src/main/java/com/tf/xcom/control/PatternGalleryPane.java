/*
 * Shows a grid of pattern swatches and turns the chosen swatch plus the current fore and back
 * colors into a PatternFillEffect. The swatch listeners use the static helpers to read or set the
 * selected index, move the selection and fire commands. select moves focus and fires a selection
 * change, while reset clears the choice and returns the colors to black on white.
 */
package com.tf.xcom.control;

import com.tf.common.control.SelectionPane;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.image.BufferedImage;

import javax.swing.ButtonGroup;

public class PatternGalleryPane extends SelectionPane implements PreviewSource {

	private PatternPreviewButton[] buttons = new PatternPreviewButton[50];
	
	/**
	 * -1 means nothing is chosen; getFill then returns null.
	 */
	private int selectedIndex = -1;
	
	private Color foreColor;
	
	private Color backColor;
	
	private ButtonGroup group;
	
	/**
	 * Indices 2 to 49 are the 48 visible swatches; with 8 columns they form 6 rows.
	 */
	final int firstIndex = 2;
	final int lastIndex = 49;
	final int columns = 8;
	
	public PatternGalleryPane(Color foreColor, Color backColor) {
		this.foreColor = foreColor;
		this.backColor = backColor;
		setLayout(new GridLayout(0, columns));
		SwatchActionListener actionListener = new SwatchActionListener(this);
		SwatchDoubleClickListener mouseListener = new SwatchDoubleClickListener(this);
		SwatchKeyListener keyListener = new SwatchKeyListener(this);
		group = new ButtonGroup();
		
		// Buttons 0 and 1 join the group but are never laid out and get no listeners, so selecting
		// one clears the visible selection, as reset does with buttons[0].
		buttons[0] = new PatternPreviewButton(this, 0);
		group.add(buttons[0]);
		buttons[1] = new PatternPreviewButton(this, 1);
		group.add(buttons[1]);

		for (int i = firstIndex; i <= lastIndex; i++) {
			buttons[i] = new PatternPreviewButton(this, i);
			buttons[i].addActionListener(actionListener);
			buttons[i].addMouseListener(mouseListener);
			buttons[i].addKeyListener(keyListener);
	
			if (i == firstIndex) {
				buttons[i].setFocusable(true);
			}
			add(buttons[i]);
			group.add(buttons[i]);
		}
	}
	
	public void reset() {
		buttons[0].setSelected(true);
		selectedIndex = -1;
		setForeColor(Color.black);
		setBackColor(Color.white);
	}
	
	private void select(int oldOne, int newOne) {
		// A negative old index stands for the first swatch, so that swatch loses its focus flag
		// before focus moves to the new one.
		if (oldOne < 0) oldOne = firstIndex;
		buttons[oldOne].setFocusable(false);
		PatternPreviewButton button = buttons[newOne];
		button.setFocusable(true);
		button.requestFocus();
		button.setSelected(true);
		selectedIndex = newOne;
		fireSelectionChanged();
	}
	
	/**
	 * Set the selected index only.
	 * 
	 * @param index
	 */
	public void setSelectedIndex(int index) {
		// Unlike select, this neither moves focus nor fires a selection change.
		selectedIndex = index;
		buttons[index].setSelected(true);
	}
	
	public void setForeColor(Color foreColor) {
		this.foreColor = foreColor;
		repaint();
	}
	
	public void setBackColor(Color backColor) {
		this.backColor = backColor;
		repaint();
	}
	
	public Color getForeColor() {
		return foreColor;
	}
	
	public Color getBackColor() {
		return backColor;
	}
	
	public BufferedImage getImage() {
		return PatternFillEffect.patternImages[selectedIndex];
	}
	
	public FillEffect getFill() {
		// Indices 1 to 49 yield a fill, so 12 gives pattern 12 in the current colors; -1 and 0
		// yield null.
		if (0 < selectedIndex && selectedIndex <= lastIndex) {
			return new PatternFillEffect(selectedIndex, foreColor, backColor);
		}
		return null;
	}

	static int getSelectedIndex(PatternGalleryPane pane) {
		return pane.selectedIndex;
	}

	static void selectButton(PatternGalleryPane pane, int oldOne, int newOne) {
		pane.select(oldOne, newOne);
	}

	static int assignSelectedIndex(PatternGalleryPane pane, int index) {
		pane.selectedIndex = index;
		return index;
	}

	static void fireCommand(PatternGalleryPane pane, String command) {
		pane.fireActionCommand(command);
	}

}
