/*
 * Formats and parses date strings for display through shared static SimpleDateFormat instances.
 * parseDate and parseTimeMillis try parseFormats in order and take the first pattern that parses.
 * Since parse need not consume the whole text, a shorter pattern can match the start of a longer
 * string, so the more detailed patterns come first. Patterns without a zone work in the device's
 * default zone, while getString and stringToDate fix the offset at GMT+9.
 */
package old.com.nhn.android.nbooks.utils;

import android.text.TextUtils;

import old.com.nhn.android.nbooks.controller.CurrentTimeHelper;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.SimpleTimeZone;

public class TimeUtility {
	private final static SimpleDateFormat dotDateFormat = new SimpleDateFormat("yyyy.MM.dd.", Locale.KOREA);
	private final static SimpleDateFormat shortDateTimeFormat = new SimpleDateFormat("yy.MM.dd. HH:mm", Locale.KOREA);
	private final static SimpleDateFormat koreanDateFormat = new SimpleDateFormat("yyyy년 MM월 dd일", Locale.KOREA);
	private final static SimpleDateFormat koreanDateTimeFormat = new SimpleDateFormat("yyyy'년 'MM'월 'dd'일 'HH'시 'mm'분'", Locale.KOREA);
	private final static SimpleDateFormat koreanAmPmTimeFormat = new SimpleDateFormat("MM'월 'dd'일 'a hh'시 'mm'분'", Locale.KOREA);
	private final static SimpleDateFormat dotMonthDayFormat = new SimpleDateFormat("MM.dd.", Locale.KOREA);
	private final static SimpleDateFormat slashMonthDayFormat = new SimpleDateFormat("M/d까지", Locale.KOREA);
	private final static SimpleDateFormat isoZoneFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.KOREA);
	private final static SimpleDateFormat isoLooseFormat = new SimpleDateFormat("y-M-d'T'H:m:s", Locale.KOREA);
	private final static SimpleDateFormat spaceLooseFormat = new SimpleDateFormat("y-M-d H:m:s", Locale.KOREA);
	private final static SimpleDateFormat slashLooseFormat = new SimpleDateFormat("y/M/d H:m:s", Locale.KOREA);
	private final static SimpleDateFormat isoDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.KOREA);
	private final static SimpleDateFormat rfc822ShortFormat = new SimpleDateFormat("dd MMM yyyy H:m:s Z", Locale.US);
	private final static SimpleDateFormat rfc822Format = new SimpleDateFormat("EEE, dd MMM yyyy H:m:s Z", Locale.US);
	private final static SimpleDateFormat isoMillisFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.KOREA);
	
	/**
	 * Order: millisecond ISO with zone, ISO with zone, loose ISO, space-separated,
	 * slash-separated, date only, then the two English-locale RFC 822 forms. Single-letter fields
	 * also accept unpadded values such as "2020-1-5T3:4:5".
	 */
	private final static SimpleDateFormat[] parseFormats = new SimpleDateFormat[] {
		isoMillisFormat,
		isoZoneFormat,
		isoLooseFormat,
		spaceLooseFormat,
		slashLooseFormat,
		isoDateFormat,
		rfc822ShortFormat,
		rfc822Format,
	};
	
	public static String getNowKoreanDate() {
	    long now = System.currentTimeMillis();
	    return koreanDateFormat.format(new Date(now));
	}
	
	/**
	 * Returns null for empty input or when no pattern in parseFormats matches.
	 */
	public static Date parseDate(String dateString) {
		if (TextUtils.isEmpty(dateString)) {
			return null;
		}
		
		for (DateFormat format : parseFormats) {
			try {
				return format.parse(dateString);
			} catch (ParseException e) {
			}
		}
	    
	    return null;
	}
	
    /**
     * Output looks like "yyyy년 MM월 dd일 HH시 mm분"; null for empty or unparsable input.
     */
    public static String getRecentLastUpdateTime(String lastUpdateTimes) {
    	DebugLogger.verbose("TimeUtility", "getRecentLastUpdateTimes=" + lastUpdateTimes);
    	
    	if (TextUtils.isEmpty(lastUpdateTimes)) {
    		return null;
    	}
    	
    	Date date = parseDate(lastUpdateTimes);
    	if (date == null) {
    		return null;
    	}
    	
    	return koreanDateTimeFormat.format(date);
    }
    
    /**
     * Empty or unparsable input gives 0, the same value as the epoch itself.
     */
    public static long parseTimeMillis(String dateString) {
    	if (TextUtils.isEmpty(dateString)) {
    		return 0;
    	}
    	
		for (DateFormat format : parseFormats) {
			try {
				return format.parse(dateString).getTime();
			} catch (ParseException e) {
			}
		}
		
		return 0;
    }
    
	public static String formatKoreanDateWithWeekday(long timeMillis) {
		StringBuilder sb = new StringBuilder();
		// A new formatter per call, in the default zone; the weekday name is then added from a
		// Calendar set to the same instant.
		DateFormat formatter = new SimpleDateFormat("yyyy'년 'MM'월 'dd'일 '", Locale.KOREA);
		Date date = new Date(timeMillis);
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		sb.append(formatter.format(date));
		
		switch (cal.get(Calendar.DAY_OF_WEEK)) {
		case Calendar.MONDAY:
			sb.append("월요일");
			break;
		case Calendar.TUESDAY:
			sb.append("화요일");
			break;
		case Calendar.WEDNESDAY:
			sb.append("수요일");
			break;
		case Calendar.THURSDAY:
			sb.append("목요일");
			break;
		case Calendar.FRIDAY:
			sb.append("금요일");
			break;
		case Calendar.SATURDAY:
			sb.append("토요일");
			break;
		case Calendar.SUNDAY:
			sb.append("일요일");
			break;
		}
		
		return sb.toString();
	}
	
	/**
	 * Format : yyyy.MM.dd.
	 */
	public static String formatDotDate(long timeMillis) {
		Date date = new Date(timeMillis);
		Calendar cal = new GregorianCalendar();
		cal.setTime(date);
		return dotDateFormat.format(cal.getTime());
	}
	
	/**
	 * Format : yy.MM.dd. HH:mm
	 */
	public static String formatShortDateTime(long timeMillis) {
		Date date = new Date(timeMillis);
		return shortDateTimeFormat.format(date);
	}
	
	/**
	 * 9 * 60 * 60 * 1000 = 32,400,000 ms, the raw offset of a fixed GMT+9 zone.
	 */
	private static final int NINE_HOUR_MILLIS = 9 * 60 * 60 * 1000;
	
	/**
	 * Format : yyyy.MM.dd. Returns "" for empty or unparsable input.
	 */
	public static String getYearMonthDayFormat(String strTime) {
		Date date = parseDate(strTime);
		if (date == null) {
			return "";
		}
		return dotDateFormat.format(date);
	}
	
	/**
	 * Format : yy.MM.dd. HH:mm Returns "" for empty or unparsable input.
	 */
	public static String getYearMonthDayHourMinute(String strTime) {
		Date date = parseDate(strTime);
		if (date == null) {
			return "";
		}
		return shortDateTimeFormat.format(date);
	}
	
	/**
	 * A long needs no null check, so this overload always returns a formatted string.
	 */
	public static String getYearMonthDayHourMinute(long time) {
		return shortDateTimeFormat.format(new Date(time));
	}

	/**
	 * Format : MM월 dd일 a hh시 mm분, from the system clock.
	 */
	public static String getCurrentTime() {
		return koreanAmPmTimeFormat.format(new Date(System.currentTimeMillis()));
	}
	
	/**
	 * Format : MM.dd. Takes the date from CurrentTimeHelper rather than the system clock used by
	 * getCurrentTime.
	 */
	public static String getCurrentDate() {
		return dotMonthDayFormat.format(new Date(CurrentTimeHelper.getInstance().getCurrentMillis()));
	}
	
	/**
	 * Formats the date in a fixed GMT+9 zone; a null date gives "".
	 */
	public static String getString(Date date, String dateFormat) {
		if (date == null) {
			return "";
		}
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, Locale.KOREA);
		// A SimpleTimeZone with only a raw offset has no daylight saving, so the output is GMT+9
		// whatever the device zone is.
		simpleDateFormat.setTimeZone(new SimpleTimeZone(NINE_HOUR_MILLIS, "GMT"));
		return simpleDateFormat.format(date);
	}
	
	/**
	 * Parses with the same fixed offset as getString, so the same pattern round-trips. Returns
	 * null on failure.
	 */
	public static Date stringToDate(String dateTime, String format) {
		Date d = null;
		try {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, Locale.KOREA);
			// Uses the same fixed offset as getString, so a string that method produced parses
			// back to the same instant.
			simpleDateFormat.setTimeZone(new SimpleTimeZone(NINE_HOUR_MILLIS, "GMT"));
			d = simpleDateFormat.parse(dateTime);
		} catch (ParseException ex) {
			ex.printStackTrace();
		}
		return d;
	}
}
