package com.tf.xcom.util;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * An iterator wrapping several iterators into one.
 */
public class CompositeIterator implements Iterator {
	/**
	 * -1 means next() has not been called yet. After that it is the position of the iterator that
	 * gave the last element.
	 */
	private int index = -1;
	private ArrayList iterators = new ArrayList();

	public void addIterator(Iterator iter) {
		iterators.add(iter);
	}

	public boolean hasNext() {
		if(iterators.size() <= 0) {
			return false;
		}
		// look ahead without moving the current position
		int current = index;
		if(current < 0) {
			current = 0;
		} else {
			if(((Iterator) iterators.get(current)).hasNext()) {
				return true;
			} else {
				current++;
				if(current >= iterators.size()) {
					return false;
				}
			}
		}
		return ((Iterator) iterators.get(current)).hasNext();
	}

	public Object next() {
		if(iterators.size() <= 0) {
			// When nothing is left, this returns null instead of throwing NoSuchElementException.
			return null;
		}
		if(index < 0) {
			index = 0;
		} else {
			if(!((Iterator) iterators.get(index)).hasNext()) {
        		index++;
    		}
			if(index >= iterators.size()) {
        		return null;
    		}
		}
		return ((Iterator) iterators.get(index)).next();
	}

	public void remove() {
		// Not supported, so callers cannot remove elements through this iterator.
		throw new java.lang.IllegalStateException("CompositeIterator.remove() is not supported");
	}
}
