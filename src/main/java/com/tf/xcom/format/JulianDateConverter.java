package com.tf.xcom.format;

import java.util.Calendar;
import java.util.GregorianCalendar;

/**
 * A collection of methods for converting dates and times between Julian day
 * numbers and Gregorian (month, day, year) values. Provides simple Calendar
 * equivalents, as well as the day serials used by Excel-compatible
 * spreadsheets.
 */
public class JulianDateConverter {

    // constants for date conversion arithmetic
    private static final int gregorianOffset = 32045; // offset of the Julian
    // day number in the day-number arithmetic
    private static final int monthDaysFactor = 153; // days in the five months
    // March to July
    private static final int yearCycleDays = 1461; // number of days in a
    // 4-year cycle
    private static final int centuryCycleDays = 146097; // number of days in a
    // 400-year cycle

    // constants used by Excel-compatible applications
    private static final int secondsPerDay = 24 * 60 * 60; // how many seconds
    // are in one day
    private static final int millisPerDay = secondsPerDay * 1000; // how many
    // milliseconds
    // are in one day
    public static final int julianEpoch1900 = 2415020; // Julian day for
    // January 0, 1900, which is considered the epoch for 1900 dates in Excel
    public static final int julianEpoch1904 = 2416481; // Julian day for
    // January 0, 1904, which is considered the epoch for 1904 dates in Excel
    private static final double minSerial1900 = 0; // minimum valid numeric date
    // value when using the 1900
    // epoch
    private static final double maxSerial1904 = 2958465 - 1462; // maximum valid
    // numeric date
    // value when
    // using the 1904
    // epoch
    private static final double minSerial1904 = 0; // minimum valid numeric date
    // value when using the 1904
    // epoch
    private static final double maxSerial1900 = 2958465; // maximum valid
    // numeric date
    // value when
    // using the 1900
    // epoch

    private static final double unixEpochSerial = 25569; // 1 Jan 1970 in 1900
    // epoch
    private static final double serialOffset1904 = 24107; // 1 Jan 1970 in 1904
    // epoch

    /**
     * Check whether a given date serial, as returned by toSerial(), falls on
     * a weekend.
     * 
     * @param day the date to check
     * @return whether the given date is a Saturday or Sunday
     */
    public static boolean isWeekend(double day) {
        return isWeekend(false, day);
    }

    /**
     * Check whether a given date serial, as returned by toSerial(), falls on
     * a weekend.
     * 
     * @param day the date to check
     * @param use1904 whether to use the 1904 epoch (true), or the 1900 epoch
     *            (false)
     * @return whether the given date is a Saturday or Sunday
     */
    public static boolean isWeekend(boolean use1904, double day) {
        int dayOfWeek = dayOfWeek(use1904, day);

        return (dayOfWeek == 0 || dayOfWeek == 6);
    }

    /**
     * Return the day of the week on which a date falls, using the 1900 epoch.
     * The returned value is in the range 0 (Sunday) to 6 (Saturday).
     * 
     * @param day the date serial
     * @return the day of the week for the given date
     */
    public static int dayOfWeek(double day) {
        return dayOfWeek(false, day);
    }

    /**
     * Return the day of the week on which a date falls. The returned value is
     * in the range 0 (Sunday) to 6 (Saturday).
     * 
     * @param day the date serial
     * @param use1904 whether to use the 1904 epoch (true), or the 1900 epoch
     *            (false)
     * @return the day of the week for the given date
     */
    public static int dayOfWeek(boolean use1904, double day) {
        // The fraction is truncated toward zero, then shifted by the epoch offset. For example,
        // 1900 serial 1 gives (1 + 6) % 7 = 0 (Sunday), and 1904 serial 0 gives 5.
        int dayOfWeek = (int) ((((long) day) + (use1904 ? 5 : 6)) % 7);

        // Java's % keeps the dividend's sign. For example, 1900 serial -10 gives (-10 + 6) % 7 =
        // -4, which becomes 3.
        if (dayOfWeek < 0) {
            dayOfWeek += 7;
        }
        return dayOfWeek;
    }

