/*
 * Formats and compares timestamps for display: relative labels such as today, yesterday or a
 * weekday, clock strings built from second counts, countdowns against the current time, and
 * parsing of date strings. Most methods build a fresh Calendar or SimpleDateFormat per call, in
 * the default time zone and locale. Only formatDateIso reuses the shared cachedFormatter. The
 * relative formatters share one cut-off scheme: start of today, one day earlier for yesterday,
 * then isSameWeek and isSameYear, with getFirstDayOfWeek deciding which day opens a week.
 * Second-based helpers divide by 60, 3600 and 86400, while MILLIS_PER_DAY serves millisecond
 * arithmetic.
 */
package app.archive;

import android.content.Context;
import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.privacy.base.R2;
import app.util.AppContextProvider;
import app.util.LocaleUtils;

/**
 * 日期时间工具类
 */
public class DateTimeUtils {


    /**
     * 86,400,000 fits in an int, and so do the multiples used here: two days is 172,800,000 and
     * seven days is 604,800,000. Added to a long timestamp it is widened first, so those sums do
     * not overflow.
     */
    public static final int MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

    public static final String FORMAT_DATE = "yyyy-MM-dd";
    public static final String FORMAT_MONTH_DAY = "MM-dd";
    public static final String FORMAT_DATE_DOT = "yyyy.MM.dd";
    public static final String FORMAT_DATETIME_DOT = "yyyy.MM.dd HH:mm:ss";
    public static final String FORMAT_MONTH_DAY_DOT = "MM.dd";
    public static final String FORMAT_DATE_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String FORMAT_MONTH_DAY_MINUTE = "MM-dd HH:mm";
    /**
     * HH is the 0–23 hour, so 13:05 and 01:05 print differently.
     */
    public static final String FORMAT_DATE_MILLIS = "dd/MM/yyyy HH:mm:ss.SSS";
    public static final String FORMAT_HOUR_MINUTE = "HH:mm";
    public static final String FORMAT_TIME = "HH:mm:ss";
    public static final String FORMAT_SHORT_YEAR_TIME = "yy/MM/dd HH:mm:ss";
    /**
     * Created by the first formatDateIso call and reused by every later call, so the locale in
     * effect at that first call stays fixed for it.
     */
    public static SimpleDateFormat cachedFormatter;

    /**
     * 格式化相对日期【 日期 时分 】
     */
    public static String formatRelativeDate(long time, boolean showTime) {

        Date d = new Date(time);
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        // Calendar.getInstance starts at the current time; zeroing the time fields gives local
        // midnight of today, the lower bound of the today range.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        cal.setFirstDayOfWeek(getFirstDayOfWeek());

        Date todayBegin = cal.getTime();
        // Yesterday's range starts one fixed day length before today's midnight.
        Date yestoday = new Date(todayBegin.getTime() - MILLIS_PER_DAY);

        String date;
        // Checks run from most recent to oldest and the first match wins, so any time at or after
        // midnight, future times included, gets the today label; 09:15 today with showTime returns
        // the today text plus " 09:15".
        if (!d.before(todayBegin)) {
            date = AppContextProvider.getCurrentContext().getString(R2.StringRes.msg_time_in_today);
        } else if (!d.before(yestoday)) {
            date = AppContextProvider.getCurrentContext().getString(R2.StringRes.msg_time_in_yesterday);
        } else if (isSameWeek(d, today)) {
            date = getWeekdayName(d);
        } else if (isSameYear(d, today)) {
            date = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(d);
        } else {
            date = new SimpleDateFormat(FORMAT_DATE, Locale.getDefault()).format(d);
        }

        // The HH:mm part is always computed but appended, after a single space, only when showTime
        // is set.
        String time2 = new SimpleDateFormat(FORMAT_HOUR_MINUTE, Locale.getDefault()).format(d);
        return showTime ? date + " " + time2 : date;
    }

