package com.tf.common.dlgs;

import com.tf.common.i18n.I18nLocales;
import com.tf.common.util.LocaleResources;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * A dialog whose content is built from a {@code .ui} layout file (the format is described in
 * {@link UILoader}).
 */
public class UIDialog extends JDialog {

    private Map<String, Component> components = new HashMap<>();

    public UIDialog(Frame owner, boolean modal) {
        super(owner, modal);
    }

    public UIDialog(Dialog owner, boolean modal) {
        super(owner, modal);
    }

    /**
     * Builds the {@code .ui} file into the content pane, with its texts from the bundle of the
     * current locale.
     *
     * @param resourcePath the file's resource path in the class loader, without a leading slash
     * @param bundleName the base name of the bundle
     */
    protected void loadUI(String resourcePath, String bundleName, ClassLoader loader) {
        LocaleResources bundle = LocaleResources.getBundle(bundleName, I18nLocales.getLocale(), loader);
        components = UILoader.load(getContentPane(), resourcePath, bundle, loader);
    }

    /** The component the {@code .ui} file gave this id, or null. */
    public Object getUIComponent(String id) {
        return components.get(id);
    }

    /** The window the component is, or lies in; null for null or a component in no window. */
    protected static Window findWindow(Component component) {
        return (component == null || component instanceof Window) ? (Window) component
                : SwingUtilities.getWindowAncestor(component);
    }
}
