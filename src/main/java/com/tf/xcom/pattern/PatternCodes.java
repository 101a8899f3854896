/*
 * Defines fifty byte constants, CODE_0 through CODE_49, where each value equals the number in its
 * name. As interface fields they are implicitly public, static and final, and any class
 * implementing the interface can use them without qualification.
 */
package com.tf.xcom.pattern;

/**
 * 채움새 번호의 다발입니다.
 */

public interface PatternCodes {
	
	/**
	 * Values run without gaps from 0 to 49, well below the byte maximum of 127, so none of them is
	 * negative.
	 */
	byte CODE_0 = 0;

	byte CODE_1 = 1;

	byte CODE_2 = 2;

	byte CODE_3 = 3;

	byte CODE_4 = 4;

	byte CODE_5 = 5;

	byte CODE_6 = 6;

	byte CODE_7 = 7;

	byte CODE_8 = 8;

	byte CODE_9 = 9;

	byte CODE_10 = 10;

	byte CODE_11 = 11;

	byte CODE_12 = 12;

	byte CODE_13 = 13;

	byte CODE_14 = 14;

	byte CODE_15 = 15;

	byte CODE_16 = 16;

	byte CODE_17 = 17;

	byte CODE_18 = 18;

	byte CODE_19 = 19;

	byte CODE_20 = 20;

	byte CODE_21 = 21;

	byte CODE_22 = 22;

	byte CODE_23 = 23;

	byte CODE_24 = 24;

	byte CODE_25 = 25;

	byte CODE_26 = 26;

	byte CODE_27 = 27;

	byte CODE_28 = 28;

	byte CODE_29 = 29;

	byte CODE_30 = 30;

	byte CODE_31 = 31;

	byte CODE_32 = 32;

	byte CODE_33 = 33;

	byte CODE_34 = 34;

	byte CODE_35 = 35;

	byte CODE_36 = 36;

	byte CODE_37 = 37;

	byte CODE_38 = 38;

	byte CODE_39 = 39;

	byte CODE_40 = 40;

	byte CODE_41 = 41;

	byte CODE_42 = 42;

	byte CODE_43 = 43;

	byte CODE_44 = 44;

	byte CODE_45 = 45;

	byte CODE_46 = 46;

	byte CODE_47 = 47;

	byte CODE_48 = 48;

	byte CODE_49 = 49;
}
