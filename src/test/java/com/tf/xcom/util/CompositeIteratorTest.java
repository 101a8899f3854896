/*
 * Checks that CompositeIterator yields the elements of its added iterators in the order they were
 * added, passing over empty ones at the start and in the middle, until hasNext turns false.
 */
package com.tf.xcom.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

class CompositeIteratorTest {

    @Test
    void walksPastEmptyIterators() {
        CompositeIterator all = new CompositeIterator();
        all.addIterator(Collections.emptyIterator());
        all.addIterator(Arrays.asList("a").iterator());
        all.addIterator(Collections.emptyIterator());
        all.addIterator(Arrays.asList("b", "c").iterator());
        List<Object> seen = new ArrayList<>();
        while (all.hasNext()) {
            seen.add(all.next());
        }
        assertEquals(Arrays.asList("a", "b", "c"), seen);
    }
}
