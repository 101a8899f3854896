/*
 * Chains the iterators passed to addIterator into one sequence, in the order they were added; next
 * moves the shared index past exhausted iterators, hasNext only scans ahead from it, and next
 * returns null once all are exhausted.
 */
package com.tf.xcom.util;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An iterator wrapping several iterators into one.
 */
public class CompositeIterator implements Iterator {
	/**
	 * Stays -1 until the first next call; hasNext treats it as 0.
	 */
	private int index = -1;
	private ArrayList iterators = new ArrayList();

	public void addIterator(Iterator iter) {
		iterators.add(iter);
	}

	public boolean hasNext() {
		// look ahead without moving the current position, past every exhausted iterator
		for (int current = Math.max(index, 0); current < iterators.size(); current++) {
			if (((Iterator) iterators.get(current)).hasNext()) {
				return true;
			}
		}
		return false;
	}

	public Object next() {
		if (index < 0) {
			index = 0;
		}
		while (index < iterators.size() && !((Iterator) iterators.get(index)).hasNext()) {
			index++;
		}
		if (index >= iterators.size()) {
			return null;
		}
		return ((Iterator) iterators.get(index)).next();
	}

	public void remove() {
		throw new java.lang.IllegalStateException("CompositeIterator.remove() is not supported");
	}
}
