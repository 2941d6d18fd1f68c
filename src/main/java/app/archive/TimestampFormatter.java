/*
 * Turns a millisecond timestamp into a short Chinese-style label whose level of detail depends on
 * how its calendar position compares with the current time.
 */
package app.archive;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimestampFormatter {
	/**
	 * 今日的显示格式为HH：mm
	 * 当年的显示格式为MM月dd日 HH:mm
	 * 跨年的显示格式为yy年MM月dd日 HH:mm
	 *
	 * @param timestamp 时间戳
	 * @return 格式化后的时间
	 */
	public static String formatTimestamp( long timestamp )
	{
		final long ms = System.currentTimeMillis();
		Calendar now = Calendar.getInstance();
		now.setTimeInMillis( ms );
		int date = now.get( Calendar.DAY_OF_YEAR );
		int year = now.get( Calendar.YEAR );
		Calendar time = Calendar.getInstance();
		time.setTimeInMillis( timestamp );
		int dateTime = time.get( Calendar.DAY_OF_YEAR );
		int yearTime = time.get( Calendar.YEAR );
		SimpleDateFormat sdf;

		Date dt = new Date( timestamp );

		// The year is compared first and then the day-of-year, both in the default time zone. For
		// example, if today is day 100 of year Y, a stamp from day 99 of Y gets the month-day
		// form, and a stamp from any day of Y+1 or Y-1 gets the year form.
		if ( yearTime != year )
		{
			sdf = new SimpleDateFormat( "yy年MM月dd日 HH:mm" );
		} else
		{
			if ( dateTime != date )
			{
				sdf = new SimpleDateFormat( "MM月dd日 HH:mm" );
			} else
			{
				sdf = new SimpleDateFormat( "HH:mm" );
			}

		}

		return sdf.format( dt );
	}
}
