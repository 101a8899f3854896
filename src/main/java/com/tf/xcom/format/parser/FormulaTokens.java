/*
 * Declares byte constants named CODE_n, each equal to its own number n. Because they sit in an
 * interface, an implementing class can use them without qualification. They cover 0 to 47, 70 to
 * 78, 80 and 100 to 104, listed out of numeric order. No value from 48 to 69, from 81 to 99, or
 * the value 79 has a constant.
 */
package com.tf.xcom.format.parser;

/**
 * Every value here fits in a signed byte; a code above 127 would need a cast and would read back
 * negative from a byte field.
 */
public interface FormulaTokens {
	/** Token Code. */
	public final static byte CODE_0   =   0 ;
	public final static byte CODE_1   =   1 ;
	public final static byte CODE_2   =   2 ;
	public final static byte CODE_3   =   3 ;
	public final static byte CODE_4   =   4 ;
	public final static byte CODE_5   =   5 ;
	public final static byte CODE_6   =   6 ;
	public final static byte CODE_7   =   7 ;
	public final static byte CODE_8   =   8 ;
	public final static byte CODE_9   =   9 ;
	/**
	 * The run from 100 to 104 sits between 9 and 10 in the listing, so the order of declaration
	 * says nothing about the numeric order.
	 */
	public final static byte CODE_100 = 100 ;
	public final static byte CODE_101 = 101 ;
	public final static byte CODE_102 = 102 ;
	public final static byte CODE_103 = 103 ;
	public final static byte CODE_104 = 104 ;
	public final static byte CODE_10  =  10 ;
	public final static byte CODE_11  =  11 ;
	public final static byte CODE_12  =  12 ;
	public final static byte CODE_13  =  13 ;
	public final static byte CODE_14  =  14 ;
	public final static byte CODE_15  =  15 ;
	public final static byte CODE_16  =  16 ;
	public final static byte CODE_17  =  17 ;
	public final static byte CODE_18  =  18 ;
	/**
	 * CODE_80 stands alone, apart from the 70 to 78 run declared further down.
	 */
	public final static byte CODE_80  =  80 ;
	public final static byte CODE_19  =  19 ;
	public final static byte CODE_20  =  20 ;
	public final static byte CODE_21  =  21 ;
	public final static byte CODE_22  =  22 ;
	public final static byte CODE_23  =  23 ;
	public final static byte CODE_24  =  24 ;
	public final static byte CODE_25  =  25 ;
	public final static byte CODE_26  =  26 ;
	public final static byte CODE_27  =  27 ;
	public final static byte CODE_28  =  28 ;
	public final static byte CODE_29  =  29 ;
	public final static byte CODE_30  =  30 ;
	public final static byte CODE_31  =  31 ;
	public final static byte CODE_32  =  32 ;
	public final static byte CODE_33  =  33 ;
	public final static byte CODE_34  =  34 ;
	public final static byte CODE_35  =  35 ;
	public final static byte CODE_36  =  36 ;
	public final static byte CODE_37  =  37 ;
	public final static byte CODE_38  =  38 ;
	/**
	 * The run from 70 to 78 breaks into the sequence between 38 and 39; only the numeric values
	 * count, never where a constant is declared.
	 */
	public final static byte CODE_70  =  70 ;
	public final static byte CODE_71  =  71 ;
	public final static byte CODE_72  =  72 ;
	public final static byte CODE_73  =  73 ;
	public final static byte CODE_74  =  74 ;
	public final static byte CODE_75  =  75 ;
	public final static byte CODE_76  =  76 ;
	public final static byte CODE_77  =  77 ;
	public final static byte CODE_78  =  78 ;
	public final static byte CODE_39  =  39 ;
	public final static byte CODE_40  =  40 ;
	public final static byte CODE_41  =  41 ;
	public final static byte CODE_42  =  42 ;
	public final static byte CODE_43  =  43 ;
	public final static byte CODE_44  =  44 ;
	public final static byte CODE_45  =  45 ;
	public final static byte CODE_46  =  46 ;
	public final static byte CODE_47  =  47 ;
}
