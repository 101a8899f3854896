/*
 * Encodes three strings to Cp1252 bytes, decodes each back and prints the result or "error". A
 * failed encode leaves a null entry, so its decode also prints "error".
 */
package com.tf.xcom.format.parser;

public class EncodingRoundTrip {
    public static void main(String[] args) {
	String[] values = {"\\","?","\u20AC"};
	byte[][] bytes = new byte[values.length][];
	for (int i = 0; i < values.length; i++) {
	    try {
		bytes[i] = values[i].getBytes("Cp1252");
	    } catch (Exception e) {
		System.out.println("error");
	    }
	}
	for (int i = 0; i < values.length; i++) {
	    try {
		String roundTripVal = new String(bytes[i], "Cp1252");
		System.out.println(roundTripVal);
	    } catch (Exception e) {
		System.out.println("error");
	    }
	}
    }
}
