package com.tf.xcom.format;

/**
 * A class for holding a parsed value that might be missing.
 * It is created with the string to read, and reads it in when created.
 * If the string is not successfully parsed, the value is invalid.
 */
public class OptionalShort {
    String text;
    /**
     * 32767 marks a missing value, so parsing the text "32767" also reads as invalid.
     */
    short value = 32767;
    OptionalShort next;

    public OptionalShort(String text) {
        this.text = text;
        try {
            value = Short.parseShort(text);
        } catch (Exception e) {
            value = 32767;
        }
    }

    public boolean isValid() {
        return (value != 32767);
    }

}
