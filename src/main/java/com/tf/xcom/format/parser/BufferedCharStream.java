/*
 * Reads characters from a Reader into one shared ring buffer and tracks the current token, so a
 * tokenizer can read ahead, push characters back and then take the token text. All state is
 * static, so the constructor may run only once and reInit points the stream at new input. Callers
 * start each token with beginToken, read more with readChar, undo extra reads with backup, then
 * take the text with getImage or getSuffix. fillBuffer refills on demand and, with expandBuffer,
 * keeps the characters from tokenBegin to bufpos from being overwritten.
 */
package com.tf.xcom.format.parser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;

public final class BufferedCharStream {

  public static final boolean enabled = true;

  /**
   * Index of the last character returned; -1 before the first read.
   */
  public static int bufpos = -1;

  static int bufferSize;

  /**
   * End of the region the next read may fill; lowered to tokenBegin after wrapping so new input
   * stops short of the current token.
   */
  static int bufferLimit;

  /**
   * Start index of the current token; -1 while beginToken reads, meaning no characters need
   * preserving.
   */
  static int tokenBegin;

  private static Reader reader;

  private static char[] buffer;

  /**
   * One past the last character read from the reader.
   */
  private static int bufferEnd = 0;

  /**
   * Characters pushed back by backup that readChar replays before reading new input.
   */
  private static int backupCount = 0;

  /** Buffer the character input. Expand if necessary. */
  private static final void expandBuffer(boolean wrapAround) {
    // Moves the token to the front of an array 2048 larger. When wrapped, e.g. bufferSize 4096,
    // tokenBegin 4000, bufpos 50, it copies 96 tail characters and then 50 head characters, and
    // bufpos becomes 146.
    char[] newbuffer = new char[bufferSize + 2048];
    try {
      if (wrapAround) {
        System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufferSize
            - tokenBegin);
        System.arraycopy(buffer, 0, newbuffer, bufferSize - tokenBegin, bufpos);
        buffer = newbuffer;
        bufferEnd = (bufpos += (bufferSize - tokenBegin));
      } else {
        System.arraycopy(buffer, tokenBegin, newbuffer, 0, bufferSize
            - tokenBegin);
        buffer = newbuffer;
        bufferEnd = (bufpos -= tokenBegin);
      }
    } catch (Throwable t) {
      throw new Error(t.getMessage());
    }

