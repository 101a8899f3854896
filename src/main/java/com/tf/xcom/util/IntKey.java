/*
 * Key whose hash code is its int value and whose equality compares values; setValue changes both,
 * affecting any hash table already holding it.
 */
package com.tf.xcom.util;

/**
 * A mutable key wrapping an integer value.
 */
public class IntKey {
	private int value;

	public IntKey(int value) {
		this.value = value;
	}

	public int hashCode() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	public boolean equals(Object object) {
		if(object instanceof IntKey && ((IntKey) object).value == value) {
			return true;
		} else {
			return false;
		}
	}
}
