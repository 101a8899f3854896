package com.tf.xcom.format;

import com.tf.common.util.PlatformUtil;
import java.util.Locale;

/**
 * Base class for the format states.
 */
class FormatStateBase extends SectionParser
{
    /**
     * Not created here; it must be assigned before appendSpecial or handleToken runs.
     */
    protected StringBuffer buffer2;
    /**
     * Starts as the shared FormatCode.formatter and is replaced by a new DateFormatData whenever
     * updateLocale sees a different locale.
     */
    protected DateFormatData formatter;
    protected String localeName = "";
    /**
     * Null until the first locale op, so the first call to updateLocale installs a new formatter.
     */
    protected Locale locale;

    public FormatStateBase()
    {
	this.formatter = FormatCode.formatter;
    }
    
    
    /**
     * Compares the given value against a constant.
     */
    final protected void compareValue(double value)
    {
        // Operand layout: relation byte, double constant, then an offset. Codes 0 to 5 mean ==,
        // !=, <, >, <= and >=; any other code leaves result false. On a match the section ends at
        // the offset; otherwise reading resumes there and skips the section. For example, relation
        // 2 with constant 0 and value -3 keeps the section.
        byte relOp = this.buffer.readByte();
        double constVal = this.buffer.readDouble();
        boolean result = false;
        switch (relOp)
        {
            case 0 : result = (value == constVal); break;
            case 1 : result = (value != constVal); break;
            case 2 : result = (value < constVal); break;
            case 3 : result = (value > constVal); break;
            case 4 : result = (value <= constVal); break;
            case 5 : result = (value >= constVal); break;
        }
        int gotoLimit = this.buffer.readOffset();
        if (result)
        {
            this.upperBound = gotoLimit;
        }
        else
        {
            this.buffer.setPosition(gotoLimit);
        }
    }
    
    
    /**
     * Adds a special character, written as a marker character followed
     * by its code.
     */
    final protected void appendSpecial(byte ch)
    {
        if (ch == 42)
        {
            // On platforms that ignore star fill, the fill char is still read so the position
            // stays aligned, but nothing is output.
            if (PlatformUtil.ignoresStarFill())
            {
     	       this.buffer.readChar();
            }
            else
            {
                this.buffer2.append('\uffff');
                this.buffer2.append('*');
                char newChar = this.buffer.readChar();
                this.buffer2.append(newChar);
            }
        }
        else if (ch == 41)
        {
            this.buffer2.append('\uffff');
            this.buffer2.append('_');
            char newChar = this.buffer.readChar();
            this.buffer2.append(newChar);
        }
        else if (ch == 40)
        {
            // Code 40 packs two chars into one int, high 16 bits first, so 0x00410042 yields 'A'
            // then 'B'.
            int fill = this.buffer.readInt();
            char ch1 = (char) ((fill >> 16) & 0x0000FFFF);
            char ch2 = (char) (fill & 0x0000FFFF);
            this.buffer2.append('\uffff');
            this.buffer2.append('c');
            this.buffer2.append(ch1);
            this.buffer2.append(ch2);
        }
        else
        {
            // Any other code has no rendering here, so rendering stops with
            // FormatRuntimeException.
            throw new FormatRuntimeException();
        }
    }

    
    /**
     * Handle all common tokens.
     */
    protected void handleToken(byte tokenByte)
    {
        if (tokenByte == 39)
        {
            char newChar = this.buffer.readChar();
            // East Asian locales show a backslash as the currency symbol
            if (FormatLocaleRegistry.isEastAsian()
            		&& newChar == '\\') {
            	this.buffer2.append(FormatCode.stringTable.getCurrencySymbol());
            } else {
                this.buffer2.append(newChar);
            }
        }
        else if (tokenByte == 43)
        {
            int count = this.buffer.readUnsignedByte();
            String theText = this.buffer.readString(count);
            // East Asian locales show a backslash as the currency symbol
            if (FormatLocaleRegistry.isEastAsian()
            		&& count == 2
            		&& theText.equals("\\")) {
                this.buffer2.append(FormatCode.stringTable.getCurrencySymbol());
            } else {
                this.buffer2.append(theText);
            }
        }
        else if (tokenByte == 44)
        {
            this.updateLocale();
        }
        else if (tokenByte == 45) 
        {
            // A nonzero length copies that many chars, then a byte gives how many bytes to skip
            // past.
            int length = this.buffer.readUnsignedByte();
            if (length == 0)
            {
                // a zero length means the fill text follows as a string
                length = this.buffer.readUnsignedByte();
                String ch = this.buffer.readString(length);
                this.buffer2.append(ch);
            }
            else
            {
                for (int i = 0; i < length; i++)
                {
                    char ch = this.buffer.readChar();
                    this.buffer2.append(ch);
                }
                int jump = this.buffer.readUnsignedByte();
                this.buffer.skip(jump);
            }
        }
    	else if (tokenByte == 46)
        {
            // Code 46 text is read to advance the position but is not output.
            int length = this.buffer.readUnsignedByte();
            this.buffer.readString(length);
        }
        else if (tokenByte == 47)
        {
            this.skipChar();
        }
        else
        {
            // star, left space and fill char codes
            this.appendSpecial(tokenByte);
        }
    }
    
    
    /**
     * Updates the locale if its LCID has changed. This should
     * be called when an LCID pattern is encountered.
     */
    protected void updateLocale()
    {
        int strlen = this.buffer.readUnsignedByte();
        this.localeName = this.buffer.readString(strlen);
        Locale temp = FormatLocaleRegistry.localeForCode(this.localeName);
        // The formatter is rebuilt only when the resolved locale differs, so repeated codes for
        // the same locale reuse it.
        if (!temp.equals(this.locale))
    	{
    	    this.formatter = new DateFormatData(temp);
    	    this.locale = temp;
    	}
    }
    
    
    /**
     * Skips a single character.
     */
    protected void skipChar()
    {
        this.buffer.skip(1);
    }
}
