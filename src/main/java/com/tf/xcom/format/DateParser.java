/*
 * Parses a tokenized cell string back into a spreadsheet date serial by walking a compiled format
 * byte program and matching each field op against the next token. parse clears the fields and
 * reads the section range. It then scans header ops until op 5, where only locale ops may come
 * before it, and reads two more bytes. parseFields then sends each remaining op to a field parser
 * that consumes tokens and fills the year, month, day and time fields. After validateDate checks
 * the calendar and confirms no tokens are left, computeValue turns the fields into a serial for
 * the 1900 or 1904 date system. Any mismatch throws NumberFormatException.
 */
package com.tf.xcom.format;

import com.tf.xcom.format.parser.ByteWriter;
import java.util.Calendar;
import java.util.Locale;

/**
 * Parser for date cell values.
 */
class DateParser extends SectionParser
{
    /**
     * Set on each parse call; each field parser consumes one or more tokens from it, in the order
     * the format ops appear.
     */
    TokenStream tokens;
    /**
     * Locale for month names, era names and local AM/PM markers; reset to FormatCode.defaultLocale
     * on each parse and replaced whenever a locale op (44) is read.
     */
    Locale locale;    
    boolean isSigned;
    int pendingCount;
    /**
     * Year, month and day use -1 for "not given" after resetFields, so the getters and
     * validateDate can tell an absent field from a parsed one.
     */
    int year;
    int month;
    int day;
    int hour;
    int minute;
    int second;
    int millisecond;
    /**
     * Whole days from an elapsed-hour field; computeValue reads it only when hasTimeOnly is set.
     */
    long wholeDays;
    boolean hasTimeOnly;
    boolean hasMeridiem;
    boolean isAm;
    /**
     * Set by either parseEraYear or parseEra; when set, getYear derives the year from eraStart and
     * yearInEra instead of the year field.
     */
    boolean hasEraYear;
    long eraStart;
    int yearInEra;
    /**
     * Set by any year, month or day field, and selects the full-date branch in computeValue.
     */
    boolean hasDatePart;    
    
    /**
     * Creates a parser for a date.
     */
    public DateParser()
    {
    }
    

