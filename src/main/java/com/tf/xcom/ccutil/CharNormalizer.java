package com.tf.xcom.ccutil;

/**
 * Folds the full-width forms that East Asian input methods type into their ASCII twins, so that
 * a format code typed as {@code ＃，＃＃０} reads as {@code #,##0}.
 */
public final class CharNormalizer {

    private CharNormalizer() {
    }

    /** The ASCII twin of a full-width character (U+FF01..U+FF5E, the ideographic space), else the character. */
    public static char normalize(char ch) {
        if (ch >= '\uFF01' && ch <= '\uFF5E') {
            return (char) (ch - 0xFEE0);
        }
        return ch == '\u3000' ? ' ' : ch;
    }
}
