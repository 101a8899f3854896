/*
 * A single pattern tile for the gallery. It prefers a fixed 30x20 size and paints its pattern
 * index in the owning gallery's current colors, inset 3 pixels, so a change of the gallery's
 * colors shows on its next paint.
 */
package com.tf.xcom.control;

import com.tf.common.control.ChooserButton;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.TexturePaint;

/**
 * A fixed-size button that previews a single pattern.
 */
class PatternPreviewButton extends ChooserButton {

	private final Dimension size;
	private int patternIndex;
	private TexturePaint pattern;

	private final PatternGalleryPane owner;

	public PatternPreviewButton(PatternGalleryPane owner, int index) {
		this.owner = owner;
		size = new Dimension(30,20);
		this.patternIndex = index;
		setRolloverEnabled(false);
		setFocusable(false);
	}

	public Dimension getPreferredSize() {
		return size;
	}

	public int getPatternIndex() {
		return patternIndex;
	}

	public void paint(Graphics g) {
		super.paint(g);

		Rectangle b = getBounds( );
		// getBounds is in the parent's coordinates, so the origin is reset to the inset. At the
		// preferred size this gives (3,3,24,14).
		b.x = 3;
		b.y = 3;
		b.width-=6;
		b.height-=6;
		PatternFillEffect.paintPattern( (Graphics2D)g, patternIndex, owner.getForeColor(), owner.getBackColor(), b, b);
	}
}
