package com.tf.common.dlgs;

import com.tf.common.util.LocaleResources;

import java.awt.Component;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JPanel;

/**
 * A panel whose content is built from a {@code .ui} layout file (the format is described in
 * {@link UILoader}).
 */
public class UIPanel extends JPanel {

    private Map<String, Component> components = new HashMap<>();

    /**
     * Builds the {@code .ui} file into this panel, loading it and its classes through the class
     * loader of this panel's class.
     *
     * @param classpathUiPath the file's resource path, without a leading slash
     * @param bundle the texts of the file
     */
    protected void loadUI(String classpathUiPath, LocaleResources bundle) {
        components = UILoader.load(this, classpathUiPath, bundle, getClass().getClassLoader());
    }

    /** The component the {@code .ui} file gave this id, or null. */
    public Component findComponent(String id) {
        return components.get(id);
    }
}
