/*
 * Caps a KeyTextField's text at its maxLength: each insert is cut to the room that is left, and
 * dropped when no room remains.
 */
package com.tf.xcom.autocorrect;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * 문자열의 길이를 제한한다.
 */
class LimitedDocument extends PlainDocument {
    private final KeyTextField kText;

    LimitedDocument(KeyTextField kText) {
        this.kText = kText;
    }

    public void insertString(int offs, String str, AttributeSet a)
        throws BadLocationException {
        if (str == null) {
            return;
        }
        int maxLength = kText.maxLength;
           // Room is measured against the field's whole current text, e.g. maxLength 10 with 8
           // characters present lets a 5-character paste in as its first 2 characters.
           int len = maxLength - kText.getText().length();

           if (len > 0) {
               super.insertString(offs, str.substring(0,
                       Math.min(str.length(), len)), a);
           }

    }
}
