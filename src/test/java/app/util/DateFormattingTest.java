package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
}
