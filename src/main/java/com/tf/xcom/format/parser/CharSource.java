package com.tf.xcom.format.parser;

import java.io.IOException;

/**
 * The characters the TokenManager reads, one token at a time.
 */
public interface CharSource {

  /** Reads the first character of a new token. */
  char beginToken() throws IOException;

  char readChar() throws IOException;

  /** Steps back over the given number of characters, which are read again. */
  void backup(int count);

  /** The characters from the token's first one up to the last one read. */
  String getImage();
}
