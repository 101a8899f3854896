package com.tf.common.swing;

import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Loads icons from the class path.
 */
public final class IconLoader {

	private IconLoader() {
	}

	/**
	 * Loads the icon at a resource path through the class loader of a class.
	 * @param path - the resource path, from the root of the class path and without a leading slash
	 * @param c - the class whose class loader holds the resource
	 * @return the icon, or null when there is no such resource
	 */
	public static Icon getIcon(String path, Class<?> c) {
		URL url = c.getClassLoader().getResource(path);
		return (url == null) ? null : new ImageIcon(url);
	}
}