    bufferSize += 2048;
    bufferLimit = bufferSize;
    tokenBegin = 0;
  }

  /** Fill the input buffer. */
  private static final void fillBuffer() throws IOException {
    // Only a buffer filled up to bufferLimit needs a new region chosen.
    if (bufferEnd == bufferLimit) {
      if (bufferLimit == bufferSize) {
        // With more than 2048 free characters before the token, wrap to index 0 and read only up
        // to tokenBegin.
        if (tokenBegin > 2048) {
          bufferEnd = 0;
          bufpos = 0;
          bufferLimit = tokenBegin;
        } else if (tokenBegin < 0) {
          bufferEnd = 0;
          bufpos = 0;
        } else {
          // The token fills most of the buffer, so grow instead of wrapping.
          expandBuffer(false);
        }
      } else if (bufferLimit > tokenBegin) {
        bufferLimit = bufferSize;
      } else if (tokenBegin - bufferLimit < 2048) {
        expandBuffer(true);
      } else {
        bufferLimit = tokenBegin;
      }
    }

    int i = 0;

    try {

      // May fill less than the requested space.
      i = reader.read(buffer, bufferEnd, bufferLimit - bufferEnd);

      if (i == -1) {
        reader.close();
        throw new IOException();
      } else {
        bufferEnd += i;
      }

    } catch (IOException e) {
      // Undoes readChar's increment; backup(0) turns -1 into bufferSize - 1.
      --bufpos;
      backup(0);
      // A failure inside beginToken still leaves tokenBegin at a valid index.
      if (tokenBegin == -1) {
        tokenBegin = bufpos;
      }
      throw e;
    }

  }

  /**
   * Read the next character and begin a new token.
   */
  public static final char beginToken() throws IOException {
    tokenBegin = -1;
    char c = readChar();
    // bufpos now indexes the token's first character.
    tokenBegin = bufpos;

    return c;
  }

  /**
   * Read and return the next character.
   */
  public static final char readChar() throws IOException {
    if (backupCount > 0) {
      --backupCount;
      if (++bufpos == bufferSize) {
        bufpos = 0;
      }

      return buffer[bufpos];
    }

    // Past the valid data, refill; fillBuffer may reset bufpos to 0.
    if (++bufpos >= bufferEnd) {
      fillBuffer();
    }

    return buffer[bufpos];
  }

  public static final int getBeginLine() {
    return -1;
  }

  public static final int getBeginColumn() {
    return -1;
  }

  public static final int getEndLine() {
    return -1;
  }

  public static final int getEndColumn() {
    return -1;
  }

  public static final int getTabSize() {
    return -1;
  }

  public static final int getLineOffset() {
    return -1;
  }

  /**
   * Method to push back a character after it has been read.
   * 
   * @param amount
   *            the amount of characters to be backed up
   */
  public static final void backup(int amount) {
    backupCount += amount;
    // Wraps below zero, e.g. bufferSize 4096, bufpos 1, amount 3 gives 4094.
    if ((bufpos -= amount) < 0) {
      bufpos += bufferSize;
    }
  }

  /** Constructor. */
  public BufferedCharStream(Reader reader, int startine, int startcol,
      int buffersize) {
    // done clears only the buffer, so construction fails again afterwards; use reInit.
    if (BufferedCharStream.reader != null) {
      throw new Error("\n   "
          + "ERROR: Second call to the constructor of a static SimpleCharStream.  You must"
          + "\n       either use ReInit() or set the JavaCC option STATIC to false"
          + "\n       during the generation of this class.");
    }

    BufferedCharStream.reader = reader;
    bufferSize = bufferLimit = buffersize;

    buffer = new char[buffersize];

  }

  /** Constructor with user supplied Reader. */
  public BufferedCharStream(Reader reader, int startline, int startcolumn) {
    this(reader, startline, startcolumn, 4096);
  }

  /** Constructor with user supplied Reader. */
  public BufferedCharStream(Reader reader) {
    this(reader, 1, 1, 4096);
  }

  /** Reinitialise. */
  public void reInit(Reader reader, int startline, int startcolumn,
      int buffersize) {
    BufferedCharStream.reader = reader;

    // An existing buffer of the same size is reused.
    if (buffer == null || buffersize != buffer.length) {
      bufferSize = bufferLimit = buffersize;
      buffer = new char[buffersize];
    }

    bufferEnd = backupCount = tokenBegin = 0;
    bufpos = -1;
  }

  /** Reinitialise. */
  public void reInit(Reader dstream, int startline, int startcolumn) {
    reInit(dstream, startline, startcolumn, 4096);
  }

  /** Reinitialise. */
  public void reInit(Reader dstream) {
    reInit(dstream, 1, 1, 4096);
  }

  /**
   * Constructor.
   */
  public BufferedCharStream(InputStream dstream, int startline, int startcolumn,
      int buffersize) {
    // Decodes bytes with the platform default charset.
    this(new InputStreamReader(dstream), startline, startcolumn, 4096);
  }

  /**
   * Constructor.
   */
  public BufferedCharStream(InputStream dstream, int startline, int startcolumn) {
    this(dstream, startline, startcolumn, 4096);
  }

  /**
   * Constructor.
   */
  public BufferedCharStream(InputStream dstream) {
    this(dstream, 1, 1, 4096);
  }

  /**
   * Reinitialise.
   */
  public void reInit(InputStream dstream, int startline, int startcolumn,
      int buffersize) {
    reInit(new InputStreamReader(dstream), startline, startcolumn, 4096);
  }

  /**
   * Reinitialise.
   */
  public void reInit(InputStream dstream) {
    reInit(dstream, 1, 1, 4096);
  }

  /**
   * Reinitialise.
   */
  public void reInit(InputStream dstream, int startline, int startcolumn) {
    reInit(dstream, startline, startcolumn, 4096);
  }

  /** Get token literal value. */
  public static final String getImage() {
    // A wrapped token is joined from two pieces, e.g. tokenBegin 4090, bufpos 3 in 4096 gives 6
    // tail plus 4 head characters.
    if (bufpos >= tokenBegin) {
      return new String(buffer, tokenBegin, bufpos - tokenBegin + 1);
    } else {
      return new StringBuffer().append(
          new String(buffer, tokenBegin, bufferSize - tokenBegin)).append(
          new String(buffer, 0, bufpos + 1)).toString();
    }

  }

  /** Get the suffix. */
  public static final char[] getSuffix(int len) {
    // Returns the len characters ending at bufpos; with bufpos 1 and len 4 it copies 2 from the
    // tail, then indexes 0 and 1.
    char[] ret = new char[len];

    if ((bufpos + 1) >= len) {
      System.arraycopy(buffer, bufpos - len + 1, ret, 0, len);
    } else {
      System.arraycopy(buffer, bufferSize - (len - bufpos - 1), ret, 0, len
          - bufpos - 1);
      System.arraycopy(buffer, 0, ret, len - bufpos - 1, bufpos + 1);
    }

    return ret;
  }

  /** Set static vars to null. */
  public static void done() {
    buffer = null;
  }

}
