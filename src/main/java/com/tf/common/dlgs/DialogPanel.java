package com.tf.common.dlgs;

import com.tf.common.i18n.I18nLocales;
import com.tf.common.util.LocaleResources;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/**
 * A dialog page whose content is built from a {@code .ui} layout file (the format is described
 * in {@link UILoader}) and whose texts come from the bundle loaded with it.
 */
public class DialogPanel extends JPanel {

    private Map<String, Component> components = new HashMap<>();

    private LocaleResources resources;

    /**
     * Loads the bundle of the current locale and builds the {@code .ui} file into this panel.
     *
     * @param uiPath the file's resource path in the class loader, without a leading slash
     * @param bundleBaseName the base name of the bundle
     */
    protected void loadResources(String uiPath, String bundleBaseName, ClassLoader loader) {
        resources = LocaleResources.getBundle(bundleBaseName, I18nLocales.getLocale(), loader);
        components = UILoader.load(this, uiPath, resources, loader);
    }

    /** The same as {@link #loadResources}. */
    protected void loadDialog(String uiPath, String bundleBaseName, ClassLoader loader) {
        loadResources(uiPath, bundleBaseName, loader);
    }

    /** The component the {@code .ui} file gave this id, or null. */
    public Component findComponent(String id) {
        return components.get(id);
    }

    /** The same as {@link #findComponent}. */
    public Object findControl(String id) {
        return findComponent(id);
    }

    /** The text under the key in the loaded bundle, or the key itself when there is none. */
    public String getString(String key) {
        return UILoader.text(resources, key);
    }

    /** The same as {@link #getString}. */
    public String getResourceString(String key) {
        return getString(key);
    }
}