    /**
     * Parses a date from the tokens, using the given format bytes.
     */
    public double parse(TokenStream tokens, byte[] buf, boolean date1904)
    throws NumberFormatException
    {
        // All results live in instance fields, so they are cleared first or values from a previous
        // call would leak into this one.
        this.resetFields();
        this.tokens = tokens;

	this.locale = FormatCode.defaultLocale;
	this.buffer.setBytes(buf);
	// The first format byte goes to setRange, which sets the upperBound that both the header loop
	// and parseFields compare the buffer position against.
	this.setRange(this.buffer.readByte(), 0);
        // Header scan: only locale ops (44) may come before op 5. Reaching upperBound, a zero
        // byte, ops 1 to 4 or 6, or any other op first means this section cannot parse a date.
        for (;;)
        {
            if (this.buffer.getPosition() >= this.upperBound)
            {
    	        throw new NumberFormatException();
            }
            byte fmtOp = this.buffer.readByte();
	    if (fmtOp == 0)
	    {
		throw new NumberFormatException();
	    }
	    if (fmtOp == 5)
	    {
                break;
	    }
            else if (fmtOp == 2
                    || fmtOp == 3
                    || fmtOp == 4
                    || fmtOp == 1
                    || fmtOp == 6)
            {
                throw new NumberFormatException();
            }
            else if (fmtOp == 44)
	    {
		this.parseLocale();
	    }
	    else
	    {
                throw new NumberFormatException();
	    }
        }
        // Two bytes follow op 5, a boolean flag and a count; reading them here leaves the buffer
        // on the first field op for parseFields.
        this.isSigned = ByteWriter.toBoolean(this.buffer.readByte());
        this.pendingCount = this.buffer.readByte();
        this.parseFields(date1904);
	return this.computeValue(date1904);
    }
    
    
    /**
     * Resets the parsed fields.
     */
    private void resetFields() {
        this.year = -1;
        this.month = -1;
        this.day = -1;
        this.hour = 0;
        this.minute = 0;
        this.second = 0;
        this.millisecond = 0;
        this.hasMeridiem = false;
        this.hasEraYear = false;
        this.yearInEra = 0;
        this.hasTimeOnly = false;
        this.hasDatePart = false;
    }
    
    
    /**
     * Returns the date value.
     */
    private double computeValue(boolean date1904)
    {
        double result;
        // Three cases: an elapsed-hour field gives days plus a day fraction; any year, month or
        // day gives a full serial; otherwise the result is only a time fraction. For example, 30
        // elapsed hours with 15 minutes gives wholeDays 1 and hour 6, so the result is 1 plus the
        // fraction for 06:15.
        if (this.hasTimeOnly)
        {
            result = wholeDays + JulianDateConverter.timeFraction
                (this.getHour(), this.minute, this.second, this.millisecond);
        }
        else if (this.hasDatePart)
        {
            // The getters fill in missing parts: day and month default to 1, and the year follows
            // getYear's rules.
            int y = this.getYear(date1904);
            int m = this.getMonth();
            int d = this.getDay();
            int h = this.getHour();
            try
            {
                result = JulianDateConverter.toSerial
                    (date1904, y, m, d, h,
                     this.minute, this.second, this.millisecond);
            }
            catch (Exception e)
            {
                // Any exception from the conversion becomes NumberFormatException, so callers see
                // a single failure type.
                throw new NumberFormatException();
            }
        }
        else
        {
            result = JulianDateConverter.timeFraction
                (this.getHour(), this.minute, this.second, this.millisecond);
        }
	// A value that was computed without error is still rejected if JulianDateConverter reports it
	// invalid for the chosen date system.
	if (!JulianDateConverter.isValidSerial(date1904, result))
	{
	    throw new NumberFormatException();
	}
	return result;
    }
    
    
    /**
     * Gets the day of the month. Returns 1 if no day was specified in
     * the pattern.
     */
    private int getDay()
    {
        // An absent day is -1, so max turns it into 1.
        return Math.max(1, this.day);
    }
    
    
    /**
     * Gets the month of the year. Returns 1 if no month was specified in
     * the pattern.
     */
    private int getMonth()
    {
        return Math.max(1, this.month);
    }
    
    
    /**
     * Gets the year. Returns 1900 or possibly the current year and/or
     * the given era.
     */
    private int getYear(boolean date1904)
    {
        // With no year, a time with neither month nor day anchors to 1900, while a month or day
        // without a year takes the current calendar year. The chosen year is stored back into the
        // field.
        if (this.year == -1)
        {
            if (this.month == -1 && this.day == -1) {
                this.year = 1900;
            } else {
                this.year = Calendar.getInstance().get(Calendar.YEAR);
            }
        }
        
        int rc;
        if (!this.hasEraYear)
        {
            rc = this.year;
        }
        else
        {
            try
            {
                // Era form: the era start serial gives the era's first year, and yearInEra counts
                // from 1, so if the era starts in year Y, a year-in-era of 3 gives Y + 2.
                int eraYear = JulianDateConverter.getYear(date1904, this.eraStart);
                rc = eraYear + this.yearInEra - 1;
            }
            catch (Exception e)
            {
                throw new NumberFormatException();
            }
        }
        return rc;    
    }
    

    /**
     * Gets the hour, adjusting for am/pm markers.
     */
    private int getHour()
    {
        int h = this.hour;
        if (this.hasMeridiem)
        {
            // 12-hour clock: 12 maps to 0 first, so 12 AM is 0 and 12 PM is 12. A PM hour of 0 to
            // 11 gets 12 added, so 3 PM becomes 15. AM accepts the typed 1 to 12 and rejects 13
            // and up.
            if (h == 12) h = 0;
            if (this.isAm)
            {
                if (h < 0 || h > 12)
                throw new NumberFormatException();
            }
            else
            {
                if (h < 0 || h > 11)
                throw new NumberFormatException();
                h += 12;
            }
        }
        return h;        
    }


