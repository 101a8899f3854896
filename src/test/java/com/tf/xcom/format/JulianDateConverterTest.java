/*
 * Checks JulianDateConverter's conversions between calendar dates and day serials in two systems
 * chosen by a boolean. With false, 2023-03-15 is serial 45000; with true, serial 0 is 1904-01-01
 * and every serial is 1462 lower. The tests also cover time fractions, day of week, the 1900 leap
 * day and the rejection of negative or NaN serials.
 */
package com.tf.xcom.format;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class JulianDateConverterTest {

    @Test
    void convertsDatesAndSerialsInBothSystems() throws Exception {
        assertEquals(45000, JulianDateConverter.toSerial(false, 2023, 3, 15));
        assertEquals(45000 - 1462, JulianDateConverter.toSerial(true, 2023, 3, 15));
        // Each parts array holds four entries: the first is 1 in every case checked here, followed
        // by year, month and day.
        assertArrayEquals(new int[] {1, 2023, 3, 15}, JulianDateConverter.toDateParts(false, 45000));
        assertArrayEquals(new int[] {1, 2023, 3, 15}, JulianDateConverter.toDateParts(true, 45000 - 1462));
        assertArrayEquals(new int[] {1, 1904, 1, 1}, JulianDateConverter.toDateParts(true, 0));
        // 18:00 is three quarters of a day, so the serial gains 0.75.
        assertEquals(45000.75, JulianDateConverter.toSerial(false, 2023, 3, 15, 18, 0, 0, 0), 1e-9);
        assertEquals(18, JulianDateConverter.getHour(0, 45000.75));
        // 2023-03-15 is a Wednesday, and dayOfWeek must return 3 for it.
        assertEquals(3, JulianDateConverter.dayOfWeek(45000));
    }

    @Test
    void keepsTheFictitiousLeapDayOf1900() throws Exception {
        // In the false system, February 1900 has a 29th day as serial 60, so 1 March is serial 61.
        assertEquals(60, JulianDateConverter.toSerial(false, 1900, 2, 29));
        assertEquals(61, JulianDateConverter.toSerial(false, 1900, 3, 1));
        assertEquals(29, JulianDateConverter.lastDayOfMonth(1900, 2, false));
        assertEquals(28, JulianDateConverter.lastDayOfMonth(2023, 2, true));
    }

    @Test
    void rejectsSerialsOutOfRange() {
        assertFalse(JulianDateConverter.isValidSerial(false, -1));
        assertFalse(JulianDateConverter.isValidSerial(true, Double.NaN));
        // A serial that isValidSerial rejects makes toDateParts throw FormatException.
        assertThrows(FormatException.class, () -> JulianDateConverter.toDateParts(false, -1));
    }
}
