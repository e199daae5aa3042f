/*
 * Converts date-time strings and epoch milliseconds into display strings, mostly with
 * Korean-locale patterns. String input goes through a fixed list of parse patterns tried in order,
 * and the first pattern that succeeds decides the instant; long input is wrapped in a Date
 * directly. Most methods format in the device's default time zone, while getString and
 * stringToDate pin the zone to GMT+9 so the two agree on the same instant. Parse failures are
 * swallowed and become an empty string, null or 0, depending on the method.
 */
package com.nhn.android.nbooks.utils;

import android.text.TextUtils;

import com.nhn.android.nbooks.controller.CurrentTimeHelper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class TimeUtility {
	public static final long DOWNLOAD_PERIOD_LIMITLESSNESS = -2099;
	/**
	 * 9 hours is 32,400,000 ms, which fits in an int and is used as the raw offset of the fixed
	 * GMT+9 zone in getString and stringToDate.
	 */
	private static final int NINE_HOUR_MILLIS = 9 * 60 * 60 * 1000;

	private static SimpleDateFormat defaultDateFormat = new SimpleDateFormat(
			"yyyy.MM.dd.", Locale.KOREA);

	private static SimpleDateFormat defaultDateTimeFormat = new SimpleDateFormat(
			"yy.MM.dd. HH:mm", Locale.KOREA);

	/**
	 * Tried top to bottom, and the first successful parse wins, so order matters.
	 * SimpleDateFormat.parse reads from the start of the string and need not consume all of it.
	 * For "2020-01-02" the first four patterns fail on the missing 'T', space or slash, and the
	 * yyyy-MM-dd pattern matches. The last two use Locale.US so English month and weekday names
	 * parse.
	 */
	private static SimpleDateFormat[] formats = new SimpleDateFormat[] {
			new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.KOREA),
			new SimpleDateFormat("y-M-d'T'H:m:s", Locale.KOREA),
			new SimpleDateFormat("y-M-d H:m:s", Locale.KOREA),
			new SimpleDateFormat("y/M/d H:m:s", Locale.KOREA),
			new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA),
			new SimpleDateFormat("dd MMM yyyy H:m:s Z", Locale.US),
			new SimpleDateFormat("EEE, dd MMM yyyy H:m:s Z", Locale.US) };

	public static String getYearMonthDayFormat(String strTime) {
		Calendar calendar = parseToCalendar(strTime);

		// Empty, null or unmatched input yields an empty string rather than null.
		if (calendar == null) {
			return "";
		}

		return defaultDateFormat.format(calendar.getTime());
	}

	public static String getYearMonthDayFormat(long time) {
		Date date = new Date(time);
		Calendar cal = new GregorianCalendar();

		cal.setTime(date);

		return defaultDateFormat.format(cal.getTime());
	}

	public static String getYearMonthDayHourMinute(String strTime) {
		Calendar calendar = parseToCalendar(strTime);

		if (calendar == null) {
			return "";
		}

		return defaultDateTimeFormat.format(calendar.getTime());
	}

	public static String getYearMonthDayHourMinute(long time) {
		Date date = new Date(time);

		return defaultDateTimeFormat.format(date);
	}

	/**
	 * Only the ISO form with a numeric zone such as +0900 is accepted; the result is null for
	 * empty input or on a parse failure, not the empty string the other formatters return.
	 */
	public static String getRecentLastUpdateTimes(String lastUpdateTimeStr) {
		String strResult = null;

		if (!TextUtils.isEmpty(lastUpdateTimeStr)) {
			try {
				SimpleDateFormat sdf = new SimpleDateFormat(
						"yyyy-MM-dd'T'HH:mm:ssZ", Locale.KOREA);
				Date dateLastUpdateTime = sdf.parse(lastUpdateTimeStr);

				SimpleDateFormat sdfResult = new SimpleDateFormat(
						"yyyy'년 'MM'월 'dd'일 'HH'시 'mm'분'", Locale.KOREA);

				strResult = sdfResult.format(dateLastUpdateTime);
			} catch (ParseException pe) {
			}
		}

		return strResult;
	}

	public static String getYearMonthDayAndDayOfWeek(long time) {
		StringBuilder stringBuilder = new StringBuilder();
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy'년 'MM'월 'dd'일 '", Locale.KOREA);

		Date date = new Date(time);

		Calendar calendar = new GregorianCalendar();
		calendar.setTime(date);

		stringBuilder.append(simpleDateFormat.format(date));
		// DAY_OF_WEEK comes from a default-zone calendar, the same zone the date part is formatted
		// in, so the weekday name matches the printed date; all seven values have a case.
		switch (calendar.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.MONDAY:
			stringBuilder.append("월요일");
			break;

		case Calendar.TUESDAY:
			stringBuilder.append("화요일");
			break;

		case Calendar.WEDNESDAY:
			stringBuilder.append("수요일");
			break;

		case Calendar.THURSDAY:
			stringBuilder.append("목요일");
			break;

		case Calendar.FRIDAY:
			stringBuilder.append("금요일");
			break;

		case Calendar.SATURDAY:
			stringBuilder.append("토요일");
			break;

		case Calendar.SUNDAY:
			stringBuilder.append("일요일");
			break;

		}

		return stringBuilder.toString();
	}

	private static Calendar parseToCalendar(String strTime) {
		if (!TextUtils.isEmpty(strTime)) {

			Calendar calendar = null;

			Date date = null;

			for (SimpleDateFormat format : formats) {
				try {
					date = format.parse(strTime);

					// The calendar is only assigned after a successful parse, so it stays null
					// when every pattern fails, and the break stops at the first match.
					calendar = new GregorianCalendar();
					calendar.setTime(date);

					break;
				} catch (ParseException e) {
				}
			}

			return calendar;

		}

		return null;
	}

	/**
	 * Uses the same pattern order as parseToCalendar but returns the Date itself, or null when the
	 * input is empty or no pattern matches.
	 */
	public static Date getDateByString(String strTime) {
		Date date = null;

		if (!TextUtils.isEmpty(strTime)) {
			for (SimpleDateFormat format : formats) {
				try {
					date = format.parse(strTime);
					return date;
				} catch (ParseException e) {
				}
			}
		}

		return date;
	}
	
	public static long getTimeByString(String strTime) {
		if (!TextUtils.isEmpty(strTime)) {
			for (SimpleDateFormat format : formats) {
				try {					
					return format.parse(strTime).getTime();
				} catch (ParseException e) {
				}
			}
		}

		// 0 is returned both for empty input and when no pattern matches.
		return 0;
	}

	public static String getCurrentTime() {
		long currentTime = System.currentTimeMillis();
		Date date = new Date(currentTime);
		
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"MM'월 'dd'일 'a hh'시 'mm'분'", Locale.KOREA);

		return dateFormat.format(date);
	}

	public static String getCurrentDate() {				
		SimpleDateFormat defaultDateFormat = new SimpleDateFormat("MM.dd.",
				Locale.KOREA);

		// The local format shadows the static defaultDateFormat, so only month and day are
		// printed, e.g. 01.02., for the date CurrentTimeHelper supplies rather than the device
		// clock used by getCurrentTime.
		Date curDate = CurrentTimeHelper.getInstance().getCurrentDate();
		
		return defaultDateFormat.format(curDate);
	}
	
	/**
	 * 주어진 {@link Date}를 형식화하여 {@link String}로 변환한다.
	 * <p>
	 * GMT+9 시간대를 기준으로 형식화한다.
	 */
	public static String getString(Date date, String dateFormat) {
		if (date == null) {
			return "";
		}
	
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat,
				Locale.KOREA);
		simpleDateFormat.setTimeZone(new SimpleTimeZone(NINE_HOUR_MILLIS, "GMT"));
		String temp = simpleDateFormat.format(date);
	
		return temp;
	}

	/**
	 * {@link String} 형태를 {@link Date} 형태로 변환한다.
	 * 
	 * @see TimeUtility#getString(Date, String)
	 */
	public static Date stringToDate(String dateTime, String format) {
		Date d = null;
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format,
					Locale.KOREA);
			// Uses the same GMT+9 zone as getString, so text produced there with the same pattern
			// parses back to the same instant; on a parse failure the stack trace is printed and
			// null is returned.
			simpleDateFormat.setTimeZone(new SimpleTimeZone(NINE_HOUR_MILLIS, "GMT"));
			d = simpleDateFormat.parse(dateTime);
		} catch (java.text.ParseException ex) {
			ex.printStackTrace();
		}
	
		return d;
	}
}