    /**
     * Parses the remaining date/time fields of the format, matching each
     * against the next tokens.
     */
    private void parseFields(boolean date1904)
    {
        // Each op reads its own operand bytes and tokens, so the ops must be read strictly in
        // order. Op bytes with no branch here are passed over without reading anything else.
        while (this.buffer.getPosition() < this.upperBound)
        {
            byte c = this.buffer.readByte();
            if (c == 28)
            {
                this.parseYear(2);
            }
            else if (c == 29)
            {
                this.parseYear(4);
            }
            else if (c == 34)
            {
                this.parseMonth(1);
            }
            else if (c == 35)
            {
                this.parseMonth(2);
            }
            else if (c == 36)
            {
                this.parseMonth(3);
            }
            else if (c == 37)
            {
                this.parseMonth(4);
            }
            else if (c == 38)
            {
                this.parseMonth(5);
            }
            else if (c == 30)
            {
                this.parseDay(1);
            }
	    else if (c == 31)
            {
                this.parseDay(2);
            }
            else if (c == 32)
            {
                this.parseDay(3);
            }
            else if (c == 33)
            {
                this.parseDay(4);
            }
            
            else if (c == 19)
            {
                this.parseHour(1);
            }
            else if (c == 20)
            {
                this.parseHour(2);
            }
            else if (c == 14)
            {
                // Elapsed hours: the op has one operand byte, which parseTimeOnly skips.
                this.parseTimeOnly(date1904);
            }
            else if (c == 21)
            {
                this.parseMinute(1);
            }
            else if (c == 22)
            {
                this.parseMinute(2);
            }
            else if (c == 23)
            {
                this.parseSecond(1);
            }
            else if (c == 24)
            {
                this.parseSecond(2);
            }
            
            else if (c == 25)
            {
                this.parseMilliseconds(1);
            }
            else if (c == 26)
            {
                this.parseMilliseconds(2);
            }
            else if (c == 27)
            {
                this.parseMilliseconds(3);
            }
            else if (c == 17)
            {
                this.parseAmPmLocal();
            }
            else if (c == 18)
            {
                this.parseAmPm();
            }
            else if (c == 80)
            {
                this.parseAmPmChinese();
            }
            
            else if (c == 70)
            {
                // These two ops consume no token, because skipValue does nothing.
                this.skipValue(3);
            }
            else if (c == 71)
            {
                this.skipValue(4);
            }
            else if (c == 72)
            {
                this.parseEraYear(1, date1904);
            }
            else if (c == 73)
            {
                this.parseEraYear(2, date1904);
            }
            else if (c == 74)
            {
                this.parseEra(1, date1904);
            }
            else if (c == 75)
            {
                this.parseEra(2, date1904);
            }
            else if (c == 76)
            {
                this.parseEra(3, date1904);
            }
            
            else if (c == 12)
            {
                this.matchDateDelimiter();
            }
            else if (c == 43)
            {
                this.matchLiteral();
            }
            else if (c == 39)
            {
                this.matchLiteralChar();
            }
            else if (c == 77)
            {
                this.matchTimeSeparator();
            }
            else if (c == 78)
            {
                this.matchDateSeparator();
            }
            else if (c == 44)
            {
                this.parseLocale();
            }
        }
        
        // Runs after all ops so the calendar check sees the final values whatever order the fields
        // appear in the format. Every token must then have been matched; leftover input means the
        // string holds more than the format describes.
        this.validateDate();
        if (this.tokens.hasMoreTokens())
        {
            throw new NumberFormatException();
        }
    }
    
    
    /**
     * Verifies that the date agrees with the calendar.
     */
    private void validateDate()
    {
	// Only days 29 to 31 with a known month need checking, for example d/m with 31 and 4 fails
	// below.
	if (this.day == -1 || this.month == -1 || this.day < 29)
	{
	    // no day or month given, or the day fits every month
	    return;
	}
	if (this.isShortMonth() && this.day == 31)
	{
	    // if month only has 30 days or less
	    throw new NumberFormatException();
	}
	if (this.month == 2 && this.day >= 30)
	{
	    // february can never have 30 or more days
	    throw new NumberFormatException();
	}
	if (this.year == -1)
	{
	    // without a year, february 29 is rejected
	    if (this.month == 2 && this.day == 29)
	    {
		throw new NumberFormatException();
	    }
	}
	else if (!this.isLeapYear() && this.month == 2 && this.day == 29)
	{
	    // non-leap year so february cannot have 29 days
	    throw new NumberFormatException();
	}
    }


