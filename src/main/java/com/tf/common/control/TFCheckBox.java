package com.tf.common.control;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ItemEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

/**
 * A check box with a third, mixed state for a selection whose items differ: 0 off, 1 on, 2 mixed
 * (drawn as a filled box). A click on a mixed box turns it on. A change of state fires an
 * {@link ItemEvent}.
 */
public class TFCheckBox extends JCheckBox {

    private int state;

    public TFCheckBox() {
        Icon box = UIManager.getIcon("CheckBox.icon");
        setIcon(new Icon() {
            public void paintIcon(Component c, Graphics g, int x, int y) {
                box.paintIcon(c, g, x, y);
                if (state == 2) {
                    g.setColor(getForeground());
                    g.fillRect(x + 4, y + 4, getIconWidth() - 8, getIconHeight() - 8);
                }
            }

            public int getIconWidth() {
                return box.getIconWidth();
            }

            public int getIconHeight() {
                return box.getIconHeight();
            }
        });
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        if (state == this.state) {
            return;
        }
        this.state = state;
        if (isSelected() != (state == 1)) {
            setSelected(state == 1);
        } else {
            // between off and mixed the button stays unselected, so the event is fired here
            fireItemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, this, ItemEvent.DESELECTED));
            repaint();
        }
    }

    protected void fireItemStateChanged(ItemEvent event) {
        if (state != 2 || isSelected()) {
            state = isSelected() ? 1 : 0;
        }
        super.fireItemStateChanged(event);
    }
}