    /**
     * Return a date serial suitable for using Excel-compatibly given a
     * date specification. Midnight will be used as the time.
     * 
     * @param use1904 whether to use the 1904 epoch (true), or the 1900 epoch
     *            (false)
     * @param year the year of the date
     * @param month the month of the date
     * @param day the day of the date
     * @return the corresponding date serial or 0 if the date cannot be
     *         represented
     */
    public static double toSerial(boolean use1904, int year, int month, int day) {
        try {
            if (use1904) {
                return gregorianToJulian1904(year, month, day);
            }

            return gregorianToJulian1900(year, month, day);
        } catch (FormatException fe) {
            // A bad date returns 0, which is also the serial of day 0 of the epoch, so callers
            // cannot tell the two apart.
            return 0;
        }
    }

    /**
     * This checks the range before dispatching and throws FormatException when the serial is out
     * of range. It returns {era, year, month, day}, with era 0 for BC and 1 for AD.
     */
    public static int[] toDateParts(boolean use1904, double day) throws FormatException {
        if (isValidSerial(use1904, day)) {
            if (use1904) {
                return serialToDate1904(day);
            }

            return serialToDate1900(day);
        }
        throw new FormatException();
    }

    /**
     * Return the era, year, month and day of a date serial using the given
     * epoch.
     * 
     * @param use1904 whether to use the 1904 epoch (true), or the 1900 epoch
     *            (false)
     * @param day the serial whose parts are desired
     * @return the era, year, month and day of the given serial
     * @exception FormatException if the serial is too big or small
     */
    public static int[] toDateParts2(boolean use1904, double day) throws FormatException {
        if (use1904) {
            return serialToDate1904(day);
        }

        return serialToDate1900(day);
    }

