package old.com.nhn.android.nbooks.controller;

import android.os.SystemClock;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@Deprecated
public class CurrentTimeHelper {
	private static CurrentTimeHelper instance;

	/**
	 * While null, getCurrentMillis falls back to the device wall clock.
	 */
	private static Date baseDate; // 기준 시각
	private static long baseElapsedMillis; // 기준 시각일 때의 단말 시각. 부팅시부터의 밀리초.

	private long elapsedRealtimeMillis() {
		return SystemClock.elapsedRealtime();
	}

	public static CurrentTimeHelper getInstance() {
		if (instance == null) {
			instance = new CurrentTimeHelper();
		}
		return instance;
	}

	private long systemTimeMillis() {
		return System.currentTimeMillis();
	}

	/**
	 * Formats in the default time zone; Z renders the offset like +0900.
	 */
	public String formatCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",
				Locale.KOREA);
		long time = getCurrentMillis();
		return sdf.format(new Date(time));
	}

	public String formatInTimeZone(String timeZoneStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",
				Locale.KOREA);
		// An unrecognized ID falls back to GMT rather than failing.
		sdf.setTimeZone(TimeZone.getTimeZone(timeZoneStr));
		long time = getCurrentMillis();
		return sdf.format(new Date(time));
		
	}

	/**
	 * Advances baseDate by the boot-relative time elapsed since it was taken, so wall-clock
	 * changes on the device have no effect. Example: baseDate 1,000,000, base elapsed 5,000,
	 * elapsed now 8,000 -> 1,003,000.
	 */
	public long getCurrentMillis() {
		if (baseDate != null) {
			long now = elapsedRealtimeMillis();
			now -= baseElapsedMillis;
			now += baseDate.getTime();
			return new Date(now).getTime();
		}
		return systemTimeMillis();
	}

}
