/*
 * Drives the gradient tab of the fill effect dialog. The constructor finds named components in the
 * dialog, adds a PatternTypePane preview, and connects the color-mode radios, the direction
 * radios, the color choosers and the transparency slider to listener objects that hold this
 * controller. Those listeners reach back through the package-level static accessors. setFill loads
 * an existing gradient by clicking the matching radios so that their listeners run, reset puts
 * every widget back to the dialog's default colors, and syncSelection picks the first choice in
 * any group left empty before the preview is used.
 */
package com.tf.xcom.control;

import com.tf.common.control.TFColorChooser;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSlider;
import javax.swing.JToggleButton;

class GradientPaneController implements PaneController {

	TFColorChooser oneColorChooser, twoColorFCChooser, twoColorBCChooser;
	JSlider oneColorSlider;
	JRadioButton[] colorModeButtons, directionButtons;
	ButtonGroup colorModeGroup, directionGroup;
	/**
	 * Hidden toggles, one for each group; selecting them makes the group report no visible choice,
	 * which reset relies on and syncSelection detects.
	 */
	JToggleButton colorModeNone, directionNone;
	PatternTypePane gradientPreview;

	private final FillEffectDialog dialog;

	public GradientPaneController(FillEffectDialog dialog) {
		this.dialog=dialog;

		// Holds one color, two colors and preset; only the first two receive a listener and join
		// the group.
		colorModeButtons = new JRadioButton[3];
		// The index plus one is the gradient direction code: horizontal is 1 and fromCenter is 6
		// (see getStyle()-1 below).
		directionButtons = new JRadioButton[6];

		JPanel xPane = (JPanel)FillEffectDialog.lookupComponent(dialog, "gradientButtonPaneContainer");
		xPane.setLayout(new BorderLayout());
		xPane.setBorder(BorderFactory.createEmptyBorder(4,4,4,4));

		gradientPreview = new PatternTypePane();
		gradientPreview.addActionListener(FillEffectDialog.getSelectionListener(dialog));
		gradientPreview.addActionListener( new ResetActionListener(this));
		xPane.add(gradientPreview);

		// Configure the listeners
		JPanel colorCards = (JPanel)FillEffectDialog.lookupComponent(dialog, "gCardPanel");
		CardLayout cardLayout = (CardLayout)colorCards.getLayout();
		// The listener is given the card layout and its panel so that choosing a color mode can
		// switch the card shown under the radios.
		FillTypeListener colorModeListener = new FillTypeListener(this, cardLayout, colorCards);

		colorModeGroup = new ButtonGroup();
		colorModeGroup.add(colorModeNone = new JToggleButton());
		colorModeButtons[0] = (JRadioButton)FillEffectDialog.lookupComponent(dialog, "gOneColorRB");
		colorModeButtons[0].setActionCommand("oneColor");
		colorModeButtons[0].addActionListener(colorModeListener);
		colorModeGroup.add(colorModeButtons[0]);
		colorModeButtons[1] = (JRadioButton)FillEffectDialog.lookupComponent(dialog, "gTwoColorRB");
		colorModeButtons[1].setActionCommand("twoColor");
		colorModeButtons[1].addActionListener(colorModeListener);
		colorModeGroup.add(colorModeButtons[1]);
		colorModeButtons[2] = (JRadioButton)FillEffectDialog.lookupComponent(dialog, "gPresetRB");
		// The preset radio is hidden and gets neither an action command nor a listener, so it
		// never takes part in selection.
		colorModeButtons[2].setVisible(false);	// preset mode is hidden

		PatternCommandListener directionListener = new PatternCommandListener(this);
		directionGroup = new ButtonGroup();
		directionGroup.add(directionNone = new JToggleButton());
		directionButtons[0] = (JRadioButton)FillEffectDialog.lookupComponent(dialog, "gHorizontalRB");
		directionButtons[0].setActionCommand("horizontal");
		directionButtons[0].addActionListener(directionListener);
		directionGroup.add(directionButtons[0]);
		directionButtons[1] = (JRadioButton)FillEffectDialog.lookupComponent(dialog, "gVerticalRB");
		directionButtons[1].setActionCommand("vertical");
		directionButtons[1].addActionListener(directionListener);
		directionGroup.add(directionButtons[1]);
		directionButtons[2] = (JRadioButton)FillEffectDialog.lookupComponent(dialog, "gDiagonalUpRB");
		directionButtons[2].setActionCommand("diagonalUp");
		directionButtons[2].addActionListener(directionListener);
		directionGroup.add(directionButtons[2]);
		directionButtons[3] = (JRadioButton)FillEffectDialog.lookupComponent(dialog, "gDiagonalDownRB");
		directionButtons[3].setActionCommand("diagonalDown");
		directionButtons[3].addActionListener(directionListener);
		directionGroup.add(directionButtons[3]);
		directionButtons[4] = (JRadioButton)FillEffectDialog.lookupComponent(dialog, "gFromCornerRB");
		directionButtons[4].setActionCommand("fromCorner");
		directionButtons[4].addActionListener(directionListener);
		directionGroup.add(directionButtons[4]);
		directionButtons[5] = (JRadioButton)FillEffectDialog.lookupComponent(dialog, "gFromCenterRB");
		directionButtons[5].setActionCommand("fromCenter");
		directionButtons[5].addActionListener(directionListener);
		directionGroup.add(directionButtons[5]);

		oneColorChooser = (TFColorChooser)FillEffectDialog.lookupComponent(dialog, "gOneColorChooser");
		oneColorChooser.setShowAutomatic(false);
		oneColorChooser.setSizeX(FillEffectDialog.getSizeX(dialog));
		oneColorChooser.setSizeY(FillEffectDialog.getSizeY(dialog));
		// These starting colors hold until reset replaces them with the dialog's foreground and
		// background colors.
		oneColorChooser.setSelectedColor(Color.white);
		oneColorChooser.addItemListener(new ComboItemListener(this));

		oneColorSlider = (JSlider)FillEffectDialog.lookupComponent(dialog, "gOneColorSlider");
		oneColorSlider.setMinimum(0);
		oneColorSlider.setMaximum(100);
		oneColorSlider.addChangeListener(new TransparencyListener(this));

		twoColorFCChooser = (TFColorChooser)FillEffectDialog.lookupComponent(dialog, "gTwoColorFCChooser");
		twoColorFCChooser.setShowAutomatic(false);
		twoColorFCChooser.setSizeX(FillEffectDialog.getSizeX(dialog));
		twoColorFCChooser.setSizeY(FillEffectDialog.getSizeY(dialog));
		twoColorFCChooser.setSelectedColor(Color.black);
		twoColorBCChooser = (TFColorChooser)FillEffectDialog.lookupComponent(dialog, "gTwoColorBCChooser");
		twoColorBCChooser.setShowAutomatic(false);
		twoColorBCChooser.setSizeX(FillEffectDialog.getSizeX(dialog));
		twoColorBCChooser.setSizeY(FillEffectDialog.getSizeY(dialog));
		twoColorBCChooser.setSelectedColor(Color.white);

		// same listener for both FC/BC choosers
		PaletteColorListener sharedColorListener = new PaletteColorListener(this);
		twoColorFCChooser.addItemListener(sharedColorListener);
		twoColorBCChooser.addItemListener(sharedColorListener);
	}

