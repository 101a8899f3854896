/*
 * Formats a string with a compiled format. The status byte picks a section, and tokens are then
 * read up to that section's end, with every token 1 appending the whole value among literal output
 * from handleToken. A section that reaches token 0, any of tokens 2 to 5, or token 6 returns the
 * value unchanged, and any exception gives null.
 */
package com.tf.xcom.format;

class TextFormatter extends FormatStateBase {

    public TextFormatter() {
    }

    /**
     * formats the text according to the given format & value
     */
    public final char[] formatText(final byte[] format, final String value) {

        try {
            this.localeName = "";
            this.locale = FormatCode.defaultLocale;
            this.formatter = FormatCode.formatter;

            this.buffer2 = new StringBuffer();

            this.buffer.setData(format);

            /*
             Select the section used for text.
             */
            this.appendTextPrefix();

            while (this.buffer.getPosition() < this.upperBound) {

                final byte c = this.buffer.readByte();

                // Token 0, and tokens 2 to 6 below, end formatting with the plain value and drop
                // any literals already written to buffer2.
                if (c == 0) {

                    return value.toCharArray();

                } else if (c == 1) {

                    // Token 1 can appear more than once, and each occurrence appends the full
                    // value.
                    this.buffer2.append(value);

                } else if (c == 2 ||
                        c == 4 ||
                        c == 3 ||
                        c == 5) {

                    return value.toCharArray();

                } else if (c == 6) {

                    return value.toCharArray();

                } else {

                    this.handleToken(c);
                }
            }

            /*
             Get a char array and copy contents into the array.
             */
            final char[] result = new char[this.buffer2.length()];
            if (result.length != 0) {
                this.buffer2.getChars(0, result.length, result, 0);
            }

            return result;
        } catch (final Exception e) {

            return null;
        }
    }

    private void appendTextPrefix() {

        // Status 4 sends the text to section 3; every other status uses section 0.
        final byte status = this.buffer.readByte();

        if (status == 4) {

            /*
             Format for text.
             */
            this.setRange(status, 3);

        } else if (status == 1) {

            this.setRange(status, 0);

        } else {

            this.setRange(status, 0);
        }
    }
}
