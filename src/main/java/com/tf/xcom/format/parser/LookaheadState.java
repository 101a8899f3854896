/*
 * Holds an expiry, a start token and a budget, chained through next.
 */
package com.tf.xcom.format.parser;

final class LookaheadState {

  int       expiry;
  Token     startToken;
  int       budget;

  LookaheadState next;

}