    /**
     * Return the last day of the given month.
     * 
     * @param year the year of the month
     * @param month the month
     * @param use1904 whether to use the 1904 epoch (true), or the 1900 epoch
     *            (false)
     * @return the day number of the last day of the month
     */
    public static int lastDayOfMonth(int year, int month, boolean use1904) {
        int[] result = null;

        try {
            // The method steps to the 1st of the next month and takes the day before it; December
            // wraps to January of the next year. For example, 1900 month 2 with the 1900 epoch:
            // 1900-03-01 is serial 61, and 61 - 1 = 60, which is day 29.
            month++;
            if (month > 12) {
                month = 1;
                year += 1;
            }
            if (use1904) {
                double date1 = gregorianToJulian1904(year, month, 1) - 1;
                result = serialToDate1904(date1);
            } else {
                double date1 = gregorianToJulian1900(year, month, 1) - 1;
                result = serialToDate1900(date1);
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("month out of range", e);
        }
        return result[3];
    }

    /**
     * Convert a date serial into an equivalent Calendar using the 1900
     * Excel epoch. The serial is taken to represent a local date, not a UTC or
     * GMT one.
     * 
     * @param serial the serial to convert to a Calendar instance
     * @return the calendar representing the date
     * @exception FormatException if the serial is too big or small
     */
    public static Calendar toCalendar(double serial) throws FormatException {
        return toCalendar(false, serial);
    }

    /**
     * Convert a date serial into an equivalent Calendar using the given
     * Excel epoch. The serial is taken to represent a local date, not a UTC or
     * GMT one.
     * 
     * @param use1904 whether to use the 1904 epoch (true), or the 1900 epoch
     *            (false)
     * @param serial the serial to convert to a Calendar instance
     * @return the calendar representing the date
     * @exception FormatException if the serial is too big or small
     */
    public static Calendar toCalendar(boolean use1904, double serial) throws FormatException {
        if (isValidSerial(use1904, serial)) {
            // split the incoming serial into date and time parts
            int[] dateParts;

            if (use1904) {
                dateParts = serialToDate1904(serial);
            } else {
                dateParts = serialToDate1900(serial);
            }

            // Mode 0 rounds to whole seconds, so timeParts[3] is always 0. A time within half a
            // second of midnight rounds to hour 24, and the lenient Calendar carries it into the
            // next day.
            int[] timeParts = splitTime(serial);
            Calendar cal = Calendar.getInstance();

            // make a Calendar from the broken-down parts
            if (dateParts[0] == 0) {
                cal.set(Calendar.ERA, GregorianCalendar.BC);
            } else {
                cal.set(Calendar.ERA, GregorianCalendar.AD);
            }

            // Calendar months are zero-based, so 1..12 become 0..11.
            cal.set(dateParts[1], dateParts[2] - 1, dateParts[3], timeParts[0], timeParts[1], timeParts[2]);
            cal.set(Calendar.MILLISECOND, timeParts[3]);

            return cal;
        } else {
            throw new FormatException();
        }
    }

    /**
     * Convert date date parts into a date serial suitable for Excel
     * compatibility. The serial is taken to represent a local date, not a UTC
     * or GMT one, and the 1900 epoch is assumed.
     * 
     * @param year The year for the desired date.
     * @param month The month for the desired date.
     * @param day The day for the desired date.
     * @param hour The (24-hour scheme) hour for the desired date.
     * @param minute The minute for the desired date.
     * @param second The second for the desired date.
     * @param ms The millisecond for the desired date.
     * @return the serial date as a double
     * @exception FormatException if the parts are bad
     */
    public static double toSerial(int year, int month, int day, int hour, int minute, int second, int ms)
            throws FormatException {
        try {
            return toSerial(false, year, month, day, hour, minute, second, ms);
        } catch (FormatException fe) {
            throw fe;
        }
    }

    /**
     * Convert date date parts into a date serial suitable for Excel
     * compatibility. The serial is taken to represent a local date, not a UTC
     * or GMT one.
     * 
     * @param use1904 whether to use the 1904 epoch (true), or the 1900 epoch
     *            (false)
     * @param year The year for the desired date.
     * @param month The month for the desired date.
     * @param day The day for the desired date.
     * @param hour The (24-hour scheme) hour for the desired date.
     * @param minute The minute for the desired date.
     * @param second The second for the desired date.
     * @param ms The millisecond for the desired date.
     * @return the serial date as a double
     * @exception FormatException if the parts are bad
     */
    public static double toSerial(boolean use1904, int year, int month, int day, int hour, int minute, int second,
            int ms) throws FormatException {
        try {
            if (use1904) {
                return gregorianToJulian1904(year, month, day) + timeFraction(hour, minute, second, ms);
            }
            return gregorianToJulian1900(year, month, day) + timeFraction(hour, minute, second, ms);
        } catch (FormatException fe) {
            throw fe;
        }
    }

    /**
     * Convert a Calendar into a date serial suitable for passing to
     * Spreadsheet functions expecting Excel-compatible dates. The serial is
     * taken to represent a local date, not a UTC or GMT one, and the 1900 epoch
     * will be used.
     * 
     * @param cal the Calendar to convert
     * @return a serial as returned by the toSerial() function
     * @exception FormatException if the parts are bad
     */
    public static double toSerial(Calendar cal) throws FormatException {
        try {
            return toSerial(false, cal);
        } catch (FormatException fe) {
            throw fe;
        }
    }

    /**
     * Convert a Calendar into a date serial suitable for passing to
     * Spreadsheet functions expecting Excel-compatible dates. The serial is
     * taken to represent a local date, not a UTC or GMT one, and the given
     * epoch will be used.
     * 
     * @param use1904 whether to use the 1904 epoch (true), or the 1900 epoch
     *            (false)
     * @param cal the calendar to convert to a date serial
     * @return the serial date for the calendar
     * @exception FormatException if the parts are bad
     */
    public static double toSerial(boolean use1904, Calendar cal) throws FormatException {
        try {
            // Calendar.MONTH is zero-based, hence the +1.
            return toSerial(use1904, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, cal.get(Calendar.DATE), cal
                    .get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), cal.get(Calendar.SECOND), cal
                    .get(Calendar.MILLISECOND));
        } catch (FormatException fe) {
            throw fe;
        }
    }