    /**
     * Returns true if the current month has 30 or less days, false otherwise.
     */
    private boolean isShortMonth()
    {
	return (this.month == 4
	        || this.month == 6
	        || this.month == 9
	        || this.month == 11);
    }


    /**
     * Returns true if the year is a leap year, false otherwise.
     */
    private boolean isLeapYear()
    {
	// Gregorian rule: a century year is a leap year only when divisible by 400, so 1900 is not and
	// 2000 is; other years are leap years when divisible by 4.
	if (this.year % 100 == 0)
	{
	    return (this.year % 400 == 0);
	}
	return (this.year % 4 == 0);
    }

    
    /**
     * Used to validate date string.
     */
    private void matchDateSeparator()
    {
        OptionalShort text = this.tokens.nextToken();
        // Only the first character is compared with the default formatter's third date element
        // char, so the token's length is not checked here.
        char ch = text.text.charAt(0);
        if (ch != FormatCode.getDefaultFormatter().getDateElementChar3())
        {
            throw new NumberFormatException();
        }
    }
    
    
    /**
     * Parses elapsed hours, splitting them into whole days and an hour.
     */
    private void parseTimeOnly(boolean date1904)
    {
        // Skips the op's operand byte; the token must be numeric.
        this.buffer.readByte();
        OptionalShort value = this.tokens.nextToken();
        if (!value.isValid())
        {
    	    throw new NumberFormatException();
    	}
    	this.hasTimeOnly = true;
        // Elapsed hours are split by 24, so 50 gives wholeDays 2 and hour 2.
        this.wholeDays = value.value / 24;
	this.hour = value.value % 24;
    }
    

    /**
     * Used to validate date string.
     */
    private void matchLiteralChar()
    {
        String text1 = this.tokens.nextToken().text;
        // The token is read first and then the expected character from the format; both are
        // consumed whatever the outcome.
        char ch2 = this.buffer.readChar();
        if (text1.length() != 1)
        {
            throw new NumberFormatException();
        }
        char ch1 = text1.charAt(0);
        // An exact match is needed, except that a format '-' also accepts a typed '/'. The reverse
        // does not hold: a format '/' rejects '-'.
        if ((ch2 != '-' || ch1 != '/') && (ch2 != ch1))
        {
            throw new NumberFormatException();
        }
    }
    
    
    /**
     * Used to validate date string.
     */
    private void matchLiteral()
    {
        // A length byte is passed to readString for the literal, and the whole token must equal it
        // exactly, case included.
        byte n = this.buffer.readByte();
        String literal = this.buffer.readString(n);
        String s = this.tokens.nextToken().text;
        if (!s.equals(literal))
        {
            throw new NumberFormatException();
        }
    }
    
    
    /**
     * Compares a date field delimiter (format code 0x0C).
     */
    private void matchDateDelimiter()
    {
        String strDate = this.tokens.nextToken().text;
        char ch = strDate.charAt(0);
        // The token must be one character: '/', '-' or the formatter's third date element char.
        if ((strDate.length() != 1)
	    || (ch != '/' && ch != '-'
	       && ch != FormatCode.getDefaultFormatter().getDateElementChar3()))
        {
            throw new NumberFormatException();
        }
    }


