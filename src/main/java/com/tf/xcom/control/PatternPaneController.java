/*
 * Runs the pattern tab of the fill effect dialog: a PatternGalleryPane preview whose selections go
 * to the dialog's selection listener, plus foreground and background color choosers wired to
 * listeners that hold this controller. The preview is the source of truth for the fill; setFill
 * and reset copy the same pair of colors into both the preview and the choosers so that the two
 * sides stay in step.
 */
package com.tf.xcom.control;

import com.tf.common.control.TFColorChooser;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

class PatternPaneController implements PaneController {

	PatternGalleryPane patternPreview;
	TFColorChooser foregroundChooser;
	TFColorChooser backgroundChooser;

	private final FillEffectDialog dialog;

	public PatternPaneController(FillEffectDialog owner) {
		this.dialog=owner;

		JPanel xPane = (JPanel)FillEffectDialog.lookupComponent(dialog, "patternButtonPaneContainer");
		xPane.setLayout(new BorderLayout());
		xPane.setBorder(BorderFactory.createRaisedBevelBorder());

		// Starts black on white; reset replaces these colors with the dialog's defaults.
		patternPreview = new PatternGalleryPane(Color.black, Color.white);
		patternPreview.addActionListener( FillEffectDialog.getSelectionListener(dialog));
		xPane.add( patternPreview);

		foregroundChooser = (TFColorChooser)FillEffectDialog.lookupComponent(dialog, "pFCChooser");
		foregroundChooser.setShowAutomatic(false);
		foregroundChooser.setSizeX(FillEffectDialog.getSizeX(dialog));
		foregroundChooser.setSizeY(FillEffectDialog.getSizeY(dialog));
		foregroundChooser.setSelectedColor(Color.black);
		foregroundChooser.addItemListener(new FirstColorListener(this));
		backgroundChooser= (TFColorChooser)FillEffectDialog.lookupComponent(dialog, "pBCChooser");
		backgroundChooser.setShowAutomatic(false);
		backgroundChooser.setSizeX(FillEffectDialog.getSizeX(dialog));
		backgroundChooser.setSizeY(FillEffectDialog.getSizeY(dialog));
		backgroundChooser.setSelectedColor(Color.white);
		backgroundChooser.addItemListener(new SecondColorListener(this));
	}

	public FillEffect getFill() {
		return patternPreview.getFill();
	}

	public void setFill(FillEffect pattern) {
		// Accepts only a PatternFillEffect; any other fill fails the cast.
		PatternFillEffect p = (PatternFillEffect)pattern;

		// The preview's colors are set directly as well as through the choosers, so the gallery
		// shows the loaded colors without depending on the chooser listeners.
		patternPreview.setSelectedIndex(p.getPatternIndex());
		patternPreview.setForeColor( p.getForeground());
		patternPreview.setBackColor( p.getBackground());
		foregroundChooser.setSelectedColor(p.getForeground());
		backgroundChooser.setSelectedColor(p.getBackground());
	}

	public void reset() {
		// The preview is reset before the colors are applied, so the dialog's default colors are
		// the ones left in place.
		patternPreview.reset();

		patternPreview.setForeColor( FillEffectDialog.getForeColor());
		patternPreview.setBackColor( FillEffectDialog.getBackColor());
		foregroundChooser.setSelectedColor(FillEffectDialog.getForeColor());
		backgroundChooser.setSelectedColor(FillEffectDialog.getBackColor());

		// The dialog's gradient stops and positions reach the choosers only when it has them.
		if (FillEffectDialog.getGradientStops() != null) {
			foregroundChooser.setGradientStops(FillEffectDialog.getGradientStops());
			backgroundChooser.setGradientStops(FillEffectDialog.getGradientStops());
		}
		if (FillEffectDialog.getGradientPositions() != null) {
			foregroundChooser.setGradientPositions(FillEffectDialog.getGradientPositions());
			backgroundChooser.setGradientPositions(FillEffectDialog.getGradientPositions());
		}
	}

	static FillEffectDialog getDialog(PatternPaneController controller) {
		return controller.dialog;
	}
}
