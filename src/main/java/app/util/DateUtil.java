/*
 * Static helpers that turn epoch timestamps, Date values and second counts into display text, and
 * that compare calendar days, weeks and years in the device's default time zone. The relative
 * formatters formatSmartDate, formatSmartDateWithOptions and formatSmartDateTime share one path.
 * They cut the current time back to midnight and step back whole 86,400,000 ms days to find
 * earlier day starts. For older dates they fall through to isSameWeek, isSameYear and
 * getWeekdayName, and isSameWeek takes its week start from getFirstDayOfWeek. Localized words come
 * from string resources, through AppContextProvider or a passed Context. Only cachedYmdFormat
 * keeps state between calls; the other methods create their Calendar and SimpleDateFormat objects
 * per call.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import app.privacy.base.R2;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {

    public static final String DATE_PATTERN_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String DATE_PATTERN_MONTH_MINUTE = "MM-dd HH:mm";
    public static final String DATE_PATTERN_DAY = "yyyy-MM-dd";
    public static final String DATE_PATTERN_MONTH_DAY = "MM-dd";
    public static final String DATE_PATTERN_DOT_DAY = "yyyy.MM.dd";
    public static final String DATE_PATTERN_DOT_MONTH_DAY = "MM.dd";
    public static final String DATE_PATTERN_FULL_DOT = "yyyy.MM.dd HH:mm:ss";
    public static final String TIME_PATTERN_HOUR_MINUTE = "HH:mm";
    public static final String TIME_PATTERN_HMS = "HH:mm:ss";
    public static final String MILLIS_PATTERN = "dd/MM/yyyy HH:mm:ss.SSS";
    public static final String SHORT_DATE_TIME_PATTERN = "yy/MM/dd HH:mm:ss";

    /**
     * 24 h × 60 min × 60 s × 1000 ms = 86,400,000, which fits an int; isWithinOneWeek multiplies
     * it by 7 to get 604,800,000, still within int range.
     */
    public static final int ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * 是否是某月的第一天
     */
    public static boolean isFirstDayOfMonth(Date current) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(current);
        int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
        // getActualMinimum is asked after setTime, so the minimum belongs to the same month and
        // calendar system as the tested date instead of being taken as a fixed 1.
        return currentDate == calendar.getActualMinimum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 是否是某月的最后一天
     */
    public static boolean isLastDayOfMonth(Date current) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(current);
        int currentDate = calendar.get(Calendar.DAY_OF_MONTH);
        // getActualMaximum depends on the month and year already set, so the last day is 28, 29,
        // 30 or 31 as the tested date's month requires, with 29 for February in a leap year.
        return currentDate == calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 判断两天是不是同一天
     * compares whether the data is equal in current time zone
     *
     * @return boolean
     */
    public static boolean isSameDay(long date1, long date2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTimeInMillis(date1);
        c2.setTimeInMillis(date2);
        // The year must match first because DAY_OF_YEAR restarts each year. Both fields are read
        // in the default zone, so two instants a few hours apart can be the same day here and
        // different days in another zone.
        if (c1.get(Calendar.YEAR) != c2.get(Calendar.YEAR)) {
            return false;
        }

        int diff = c1.get(Calendar.DAY_OF_YEAR) - c2.get(Calendar.DAY_OF_YEAR);
        if (diff != 0) {
            return false;
        }
        return true;
    }

    /**
     * 判断两个日期是否在同一星期内
     */
    public static boolean isSameWeek(Date date, Date current) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        // Both calendars get the same first day of week before setTime, so their WEEK_OF_YEAR
        // values split weeks at the same weekday.
        final int startDayOfWeek = getFirstDayOfWeek();
        calendar1.setFirstDayOfWeek(startDayOfWeek);
        calendar2.setFirstDayOfWeek(startDayOfWeek);

        calendar1.setTime(date);
        calendar2.setTime(current);
        int yearDiff = calendar1.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR);
        if (yearDiff == 0) {//同一年
            int weekOfYearDiff = calendar1.get(Calendar.WEEK_OF_YEAR) - calendar2.get(Calendar.WEEK_OF_YEAR);
            // WEEK_OF_YEAR can report week 1 for the last days of December, so within one year a
            // January date and a late-December date could share week 1. Requiring months at most
            // one apart rules that pair out, while a week that spans two adjacent months still
            // matches.
            if (weekOfYearDiff == 0 && Math.abs(calendar1.get(Calendar.MONTH) - calendar2.get(Calendar.MONTH)) <= 1) {//同一星期
                return true;
            }
        } else if (1 == yearDiff && Calendar.DECEMBER == calendar2.get(Calendar.MONTH)) {
            //跨年到1月
            int weekOfYearDiff = calendar1.get(Calendar.WEEK_OF_YEAR) - calendar2.get(Calendar.WEEK_OF_YEAR);
            // Here date is one year after current and current is in December. Equal week numbers
            // mean that December day was already counted as week 1 of the new year, so both fall
            // in the same calendar week. The branch below handles the same case with the arguments
            // swapped.
            if (weekOfYearDiff == 0) {
                return true;
            }
        } else if (-1 == yearDiff && Calendar.DECEMBER == calendar1.get(Calendar.MONTH)) {
            //从1月跨年
            int weekOfYearDiff = calendar1.get(Calendar.WEEK_OF_YEAR) - calendar2.get(Calendar.WEEK_OF_YEAR);
            if (weekOfYearDiff == 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断两个日期是否在同一年
     */
    public static boolean isSameYear(Date date, Date current) {
        Calendar calendar1 = Calendar.getInstance();
        Calendar calendar2 = Calendar.getInstance();
        calendar1.setTime(date);
        calendar2.setTime(current);
        // Only YEAR is compared, read in the default zone; month and day play no part.
        int yearDiff = calendar1.get(Calendar.YEAR) - calendar2.get(Calendar.YEAR);
        if (yearDiff == 0) {//同一年
            return true;
        }
        return false;
    }

    /**
     * 格式化日期。
     * <br/> 今天 、 昨天  或星期（ 如：星期一） 或MM-dd （如：06-03）或 yyyy-MM-dd（如：2014-06-03）
     * <br/> 如果是今天或昨天，显示今天或昨天
     * <br/> 如果是在同一周内，直接用如星期几
     * <br/> 如果不是在同一周
     * <br/> 如果是在同一年内，用MM-DD
     * <br/> 如果不在同一年内,用yyyy-MM-dd（如：2014-06-03）
     *
     * @param rawDate     原始日期数据
     * @param includeTime 是否显示时分
     */
    public static String formatSmartDate(long rawDate, boolean includeTime) {

        Date time = new Date(rawDate);
        Date current = new Date();
        String dateText = null;
        Calendar todayCalendar = Calendar.getInstance();
        // Clearing the time fields turns now into midnight of the current day, which is the lower
        // bound for the today label. Any instant at or after it, a future one included, counts as
        // today.
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        final int startDayOfWeek = getFirstDayOfWeek();
        todayCalendar.setFirstDayOfWeek(startDayOfWeek);
        Date today = todayCalendar.getTime();
        // Yesterday's start is midnight minus 86,400,000 ms, so an instant from 00:00 yesterday up
        // to just before midnight today gets the yesterday string.
        Date yesterday = new Date(today.getTime() - 24 * 3600 * 1000);
        // 是否在同一天内
        if (!time.before(today)) {
            dateText = AppContextProvider.getCurrentContext().getString(R2.StringRes.msg_time_in_today);
        } else if (!time.before(yesterday)) {
            dateText = AppContextProvider.getCurrentContext().getString(R2.StringRes.msg_time_in_yesterday);//昨天
        } else {

            // The week test runs before the year test, so a date earlier in the current week shows
            // its weekday name even though it also shares the year.
            if (isSameWeek(time, current)) {
                dateText = getWeekdayName(time);
            } else if (isSameYear(time, current)) {
                dateText = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(time);
            } else {
                dateText = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
            }
        }
        String timeText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        // Example: with includeTime true, a time two weeks back in the same year at 08:05 gives
        // MM-dd, a space, then 08:05. With includeTime false only the date part is returned.
        return includeTime ? String.format("%s %s", dateText, timeText) : dateText;
    }

    /**
     * 格式化日期。
     *
     * @param rawDate    原始日期数据
     * @param today      是否显示 今天
     * @param isWeek     同一周内是否显示为星期（ 如：星期一）
     * @param includeMMF 同一年内是否显示为 MM-dd （如：06-03）
     * @param isFormat   是否显示为 yyyy-MM-dd（如：2014-06-03）
     * @param divider    日期与时间之间的分隔符
     * @param withTwo    是否同时有日期和时间
     */
    public static String formatSmartDateWithOptions(long rawDate, boolean today, boolean isWeek, boolean includeMMF,
                                                    boolean isFormat, String divider, boolean withTwo) {
        Date time = new Date(rawDate);
        Date current = new Date();
        String dateText = null;
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        final int startDayOfWeek = getFirstDayOfWeek();
        todayCalendar.setFirstDayOfWeek(startDayOfWeek);
        Date todayStart = todayCalendar.getTime();
        // todayEnd is midnight minus 86,400,000 ms, the start of yesterday. The next branch labels
        // instants from there up to midnight as yesterday.
        Date todayEnd = new Date(todayStart.getTime() - 24 * 3600 * 1000);
        // 是否在同一天内
        if (!time.before(todayStart)) {
            // With today false, an instant from today gets no date text, and the return step below
            // turns that into the bare time.
            if (today) {
                dateText = AppContextProvider.getCurrentContext().getString(R2.StringRes.msg_time_in_today);
            } else {
                dateText = null;
            }
        } else if (!time.before(todayEnd)) {
            dateText = AppContextProvider.getCurrentContext().getString(R2.StringRes.msg_time_in_yesterday);//昨天
        } else {
            // Each option gates its own format and the checks run in order. A date in this week
            // with isWeek false can still fall through to MM-dd if includeMMF is true and the year
            // matches. If every option that applies is false, dateText stays null.
            if (isWeek && isSameWeek(time, current)) {
                dateText = getWeekdayName(time);
            } else if (includeMMF && isSameYear(time, current)) {
                dateText = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(time);
            } else if (isFormat) {
                dateText = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(time);
            } else {
                dateText = null;
            }
        }
        String timeText = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(time);
        if (withTwo) {
            // withTwo true joins date and time with divider, or returns only the time when no date
            // text was chosen. Example: the yesterday string, divider "\n" and 21:30 put the two
            // parts on separate lines.
            if (dateText == null) {
                return timeText;
            } else {
                return dateText + divider + timeText;
            }
        } else {
            // TextUtils.isEmpty treats null and an empty string alike, so when withTwo is false
            // the time is shown only if no date text was produced.
            if (TextUtils.isEmpty(dateText)) {
                return timeText;
            } else {
                return dateText;
            }
        }
    }

    public static long getUtcMillis() {
        Calendar calendar = Calendar.getInstance();
        TimeZone zone = TimeZone.getTimeZone("UTC");
        calendar.setTimeZone(zone);
        return calendar.getTimeInMillis();
    }

    /**
     * 获取传入日期的星期的字符串表示形式
     *
     * @param date 日期
     * @return {@link SimpleDateFormat#format(Date)}
     */
    public static String getWeekdayName(Date date) {
        // The weekday name uses the locale that LocaleUtils gives for the app context, while the
        // other patterns in this class use Locale.getDefault().
        return new SimpleDateFormat("EEEE", LocaleUtils.getLocale(AppContextProvider.getAppContext())).format(date);
    }

    /**
     * 将分钟和秒转化为 00:00
     *
     * @param timeInSeconds 时长（秒）
     */
    public static String formatMinutesSeconds(long timeInSeconds) {
        StringBuffer result = new StringBuffer();
        // Durations under a minute are built directly: 7 gives 00:07 and 42 gives 00:42.
        if (timeInSeconds < 60) {
            if (timeInSeconds < 10)
                return "00:0" + timeInSeconds;
            else
                return "00:" + timeInSeconds;
        }
        // Example: 125 s gives minutes 2 and seconds 5, padded to 02:05. Minutes are only padded
        // up to two digits, so 6000 s gives 100:00.
        int minutes = (int) (timeInSeconds / 60);
        int seconds = (int) (timeInSeconds - minutes * 60);
        if (minutes < 10) {
            result.append("0");
            result.append(minutes);
        } else {
            result.append(minutes);
        }
        if (seconds < 10) {
            result.append(":");
            result.append("0");
            result.append(seconds);
        } else {
            result.append(":");
            result.append(seconds);
        }
        return result.toString();
    }

    /**
     * 将秒转化为: 00[split]00[end] ,例如00:00'', 00\00"
     */
    public static String formatDurationWithSeparators(long timeInSeconds, String split, String end) {
        // Neither part is zero-padded: 42 s with split ":" and end "''" gives 0:42'', and 125 s
        // gives 2:5''.
        if (timeInSeconds < 60) {
            return "0" + split + timeInSeconds + end;
        } else {
            int minutes = (int) (timeInSeconds / 60);
            int seconds = (int) (timeInSeconds - minutes * 60);
            return new StringBuffer()
                    .append(minutes)
                    .append(split)
                    .append(seconds)
                    .append(end).toString();
        }
    }

    /**
     * 将日期置为一天开始的时间
     * 设置 Calendar 的小时、分钟、秒和毫秒为 0
     *
     * @param calendarDay 日历
     * @return 返回设置后的日历实例
     */
    public static Calendar clearTime(Calendar calendarDay) {
        // The passed Calendar is changed in place and the same object is returned, so any other
        // holder of that calendar also sees midnight.
        calendarDay.set(Calendar.HOUR_OF_DAY, 0);
        calendarDay.set(Calendar.MINUTE, 0);
        calendarDay.set(Calendar.SECOND, 0);
        calendarDay.set(Calendar.MILLISECOND, 0);
        return calendarDay;
    }

    /**
     * A zero timestamp returns null. DateFormat.format accepts the Long as a Number of epoch
     * milliseconds. An invalid pattern makes the SimpleDateFormat constructor throw, which is
     * caught here and also yields null.
     */
    public static String formatTimestamp(Long timestamp, String format) {
        if (timestamp == 0)
            return null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            return dateFormat.format(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Empty date or format text returns null. So does any text the pattern cannot parse, because
     * the ParseException is caught and result stays null.
     */
    public static Date parseDate(String date, String format) {
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(format))
            return null;
        if (date.startsWith("0000"))// 年份为 0000 的日期视为无效
            return null;

        Date result = null;

        try {
            DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            result = dateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The date text must be epoch milliseconds written as digits. Long.valueOf throws
     * NumberFormatException for anything else; it is caught here and the method returns null.
     */
    public static String formatStringDate(String date, String format) {
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(format))
            return null;

        try {
            DateFormat dateFormat = new SimpleDateFormat(format, Locale.getDefault());
            return dateFormat.format(Long.valueOf(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * The value passed as months goes to new Date as epoch milliseconds, and the formatter is set
     * to the default zone explicitly. There is no try/catch here, so an invalid pattern throws to
     * the caller.
     */
    public static String formatMillis(long months, String pattern) {
        DateFormat df = new SimpleDateFormat(pattern, Locale.getDefault());
        df.setTimeZone(TimeZone.getDefault());
        return df.format(new Date(months));
    }

    /**
     * A null date returns null; an invalid pattern is caught and also returns null.
     */
    public static String formatDate(Date date, String pattern) {
        if (date == null)
            return null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;

    }

    /**
     * This SimpleDateFormat is built without a Locale argument, so it takes the JVM's default
     * formatting locale; a zero date returns null.
     */
    public static String formatLongDate(long date, String pattern) {
        if (date == 0)
            return null;
        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 分钟和秒分别代入 minPrefix + secondPrefix 拼成的格式串
     */
    public static String formatMinutesAndSeconds(long milliseconds, String minPrefix, String secondPrefix) {
        // The two strings are joined into one format string whose specifiers receive minutes and
        // then seconds. The input is split by 60, so 125 gives 2 and 5, and "%d:" plus "%02d"
        // gives 2:05.
        long minutes = milliseconds / (60);
        long seconds = milliseconds % 60;
        return String.format(Locale.getDefault(), minPrefix + secondPrefix, minutes, seconds);
    }

    /**
     * Adds a leading zero below 10: 7 gives 07 and 12 gives 12.
     */
    public static String padTwoDigits(long numberMinMax10) {
        if (numberMinMax10 > 9) {
            return String.valueOf(numberMinMax10);
        }
        return "0" + numberMinMax10;
    }

    /**
     * Compares YEAR and DAY_OF_YEAR in the default zone. Another year shows yyyy-MM-dd, another
     * day of this year shows MM-dd, and today shows only HH:mm.
     */
    public static String formatSmartTime(long time) {
        long currentTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        int todayNum = calendar.get(Calendar.DAY_OF_YEAR);
        int todayYear = calendar.get(Calendar.YEAR);
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        int msgYear = calendar.get(Calendar.YEAR);
        int dateNum = calendar.get(Calendar.DAY_OF_YEAR);
        Date date = new Date(time);
        String ret = null;
        SimpleDateFormat sdf;
        // 是否是当年
        if (msgYear != todayYear)
            sdf = new SimpleDateFormat("yyyy-MM-dd");
        else if (dateNum != todayNum)
            sdf = new SimpleDateFormat("MM-dd");
        else
            sdf = new SimpleDateFormat("HH:mm");
        ret = sdf.format(date);
        return ret;

    }

    /**
     * 将秒级时间戳格式化为 HH:mm
     */
    public static String formatSecondsToHourMinute(long seconds) {
        // The argument is in epoch seconds and is multiplied by 1000 for Date; the hour shown is
        // in the default zone.
        Date date = new Date(seconds * 1000);
        return new SimpleDateFormat(TIME_PATTERN_HOUR_MINUTE, Locale.getDefault()).format(date);
    }

    /**
     * 将毫秒转化为 HH:mm:ss，小时只取一天之内的部分
     */
    public static String formatMillisToHms(long millis) {
        long totalSeconds = millis / 1000;
        // Whole days are dropped before the hour is taken. Example: 90,061,000 ms is 90,061 s, and
        // 90,061 mod 86,400 = 3,661 gives 1 h, 1 min and 1 s, printed as 01:01:01.
        long hours = totalSeconds % 86400 / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        return padTwoDigits(hours) + ":" + padTwoDigits(minutes) + ":" + padTwoDigits(seconds);
    }

    /**
     * 计算从指定日期到今天经过的整年数，日期为空时返回 0
     */
    public static int getFullYearsSince(Date date) {
        if (date == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        calendar.setTime(new Date());
        int currentYear = calendar.get(Calendar.YEAR);
        int currentMonth = calendar.get(Calendar.MONTH);
        int currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        int years = currentYear - year;
        // One is subtracted when this year's anniversary has not come yet, meaning the stored
        // month is later than today's, or it is the same month with a later day. On the
        // anniversary itself the full year difference is returned.
        return currentMonth < month || currentMonth == month && currentDay < day ? years - 1 : years;
    }

    public static String formatYmd(long date) {
        Date date1 = new Date(date);
        // The formatter is made on the first call and reused, so the Locale.getDefault() seen at
        // that moment stays in effect for later calls.
        if (cachedYmdFormat == null) {
            cachedYmdFormat = new SimpleDateFormat(DATE_PATTERN_DAY, Locale.getDefault());
        }
        return cachedYmdFormat.format(date1);
    }

    /**
     * Lazily built yyyy-MM-dd formatter, created and used by formatYmd; it is public and static,
     * so other code can also reach it.
     */
    public static SimpleDateFormat cachedYmdFormat;

    public static String formatShortDateTimeSeconds(long seconds) {
        // Epoch seconds times 1000; the pattern gives a two-digit year and includes seconds.
        Date date = new Date(seconds * 1000);
        return new SimpleDateFormat(SHORT_DATE_TIME_PATTERN, Locale.getDefault()).format(date);
    }

    /**
     * 获取指定日期的最后一个时刻
     */
    public static Date endOfDay(long time) {
        Date date = new Date(time);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Hour, minute, second and milliseconds are set to the last moment of the day.
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 999);
        // The fields are set in the default zone, so the result is 23:59:59.999 of the local
        // calendar day that contains time.
        return c.getTime();
    }

    /**
     * Same approach as endOfDay with the time fields cleared, giving local midnight of the day
     * that contains time.
     */
    public static Date startOfDay(long time) {
        Date date = new Date(time);
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // Hour, minute, second and milliseconds are set to zero.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTime();
    }


    /**
     * 将秒数格式化为 "天数 时:分"，天数用 dayFormat 格式化；不足一分钟时返回 00:00
     */
    public static String formatDayDuration(long seconds, String dayFormat) {
        if (seconds < 60)
            return "00:00";

        // Example: 90,061 s gives 1 day, the remaining 3,661 s give 1 hour, and the remaining 61 s
        // give 1 minute. With dayFormat "%dd" the result is 1d 1:01: hours are not padded and
        // minutes are padded to two digits.
        long days = seconds / 60 / 60 / 24;
        long hours = (seconds - days * 24 * 60 * 60) / 60 / 60;
        long minutes = (seconds - days * 24 * 60 * 60 - hours * 60 * 60) / 60;
        return String.format("%s %s", String.format(dayFormat, days),
                minutes < 10 ? hours + ":0" + minutes : hours + ":" + minutes);
    }

    /**
     * 3天hour小时 minutes分钟
     *
     * @param remainingSeconds 剩余秒数
     */
    public static String formatRemainingDuration(Context context, long remainingSeconds) {
        // Zero or negative input gives an empty string. Each unit is appended only when it is
        // non-zero, so 3,725 s gives 1 with the hour string and 2 with the minute string, and the
        // 5 leftover seconds are dropped.
        if (remainingSeconds <= 0) {
            return "";
        }
        long day, hour, minute, second;
        day = remainingSeconds / 60 / 60 / 24;
        hour = (remainingSeconds - day * 24 * 60 * 60) / 60 / 60;
        minute = (remainingSeconds - day * 24 * 60 * 60 - hour * 60 * 60) / 60;
        second = remainingSeconds - day * 24 * 60 * 60 - hour * 60 * 60 - minute * 60;

        StringBuilder stringBuilder = new StringBuilder();
        if (day > 0) {
            stringBuilder.append(day).append(context.getString(R2.StringRes.randomgift_lastprize_day));
        }
        if (hour > 0) {
            stringBuilder.append(hour).append(context.getString(R2.StringRes.randomgift_lastprize_hour));
        }
        if (minute > 0) {
            stringBuilder.append(minute).append(context.getString(R2.StringRes.randomgift_lastprize_minute));
        }
        // Seconds never appear on their own: a remainder under a minute, such as 40 s, is shown as
        // 1 with the minute string so the text is not empty.
        if (stringBuilder.length() == 0 && second > 0) {
            stringBuilder.append(1).append(context.getString(R2.StringRes.randomgift_lastprize_minute));
        }

        return stringBuilder.toString();
    }

    /**
     * 获取一周的开始时间，周日还是周一
     */
    public static int getFirstDayOfWeek() {
        Locale locale = Locale.getDefault();
        // The variable named language holds the country code. Only US, CA and AU start weeks on
        // Sunday; every other country, an empty country included, starts on Monday.
        String language = locale.getCountry();
        int startDayOfWeek = 1;
        if (language.equals(Locale.US.getCountry())
                || language.equals(Locale.CANADA.getCountry())
                || language.equals("AU")) {
            startDayOfWeek = Calendar.SUNDAY;
        } else {
            startDayOfWeek = Calendar.MONDAY;
        }
        return startDayOfWeek;
    }

    /**
     * 日期倒计时
     *
     * @param time   UTC seconds
     * @param prefix 天数后面拼接的文字
     */
    public static String formatCountdown(long time, String prefix) {
        // time is in epoch seconds. A target already passed gives an empty string, and a target of
        // exactly now gives 0 days and 00:00:00.
        long offset = time - (System.currentTimeMillis() / 1000);
        if (offset < 0) {
            return "";
        }
        long day, hour, minute, second;
        day = offset / (24 * 60 * 60);
        hour = (offset - day * 24 * 60 * 60) / (60 * 60);
        minute = (offset - day * (24 * 60 * 60) - hour * 60 * 60) / 60;
        second = offset % (60);

        // prefix follows the day count as plain text: 90,061 s ahead gives 1, then prefix, then
        // 01:01:01.
        String ret = day + prefix;
        ret += String.format(" %02d:%02d:%02d", hour, minute, second);

        return ret;

    }

    /**
     * @param dayInfoMillis 日的毫秒数，主要用来获取日
     * @param timeInMillis  展示的毫秒数
     * @param day           次日时显示在时间前的文字
     */
    public static String formatTimeWithDay(long dayInfoMillis, long timeInMillis, String day) {
        StringBuilder ret = new StringBuilder();
        // timeStamp is the last millisecond of the local day that contains dayInfoMillis; it
        // separates same-day times from later ones.
        Date timeStamp = endOfDay(dayInfoMillis);

        String timeStr = new SimpleDateFormat(TIME_PATTERN_HOUR_MINUTE, Locale.getDefault()).format(timeInMillis);
        // Times up to the end of that day, earlier days included, show HH:mm. Times within the
        // following day show the day text, a line break and HH:mm. Anything later shows MM-dd
        // HH:mm.
        if (timeInMillis > timeStamp.getTime()) {
            if (timeInMillis > endOfDay(dayInfoMillis + ONE_DAY_MILLIS).getTime()) {
                //显示月日显示时间
                ret.append(new SimpleDateFormat(DATE_PATTERN_MONTH_MINUTE, Locale.getDefault()).format(timeInMillis));
            } else {
                //显示次日 时间
                ret.append(day)
                        .append("\n")
                        .append(timeStr);
            }
        } else {
            //显示当天
            ret.append(timeStr);
        }
        return ret.toString();
    }

    /**
     * @param delta second
     * @return hh:mm:ss
     */
    public static String formatElapsedHms(long delta, boolean showSeconds) {
        if (delta < 0) {
            return "";
        }
        long days, hours, minutes, seconds;
        days = delta / (24 * 60 * 60);
        hours = (delta - days * 24 * 60 * 60) / (60 * 60);
        minutes = (delta - days * (24 * 60 * 60) - hours * 60 * 60) / 60;
        seconds = delta % (60);
        // Days are folded into hours rather than shown separately: 90,061 s gives 25:01:01, or
        // 25:01 when showSeconds is false. Negative input gives an empty string.
        String ret = String.format("%02d:%02d:%02d", days * 24 + hours, minutes, seconds);
        if (!showSeconds) {
            ret = String.format("%02d:%02d", days * 24 + hours, minutes);
        }
        return ret;
    }

    /**
     * 时间戳转化成xx时间前
     *
     * @param time    秒为单位
     */
    public static String formatTimeAgo(Context context, long time) {

        // time is in epoch seconds, so the current time is converted to seconds before the
        // subtraction.
        long delta = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - time;
        // Checks run from the largest unit down, and each uses truncated counts. 31 days or more
        // shows yyyy.MM.dd, 2 to 30 days shows a day count, and exactly one day shows the one-day
        // string. Hours and minutes follow the same way, so 7,200 s gives the many-hours string
        // with 2. Anything under two minutes, and any time ahead of now, ends at the one-minute
        // string.
        if (TimeUnit.SECONDS.toDays(delta) > 30) {
            Date date = new Date(TimeUnit.SECONDS.toMillis(time));
            return new SimpleDateFormat(DATE_PATTERN_DOT_DAY).format(date);
        }
        if (TimeUnit.SECONDS.toDays(delta) > 1) {
            return context.getString(R2.StringRes.many_days_ago, TimeUnit.SECONDS.toDays(delta));
        }
        if (TimeUnit.SECONDS.toDays(delta) == 1) {
            return context.getString(R2.StringRes.one_day_ago);
        }
        if (TimeUnit.SECONDS.toHours(delta) > 1) {
            return context.getString(R2.StringRes.many_hours_ago, TimeUnit.SECONDS.toHours(delta));
        }
        if (TimeUnit.SECONDS.toHours(delta) == 1) {
            return context.getString(R2.StringRes.one_hour_ago);
        }
        if (TimeUnit.SECONDS.toMinutes(delta) > 1) {
            return context.getString(R2.StringRes.many_minutes_ago, TimeUnit.SECONDS.toMinutes(delta));
        }
        return context.getString(R2.StringRes.one_minute_ago);
    }

    /**
     * 格式化为可读的倒计时时间
     *
     * @param timeInSeconds 目标时间戳
     * @param prefix        天数的格式串
     * @param forceToMin    不足一天时是否仍显示天数
     */
    public static String formatCountdownTo(long timeInSeconds, String prefix, boolean forceToMin) {
        long offset = timeInSeconds - (System.currentTimeMillis() / 1000);
        if (offset < 0) {
            return "00:00";
        }
        long day, hour, minute;
        day = offset / (24 * 60 * 60);
        hour = (offset - day * 24 * 60 * 60) / (60 * 60);
        minute = (offset - day * (24 * 60 * 60) - hour * 60 * 60) / 60;

        // prefix is a format string that receives the day count. Hours and minutes are not padded,
        // so 90,061 s ahead with prefix "%dd" gives 1d 1:1.
        String ret = String.format(prefix, day) + " " + hour + ":" + minute;
        // With forceToMin false, less than a day left drops the day part, so 3,660 s gives 1:1. A
        // target already passed returns 00:00 above.
        if (!forceToMin && day <= 0) {
            ret = hour + ":" + minute;
        }
        return ret;
    }

    /**
     * 判断是否在一天之内
     */
    public static boolean isWithinOneDay(long startTime, long endTime) {
        if (endTime < startTime) {
            return false;
        }
        // A reversed interval returns false. The limit is inclusive, so a gap of exactly
        // 86,400,000 ms still counts as within one day.
        return endTime - startTime <= ONE_DAY_MILLIS;
    }

    /**
     * 判断是否在一个星期之内
     */
    public static boolean isWithinOneWeek(long startTime, long endTime) {
        // The limit is inclusive at 604,800,000 ms.
        return endTime - startTime <= ONE_DAY_MILLIS * 7;
    }

    /**
     * 格式化为 今天/昨天/前天/星期/日期 加 HH:mm
     *
     * @param time    毫秒为单位
     */
    public static String formatSmartDateTime(long time) {

        Date date = new Date(time);
        Date current = new Date();
        String dateText = null;
        Calendar todayCalendar = Calendar.getInstance();
        todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
        todayCalendar.set(Calendar.MINUTE, 0);
        todayCalendar.set(Calendar.SECOND, 0);
        todayCalendar.set(Calendar.MILLISECOND, 0);
        final int startDayOfWeek = getFirstDayOfWeek();
        todayCalendar.setFirstDayOfWeek(startDayOfWeek);
        Date today = todayCalendar.getTime();
        Date yesterday = new Date(today.getTime() - 24 * 3600 * 1000);
        // Each earlier day start is midnight minus a multiple of 86,400,000 ms; 24*3600*1000*2 is
        // 172,800,000, which fits in an int. Three string labels cover today, yesterday and the
        // day before. Older dates fall through to a weekday name, MM-dd or yyyy-MM-dd, in the same
        // order as formatSmartDate.
        Date dayBeforeYesterday = new Date(today.getTime() - 24 * 3600 * 1000 * 2);
        // 是否在同一天内
        if (!date.before(today)) {
            dateText = AppContextProvider.getCurrentContext().getString(R2.StringRes.msg_time_in_today);
        } else if (!date.before(yesterday)) {
            dateText = AppContextProvider.getCurrentContext().getString(R2.StringRes.msg_time_in_yesterday);//昨天
        } else if (!date.before(dayBeforeYesterday)) {
            dateText = AppContextProvider.getCurrentContext().getString(R2.StringRes.bingo_day_before_yesterday);//前天
        }  else {

            if (isSameWeek(date, current)) {
                dateText = getWeekdayName(date);
            } else if (isSameYear(date, current)) {
                dateText = new SimpleDateFormat(DATE_PATTERN_MONTH_DAY, Locale.getDefault()).format(date);
            } else {
                dateText = new SimpleDateFormat(DATE_PATTERN_DAY, Locale.getDefault()).format(date);
            }
        }
        String timeText =new SimpleDateFormat(TIME_PATTERN_HOUR_MINUTE, Locale.getDefault()).format(date);
        // The time part is always appended here, whereas formatSmartDate makes it optional.
        return String.format("%s %s", dateText, timeText);
    }

    /**
     * Formats as dd/MM/yyyy HH:mm:ss.SSS in the default zone, without an explicit Locale.
     */
    public static String formatMillisFull(long miniSeconds) {
        SimpleDateFormat sdf = new SimpleDateFormat(MILLIS_PATTERN);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(miniSeconds);
        return sdf.format(calendar.getTime());
    }
    /** Full years from birthDate to today (a birthday not yet reached this year is not counted). */
    public static int getAge(Date birthDate) {
        Calendar now = Calendar.getInstance();
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthDate);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        // Example: with a birth month of 9 while the current month is 4, the plain year difference
        // drops by one. On the birthday itself it stays unchanged.
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }
}