    /**
     * Compares a time field delimiter.
     */
    private void matchTimeSeparator()
    {
        String strDate = this.tokens.nextToken().text;
        char ch = strDate.charAt(0);
        // The token must be exactly the formatter's seventh date element char.
        if (strDate.length() != 1
	   || ch != FormatCode.getDefaultFormatter().getDateElementChar7())
        {
            throw new NumberFormatException();
        }
    }
    
    
    /**
     * Parses an era-based year.
     */
    private void parseEraYear(int ordinal, boolean date1904)
    {
        OptionalShort value = this.tokens.nextToken();
        // parseFields only passes 1 or 2, so the token must be numeric, and its value is the year
        // counted from 1 within the era.
        if (ordinal == 1 || ordinal == 2)
        {
            if (!value.isValid())
            {
                throw new NumberFormatException();
            }
            this.yearInEra = value.value;
            this.hasEraYear = true;
        }
    }


    /**
     * Parses an era.
     */
    private void parseEra(int ordinal, boolean date1904)
    {
        OptionalShort value = this.tokens.nextToken();
        FractionData eraData =
            FormatLocaleRegistry.getFractionData(this.locale);
        // Era names of the kind given by ordinal are matched without regard to case. The matched
        // index picks the era start serial from the values for the date system, so the names and
        // the starts are indexed in parallel.
        String[] eraNames = eraData.getNamesByKind(ordinal);
        int index = this.indexOfIgnoreCase(eraNames, value.text);
        if (index == -1)
        {
            throw new NumberFormatException();
        }
        long[] eraStarts = eraData.getValues(date1904);
        this.eraStart = eraStarts[index];
        this.hasEraYear = true;
    }
    
    
    /**
     * Returns the last index of the array whose entry equals the value,
     * ignoring case, or -1.
     */
    private int indexOfIgnoreCase(String[] strings, String value)
    {
        // Searches from the end, so when a name repeats the later entry wins: equal names at 0 and
        // 3 return 3.
        for (int i = strings.length - 1; i >= 0; i--)
        {
            if (value.equalsIgnoreCase(strings[i]))
            {
                return i;
            }
        }
        return -1;
    }


    /**
     * The field is ignored.
     */
    private void skipValue(int ordinal)
    {
    }


    /**
     * AM or PM marker of the default locale.
     */
    private void parseAmPm()
    {
        OptionalShort value = this.tokens.nextToken();
        String[] amPmMarks =
        	FormatLocaleRegistry.getFormats(FormatCode.defaultLocale)
            	.getApMarkers();
        // A marker must be text, not a number. It is matched case-sensitively against the default
        // locale's markers, unlike the two parsers below. Index 0 means AM and index 1 means PM.
        if (value.isValid())
        {
            throw new NumberFormatException();
        }
        if (value.text.equals(amPmMarks[0]))
    	{
    	    this.isAm = true;
    	}
    	else if (value.text.equals(amPmMarks[1]))
    	{
    	    this.isAm = false;
    	}
    	else
    	{
    	    throw new NumberFormatException();
        }
    	this.hasMeridiem = true;
    }


