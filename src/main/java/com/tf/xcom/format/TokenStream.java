package com.tf.xcom.format;

/**
 * Splits typed input into the tokens that the date and time parser matches against a format:
 * each run of digits, each run of letters, and every other character (a space included) as a
 * token of its own. The tokens are linked through {@link OptionalShort#next}.
 */
public class TokenStream {

    private final OptionalShort first;

    private OptionalShort current;

    public TokenStream(String input) {
        OptionalShort head = new OptionalShort("");
        OptionalShort last = head;
        String text = input.trim();
        for (int start = 0, end; start < text.length(); start = end) {
            char ch = text.charAt(start);
            end = start + 1;
            if (Character.isDigit(ch) || Character.isLetter(ch)) {
                boolean digit = Character.isDigit(ch);
                while (end < text.length() && (digit ? Character.isDigit(text.charAt(end))
                        : Character.isLetter(text.charAt(end)))) {
                    end++;
                }
            }
            last = last.next = new OptionalShort(text.substring(start, end));
        }
        first = head.next;
        current = first;
    }

    /**
     * Returns the next token.
     *
     * @throws NumberFormatException when there is none left
     */
    public OptionalShort nextToken() {
        if (current == null) {
            throw new NumberFormatException();
        }
        OptionalShort token = current;
        current = current.next;
        return token;
    }

    public boolean hasMoreTokens() {
        return current != null;
    }

    /** Goes back to the first token. */
    public void reset() {
        current = first;
    }
}
