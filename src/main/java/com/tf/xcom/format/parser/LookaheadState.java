package com.tf.xcom.format.parser;

/**
 * Node of a singly linked list through next. Its fields are package-visible.
 */
final class LookaheadState {

  int       kind;
  Token     token;
  int       index;

  LookaheadState next;

}
