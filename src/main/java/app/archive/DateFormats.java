/*
 * Formats a millisecond epoch time, or the current moment, as text with SimpleDateFormat in the
 * English locale. Each call builds its own formatter.
 */
package app.archive;

import org.jetbrains.annotations.NotNull;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormats {
    @NotNull
    public static String formatDate(long milliSeconds, @NotNull String dateFormat) {
        // A formatter is created per call because SimpleDateFormat is not thread-safe, so these
        // static helpers can be called from any thread.
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        Date resultDate = new Date(milliSeconds);
        return formatter.format(resultDate);
    }

    public static String currentDate() {
        // Uses the device clock and the default time zone.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        return formatter.format(new Date());
    }
}
