package com.tf.xcom.ccformat.dlgs;

import java.awt.CardLayout;

import javax.swing.JPanel;

/**
 * Abstract class for a panel on the format tab. Subclasses build the format
 * code for their category and show the matching cards.
 */
abstract class AbstractFormatPanel {
	/**
	 * Private to this class. Subclasses keep their own reference.
	 */
	private final TabPageFormat formatTab;

	AbstractFormatPanel(TabPageFormat format) {
		this.formatTab = format;
	}

	/**
	 * Shows the card with the given index in a panel with a CardLayout.
	 */
	protected void showCard(JPanel card, int index) {
		// card must use a CardLayout or the cast throws ClassCastException. Cards are named by
		// their index as a decimal string, so 2 shows card "2".
		CardLayout layout = (CardLayout) card.getLayout();
		String value = Integer.toString(index);
		layout.show(card, value);
	}

	/** Reset any fields to global starting values. */
	public abstract void reset();

	/** Save current state values and changes to object state. */
	public abstract void commit();

	/** Change current state to match passed value. */
	public abstract void setValue(String value, int selectedCategory);

	/** Return current state. */
	public abstract String getValue();

	/** Refresh fields based on current state values. */
	public abstract void refresh();

	/** Check if the user input is valid */
	public abstract void validate();

	/** Refresh visual resources when the panel is activated */
	public void onActivate() {
	}
}