    /**
     * Return the day fraction that timeFraction gives for the three values
     * taken as hour, minute and second, with no milliseconds.
     * 
     * @param year the first value, used as the hour
     * @param month the second value, used as the minute
     * @param day the third value, used as the second
     * @return the corresponding day fraction
     */
    public static double toSerialDate(int year, int month, int day) {
        return JulianDateConverter.timeFraction(year, month, day, 0);
    }

    /**
     * Return the time portion of a number in Excel-compatible format; that is,
     * a fractional value between 0.0 and 0.999999...
     * 
     * @param hour the hour of the date
     * @param minute the minute of the date
     * @param second the second of the date
     * @param ms the millisecond of the date
     * @return the corresponding day fraction
     */
    public static double toSerialTime(int hour, int minute, int second, int ms) {
        return JulianDateConverter.timeFraction(hour, minute, second, ms);
    }

    //////////////////////////////////////////////////////////////////////////

    /**
     * Convert a date into a day serial using the 1904 epoch. The serial is
     * taken to represent a local date, not a UTC or GMT one.
     * 
     * @param year the year of the date
     * @param month the month of the date
     * @param day the day of the date
     * @return double a day serial using the Gregorian calendar
     * @exception FormatException if the parts are bad
     */
    private static double gregorianToJulian1904(int year, int month, int day) throws FormatException {
        // No year 0
        // Year must be >= -4714, and in -4714 the date must not be before
        // November 25
        if ((year == 0) || (year < -4714) || (month <= 0) || (month > 12) || (day <= 0) || (day > 31)) {
            // The day is only checked against 31, not against the month length, so February 31
            // counts on into March.
            throw new FormatException();
        }

        // This rejects anything before -4714-11-25, which keeps the Julian day number computed
        // below at 1 or more.
        if (year == -4714) {
            if (month < 11) {
                throw new FormatException();
            } else if (month == 11) {
                if (day < 25) {
                    throw new FormatException();
                }
            }
        }

        // Day-number arithmetic on a year that starts in March.
        if (year < 0) {
            // There is no year 0, so BC year -1 maps to the same offset year as AD 0 would.
            year = year + 4801; // handle -BC dates w/ proleptic Gregorian arith
        } else {
            year = year + 4800; // offset year to be positive
        }

        // The year is counted from March so that February and its leap day come last and the month
        // offsets do not depend on leap years. March becomes 0 and February becomes 11 of the
        // previous year.
        if (month > 2) {
            month = month - 3;
        } else {
            month = month + 9;
            year--;
        }

        // Example: for 1904-01-01, the offset year is 6703 and the month is 10. That gives 2447124
        // + 1095 + 306 + 1 - 32045 = 2416481, and subtracting the epoch leaves serial 0.
        return ((year / 100 * centuryCycleDays / 4 + (year % 100) * yearCycleDays / 4 + (month * monthDaysFactor + 2)
                / 5) + day - gregorianOffset) - julianEpoch1904;
    }

    /**
     * Convert a date into a day serial using the 1900 epoch. The serial is
     * taken to represent a local date, not a UTC or GMT one.
     * 
     * @param year the year of the date
     * @param month the month of the date
     * @param day the day of the date
     * @return double a day serial using the Gregorian calendar
     * @exception FormatException if the parts are bad
     */
    private static double gregorianToJulian1900(int year, int month, int day) throws FormatException {
        // No year 0
        // Year must be >= -4714, and in -4714 the date must not be before
        // November 25
        if ((year == 0) || (year < -4714) || (month <= 0) || (month > 12) || (day <= 0) || (day > 31)) {
            throw new FormatException();
        }

        // 1900-02-29 is treated as a real day with serial 60; later dates are
        // shifted by one.
        if ((year == 1900) && (month == 2) && (day == 29)) {
            // This check comes before the arithmetic because the formula would compute this date
            // as 60 and then shift it to 61, the same serial as March 1.
            return 60;
        }

        if (year == -4714) {
            if (month < 11) {
                throw new FormatException();
            } else if (month == 11) {
                if (day < 25) {
                    throw new FormatException();
                }
            }
        }

        // Day-number arithmetic on a year that starts in March.
        if (year < 0) {
            year = year + 4801; // handle -BC dates w/ proleptic Gregorian arith
        } else {
            year = year + 4800; // offset year to be positive
        }

        if (month > 2) {
            month = month - 3;
        } else {
            month = month + 9;
            year--;
        }

        double result = ((year / 100 * centuryCycleDays / 4 + (year % 100) * yearCycleDays / 4 + (month * monthDaysFactor + 2)
                / 5) + day - gregorianOffset) - julianEpoch1900;

        // Example: 1900-02-28 computes to 59 and stays 59. 1900-03-01 computes to 60 and becomes
        // 61.
        if (result >= 60) {
            result++; // account for bogus day; see above
        }

        return result;
    }

