/*
 * Offers the pattern variants 7 to 10 as toggle buttons in a 2 by 2 grid, all backed by one
 * GradientFillEffect model that the setters change and then repaint. A hidden none button in the
 * same group stands for no choice: reset selects it, hasSelection leaves it out, and getFill then
 * returns null. Listeners read the model and fire selection changes and commands through the
 * static helpers.
 */
package com.tf.xcom.control;

import com.tf.common.control.SelectionPane;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.ButtonGroup;
import javax.swing.ButtonModel;
import javax.swing.JToggleButton;

public class PatternTypePane extends SelectionPane implements PreviewSource {

	/**
	 * Replaced outright by reset and setModel; the setters change it in place.
	 */
	private GradientFillEffect model;
	
	/**
	 * Holds variants 7 to 10 in order. setModel relies on index = variant − 7.
	 */
	private PatternButton[] buttons = new PatternButton[4];

	
	private ButtonGroup group;
	
	/**
	 * Never added to the layout; it only lets the group show that no variant is chosen.
	 */
	private JToggleButton noneButton = new JToggleButton();
	
	public PatternTypePane() {
		this(new GradientFillEffect());
	}
	
	public PatternTypePane(GradientFillEffect model) {
		this.model = model;
		
		setLayout(new GridLayout(2, 2, 4, 4));
		PatternActionListener actionListener = new PatternActionListener(this);
		PatternDoubleClickListener mouseListener =
			new PatternDoubleClickListener(this);
		int[] pattTypes = {7, 8, 9, 10};
		
		group = new ButtonGroup();
		for (int i = 0; i < pattTypes.length; i++) {
			buttons[i] = new PatternButton(this, pattTypes[i]);
			buttons[i].addActionListener(actionListener);
			buttons[i].addMouseListener(mouseListener);
			add(buttons[i]);
			group.add(buttons[i]);
		}
		// Add the "none" type separately
		group.add(noneButton);
	}
	
	public void reset() {
		// A fresh model in color mode 1 with the none button chosen, so getFill returns null until
		// a variant is picked.
		model = new GradientFillEffect();
		model.setColorMode(1);
		noneButton.setSelected(true);
	}
	
	public void setColorMode(int colorMode) {
		model.setColorMode(colorMode);
		repaint();
	}
	
	public void setForeColor(Color foreColor) {
		model.setFirstColor(foreColor);
		repaint();
	}
	
	public void setBackColor(Color backColor) {
		model.setSecondColor(backColor);
		repaint();
	}
	
	public void setTransparency(float transparency) {
		model.setShade(transparency);
		repaint();
	}
	
	public void setStyle(int style) {
		model.setStyle(style);
		// In style 6 the last two buttons are disabled. Variant 9 is moved to 7 and variant 10 to 8, so
		// the choice stays on an enabled button.
		if (style == 6) {
			buttons[2].setEnabled(false);
			buttons[3].setEnabled(false);
			if (model.getVariant() == 9) {
				buttons[0].setSelected(true);
				model.setVariant(7);
			} else if (model.getVariant() == 10) {
				buttons[1].setSelected(true);
				model.setVariant(8);
			}
		} else {
			buttons[2].setEnabled(true);
			buttons[3].setEnabled(true);
		}
		repaint();
	}
	
	boolean hasSelection() {
		// False both when the group has no selection and when the none button holds it.
		ButtonModel buttonModel = group.getSelection();
		return (buttonModel != null && buttonModel != noneButton.getModel());
	}
	
	void selectDefault() {
		// doClick runs the action listener as a real click would, which setSelected does not.
		buttons[0].doClick();
	}

	public void setModel(GradientFillEffect model) {
		this.model = model;
		// The variant must lie in 7..10, or the index is out of range. For example, variant 9 selects
		// buttons[2].
		int index = model.getVariant() - 7;
		buttons[index].setSelected(true);
		repaint();
	}

	public FillEffect getFill() {
		if (hasSelection()) {
			// Returns the model itself, not a copy, so later setter calls also change the returned
			// fill.
			return model;
		}
		return null;
	}

	static GradientFillEffect getModel(PatternTypePane pane) {
		return pane.model;
	}

	static void notifyChange(PatternTypePane pane) {
		pane.fireSelectionChanged();
	}

	static void fireCommand(PatternTypePane pane, String command) {
		pane.fireActionCommand(command);
	}

}