	public FillEffect getFill() {
		return gradientPreview.getFill();
	}

	/**
	 * Accepts only a GradientFillEffect, since anything else fails the cast, and only color modes
	 * 1 and 2; any other mode throws.
	 */
	public void setFill(FillEffect fill) {
		GradientFillEffect g = (GradientFillEffect)fill;

		// Set up radio buttons correctly
		if (g.getColorMode() == 1) {
			// set oneColor
			applyOneColorGradient(g);
		}
		else if (g.getColorMode() == 2) {
			// set twoColor
			applyTwoColorGradient(g);
		}
		else
			throw new RuntimeException("TFFillEffectDialog.GradientPaneController.setFillEffect()...unsupported gradient mode..."+g.getColorMode());

		// The dialog's preview panel is repainted after the widgets change, so it shows the loaded
		// gradient.
		FillEffectDialog.getPreviewPanel(dialog).repaint();
	}

	/**
	 * Selecting the hidden toggles leaves no color mode or direction chosen, so syncSelection will
	 * later click the first choice in each group.
	 */
	public void reset() {
		gradientPreview.reset();
		colorModeNone.setSelected(true);
		directionNone.setSelected(true);

		oneColorChooser.setSelectedColor(FillEffectDialog.getForeColor());
		twoColorFCChooser.setSelectedColor(FillEffectDialog.getForeColor());
		twoColorBCChooser.setSelectedColor(FillEffectDialog.getBackColor());
		// The dialog's gradient stops and positions are handed to the three choosers only when the
		// dialog has them; otherwise the choosers keep their current values.
		if (FillEffectDialog.getGradientStops() != null) {
			oneColorChooser.setGradientStops(FillEffectDialog.getGradientStops());
			twoColorFCChooser.setGradientStops(FillEffectDialog.getGradientStops());
			twoColorBCChooser.setGradientStops(FillEffectDialog.getGradientStops());
		}
		if (FillEffectDialog.getGradientPositions() != null) {
			oneColorChooser.setGradientPositions(FillEffectDialog.getGradientPositions());
			twoColorFCChooser.setGradientPositions(FillEffectDialog.getGradientPositions());
			twoColorBCChooser.setGradientPositions(FillEffectDialog.getGradientPositions());
		}
		JPanel colorCards = (JPanel)FillEffectDialog.lookupComponent(dialog, "gCardPanel");
		CardLayout cardLayout = (CardLayout)colorCards.getLayout();
		// Shows the first card in the color panel, so the visible card agrees with the cleared
		// radio selection.
		cardLayout.first(colorCards);

		oneColorSlider.setValue(oneColorSlider.getMaximum() / 4);		// set to 25% value on the slider
		gradientPreview.setTransparency(0.5f);		// matches the slider value

		gradientPreview.setForeColor( FillEffectDialog.getForeColor());
		gradientPreview.setBackColor( FillEffectDialog.getBackColor());
	}