    /**
     * 格式化相对会话时间
     *
     * @param time              UTC毫秒时间戳
     * @param showTodayTime     是否显示“今天”文本
     * @param showThisWeekTime 是否显示这星期星期
     * @param showThisYearTime 是否显示今年的日期
     * @param separator         分隔文本
     * @param showYesterdayTime    是否显示“昨天”的时分
     */
    public static String formatSmartTime(long time, boolean showTodayTime, boolean showThisWeekTime, boolean showThisYearTime, boolean time4FullYear, String separator, boolean showYesterdayTime) {

        Date d = new Date(time);
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        cal.setFirstDayOfWeek(getFirstDayOfWeek());
        boolean isYesterday = false;

        Date todayBegin = cal.getTime();
        Date yestoday = new Date(todayBegin.getTime() - MILLIS_PER_DAY);

        String date;
        // A null label means the return step falls back to bare HH:mm; this happens for today when
        // showTodayTime is off and for older dates when no matching flag is set.
        if (!d.before(todayBegin)) {
            date = showTodayTime ? AppContextProvider.getCurrentContext().getString(R2.StringRes.msg_time_in_today) : null;
        } else if (!d.before(yestoday)) {
            date = AppContextProvider.getCurrentContext().getString(R2.StringRes.msg_time_in_yesterday);
            // Yesterday is labelled whatever the flags say; isYesterday lets the return step
            // decide whether to append the clock time.
            isYesterday = true;
        } else if (showThisWeekTime && isSameWeek(d, today)) {
            date = getWeekdayName(d);
        } else if (showThisYearTime && isSameYear(d, today)) {
            // With the week branch off, a date in the current week falls through to this month-day
            // form, e.g. March 5 prints as 3月5日.
            date = new SimpleDateFormat("M月d日", Locale.getDefault()).format(d);
        } else if (time4FullYear) {
            date = new SimpleDateFormat("yyyy年M月dd日", Locale.getDefault()).format(d);
        } else {
            date = null;
        }

        String time2 = new SimpleDateFormat(FORMAT_HOUR_MINUTE, Locale.getDefault()).format(d);
        // With showYesterdayTime, only yesterday gets label + separator + HH:mm and other labels
        // stand alone. Without it every label stands alone and an empty or null label gives HH:mm;
        // today with showTodayTime false returns "14:07".
        if (showYesterdayTime) {
            return date == null ? time2 : (isYesterday ? date + separator + time2 : date);
        } else {
            return TextUtils.isEmpty(date) ? time2 : date;
        }
    }

