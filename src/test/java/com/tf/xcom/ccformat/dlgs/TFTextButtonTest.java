/*
 * Checks that clicking the control's button notifies each registered listener once. The event's
 * source is the control itself, not the inner button. A listener that has been removed hears
 * nothing.
 */
package com.tf.xcom.ccformat.dlgs;

import static com.tf.xcom.control.SwingDriver.onEdt;
import static org.junit.jupiter.api.Assertions.*;

import com.tf.xcom.ccformat.dlgs.event.DialogEvent;
import com.tf.xcom.ccformat.dlgs.event.DialogEventListener;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The field with its button as a host's dialog uses it: listeners hear the button's clicks. */
class TFTextButtonTest {

    @Test
    void aClickOnTheButtonReachesEachListenerOnceWithTheControlAsSource() throws Exception {
        onEdt(() -> {
            TFTextButton control = new TFTextButton();
            List<DialogEvent> heard = new ArrayList<>();
            List<DialogEvent> removedHeard = new ArrayList<>();
            DialogEventListener listener = heard::add;
            DialogEventListener removed = removedHeard::add;
            // Adding the same listener twice must still give one delivery per click, as the count
            // of 1 below requires.
            control.addListener(listener);
            control.addListener(listener);
            control.addListener(removed);
            // Removing after adding must stop delivery to that listener completely.
            control.removeListener(removed);

            // The click goes through the real button, so the path from the button's action to the
            // dialog event is exercised.
            control.getButton().doClick();

            assertEquals(1, heard.size());
            assertSame(control, heard.get(0).getSource());
            assertTrue(removedHeard.isEmpty());
            return null;
        });
    }
}