    //////////////////////////////////////////////////////////////////////////

    //
    // Get the fractional part of a day serial representing the given
    // time of day. Note that the time is in 24-hour format. For example, 6 PM
    // is hour 18.
    //
    /**
     * @param hour the hour part of the time
     * @param minute the minute part of the time
     * @param second the second part of the time
     * @param ms the ms part of the time
     * @return double the fraction representing the time
     */
    public static final double timeFraction(int hour, int minute, int second, int ms) {
        // The sum is taken in int milliseconds before dividing. Out-of-range parts are not
        // rejected, so 25 hours gives more than 1.0. For example, 18:00 gives 64800000 / 86400000
        // = 0.75.
        return (double) ((hour) * 1000 * 60 * 60 + (minute) * 1000 * 60 + second * 1000 + ms)
                / (double) (secondsPerDay * (double) 1000);
    }

    //////////////////////////////////////////////////////////////////////////

    // Convert a day serial back into a set of date parts.

    //////////////////////////////////////////////////////////////////////////

    /**
     * Convert a day serial (1904 epoch) into era, year, month and day.
     */
    private static int[] serialToDate1904(double dateSerial) throws FormatException {
        if (!isValidSerial(true, dateSerial)) {
            throw new FormatException();
        }

        int era = 1; // AD year
        int year = 1904;
        int month = 1;
        int day = 0;

        if (dateSerial >= minSerial1904) // serial 0 is 1904-01-01
        {
            // The fraction is dropped, and the Julian day number is rebuilt from the serial.
            long ldl = (long) dateSerial + gregorianOffset + julianEpoch1904;
            // This reverses the March-based arithmetic. Example: 1904 serial 1 gives ldl =
            // 9794107, temp = 67, and ld = 5611, leading to year 6703 with month index 10 and day
            // 2. That is 1904-01-02.
            ldl = ldl * 4 - 1;
            int temp = (int) (ldl / centuryCycleDays); // the number of 400-year
            // cycles
            long ld = (ldl % centuryCycleDays) / 4 * 4 + 3; // the position
            // within that cycle
            year = (int) (temp * 100 + ld / yearCycleDays); // the year
            temp = (int) (((((ld % yearCycleDays) / 4 + 1) * 5) - 3));
            month = temp / monthDaysFactor;
            day = (int) (((temp % monthDaysFactor) / 5) + 1);

            // Month indexes run from March. Indexes 10 and 11 are January and February of the
            // following year.
            if (month < 10) {
                month += 3;
            } else {
                year++;
                month -= 9;
            }

            year -= 4800; // re-bias
        }

        // Offset years 0 and below become BC years: 0 becomes 1 BC and -1 becomes 2 BC, mirroring
        // the +4801 in the forward direction.
        if (year <= 0) {
            year = -(year - 1);
            era = 0; // BC year
        }

        int[] parts = { era, year, month, day };

        return parts;
    }