    /**
     * 这个是UTC时间
     */
    public static long getUtcMillis() {
        // getTimeInMillis is an epoch count that does not depend on the Calendar's time zone, so
        // this equals the current System.currentTimeMillis reading.
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).getTimeInMillis();
    }

    public static String getWeekdayName(Date d) {
        // Uses the app locale from LocaleUtils rather than Locale.getDefault, so the full weekday
        // name follows the app's language setting.
        return new SimpleDateFormat("EEEE", LocaleUtils.getLocale(AppContextProvider.getAppContext())).format(d);
    }

    public static boolean isFirstDayOfMonth(Date deliveryDate) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(deliveryDate);
        // getActualMinimum of DAY_OF_MONTH is 1 for Gregorian months, so this is true on the 1st.
        return instance.get(Calendar.DAY_OF_MONTH) == instance.getActualMinimum(Calendar.DAY_OF_MONTH);
    }

    public static boolean isLastDayOfMonth(Date deliveryDate) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(deliveryDate);
        // getActualMaximum reflects the month's real length, e.g. 29 for February in a leap year
        // and 30 for April.
        return instance.get(Calendar.DAY_OF_MONTH) == instance.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * 是否同一天
     */
    public static boolean isSameDay(long time1, long time2) {
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTimeInMillis(time1);
        c2.setTimeInMillis(time2);

        int y1 = c1.get(Calendar.YEAR);
        int y2 = c2.get(Calendar.YEAR);

        // Year and DAY_OF_YEAR must both match in the default time zone; day-of-year alone would
        // equate the same date in different years.
        return y1 == y2 && c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * 是否同一星期
     */
    public static boolean isSameWeek(Date d1, Date d2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        // The same first day is applied to both calendars so WEEK_OF_YEAR is numbered alike for
        // both and matches the relative formatters.
        int firstDayOfWeek = getFirstDayOfWeek();

        // 判断“是否一周”时需要单独设置 FirstDayOfWeek
        cal1.setFirstDayOfWeek(firstDayOfWeek);
        cal2.setFirstDayOfWeek(firstDayOfWeek);
        cal1.setTime(d1);
        cal2.setTime(d2);

        // d is the year of d1 minus the year of d2; the branches below handle equal years and
        // adjacent years, and any larger gap returns false.
        int d = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);

        // 是否在同一年
        if (d == 0) {
            // Equal week numbers are not enough within one year, because a late-December date can
            // already count as week 1 and match an early-January week 1. The month gap limit of
            // one rejects that pair, whose month difference is 11.
            return cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR)
                    && Math.abs(cal1.get(Calendar.MONTH) - cal2.get(Calendar.MONTH)) <= 1;
        }

        // calendar1 处于跨年周，calendar2 处于非跨年周
        if (1 == d && Calendar.DECEMBER == cal2.get(Calendar.MONTH)) {
            // Here d1 is in the next year and d2 in December; a December week that runs into
            // January carries the new year's week number, so equal WEEK_OF_YEAR means the same
            // week.
            return cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR);
        }

        // calendar2 处于跨年周，calendar1 处于非跨年周
        return -1 == d && Calendar.DECEMBER == cal1.get(Calendar.MONTH)
                && cal1.get(Calendar.WEEK_OF_YEAR) == cal2.get(Calendar.WEEK_OF_YEAR);
    }

    /**
     * 是否同一年
     */
    public static boolean isSameYear(Date d1, Date d2) {
        Calendar cal1 = Calendar.getInstance();
        Calendar cal2 = Calendar.getInstance();

        cal1.setTime(d1);
        cal2.setTime(d2);

        int d = cal1.get(Calendar.YEAR) - cal2.get(Calendar.YEAR);

        return d == 0;
    }

    /**
     * 将秒转换为分秒；且小于10的数字前补0，方便对齐，如 `04:03`
     */
    public static String formatSecondsAsMinuteSecond(long totalSeconds) {
        // Below one minute the seconds are padded directly: 7 gives "00:07" and 42 gives "00:42".
        if (totalSeconds < 60) {
            String str = totalSeconds < 10 ? "00:0" : "00:";
            return str + totalSeconds;
        }

        // Minutes are not wrapped into hours, so 6000 seconds gives "100:00"; 243 seconds splits
        // into minute 4 and second 3.
        int minute = (int) (totalSeconds / 60);
        int second = (int) (totalSeconds - (minute * 60));

        StringBuffer sb = new StringBuffer();

        if (minute < 10) {
            sb.append("0");
            sb.append(minute);
        } else {
            sb.append(minute);
        }


        if (second < 10) {
            sb.append(":");
            sb.append("0");
            sb.append(second);
        } else {
            sb.append(":");
            sb.append(second);
        }
        return sb.toString();
    }

    /**
     * 将秒转换为分秒，分和秒后面分别接传入的文本
     */
    public static String formatDurationWithSeparators(long totalSeconds, String sep1, String sep2) {
        // Seconds are never zero-padded: 75 seconds with "m" and "s" gives "1m15s", and 9 gives
        // "0m9s".
        if (totalSeconds < 60) {
            return "0" + sep1 + totalSeconds + sep2;
        }

        int minute = (int) (totalSeconds / 60);
        int second = (int) (totalSeconds - (minute * 60));


        return new StringBuffer()
                .append(minute)
                .append(sep1)
                .append(second)
                .append(sep2)
                .toString();
    }

    /**
     * Mutates and returns the Calendar passed in, so a caller that still needs the original time
     * must pass a copy.
     */
    public static Calendar clearTimeOfDay(Calendar cal) {
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal;
    }

    /**
     * 给定秒数，按传入的格式返回分和秒
     */
    public static String formatDuration(long seconds, String splither, String postFix) {
        // The two strings are joined into one format pattern that receives minutes, then seconds;
        // "%d:" and "%02d" turn 125 seconds into "2:05".
        long minutes = seconds / 60;
        long second = seconds % 60;
        return String.format(Locale.getDefault(), splither + postFix, minutes, second);
    }

    /**
     * 返回指定时间的字符串
     */
    public static String formatMillis(long ts, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
        // Output is in device local time.
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date(ts));
    }


    public static String formatLongWithPattern(Long ts, String format) {
        // Zero is treated as no timestamp and yields null; a pattern SimpleDateFormat rejects is
        // caught below and also yields null.
        if (ts == 0) {
            return null;
        }

        String str = null;
        try {
            SimpleDateFormat pattern = new SimpleDateFormat(format, Locale.getDefault());
            str = pattern.format(ts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


    public static String formatStringDate(String date, String format) {
        if (TextUtils.isEmpty(date) || TextUtils.isEmpty(format)) {
            return null;
        }

        String str = null;
        try {
            SimpleDateFormat pattern = new SimpleDateFormat(format, Locale.getDefault());
            // The string must hold epoch milliseconds as a number; a non-numeric value throws
            // NumberFormatException, which is caught, so the method returns null.
            str = pattern.format(Long.valueOf(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    public static String formatDate(Date date, String pattern) {
        // A null date and a rejected pattern both return null rather than throwing.
        if (date == null) {
            return null;
        }

        String str = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.getDefault());
            str = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }


    public static String formatTimestamp(long timestamp, String dateFormat) {
        String formatedDate = null;
        if (timestamp == 0) {
            return null;
        }
        try {
            // This constructor uses the default locale; a zero timestamp has already returned
            // null.
            SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
            return sdf.format(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
            return formatedDate;
        }
    }

    public static String padTwoDigits(long num) {
        // Only values up to 9 get a leading zero: 7 gives "07" and 12 stays "12".
        return num > 9 ? String.valueOf(num) : "0" + num;
    }

    /***
     * 动态显示时间,用于聊天列表
     * 如果聊天记录是在当天,显示聊天的时分
     * 如果聊天记录是在当年，显示聊天的月日
     * 显示聊天的年月日
     */
    public static String formatChatTimestamp(long timestamp) {
        long curTime = System.currentTimeMillis();
        Calendar curCal = Calendar.getInstance();
        curCal.setTimeInMillis(curTime);
        int curDay = curCal.get(Calendar.DAY_OF_YEAR);
        int curYear = curCal.get(Calendar.YEAR);
        Calendar chatCal = Calendar.getInstance();
        chatCal.setTimeInMillis(timestamp);
        int chatDay = chatCal.get(Calendar.DAY_OF_YEAR);
        int chatYear = chatCal.get(Calendar.YEAR);
        SimpleDateFormat chatDateFormat;
        Date chatDate = new Date(timestamp);

        // Year is checked first, so a message from another year shows yyyy-MM-dd even when its
        // day-of-year equals today's. Same year but another day gives MM-dd, and the same day
        // gives HH:mm.
        if (chatYear != curYear) {
            chatDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        } else if (chatDay != curDay) {
            chatDateFormat = new SimpleDateFormat("MM-dd");
        } else {
            chatDateFormat = new SimpleDateFormat("HH:mm");
        }
        return chatDateFormat.format(chatDate);
    }

    /**
     * 将秒转换为时:分
     */
    public static String formatSecondsAsHourMinute(long totalSeconds) {
        // The argument is read as epoch seconds, and the clock time of that instant is printed in
        // the default time zone.
        Date date = new Date(totalSeconds * 1000);
        return new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
    }


    /**
     * 将毫秒转换为时分秒
     */
    public static String formatMillisAsClock(long ms) {
        long totalSeconds = ms / 1000;
        // Whole days are discarded by the modulo, so 90,061,000 ms (1 day, 1 h, 1 min, 1 s) prints
        // "01:01:01".
        long hour = (totalSeconds % (60 * 60 * 24)) / 3600;
        long minute = (totalSeconds % 3600) / 60;
        long second = totalSeconds % 60;

        return padTwoDigits(hour) + ":" + padTwoDigits(minute) + ":" + padTwoDigits(second);
    }


    /**
     * 计算年龄
     * 按照周岁来算，精确到天数
     */
    public static int getAgeInYears(Date birthDate) {
        if (birthDate == null) {
            return 0;
        }

        Calendar instance = Calendar.getInstance();
        instance.setTime(birthDate);
        int birthYear = instance.get(Calendar.YEAR);
        int birthMonth = instance.get(Calendar.MONTH);
        int birthDay = instance.get(Calendar.DAY_OF_MONTH);

        Date now = new Date();
        instance.setTime(now);
        int nowYear = instance.get(Calendar.YEAR);
        int nowMonth = instance.get(Calendar.MONTH);
        int nowDay = instance.get(Calendar.DAY_OF_MONTH);

        // Starts from the year difference and subtracts one if this year's birthday has not come
        // yet. Someone born on the 15th of June, checked on the 14th of June 24 years later, is
        // 23, and 24 the next day; a null date gives 0.
        int age = nowYear - birthYear;

        if (nowMonth < birthMonth
                || (nowMonth == birthMonth && nowDay < birthDay)
        ) {
            age--;
        }

        return age;
    }

    /**
     * 相对日期加时分，和 formatRelativeDate 相同，额外区分“前天”
     */
    public static String formatRelativeDateWithTime(long time) {

        Date d = new Date(time);
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);

        cal.setFirstDayOfWeek(getFirstDayOfWeek());

        Date todayBegin = cal.getTime();
        Date oneDayBefore = new Date(todayBegin.getTime() - MILLIS_PER_DAY);
        // MILLIS_PER_DAY * 2 is int arithmetic, 172,800,000, within int range; times from this
        // bound up to yesterday's start get the day-before-yesterday label.
        Date twoDayBefore = new Date(todayBegin.getTime() - MILLIS_PER_DAY * 2);

        String date;
        if (!d.before(todayBegin)) {
            date = AppContextProvider.getCurrentContext().getString(R2.StringRes.msg_time_in_today);
        } else if (!d.before(oneDayBefore)) {
            date = AppContextProvider.getCurrentContext().getString(R2.StringRes.msg_time_in_yesterday);
        } else if (!d.before(twoDayBefore)) {
            date = AppContextProvider.getCurrentContext().getString(R2.StringRes.bingo_day_before_yesterday);
        } else if (isSameWeek(d, today)) {
            date = getWeekdayName(d);
        } else if (isSameYear(d, today)) {
            date = new SimpleDateFormat("MM-dd", Locale.getDefault()).format(d);
        } else {
            date = new SimpleDateFormat(FORMAT_DATE, Locale.getDefault()).format(d);
        }

        String time2 = new SimpleDateFormat(FORMAT_HOUR_MINUTE, Locale.getDefault()).format(d);
        // Unlike formatRelativeDate, the clock time is always appended.
        return date + " " + time2;
    }


    /**
     * 按 dd/MM/yyyy HH:mm:ss.SSS 格式化时间
     *
     * @param time UTC毫秒时间戳
     */
    public static String formatDateTimeMillis(long time) {
        // Uses the default locale and time zone; the Calendar only turns the millisecond value
        // into a Date.
        SimpleDateFormat sf = new SimpleDateFormat(FORMAT_DATE_MILLIS);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(time);
        return sf.format(cal.getTime());
    }


    /**
     * 根据传入的日期格式和日期字符串，转化为Date
     *
     * @param strDate    日期字符串
     * @param dataFormat 日期格式
     */
    public static Date parseDate(String strDate, String dataFormat) {
        if (TextUtils.isEmpty(strDate) || TextUtils.isEmpty(dataFormat)) {
            return null;
        }
        // 0000-00-00
        if (strDate.startsWith("0000")) {
            return null;
        }
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(dataFormat, Locale.getDefault());
            return sdf.parse(strDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String formatDateIso(long time) {
        Date date = new Date(time);
        // The first call creates the formatter and every later call shares it.
        if (cachedFormatter == null) {
            cachedFormatter = new SimpleDateFormat(FORMAT_DATE, Locale.getDefault());
        }
        return cachedFormatter.format(date);
    }

    public static String formatSecondsShortYear(long totalSeconds) {
        // Input is epoch seconds, multiplied to milliseconds before formatting as yy/MM/dd
        // HH:mm:ss.
        Date date = new Date(totalSeconds * 1000);
        return new SimpleDateFormat(FORMAT_SHORT_YEAR_TIME, Locale.getDefault()).format(date);
    }

    public static Date getEndOfDay(long time) {
        Date d = new Date(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Moves the same calendar day to 23:59:59 local time; formatTimeRange uses this as the end
        // of a day.
        cal.set(Calendar.HOUR_OF_DAY, 23);
        cal.set(Calendar.MINUTE, 59);
        cal.set(Calendar.SECOND, 59);
        return cal.getTime();
    }

    public static Date getStartOfDay(long time) {
        Date d = new Date(time);
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);
        // Local midnight of the given time's day, milliseconds included.
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    /**
     * 准确到天，时，分
     * 例如: 12d 8:06
     */
    public static String formatCountdownDays(long time, String formatter) {
        // Input is in seconds, and under a minute returns "00:00". For 1,065,960 s: day 12, hour
        // 8, remaining 360 s is minute 6. With formatter "%dd" the result is "12d 8:06"; the
        // minute is padded, the hour is not.
        if (time < 60) {
            return "00:00";
        }
        long day = time / (60 * 60 * 24);
        long hour = (time % (60 * 60 * 24)) / 3600;
        long rest = time - day * 60 * 60 * 24 - hour * 60 * 60;
        long minute = rest / 60;
        String left = String.format(formatter, day);
        String right = minute < 10 ? hour + ":0" + minute : hour + ":" + minute;
        return String.format("%s %s", left, right);

    }

    public static String formatDurationLocalized(Context context, long time) {
        // Zero or negative input returns an empty string.
        if (time <= 0) {
            return "";
        }

        // Each unit is appended only when non-zero; 3725 s gives 1 hour and 2 minutes, and the 5
        // seconds are dropped.
        long day = time / 60 / 60 / 24;
        long hour = (time - day * 60 * 60 * 24) / 60 / 60;

        long min_sec = (time - day * 60 * 60 * 24 - hour * 60 * 60);
        long min = min_sec / 60;
        long sec = min_sec - min * 60;

        StringBuilder builder = new StringBuilder();
        if (day > 0) {
            builder.append(day);
            builder.append(context.getString(R2.StringRes.randomgift_lastprize_day));
        }

        if (hour > 0) {
            builder.append(hour);
            builder.append(context.getString(R2.StringRes.randomgift_lastprize_hour));
        }

        if (min > 0) {
            builder.append(min);
            builder.append(context.getString(R2.StringRes.randomgift_lastprize_minute));
        }

        // Under one minute is shown as 1 minute, e.g. 45 s, so positive input never gives an empty
        // result.
        if (builder.length() == 0 && sec > 0) {
            builder.append(1);
            builder.append(context.getString(R2.StringRes.randomgift_lastprize_minute));
        }

        return builder.toString();
    }

    /**
     * 当前地区一星期的第一天
     */
    public static int getFirstDayOfWeek() {
        // 美国、加拿大、澳大利亚以周日为一星期的第一天，其他地区以周一
        String locale = Locale.getDefault().getCountry();

        // Only the country code counts: US, CA and AU start the week on Sunday, every other
        // country on Monday.
        if (locale.equals(Locale.US.getCountry()) || locale.equals(Locale.CANADA.getCountry()) || locale.equals("AU")) {
            return Calendar.SUNDAY;
        } else {
            return Calendar.MONDAY;
        }
    }

    public static String formatCountdown(long endTime, String postfix) {
        // endTime is in epoch seconds, compared with the current time in seconds. With 90,061 s
        // left the parts are 1 day, 1 h, 1 min and 1 s, giving "1" + postfix + " 01:01:01"; an end
        // already passed returns an empty string.
        long leftSeconds = endTime - (System.currentTimeMillis() / 1000);

        if (leftSeconds < 0) {
            return "";
        } else {
            long day = leftSeconds / (60 * 60 * 24);
            long hour = (leftSeconds % (60 * 60 * 24)) / 3600;
            long rest = leftSeconds - day * 60 * 60 * 24 - hour * 60 * 60;
            long minute = rest / 60;
            long second = leftSeconds % 60;

            return String.format("%s %02d:%02d:%02d", day + postfix, hour, minute, second);
        }
    }

    /**
     * @param postTime 发布时间，毫秒
     */
    public static String formatTimeRange(long postTime, long commentTime, String dayAfterYesterday) {
        StringBuilder builder = new StringBuilder();
        // postTime is in milliseconds. A comment up to the end of the post's day shows HH:mm; one
        // on the next calendar day shows the given label, a newline and HH:mm; a later one shows
        // MM-dd HH:mm.
        Date date = DateTimeUtils.getEndOfDay(postTime);
        String time = new SimpleDateFormat(DateTimeUtils.FORMAT_HOUR_MINUTE, Locale.getDefault()).format(commentTime);
        if (commentTime > date.getTime()) {
            // Adding one day and then taking the end of that day gives the end of the following
            // day.
            Date date2 = DateTimeUtils.getEndOfDay(postTime + MILLIS_PER_DAY);
            if (commentTime > date2.getTime()) {
                builder.append(new SimpleDateFormat(DateTimeUtils.FORMAT_MONTH_DAY_MINUTE, Locale.getDefault()).format(commentTime));
            } else {
                builder.append(dayAfterYesterday);
                builder.append("\n");
                builder.append(time);
            }
        } else {
            builder.append(time);
        }
        return builder.toString();
    }

    /**
     * 天数折算进小时；hasSec 为 false 时只显示时分
     */
    public static String formatElapsedClock(long time, boolean hasSec) {
        if (time < 0) {
            return "";
        }

        // Input is in seconds. Days are folded into hours, so 90,061 s gives hour 25 and
        // "25:01:01", or "25:01" when hasSec is false; negative input returns an empty string.
        long day = time / (60 * 60 * 24);
        long hour = (time % (60 * 60 * 24)) / 3600;
        long rest = time - day * 60 * 60 * 24 - hour * 60 * 60;
        long minute = rest / 60;
        long second = time % 60;

        String formatString = "%02d:%02d:%02d";

        hour = day * 24 + hour;

        String timeStr = String.format(formatString, hour, minute, second);

        if (!hasSec) {
            formatString = "%02d:%02d";
            timeStr = String.format(formatString, hour, minute);
        }

        return timeStr;
    }

    public static String formatTimeAgo(Context context, long startSecond) {
        // startSecond is epoch seconds; each branch checks whole units of the elapsed delta, from
        // the largest unit to the smallest.
        long nowSeconds = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());

        long delta = nowSeconds - startSecond;

        // Over 30 days shows a dotted date. From 2 to 30 days, and over one hour or one minute,
        // counted strings are used, while exactly one day or one hour uses a fixed string. 90,000
        // s is one day, and 7,200 s passes a count of 2 hours. Under two minutes, or a start in
        // the future, falls to the one-minute text.
        if (TimeUnit.SECONDS.toDays(delta) > 30) {
            Date date = new Date(TimeUnit.SECONDS.toMillis(startSecond));
            return new SimpleDateFormat(FORMAT_DATE_DOT).format(date);
        } else if (TimeUnit.SECONDS.toDays(delta) > 1) {
            return context.getString(R2.StringRes.many_days_ago, TimeUnit.SECONDS.toDays(delta));
        } else if ((TimeUnit.SECONDS.toDays(delta) == 1)) {
            return context.getString(R2.StringRes.one_day_ago);
        } else if (TimeUnit.SECONDS.toHours(delta) > 1) {
            return context.getString(R2.StringRes.many_hours_ago, TimeUnit.SECONDS.toHours(delta));
        } else if (TimeUnit.SECONDS.toHours(delta) == 1) {
            return context.getString(R2.StringRes.one_hour_ago);
        } else if (TimeUnit.SECONDS.toMinutes(delta) > 1) {
            return context.getString(R2.StringRes.many_minutes_ago, TimeUnit.SECONDS.toMinutes(delta));
        } else {
            return context.getString(R2.StringRes.one_minute_ago);
        }
    }

    /**
     * 天数带单位，时分用冒号隔开
     */
    public static String formatCountdownWithDays(long endTime, String dayUnit, boolean showDay) {
        // endTime is in epoch seconds, and a past end returns "00:00". dayUnit receives the day
        // count; the day part is kept when showDay is set or at least one full day remains,
        // otherwise only hour:minute is returned.
        long leftSeconds = endTime - (System.currentTimeMillis() / 1000);

        if (leftSeconds < 0) {
            return "00:00";
        } else {
            long day = leftSeconds / (60 * 60 * 24);
            long hour = (leftSeconds % (60 * 60 * 24)) / 3600;
            long rest = leftSeconds - day * 60 * 60 * 24 - hour * 60 * 60;
            long minute = rest / 60;

            String dayString = String.format(dayUnit, day);

            String time = hour + ":" + minute;

            String dayAndTime = String.format("%s %s", dayString, time);

            return showDay || day > 0 ? dayAndTime : time;
        }
    }

    public static boolean isWithinOneDay(long start_time, long end_time) {
        // An end before the start returns false, while a gap of exactly 86,400,000 ms still
        // counts.
        if (end_time < start_time) {
            return false;
        } else {
            long delta = end_time - start_time;
            return delta <= MILLIS_PER_DAY;
        }
    }

    public static boolean isWithinOneWeek(long start_time, long end_time) {
        // The bound is inclusive: exactly 604,800,000 ms returns true.
        long delta = end_time - start_time;
        return delta <= MILLIS_PER_DAY * 7;
    }

}
