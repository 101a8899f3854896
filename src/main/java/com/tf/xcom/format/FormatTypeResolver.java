package com.tf.xcom.format;

import com.tf.xcom.format.parser.ByteWriter;

/**
 *   Determines the category flags of a compiled format.
 */
class FormatTypeResolver extends SectionParser {
    
    FormatTypeResolver() {
    }
    
    /** Returns the flags of the first format token of the positive section. */
    protected final int resolveType(final byte[] format) {
        
        try {
            this.buffer.setData(format);
            this.setRange(this.buffer.readByte(), 0);
            
            while (this.buffer.getPosition() < this.upperBound) {
                final byte token = this.buffer.readByte();
                if (token == 0) {
                    // Here 16 << 20 is 16777216, the same bit as 1 << 24. It is also returned for
                    // no match and for any read failure.
                    return 16 << 20;
                } else if (token == 5) {
                    final byte b = this.buffer.readByte();
                    final boolean hasSecondFlag = ByteWriter.isSecondFlagSet(b);
                    final boolean hasThirdFlag = ByteWriter.isThirdFlagSet(b);
                    
                    // Each date result is 1 << 26 plus a low value. Second and third flags
                    // together add 4, the second alone adds 1, the third alone adds 2, and neither
                    // adds nothing.
                    if (hasSecondFlag) {
                        if (hasThirdFlag) {
                            return ((1 << 26) | 4);
                        }
                        return ((1 << 26) | 1);
                    }
                    
                    int result = 1 << 26;
                    if (hasThirdFlag) {
                        result |= 2;
                    }
                    return result;
                } else if (token == 2) {
                    final byte operand = this.buffer.readByte();
                    if (ByteWriter.isFirstFlagSet(operand)) {
                        // Example: (2 << 24) + (1 << 16) is 33619968, which is 0x02010000.
                        return ((2 << 24) + (2 << 16));
                    }
                    return ((2 << 24) + (1 << 16));
                } else if (token == 3) {
                    return ((2 << 24) + (255 << 16));
                } else if (token == 4) {
                    final byte operand = this.buffer.readByte();
                    if (ByteWriter.isFirstFlagSet(operand)) {
                        return ((2 << 24) + (5 << 16));
                    }
                    return ((2 << 24) + (4 << 16));
                } else if (token == 1) {
                    return (1 << 27);
                } else if (token == 6) {
                    // Token 6 carries 1 + 8 + 2 operand bytes: the operator, the value and the
                    // jump. They must be skipped so that the next read is a token.
                    this.buffer.skip(1 + 8 + 2);
                } else {
                    this.skipOperandBytes(token);
                }
            }
        } catch (final Exception ex) {
            return 16 << 20;
        }
        return 16 << 20;
    }
    
    private void skipOperandBytes(final byte bn) {
        
        // For tokens 43, 44 and 46 the count byte gives the bytes of the string that follows. Token
        // 45 has a count of two-byte chars, then a string. Tokens not listed here are read as
        // having no operands.
        if (bn == 43) {
            final int count = this.buffer.readUnsignedByte();
            this.buffer.skip(count);
        } else if (bn == 44) {
            final int count = this.buffer.readUnsignedByte();
            this.buffer.skip(count);
        } else if (bn == 45) {
            final int count = this.buffer.readUnsignedByte();
            this.buffer.skip(count * 2);
            final int textLength = this.buffer.readUnsignedByte();
            this.buffer.skip(textLength);
        } else if (bn == 46) {
            final int count = this.buffer.readUnsignedByte();
            this.buffer.skip(count);
        } else if (bn == 39) {
            this.buffer.skip(2);
        } else if (bn == 47) {
            this.buffer.skip(1);
        } else if (bn == 42) {
            this.buffer.skip(2);
        } else if (bn == 41) {
            this.buffer.skip(2);
        } else if (bn == 40) {
            this.buffer.skip(4);
        }
    }
}
