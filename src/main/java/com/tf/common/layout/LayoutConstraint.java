package com.tf.common.layout;

/**
 * How a component fills the container of a {@link ConstraintLayout}: 0 keeps its preferred size,
 * 1 stretches it across, 2 down, 3 both ways. It is centred along a direction it does not fill.
 */
public class LayoutConstraint {

    private final int fill;

    public LayoutConstraint(int fill) {
        this.fill = fill;
    }

    public int getFill() {
        return fill;
    }
}
