package app.archive;

import meta.Keep2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateFormats {
    @Keep2
    public static Object formatDate(long milliSeconds, @Keep2 String dateFormat) {
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, Locale.ENGLISH);
        Date resultDate = new Date(milliSeconds);
        return formatter.format(resultDate);
    }

    public static String currentDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("", Locale.ENGLISH);
        return formatter.format(new Date());
    }
}
