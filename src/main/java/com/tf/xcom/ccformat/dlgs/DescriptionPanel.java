package com.tf.xcom.ccformat.dlgs;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

/**
 * Can be used to provide a description of an underlying component. It will
 * display the provided text over the component's entire surface area.
 */
public class DescriptionPanel extends JPanel {

	/**
	 * Will create a panel without a border. Useful if the border is not needed
	 * or if the underlying component already has a border.
	 */
	public static final byte BORDER_NONE = -1;

	/**
	 * Will create a lowered panel.
	 */
	public static final byte BORDER_LOWERED = 0;

	/**
	 * Will create an etched panel.
	 */
	public static final byte BORDER_ETCHED = 1;

	/**
	 * Default for the padding flag.
	 */
	public static final boolean DEFAULT_WRAP = false;

	/** The TextArea used to display the description. */
	private JTextArea textArea;

	/** The component that this panel will be offering a description for. */
	private JComponent referenceComponent;

	/**
	 * Creates a new DescriptionPanel with no text content.
	 * 
	 * @param component
	 *            the component whose size the panel takes
	 * @param border
	 *            specifies one of the BORDER_* types defined in this class
	 */
	public DescriptionPanel(JComponent component, byte border) {
		this(component, border, DEFAULT_WRAP);
	}

	/**
	 * Creates a new DescriptionPanel.
	 * 
	 * @param border
	 *            one of the BORDER_* flags from this class
	 * @param wrap
	 *            true if the text should be padded on the west and north
	 *            sides, false otherwise
	 */
	public DescriptionPanel(JComponent component, byte border, boolean wrap) {
		referenceComponent = component;
		textArea = new JTextArea();
		
		Border tempBorder = createBorder(border);
		// BORDER_NONE or any unknown value gives a null border, so the panel has none.
		setBorder(tempBorder);

		if (wrap) {
			// With wrap, empty west and north panels and a 10-pixel gap pad the text. The south
			// and east sides stay unpadded.
			setLayout(new BorderLayout(10, 10));
			add(new JPanel(), BorderLayout.WEST);
			add(new JPanel(), BorderLayout.NORTH);
			add(textArea, BorderLayout.CENTER);
		} else {
			setLayout(new BorderLayout());
			add(textArea, BorderLayout.CENTER);
		}

		textArea.setLineWrap(true);
		textArea.setWrapStyleWord(true);
		// Takes the reference component's background once, at construction. Later changes to it
		// are not followed.
		textArea.setBackground(component.getBackground());
		// A disabled text area would grey its text. Setting the disabled colour to black keeps the
		// description readable while it stays uneditable.
		textArea.setDisabledTextColor(Color.black);
		textArea.setEnabled(false);
		textArea.setEditable(false);
	}
	
	public void doLayout() {
		
		// Copies the reference component's size on every layout pass, before the children are laid
		// out, so the panel covers that component.
		setSize(referenceComponent.getSize());
		
		super.doLayout();
	}

	/**
	 * Creates the requested border type; one of BORDER_NONE, BORDER_LOWERED, or
	 * BORDER_ETCHED.
	 * 
	 * @param value
	 *            the border type to create
	 * @return the requested border, or null if unknown
	 */
	private Border createBorder(byte value) {
		switch (value) {
		case BORDER_LOWERED:
			return BorderFactory.createLoweredBevelBorder();

		case BORDER_ETCHED:
			return BorderFactory.createEtchedBorder();

		default:
			return null;
		}
	}

	/**
	 * Updates the text displayed in the DescriptionPanel to the given text.
	 * 
	 * @param newDescription
	 *            the text that should be displayed
	 */
	public void setDescription(String newDescription) {
		textArea.setText(newDescription);
	}
}
