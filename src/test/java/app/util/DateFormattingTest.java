/*
 * Checks that the two date helpers, DateTimeUtils and DateUtil, turn a string of epoch
 * milliseconds into a year-month text, and that the short-year seconds formatter prints an
 * afternoon hour as 13, not 1.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import app.archive.DateTimeUtils;

/** The date helpers format a time handed over as a string of milliseconds. */
@RunWith(RobolectricTestRunner.class)
public class DateFormattingTest {
    // 2023-11-14 22:13 UTC: November 2023 in every time zone
    private static final String MILLIS = "1700000000000";

    @Test
    public void dateTimeUtilsFormatsAMillisString() {
        assertEquals("2023-11", DateTimeUtils.formatStringDate(MILLIS, "yyyy-MM"));
    }

    @Test
    public void dateUtilFormatsAMillisString() {
        assertEquals("2023-11", DateUtil.formatStringDate(MILLIS, "yyyy-MM"));
    }

    @Test
    public void anAfternoonTimeKeepsItsHourInTheShortYearFormat() {
        // The calendar uses the default time zone, which the formatter also uses; set leaves the
        // current millisecond field in place, and dividing by 1000 drops it before the seconds are
        // formatted.
        Calendar time = Calendar.getInstance();
        time.set(2023, Calendar.NOVEMBER, 14, 13, 5, 0);
        assertEquals("23/11/14 13:05:00", DateTimeUtils.formatSecondsShortYear(time.getTimeInMillis() / 1000));
    }
}