    private static int[] serialToDate1900(double dateSerial) throws FormatException {
        // The fraction is dropped before the range check. So 2958465.9 passes, and -0.5 becomes 0,
        // which yields 1900-01-00.
        dateSerial = (long) dateSerial;

        if (!isValidSerial(false, dateSerial)) {
            throw new FormatException();
        }

        int era = 1; // AD year
        int year = 1;
        int month = 1;
        int day = 0;

        if (dateSerial < 0.0d) {
            year = -1;
            month = -1;
            day = -1;
        } else if (dateSerial == 0) {
            year = 1900;
            month = 1;
            day = 0;
        } else if (dateSerial == 60) // the 1900-02-29 date
        {
            year = 1900;
            month = 2;
            day = 29;
        } else {
            if (dateSerial > 60) {
                // Example: serial 61 becomes 60 and is converted as 1900-03-01.
                dateSerial--; // account for bogus 1900-02-29 date
            }

            // Example: serial 1 gives Julian day 2415021, which is 1900-01-01.
            long ldl = (long) dateSerial + gregorianOffset + julianEpoch1900;
            ldl = ldl * 4 - 1;
            int temp = (int) (ldl / centuryCycleDays); // the number of
            // 400-year cycles
            long ld = (ldl % centuryCycleDays) / 4 * 4 + 3; // the position
            // within that cycle
            year = (int) (temp * 100 + ld / yearCycleDays); // the year
            temp = (int) (((((ld % yearCycleDays) / 4 + 1) * 5) - 3));
            month = temp / monthDaysFactor;
            day = (int) (((temp % monthDaysFactor) / 5) + 1);

            if (month < 10) {
                month += 3;
            } else {
                year++;
                month -= 9;
            }

            year -= 4800; // re-bias
        }

        if (year <= 0) {
            year = -(year - 1);
            era = 0; // BC year
        }

        int[] parts = { era, year, month, day };

        return parts;
    }

    /**
     * Split the time of a date serial into its components. The time will be
     * rounded to the nearest second.
     */
    public static int[] splitTime(double serial) {
        return splitTime(serial, 0);
    }

    /**
     * A mode of 0 will round to whole seconds, a mode of 1 to 100s of
     * milliseconds and a mode of 2 to 10s of milliseconds.
     */

    public static int[] splitTime(double serial, int mode) {
        // This is the rounded millisecond of the day. Example: 0.75 gives 64800000 ms, which
        // splits to 18:00:00.000. A negative serial gives a negative fraction and therefore
        // negative parts.
        long roundedMilliseconds = roundedMillis(serial, mode);

        int minutes = (int) (roundedMilliseconds / (60 * 1000));
        int ms = (int) (roundedMilliseconds % (60 * 1000));

        int hours = minutes / 60;
        minutes = minutes % 60;

        int seconds = ms / 1000;
        ms = ms % 1000;

        int[] parts = { hours, minutes, seconds, ms };
        return parts;
    }

    private static long roundedMillis(double serial, int mode) {
        // The fraction is truncated to whole ms, then rounded half-up to the mode's unit. Modes
        // other than 0, 1 and 2 leave it unrounded. For example, in mode 0, 1499 becomes 1000 and
        // 1500 becomes 2000.
        long millis = (long) ((serial - (long) serial) * (millisPerDay));

        if (mode == 0) {
            long count = (millis % 1000);

            if (count >= 500) {
                millis = (millis + (1000 - count));
            } else {
                millis = (millis - count);
            }
        } else if (mode == 1) {
            long count = (millis % 100);

            if (count >= 50) {
                millis = (millis + (100 - count));
            } else {
                millis = (millis - count);
            }
        } else if (mode == 2) {
            long count = (millis % 10);

            if (count >= 5) {
                millis = (millis + (10 - count));
            } else {
                millis = (millis - count);
            }
        }

        return millis;
    }

    //////////////////////////////////////////////////////////////////////////

    // Miscellaneous functionality...

    //////////////////////////////////////////////////////////////////////////

    /**
     * Return true iff the given number is in the range of valid date
     * serial values using the given epoch.
     */
    public static final boolean isValidSerial(boolean use1904, double serial) {
        // Any comparison with NaN is false, so NaN is never a valid serial.
        if (use1904) {
            return (serial >= minSerial1904 && serial <= maxSerial1904);
        }
        return (serial >= minSerial1900 && serial <= maxSerial1900);
    }

    //////////////////////////////////////////////////////////////////////////

    // Cached lookups for getting date parts directly...

    //////////////////////////////////////////////////////////////////////////

