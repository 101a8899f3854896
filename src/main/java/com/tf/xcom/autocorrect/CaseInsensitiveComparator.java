/*
 * Orders any two objects by their toString text, ignoring letter case.
 */
package com.tf.xcom.autocorrect;

import java.util.Comparator;

/**
 * 대소문자를 무시하고 문자열을 비교한다.
 */
class CaseInsensitiveComparator implements Comparator {
    public int compare(Object o1, Object o2) {
        // A null argument throws NullPointerException here.
        return String.CASE_INSENSITIVE_ORDER.compare(o1.toString(), o2.toString());
    }
}
