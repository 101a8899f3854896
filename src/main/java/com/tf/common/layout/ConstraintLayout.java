package com.tf.common.layout;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

/**
 * Lays out the components added with a {@link LayoutConstraint} over the whole container, each
 * filling it as its constraint says.
 */
public class ConstraintLayout extends GridBagLayout {

    private static final int[] FILLS = {GridBagConstraints.NONE, GridBagConstraints.HORIZONTAL,
            GridBagConstraints.VERTICAL, GridBagConstraints.BOTH};

    public void addLayoutComponent(Component component, Object constraint) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.gridy = 0;
        c.weightx = 1;
        c.weighty = 1;
        c.fill = FILLS[((LayoutConstraint) constraint).getFill()];
        super.addLayoutComponent(component, c);
    }
}
