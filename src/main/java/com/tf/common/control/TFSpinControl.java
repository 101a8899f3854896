package com.tf.common.control;

import com.tf.common.control.event.ControlEventListener;
import com.tf.xcom.control.event.ControlEvent;

import java.awt.BorderLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

/**
 * A number field with up and down arrows, from 0 up. Every change of its value, typed, spun or
 * set by the program, is sent to its {@link ControlEventListener}s.
 */
public class TFSpinControl extends JComponent {

    private final SpinnerNumberModel model = new SpinnerNumberModel(Double.valueOf(0), Double.valueOf(0), null, Double.valueOf(1));

    private final List<ControlEventListener> listeners = new ArrayList<>();

    public TFSpinControl() {
        setLayout(new BorderLayout());
        add(new JSpinner(model));
        model.addChangeListener(e -> {
            ControlEvent event = new ControlEvent(this);
            for (ControlEventListener listener : new ArrayList<>(listeners)) {
                listener.onControlEvent(event);
            }
        });
    }

    public double getValue() {
        return model.getNumber().doubleValue();
    }

    public void setValue(double value) {
        model.setValue(Double.valueOf(value));
    }

    /** The largest value the arrows reach. */
    public void setMaximum(double maximum) {
        model.setMaximum(Double.valueOf(maximum));
    }

    public void addControlListener(ControlEventListener listener) {
        listeners.add(listener);
    }
}
