package com.tf.xcom.autocorrect;

import javax.swing.JTextField;

/**
 * 치환할 문자열을 입력받는다. 입력은 최대 길이에서 잘린다.
 */
class KeyTextField extends JTextField {
    final int maxLength;

    KeyTextField(int maxLength) {
        this.maxLength = maxLength;
        setDocument(new LimitedDocument(this));
    }
}