	private void applyOneColorGradient(GradientFillEffect grad) {
		// doClick fires the radio's listeners, so the card panel and the preview change just as
		// they would for a user's click.
		colorModeButtons[0].doClick();
		// For example, style 3 clicks directionButtons[2], the diagonal-up radio; a style below 1
		// or above 6 throws ArrayIndexOutOfBoundsException.
		directionButtons[ grad.getStyle()-1].doClick();

		oneColorChooser.setSelectedColor(grad.getForeground());
		// The shade is scaled by 50 onto the 0 to 100 slider: a shade of 0.5 gives 25, and 2.0
		// gives the maximum of 100.
		oneColorSlider.setValue( (int)(grad.getShade()*50));
		// Called after the clicks and color changes, so the preview ends up holding grad itself,
		// whatever the listeners set along the way.
		gradientPreview.setModel( grad);
	}

	private void applyTwoColorGradient(GradientFillEffect grad) {
		colorModeButtons[1].doClick();
		directionButtons[ grad.getStyle()-1].doClick();
		twoColorFCChooser.setSelectedColor(grad.getForeground());
		twoColorBCChooser.setSelectedColor(grad.getBackground());
		gradientPreview.setModel( grad);
	}

	/**
	 * Only groups with no real choice are touched: a null selection, or the hidden toggle, leads
	 * to a click on the one-color or horizontal radio, which runs its listener.
	 */
	private void syncSelection() {
		// Select the first choice of each group where nothing is selected
		if (colorModeGroup.getSelection() == null ||
			colorModeGroup.getSelection() == colorModeNone.getModel())
			colorModeButtons[0].doClick();
		if (directionGroup.getSelection() == null ||
			directionGroup.getSelection() == directionNone.getModel())
				directionButtons[0].doClick();

		if ( !gradientPreview.hasSelection())
			gradientPreview.selectDefault();
	}

	/**
	 * Package-level static entry points that let the listener classes drive this controller and
	 * reach its dialog without access to its private members.
	 */
	static void refreshSelection(GradientPaneController controller) {
		controller.syncSelection();
	}

	static FillEffectDialog getDialog(GradientPaneController controller) {
		return controller.dialog;
	}
}
