/*
 * Keeps a clock tied to server time. Once a server timestamp has been parsed, getCurrentMillis
 * returns that timestamp plus the monotonic time elapsed since it arrived. Before that, or after a
 * failure, it returns the device wall clock. requestCurrentTime passes this helper as the listener
 * to RequestHelper; onListCompleted hands a good result to setServerTime, and onListFailed clears
 * the base. The base lives in static fields shared by every caller, and the instance is created
 * lazily.
 */
package old.com.nhn.android.nbooks.controller;

import android.content.Context;
import android.os.SystemClock;

import com.nhn.android.nbooks.controller.RequestHelper;
import com.nhn.android.nbooks.entry.CurrentTimeData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.CurrentTimeWorker;
import com.nhn.android.nbooks.request.ContentListRequest;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

@Deprecated
public class CurrentTimeHelper implements IContentListListener {
	private static CurrentTimeHelper instance;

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

	public String formatCurrentTime() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",
				Locale.KOREA);
		long time = getCurrentMillis();
		return sdf.format(new Date(time));
	}

	/**
	 * TimeZone.getTimeZone falls back to GMT for an unrecognised id, so a misspelt zone formats in
	 * GMT instead of throwing.
	 */
	public String formatInTimeZone(String timeZoneStr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ",
				Locale.KOREA);
		sdf.setTimeZone(TimeZone.getTimeZone(timeZoneStr));
		long time = getCurrentMillis();
		return sdf.format(new Date(time));
		
	}

	/**
	 * Example: the server time arrives when elapsedRealtime reads 5,000; at a reading of 65,000
	 * the result is the server time plus 60,000 ms. elapsedRealtime keeps counting through sleep
	 * and ignores wall-clock edits, so a user changing the device clock does not shift the result.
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

	/**
	 * Asks the server for its time; the answer (onListCompleted) becomes the base that
	 * getCurrentMillis advances.
	 */
	public boolean requestCurrentTime(Context context) {
		// A null context fails early; otherwise the context is not passed on or used.
		if (context == null) {
			return false;
		}

		return RequestHelper.requestCurrentTime(this);
	}

	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		if (worker == null || request == null) {
			return;
		}

		// A response with an errorCode, from another worker type, or with a result of another type
		// leaves the current base as it is.
		if (request.errorCode == null && worker instanceof CurrentTimeWorker) {
			Object result = request.getResult();
			if (result instanceof CurrentTimeData) {
				setServerTime(((CurrentTimeData) result).currentTime);
			}
		}
	}

	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		// Dropping the base sends getCurrentMillis back to the device clock.
		baseDate = null;
		baseElapsedMillis = 0;
	}

	/**
	 * A parse failure, including null input, clears baseDate so reads fall back to the device
	 * clock. baseElapsedMillis changes only on success.
	 */
	private void setServerTime(String currentTime) {
		SimpleDateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.KOREA);

		try {
			baseDate = fromFormat.parse(currentTime);
			// Captured together with baseDate; the pair fixes the offset that getCurrentMillis
			// adds to later elapsedRealtime readings.
			baseElapsedMillis = elapsedRealtimeMillis();
		} catch (ParseException e) {
			baseDate = null;
		} catch (Exception e) {
			baseDate = null;
		}
	}
}
