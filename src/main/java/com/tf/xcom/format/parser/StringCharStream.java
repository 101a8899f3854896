/*
 * Serves characters of one in-memory string to a tokenizer with the same token, push-back and
 * image methods as the buffered stream, but per instance and without refilling. setInput must run
 * before reading; it copies the text into a reusable array and appends a newline, so the last
 * token always has a terminator.
 */
package com.tf.xcom.format.parser;

import java.io.IOException;

public class StringCharStream implements CharSource {

  public int bufsize;

  int tokenBegin;

  public int bufpos = -1;

  public char[] buffer;

  private int available = 0;

  public StringCharStream() {
    buffer = new char[0];
    bufsize = 0;
  }

  public final void setInput(String text) {

    // One extra slot for the trailing newline.
    int length = text.length() + 1;

    int offset = buffer.length - length;

    // The array grows only when too small, so a longer earlier input leaves old characters past
    // bufsize.
    if (offset < 0) {
      buffer = new char[buffer.length - offset];
    }

    text.getChars(0, length - 1, buffer, 0);
    buffer[length - 1] = '\n';

    bufsize = length;
    available = 0;

    tokenBegin = 0;
    bufpos = -1;
  }

  public int getBeginLine() {
    return -1;
  }

  /**
   * Moves bufpos back by count, wrapping below zero to the end of the input.
   */
  public void backup(int count) {
    available += count;

    if ((bufpos -= count) < 0) {
      bufpos += bufsize;
    }

  }

  public int getBeginColumn() {
    return -1;
  }

  /** Get token literal value. */
  public String getImage() {
    if (bufpos >= tokenBegin) {
      return new String(buffer, tokenBegin, bufpos - tokenBegin + 1);
    } else {
      return new StringBuffer().append(
          new String(buffer, tokenBegin, bufsize - tokenBegin)).append(
          new String(buffer, 0, bufpos + 1)).toString();
    }
  }

  public int getEndLine() {
    return -1;
  }

  /** Get the suffix. */
  public char[] getSuffix(int len) {
    char[] ret = new char[len];

    if ((bufpos + 1) >= len) {
      System.arraycopy(buffer, bufpos - len + 1, ret, 0, len);
    } else {
      System.arraycopy(buffer, bufsize - (len - bufpos - 1), ret, 0, len
          - bufpos - 1);
      System.arraycopy(buffer, 0, ret, len - bufpos - 1, bufpos + 1);
    }

    return ret;
  }

  public int getEndColumn() {
    return -1;
  }

  public char beginToken() throws IOException {
    tokenBegin = -1;
    char c = readChar();
    tokenBegin = bufpos;

    return c;
  }

  public char readChar() throws IOException {
    // Replays pushed-back characters, wrapping at bufsize.
    if (available > 0) {
      --available;
      if (++bufpos == bufsize) {
        bufpos = 0;
      }

      return buffer[bufpos];
    }

    // New reads index the array directly; past the array's end this throws
    // ArrayIndexOutOfBoundsException.
    return buffer[++bufpos];

  }

  public int getTabSize() {
    return 0;
  }

  public void done() {
    // NoOp
  }

  /**
   * Get position index.
   */
  public int getPosition() {
    return bufpos;
  }
  
}
