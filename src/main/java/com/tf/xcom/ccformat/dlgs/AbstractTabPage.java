package com.tf.xcom.ccformat.dlgs;

import com.tf.common.dlgs.DialogPanel;

import java.awt.Component;

import javax.swing.JFrame;

/**
 * This is the base class for a page on the Format Cells dialog. Extending
 * classes must implement methods that will be used to create, lay out, and
 * listen for events from the components in the dialog.
 */
public abstract class AbstractTabPage extends DialogPanel {

	/**
	 * Constructor for this class. Runs the initialization steps.
	 */
	public AbstractTabPage() {
		// The abstract steps run from this constructor before subclass field initializers, so
		// subclass fields are still at their defaults during them.
		initialize();
	}

	/**
	 * Creates the components, lays them out and registers the listeners.
	 */
	private void initialize() {
		createComponents();
		layoutComponents();
		// Listeners are registered last, so every component they attach to already exists.
		registerListeners();
	}

	/**
	 * This method creates the swing components that will display the format
	 * data on the format cells dialog.
	 */
	protected abstract void createComponents();

	/**
	 * This method lays out the swing components that are part of this page.
	 */
	protected abstract void layoutComponents();

	/**
	 * This method registers action listeners with the swing components on this
	 * page.
	 */
	protected abstract void registerListeners();

	/**
	 * Finds the JFrame that owns this particular AbstractTabPage.
	 * 
	 * @return the JFrame that owns this AbstractTabPage, or null if no such
	 *         JFrame could be determined.
	 */
	protected final JFrame findParentFrame() {
		// Walks up the parent chain. Returns null when no ancestor is a JFrame, for example when
		// the page is hosted in a JDialog.
		Component parentComponent = this;
		while (!(parentComponent instanceof JFrame)) {
			parentComponent = parentComponent.getParent();
			if (parentComponent == null) {
				return null;
			}
		}

		return (JFrame) parentComponent;
	}
}