    /**
     * Locale-specific AM or PM marker.
     */
    private void parseAmPmLocal()
    {
        OptionalShort value = this.tokens.nextToken();
        String[] amPmMarks =
            FormatLocaleRegistry.getFormats(this.locale).getAmPmMarkers();
        if (value.isValid())
        {
            throw new NumberFormatException();
        }
        // Case-insensitive match against the markers of the current locale, which a locale op may
        // have changed.
        if (value.text.equalsIgnoreCase(amPmMarks[0]))
    	{
    	    this.isAm = true;
    	}
    	else if (value.text.equalsIgnoreCase(amPmMarks[1]))
    	{
    	    this.isAm = false;
    	}
    	else
    	{
    	    throw new NumberFormatException();
        }
    	this.hasMeridiem = true;
    }
    
    
    /**
     * Simplified Chinese AM or PM marker.
     */
    private void parseAmPmChinese()
    {
        OptionalShort value = this.tokens.nextToken();
        // Always uses the Simplified Chinese markers, whatever the current locale.
        String[] amPmMarks =
            FormatLocaleRegistry.getFormats(Locale.SIMPLIFIED_CHINESE).getAmPmMarkers();
        if (value.isValid())
        {
            throw new NumberFormatException();
        }
        if (value.text.equalsIgnoreCase(amPmMarks[0]))
    	{
    	    this.isAm = true;
    	}
    	else if (value.text.equalsIgnoreCase(amPmMarks[1]))
    	{
    	    this.isAm = false;
    	}
    	else
    	{
    	    throw new NumberFormatException();
        }
    	this.hasMeridiem = true;
    }
    
    
    /**
     * Verifies that the milliseconds is a valid int.
     */
    private void parseMilliseconds(int ordinal)
    {
        // The fraction arrives as two tokens: a separator that must equal the default decimal
        // separator, then the digits.
        char decimalSep = this.tokens.nextToken().text.charAt(0);
        if (decimalSep != FormatCode.stringTable.getDefaultDecimalSeparator())
        {
            throw new NumberFormatException();
        }
        OptionalShort tk = this.tokens.nextToken();
        if (ordinal == 1 || ordinal == 2 || ordinal == 3)
        {
            if (!tk.isValid())
            {
                throw new NumberFormatException();
            }
            // The digits are scaled by their count so the value is in milliseconds: '5' gives 500,
            // '05' gives 50 and '123' gives 123. Longer text keeps scale 1 and fails the range
            // check once above 999.
            int digitCount = tk.text.length();
            int scale;
            if (digitCount == 1)
            {
                scale = 100;
            }
            else if (digitCount == 2)
            {
                scale = 10;
            }
            else
            {
                scale = 1;
            }
            this.millisecond = tk.value * scale;
        }
        if (this.millisecond < 0 || this.millisecond >= 1000)
        {
            throw new NumberFormatException();
        }
    }
        
    
    /**
     * Verifies that the hour is a valid int.
     */
    private void parseHour(int ordinal)
    {
        OptionalShort tk = this.tokens.nextToken();
        if (ordinal == 1 || ordinal == 2)
        {
            if (!tk.isValid())
            {
                throw new NumberFormatException();
            }
            this.hour = tk.value;
        }
        if (this.hour < 0 || this.hour >= 60)
        {
            throw new NumberFormatException();
        }
    }


    /**
     * Verifies that the minute is a valid int.
     */
    private void parseMinute(int ordinal)
    {
        OptionalShort tk = this.tokens.nextToken();
        if (ordinal == 1 || ordinal == 2)
        {
            if (!tk.isValid())
            {
                throw new NumberFormatException();
            }
            this.minute = tk.value;
        }
        if (this.minute < 0 || this.minute >= 60)
        {
            throw new NumberFormatException();
        }
    }
    

    /**
     * Verifies that the second is a valid int.
     */
    private void parseSecond(int ordinal)
    {
        OptionalShort tk = this.tokens.nextToken();
        if (ordinal == 1 || ordinal == 2)
        {
            if (!tk.isValid())
            {
                throw new NumberFormatException();
            }
            this.second = tk.value;
        }
        if (this.second < 0 || this.second >= 60)
        {
            throw new NumberFormatException();
        }
    }
    

