package com.tf.xcom.ccutil;

/**
 * This class is a collection of methods that scan through a string looking for
 * various things. Most methods in this class take a parameter which is a char
 * array. Note: Methods of this class are completely UCS-2: supplemental
 * characters are not understood here.
 */ 
public class CharArrayUtil {

    /**
     * Advance the pos argument beyond the current span of spaces in the given
     * string array. This is useful for skipping spaces in a string being
     * tokenized. The pos argument should be the index we start scanning at, and
     * the returned value is the index of the first non-space character, or -1
     * if the end of the buffer is reached.
     * 
     * @param buf the buffer to scan
     * @param pos the place we start scanning
     */
    public static final int skipSpaces(char[] buf, int pos) {
        // The loop has no bound of its own. Running off the end of buf throws, and the catch turns
        // that into -1. A negative pos or a null buf also gives -1.
        try {
            while (buf[pos] == ' ') {
                pos++;
            }
            return pos;
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * Find the first occurrence of the given character in the buffer.
     * 
     * @param buf the buffer to scan
     * @param pos the place to start scanning
     * @param c the characer to searh for
     * @return the position of the target character, or -1 if not found
     */
    public static final int indexOfChar(char[] buf, int pos, char c) {
        int limit = buf.length;

        // Scanning starts at the caller's pos. A pos at or past the length returns -1 without
        // reading the buffer, while a negative pos throws.
        for (; pos < limit; pos++) {
            if (buf[pos] == c) {
                return pos;
            }
        }

        return -1;
    }

    /**
     * Check to see if the given target string occurs at the given index in the
     * buffer.
     * 
     * @param buf the text to scan
     * @param pos the index at which to start looking
     * @param target the string to look for
     */
    public static final boolean regionMatches(char[] buf, int pos, String target) {
        return regionMatches(buf, pos, target.toCharArray());
    }

    /**
     * Check to see if the given target string occurs at the given index in the
     * buffer, ignoring case.
     */
    public static final boolean regionMatchesIgnoreCase(char[] buf, int pos, String target) {
        return new String(buf).regionMatches(true, pos, target, 0, target.length());
    }

    /**
     * Check to see if the given dchar targetArray occurrs at the given index,
     * pos, in buf array
     * 
     * @param buf the text to scan
     * @param pos the index at which to start looking
     * @param targetArray the char array to look for
     */
    public static final boolean regionMatches(char[] buf, int pos, char[] targetArray) {
        try {
            // The length check keeps the loop inside buf. An empty target matches at any pos up to
            // buf.length. A negative pos throws inside the loop, and the catch reports that as
            // false.
            if (buf.length - pos >= targetArray.length) {
                for (int i = 0; i < targetArray.length; i++, pos++) {
                    if (buf[pos] != targetArray[i]) {
                        return false;
                    }
                }
                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Find the first occurrence of the given character between the current
     * position and the given limit.
     * 
     * @param buf the buffer to scan
     * @param pos the place to start scanning
     * @param limit the smallest index value such that a value at or greater
     *            than this cannot be moved to
     * @param c the characer to searh for
     * @return the position of the target character, or -1 if not found
     */
    public static final int indexOfCharLimited(char[] buf, int pos, int limit, char c) {
        // The limit is clamped so it can never index past the end. A limit at or below pos returns
        // -1.
        limit = Math.min(buf.length, limit);

        for (; pos < limit; pos++) {
            if (buf[pos] == c) {
                return pos;
            }
        }

        return -1;
    }

    /**
     * Skip past all upcase occurrences of the given character.
     * Example: skipCharIgnoreCase("aAAb", 1, 'A') will return 3
     */
    public static final int skipCharIgnoreCase(char[] buf, int pos, char c) {
        try {
            // Only the buffer char is upper-cased, so c must already be upper case or nothing is
            // skipped. Running into the end returns buf.length.
            while (Character.toUpperCase(buf[pos]) == c) {
                pos++;
            }
            return pos;
        } catch (Exception e) {
            return buf.length;
        }
    }

    /**
     * Advance the pos argument beyond the current span of text that comprises a
     * single valid (in essence) C-language numeric literal.
     */
    public static final int skipNumber(char[] buf, int pos) {
        try {
            while (true) {
                // Digits and '.' are taken in any order and count, so "1.2.3" is skipped as one
                // span.
                if (isDigit(buf[pos]) || buf[pos] == '.') {
                    pos++;
                } else if (buf[pos] == 'E' || buf[pos] == 'e') {
                    // A sign is consumed only directly after E or e, so "1e-5" is skipped whole.
                    // An E as the last char makes buf[pos + 1] throw, and the result is then
                    // buf.length.
                    if (buf[pos + 1] == '+' || buf[pos + 1] == '-') {
                        pos += 2;
                    } else {
                        pos++;
                    }
                } else {
                    break;
                }
            }
            return pos;
        } catch (Exception e) {
            return buf.length;
        }
    }

    /**
     * Skip past a span of consecutive digits (0-9) backwards from pos, and
     * return the index of the first non-digit character.
     * Example: skipDigitsBackward("16:21:20", 7) will return 5
     */
    public static final int skipDigitsBackward(char[] buf, int pos) {
        // The char at pos is tested first. If every char from pos back to index 0 is a digit, the
        // result is -1.
        for (; pos >= 0; pos--) {
            char c = buf[pos];
            if (c >= '0' && c <= '9') {
                continue;
            } else {
                return pos;
            }
        }

        return -1;
    }

    /**
     * Return true iff the character is a digit char.
     */
    public static final boolean isDigit(char c) {
        return (c >= '0' && c <= '9');
    }

    /**
     * Return true iff the character is a letter char.
     */
    public static final boolean isLetter(char c) {
        return (c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z');
    }
}
