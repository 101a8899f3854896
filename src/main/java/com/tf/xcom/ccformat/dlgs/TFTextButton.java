/*
 * Bordered white panel pairing a text field with a small icon button on its right edge, acting as
 * its own LayoutManager with a fixed 105 by 18 preferred size plus insets. A click on the button
 * becomes a DialogEvent whose source is this panel, passed to each registered DialogEventListener.
 * Text, editability, enabled state and focus requests are forwarded to the inner text field.
 */
package com.tf.xcom.ccformat.dlgs;

import com.tf.xcom.ccformat.dlgs.event.DialogEvent;
import com.tf.xcom.ccformat.dlgs.event.DialogEventListener;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class TFTextButton extends JPanel implements ActionListener,
        LayoutManager, SwingConstants {

  private ThemedTextField textField;
  private IconButton button;
  private boolean enabled = true;
  private char mode;

  public final static int MINIMIZE = 0;  
  public final static int MAXIMIZE = 1;  
  
  final Icon minIcon = com.tf.common.swing.IconLoader.getIcon("com/tf/xcom/ccformat/dlgs/images/min.gif", getClass());
  final Icon maxIcon = com.tf.common.swing.IconLoader.getIcon("com/tf/xcom/ccformat/dlgs/images/max.gif", getClass());
  
  /**
   * Guarded by this object's monitor in addListener, removeListener and the copy step of fire.
   */
  Vector listeners = new Vector();

  public TFTextButton() {
    this(MINIMIZE);
  }

  public TFTextButton(int buttonType) {
    super();
    Icon icon = null;
    
    setSize(105, 18);
    setLayout(this);
    setBorder(BorderFactory.createLineBorder(Color.gray));
    setBackground(Color.white);

    textField = new ThemedTextField();

    // Any other buttonType leaves icon null, giving a button with no icon.
    if(buttonType == MINIMIZE) {
      icon = minIcon;
    } else if(buttonType == MAXIMIZE) {
      icon = maxIcon;
    }
    
    button = new IconButton(icon);
    button.setMargin(new Insets(1, 0, 1, 1));
    button.setRequestFocusEnabled(false);
    button.addActionListener(this);
    // Added first, the button sits at index 0, which Swing paints over the text field where their
    // bounds overlap.
    add(button);
    add(textField);
  }

  @Override
  public void requestFocus() {
    textField.requestFocus();
  }

  public final void setEnabled(boolean b) {
    super.setEnabled(b);
    button.setEnabled(b);
    textField.setEnabled(b);
  }

  public String getText() {
    return textField.getText();
  }

  public void setText(String str) {
    textField.setText(str);
  }

  public boolean isEditable() {
    return textField.isEditable();
  }

  public void setEditable(boolean b) {
    textField.setEditable(b);
  }

  /* ActionListener implements */
  public void actionPerformed(ActionEvent e) {
    if (e.getSource() == button) {
      fire(this);
    }
  }

  /* LayoutManager implements */
  public void addLayoutComponent(String name, Component comp) {
  }

  public void removeLayoutComponent(Component comp) {
  }

  public Dimension preferredLayoutSize(Container parent) {
    // With the one-pixel line border set in the constructor, insets of 1 on each side make this
    // 107 by 20.
    return new Dimension(getInsets().left + getInsets().right
            + 105, getInsets().top
            + getInsets().bottom + 18);
  }

  public Dimension minimumLayoutSize(Container parent) {
    return preferredLayoutSize(parent);
  }

  public void layoutContainer(Container cont) {
    // The button takes the rightmost 20 pixels at full height and the field reaches one pixel
    // under it, e.g. width 105 puts the button at x 85 to 104 and the field at 0 to 85.
    button.setBounds(getWidth() - 20, 0, 20, getHeight());
    textField.setBounds(0, 0, getWidth() - 19, getHeight());
  }

  public synchronized void addListener(DialogEventListener l) {
    // A listener already present is not added twice, so it is notified once per click.
    if (listeners.contains(l)) {
      return;
    }
    listeners.addElement(l);
  }

  public synchronized void removeListener(DialogEventListener l) {
    listeners.removeElement(l);
  }

  void fire(Object source) {
    Vector l;

    synchronized (this) {
      // Listeners are called on a copy outside the lock, so one may add or remove listeners while
      // handling the event without changing the current loop.
      l = (Vector) listeners.clone();
    }

    int size = l.size();

    if (size == 0) {
      return;
    }
    DialogEvent evt = new DialogEvent(source);

    for (int i = 0; i < size; i++) {
      ((DialogEventListener) l.elementAt(i)).onDialogEvent(evt);
    }
  }

  public JTextField getTextField() {
    return textField;
  }
  
  public JButton getButton() {
      return button;
    }
}
