package com.tf.xcom.ccformat.dlgs;

import com.tf.common.font.CharFilter;

/**
 * Built only through the AccessTag constructor.
 */
class CurrencySymbolFilter extends CharFilter {
    private CurrencySymbolFilter(){
		super();
	}

    /**
     * Accepts characters of the Unicode currency symbols block.
     */
    public boolean accept(char c) {
        // Accepts U+20A0 to U+20CF inclusive and rejects every other character.
        return (c >= 0x20A0 && c <= 0x20CF);
    }

    CurrencySymbolFilter(AccessTag tag) {
        this();
    }
}
