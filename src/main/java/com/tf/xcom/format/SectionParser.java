/*
 * Positions a shared ByteWriter at one section of a compiled format. It reads that section's start
 * offset from a header of 16-bit entries, records in upperBound where the section ends, and seeks
 * to the start.
 */
package com.tf.xcom.format;

import com.tf.xcom.format.parser.ByteWriter;
import com.tf.xcom.format.parser.FormulaTokens;
import java.security.InvalidParameterException;

class SectionParser implements FormulaTokens {

	protected ByteWriter buffer = new ByteWriter();

	protected int lastIndex = 0;

	protected int upperBound;

	SectionParser() {}

	protected final void setRange(int length, int section) {
		// Section must be below length. Otherwise InvalidParameterException is thrown and nothing
		// moves. For example, with length 2 and section 1, the code skips 2, reads the start, uses
		// buffer.length() as the end, and then seeks.
		if (length > section) {
			lastIndex = section;

			if (section == 0) {} else if (section == 1) {
				buffer.skip(2);
			} else if (section == 2) {
				buffer.skip(4);
			} else {
				buffer.skip(6);
			}

			int savedOffset = buffer.readUnsignedShort();

			// the last section ends where the buffer ends
			if (length - 1 == section) {
				upperBound = buffer.length();
			} else {
				upperBound = buffer.readUnsignedShort();
			}

			buffer.seek(savedOffset);
		} else {
			throw new InvalidParameterException();
		}
	}

}
