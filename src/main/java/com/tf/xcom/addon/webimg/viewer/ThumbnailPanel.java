package com.tf.xcom.addon.webimg.viewer;

import com.tf.io.webimg.WebImage;

import java.awt.BorderLayout;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Shows the thumbnail and the title of a web image.
 */
public class ThumbnailPanel extends JPanel {

	/** The shown image. */
	private final WebImage source;

	/**
	 * Loads the thumbnail of the image.
	 * @param source
	 */
	public ThumbnailPanel(WebImage source) {
		super(new BorderLayout());
		this.source = source;
		JLabel image = new JLabel();
		image.setHorizontalAlignment(JLabel.CENTER);
		try {
			image.setIcon(new ImageIcon(source.getThumbnailURL()));
		} catch (IOException e) {
			// no address: the title is shown alone
		}
		add(image, BorderLayout.CENTER);
		add(new JLabel(source.getTitle(), JLabel.CENTER), BorderLayout.SOUTH);
	}

	/**
	 * @return the shown image
	 */
	public WebImage getSource() {
		return source;
	}
}
