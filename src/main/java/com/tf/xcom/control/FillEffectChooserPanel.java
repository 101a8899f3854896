/*
 * Adds two toggle buttons to a color chooser panel's toolbar: one opens a fill-effect dialog and
 * the other applies the chooser's background color. The constructor calls the superclass first and
 * then initButtons, which sets each button's text, tooltip and listener, adds both to the toolbar
 * and the shared button group, and applies the feature flags. Clicks come back through
 * actionPerformed, which applies the dialog's effect or the background color to the chooser's
 * color target and commits. The mode field picks the fill-effect button's wording and is passed on
 * to the dialog, and getSelectedColor answers according to which mode button the chooser has
 * selected.
 */
package com.tf.xcom.control;

import com.tf.common.control.ChooserButton;
import com.tf.common.control.ChooserToolTips;
import com.tf.common.control.ColorChooserPanel;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class FillEffectChooserPanel extends ColorChooserPanel implements ActionListener {
	private static final String FILL_EFFECT_TEXT = resources.getString("colorChooser.fillEffectText");
	private static final String BACKGROUND_TEXT = resources.getString("colorChooser.backgroundText");
	private static final String PATTERNED_LINE_TEXT = resources.getString("colorChooser.patternedLineText");

	private TFXColorChooser chooser;
	private ChooserButton fillEffectButton = new ChooserButton(FILL_EFFECT_TEXT);
	private ChooserButton backgroundButton = new ChooserButton(BACKGROUND_TEXT);
	/**
	 * Compared only with FillEffectDialog.MODE_FILL; any other value gives the patterned-line text
	 * and tooltip, and the same value goes to FillEffectDialog.chooseFill.
	 */
	private int mode; // the mode is needed to know what type of text to use for
	                  // the fill effects button

	public FillEffectChooserPanel(TFXColorChooser chooser, int features, int fillEffectMode, int colorMode) {
		super(chooser, features, fillEffectMode, colorMode);
		this.chooser = chooser;

		// Runs after the superclass constructor and after the field initializers have created both
		// buttons, so the buttons exist by the time they are set up here.
		initButtons(features, fillEffectMode);
	}

	private void initButtons(int features, int fillEffectMode) {
		mode = fillEffectMode;

		// Create the fillEffectButton and put it in the toolbar
		fillEffectButton.setToggleMode(true);
		fillEffectButton.addActionListener(this);
		fillEffectButton.setActionCommand("FillEffect");

		// For example, MODE_FILL shows the fill effect text, and every other mode shows the
		// patterned line text; setColorMode repeats the same choice when the mode changes.
		String fillEffectText = mode == FillEffectDialog.MODE_FILL ? FILL_EFFECT_TEXT : PATTERNED_LINE_TEXT;
		fillEffectButton.setText(fillEffectText);
		String fillEffectToolTip = mode == FillEffectDialog.MODE_FILL ? ChooserToolTips.fillEffectToolTip : ChooserToolTips.patternedLineToolTip;
		fillEffectButton.setToolTipText(fillEffectToolTip);
		getToolBar().add(fillEffectButton);
		// Putting the button in the superclass button group makes it mutually exclusive with the
		// other toggle buttons in that group.
		buttonGroup.add(fillEffectButton);

		// Create the backgroundButton and put it in the toolbar
		backgroundButton.setToggleMode(true);
		backgroundButton.addActionListener(this);
		backgroundButton.setActionCommand("Background");
		backgroundButton.setToolTipText(ChooserToolTips.backgroundToolTip);
		getToolBar().add(backgroundButton);
		buttonGroup.add(backgroundButton);

		// Called last so that visibility follows the flags only once both buttons are in the
		// toolbar.
		setFeatures(features);
	}

	/**
	 * Shows or hides the fill effect and background buttons
	 * according to the feature flags.
	 */
	public void setFeatures(int features) {
		super.setFeatures(features);

		// Field initializers run only after the superclass constructor returns, so if setFeatures
		// is reached from there the buttons are still null and only the superclass part runs.
		if ((fillEffectButton == null) || (backgroundButton == null)) {
			return;
		}

		if ((features & TFXColorChooser.FILL_EFFECT_FLAG) != 0) {
			fillEffectButton.setVisible(true);
		}
		else {
			fillEffectButton.setVisible(false);
		}

		if ((features & TFXColorChooser.FILL_EFFECT_ALT_FLAG) != 0) {
			backgroundButton.setVisible(true);
		}
		else {
			backgroundButton.setVisible(false);
		}

		// The separator shows when any bit in this mask is set, so features of 0 hide it along
		// with both buttons.
		if ((features & (TFXColorChooser.FILL_EFFECT_FLAG | TFXColorChooser.FILL_EFFECT_ALT_FLAG | 8)) != 0) {
			separator.setVisible(true);
		}
		else {
			separator.setVisible(false);
		}
	}

	public void setColorMode(int colorMode) {
		super.setColorMode(colorMode);
		mode = colorMode;

		String fillEffectText = mode == FillEffectDialog.MODE_FILL ? FILL_EFFECT_TEXT : PATTERNED_LINE_TEXT;
		fillEffectButton.setText(fillEffectText);
		String fillEffectToolTip = mode == FillEffectDialog.MODE_FILL ? ChooserToolTips.fillEffectToolTip : ChooserToolTips.patternedLineToolTip;
		fillEffectButton.setToolTipText(fillEffectToolTip);
	}

	public void selectButton(int selected) {
		super.selectButton(selected);

		// Selections other than the two fill-effect modes are left to the superclass alone.
		switch (selected) {
			case TFXColorChooser.FILL_EFFECT_MODE:
				fillEffectButton.setSelected(true);
				break;
			case TFXColorChooser.FILL_EFFECT_ALT_MODE:
				backgroundButton.setSelected(true);
				break;
		}
	}

	/**
	 * Makes the handler non-reentrant: while the body runs, a nested action event returns at once
	 * instead of applying and committing a second time.
	 */
	private transient boolean handlingAction = false;

	public void actionPerformed(ActionEvent e) {
		if (handlingAction)
			return;

		handlingAction = true;

		super.actionPerformed(e);

		String command = e.getActionCommand();

		if (command.equals("FillEffect")) {
			// The palette button is selected first, and the chooser switches to fill effect mode
			// only when the dialog returns an effect, so a dialog that returns null leaves the
			// palette selection in place.
			paletteButton.setSelected(true);

			FillEffect newEffect = FillEffectDialog.chooseFill(chooser, mode);

			if (newEffect != null) {
				chooser.applyEffect(newEffect);
				// Set after applyEffect, so getSelectedColor finds an effect whenever this mode is
				// reported.
				chooser.setSelectedButton(TFXColorChooser.FILL_EFFECT_MODE);
				if (chooser.isAutoApply()) {
					Color fillColor = chooser.getSelectedColor();
					// Falls back to the default color when the chooser has none.
					if (fillColor == null) {
						fillColor = chooser.getDefaultColor();
					}
					int colorIndex = chooser.getColorIndex();

					// apply the fill color
					chooser.getColorTarget().getApplier().applyColor(fillColor, colorIndex, 1);
				}
				// Commits only on this branch, so a dialog that returns null commits nothing.
				chooser.commit();
			}
		}
		else {
			// Every command other than FillEffect, including those the superclass handles, drops
			// the current effect unless the chooser is still in fill effect mode.
			if (chooser.getSelectedButton() != TFXColorChooser.FILL_EFFECT_MODE) {
				chooser.setEffect(null);
			}

			if (command.equals("Background")) {

				chooser.setSelectedButton(TFXColorChooser.FILL_EFFECT_ALT_MODE);

				Color backColor = chooser.getBackgroundColor();
				// apply the background color
				chooser.getColorTarget().getApplier().applyColor(backColor, -1, 102);
				chooser.commit();
			}
		}

		repaint();

		handlingAction = false;
	}

	protected Color getSelectedColor() {
		Color selectedColor = null;

		// The answer follows the chooser's selected button: the background color, the effect's
		// foreground color, or the superclass's palette color.
		if (chooser.getSelectedButton() == TFXColorChooser.FILL_EFFECT_ALT_MODE) {
			selectedColor = chooser.getBackgroundColor();
		}
		else if (chooser.getSelectedButton() == TFXColorChooser.FILL_EFFECT_MODE) {
			selectedColor = chooser.getEffect().getForeground();
		}
		else {
			selectedColor = super.getSelectedColor();
		}

		return selectedColor;
	}

}
