package com.tf.xcom.ccformat.dlgs;

import com.tf.common.font.CharFilter;

/**
 * Picks the characters that CurrencySymbolRenderableLabel draws in its symbol font.
 */
class CurrencySymbolFilter extends CharFilter {
    CurrencySymbolFilter(){
		super();
	}

    /**
     * Accepts characters of the Unicode currency symbols block.
     */
    public boolean accept(char c) {
        // Accepts U+20A0 to U+20CF inclusive and rejects every other character.
        return (c >= 0x20A0 && c <= 0x20CF);
    }
}