    private static int cachedDateParts[];
    private static double cachedDateSerial;
    private static boolean cachedDateMode;
    private static int cachedTimeParts[];
    private static double cachedTimeSerial;
    private static int cachedTimeMode;

    /**
     * This keeps a single entry for the last epoch and serial. The parts are replaced only after
     * toDateParts2 succeeds, so a FormatException leaves the previous entry in place. Serials are
     * compared exactly, so two serials on the same day still recompute. Every thread shares the
     * entry, so only the synchronized getters call this.
     */
    private static final void cacheDateParts(boolean use1904, double serial) throws FormatException {
        // Check for cached value.
        if ((cachedDateParts == null) || (cachedDateMode != use1904) || (cachedDateSerial != serial)) {
            cachedDateParts = toDateParts2(use1904, serial);
            cachedDateMode = use1904;
            cachedDateSerial = serial;
        }
    }

    /**
     * This keeps a single entry for the last mode and serial, shared by getHour through
     * getMillisecond, which are synchronized because every thread uses the same entry.
     */
    private static final void cacheTimeParts(double serial, int mode) {
        // Check for cached value.
        if ((cachedTimeParts == null) || (cachedTimeMode != mode) || (cachedTimeSerial != serial)) {
            cachedTimeParts = splitTime(serial, mode);
            cachedTimeMode = mode;
            cachedTimeSerial = serial;
        }
    }

    /**
     * A convenience method for getting the year portion of a date.
     * 
     * @param serial the date to look at
     * @param use1904 whether to use the 1904 epoch (true), or the 1900 epoch
     *            (false)
     * @return the year portion of the given date
     * @exception FormatException if the serial is too big or small
     */
    public static final synchronized int getYear(boolean use1904, double serial) throws FormatException {
        // The year is returned within its era, so a BC year is positive here as well.
        cacheDateParts(use1904, serial);
        return cachedDateParts[1];
    }

    /**
     * A convenience method for getting the month portion of a date.
     * 
     * @param serial the date to look at
     * @param use1904 whether to use the 1904 epoch (true), or the 1900 epoch
     *            (false)
     * @return the month portion of the given date
     * @exception FormatException if the serial is too big or small
     */
    public static final synchronized int getMonth(boolean use1904, double serial) throws FormatException {
        cacheDateParts(use1904, serial);
        return cachedDateParts[2];
    }

    /**
     * A convenience method for getting the day-of-month portion of a date.
     * 
     * @param serial the date to look at
     * @param use1904 whether to use the 1904 epoch (true), or the 1900 epoch
     *            (false)
     * @return the day-of-month portion of the given date
     * @exception FormatException if the serial is too big or small
     */
    public static final synchronized int getDay(boolean use1904, double serial) throws FormatException {
        cacheDateParts(use1904, serial);
        return cachedDateParts[3];
    }

    /**
     * A convenience method for getting the hour portion of a date.
     * 
     * @param serial the date to look at
     * @param mode the rounding mode
     * @return the hour portion of the given date
     */
    public static final synchronized int getHour(int mode, double serial) {
        cacheTimeParts(serial, mode);
        return cachedTimeParts[0];
    }

    /**
     * A convenience method for getting the minute portion of a date.
     * 
     * @param serial the date to look at
     * @param mode the rounding mode
     * @return the minutes portion of the given date
     */
    public static final synchronized int getMinute(int mode, double serial) {
        cacheTimeParts(serial, mode);
        return cachedTimeParts[1];
    }

    /**
     * A convenience method for getting the second portion of a date.
     * 
     * @param serial the date to look at
     * @param mode the rounding mode
     * @return the seconds portion of the given date
     */
    public static final synchronized int getSecond(int mode, double serial) {
        cacheTimeParts(serial, mode);
        return cachedTimeParts[2];
    }

    /**
     * A convenience method for getting the millisecond portion of a date.
     * 
     * @param serial the date to look at
     * @param mode the rounding mode
     * @return the milliseconds portion of the given date
     */
    public static final synchronized int getMillisecond(int mode, double serial) {
        cacheTimeParts(serial, mode);
        return cachedTimeParts[3];
    }
}
