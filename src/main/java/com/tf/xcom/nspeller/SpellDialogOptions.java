package com.tf.xcom.nspeller;

/**
 * 철자검사 대화상자의 선택사항.
 */
public class SpellDialogOptions {
}
