package com.tf.xcom.addon.webimg;

import com.tf.common.i18n.I18nLocales;
import com.tf.common.util.LocaleResources;

/**
 * Resources for WebImg.
 */
public class WebImgResources {
	
	/**
	 * Declared before the constants and without an initializer. The bundle they load while the
	 * class initializes is therefore not reset to null afterwards.
	 */
	private static LocaleResources bundle;
	
	/** The title of dialog */
	public static final String TITLE = getString("webimg.title"); //$NON-NLS-1$
	
	/** The labels of statusbar */
	public static final String STATUSBAR_PAGE = getString("webimg.statusbar.page"); //$NON-NLS-1$
	
	//The messages
	/** The information message. */
	public static final String NO_IMAGES_MESSAGE = getString("webimg.message.noimages"); //$NON-NLS-1$
	
	/** The error message when the chosen image cannot be loaded. */
	public static final String LOAD_FAILED_MESSAGE = getString("webimg.message.loadfailed"); //$NON-NLS-1$
	
	/**
	 * @return the resource bundle for i18n.
	 */
	public static final LocaleResources getBundle() {
		//lazy loading of a resource bundle.
		if(bundle == null) {
			// The locale is read once, on first load. A later locale change does not reload the
			// strings.
			bundle = LocaleResources.getBundle("com.tf.xcom.addon.webimg.resources.TFWebImgResource", I18nLocales.getLocale(), WebImgResources.class.getClassLoader()); //$NON-NLS-1$			
		}
		return bundle;
	}
	
	/**
	 * Returns string of corresponding key.
	 * @param key
	 * @return String
	 */
	public static final String getString(String key) {
		return getBundle().getString(key);
	}
}