    /**
     * Verifies that the day is a valid int; day names are rejected.
     */
    private void parseDay(int ordinal)
    {
        OptionalShort tk = this.tokens.nextToken();
        // Forms 1 and 2 set the day from a number; name forms 3 and 4 always fail.
        if ((ordinal == 1) || (ordinal == 2))
        {
            if (!tk.isValid())
            {
                throw new NumberFormatException();
            }
            this.day = tk.value;
        }
        else if (ordinal == 3)
        {
            throw new NumberFormatException();
        }
        else if (ordinal == 4)
        {
            throw new NumberFormatException();
        }
        // Only 1 to 31 is checked here; month length is checked later in validateDate.
        if (this.day < 1 || this.day > 31)
        {
            throw new NumberFormatException();
        }
        this.hasDatePart = true;
    }


    /**
     * Verifies that the month is a valid int or a month name.
     */
    private void parseMonth(int ordinal)
    {
        OptionalShort tk = this.tokens.nextToken();
        // Forms 1 and 2 take the token's number. Forms 3, 4 and 5 match abbreviations, full names
        // or shortest names of the current locale, and the 0-based index plus one becomes the
        // month, so index 2 gives 3.
        if (ordinal == 1 || ordinal == 2)
        {
            if (!tk.isValid())
            {
                throw new NumberFormatException();
            }
            this.month = tk.value;
        }
        else if (ordinal == 3)
        {
            DateFormatData formats = FormatLocaleRegistry.getFormats(this.locale);
	        String monthCanonical = tk.text;
	        String[] monthAbbreviations = formats.getMonthAbbreviations();
            int index = indexOfIgnoreCase(monthAbbreviations, monthCanonical);
            if (index == -1)
            {
                throw new NumberFormatException();
            }
            this.month = index + 1;
        }
        else if (ordinal == 4)
        {
            DateFormatData formats = FormatLocaleRegistry.getFormats(this.locale);
    	    String monthCanonical = tk.text;
	        String[] monthNames = formats.getMonthNames();
            int index = indexOfIgnoreCase(monthNames, monthCanonical);
            if (index == -1)
            {
                throw new NumberFormatException();
            }
            this.month = index + 1;
        }
        else if (ordinal == 5)
        {
            DateFormatData formats = FormatLocaleRegistry.getFormats(this.locale);
	        String monthCanonical = tk.text;
	        String[] monthNames = formats.getShortestMonthNames();
            int index = indexOfIgnoreCase(monthNames, monthCanonical);
            if (index == -1)
            {
                throw new NumberFormatException();
            }
            this.month = index + 1;
        }

        if (this.month < 1 || this.month > 12)
        {
            throw new NumberFormatException();
        }
        this.hasDatePart = true;
    }


    /**
     * Verifies that the year is a valid int.
     */
    private void parseYear(int ordinal)
    {
        OptionalShort tk = this.tokens.nextToken();
        if (!tk.isValid())
        {
            throw new NumberFormatException();
        }
        // Two-digit years pivot at 20, so 05 becomes 2005 and 45 becomes 1945. Four-digit text is
        // taken as is, and any other length fails.
        if (ordinal == 2 || ordinal == 4)
        {
            if (tk.text.length() == 2)
            {
                int v = tk.value;
                if (v < 20)
                {
                    v += 2000;
                }
                else if (v < 100)
                {
                    v += 1900;
                }
                this.year = v;
            }
            else if (tk.text.length() == 4)
            {
                this.year = tk.value; 
            }
            else
            {
                throw new NumberFormatException();
            }
        }
        
        // Accepts only 1900 to 9999.
        if (this.year < 1900 || this.year >= 10000)
        {
            throw new NumberFormatException();
        }
        this.hasDatePart = true;
    }
    
    
    /**
     * Sets the locale based on the LCID code.
     */
    private void parseLocale()
    {
        // An unsigned length byte is followed by the locale code. The resolved locale applies to
        // later month, era and local AM/PM lookups.
        int size = this.buffer.readUnsignedByte();
        String lcid = this.buffer.readString(size);
    	this.locale = FormatLocaleRegistry.localeForCode(lcid);
    }
}
