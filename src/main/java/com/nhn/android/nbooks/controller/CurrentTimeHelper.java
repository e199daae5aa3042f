/*
 * Estimates the server's current time from a one-time server response: a successful
 * CurrentTimeWorker result is parsed into fromDate, and SystemClock.elapsedRealtime() is recorded
 * at that moment in baseSystemTime. Each later read adds the real time elapsed since then to
 * fromDate, and falls back to System.currentTimeMillis() while no server time is held. Both values
 * are static, so all instances share them.
 */
package com.nhn.android.nbooks.controller;

import android.content.Context;
import android.os.SystemClock;

import com.nhn.android.nbooks.entry.CurrentTimeData;
import com.nhn.android.nbooks.listener.IContentListListener;
import com.nhn.android.nbooks.model.AbstractContentListWorker;
import com.nhn.android.nbooks.model.CurrentTimeWorker;
import com.nhn.android.nbooks.request.ContentListRequest;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CurrentTimeHelper implements IContentListListener {

	private static final String TAG = "CurrentTimeHelper";
	
	private static CurrentTimeHelper instance;
	
	private static Date fromDate;
	private static long baseSystemTime;
	/**
	 * Pattern with milliseconds and a numeric zone offset such as +0900; used both to parse the
	 * server string and to format getCurrentTime.
	 */
	private static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
	
	public static CurrentTimeHelper getInstance () {
		if (instance == null) {
			instance = new CurrentTimeHelper();
		}
		
		return instance;
	}
	
	/**
	 * Context is only checked for null; the server time arrives later through onListCompleted, and
	 * the return value is RequestHelper's.
	 */
	public boolean requestCurrentTime (Context context) {
		if (context == null) {
			return false;
		}
		
		return RequestHelper.requestCurrentTime(this);
	}
	
	public long getCurrentTimeMillis () {
		long currentTimeMillis = 0;
		
		// 서버시간을 가져오지 못했을때는 시스템 시간광 가져온다.
		if( fromDate == null ) {
			currentTimeMillis = getSystemCurrentTimeMillis();
		} else {
			//서버 기준 + (SystemTimeNow - BaseSystemTime) = 현재 기준 시간
			long serverNow = fromDate.getTime() + (getElapsedrealtime() - baseSystemTime);
			Date nowDate = new Date(serverNow);
			new SimpleDateFormat (DATE_TIME_FORMAT, Locale.KOREA);
			
			currentTimeMillis = nowDate.getTime();
		}
		
		return currentTimeMillis;
	}
	
	public Date getCurrentDate () {
		Date currentDate = null;
		
		if( fromDate == null ) {
			currentDate = new Date(getSystemCurrentTimeMillis());
			new SimpleDateFormat (DATE_TIME_FORMAT, Locale.KOREA);
		} else {
			long serverNow = fromDate.getTime() + (getElapsedrealtime() - baseSystemTime);
			currentDate = new Date(serverNow);
			new SimpleDateFormat (DATE_TIME_FORMAT, Locale.KOREA);
		}
		
		return currentDate;
	}
	
	public String getCurrentTime () {
		SimpleDateFormat posFormat = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.KOREA);

		return posFormat.format(new Date(getCurrentTimeMillis()));
	}
	
	@Override
	public void onListCompleted(AbstractContentListWorker worker, ContentListRequest request) {
		if (worker == null || request == null) {
			return;
		}
		
		// An error reply is only logged, so any server time from an earlier success stays in use.
		if (request.errorCode != null) {
			DebugLogger.e(TAG, "onListCompleted()");
			DebugLogger.e(TAG, request.toString());
		} else {
			if (worker instanceof CurrentTimeWorker) {
				Object result = request.getResult();
				if (result instanceof CurrentTimeData == false) {
					DebugLogger.w(TAG, "onListCompleted(). result is not instance of CurrentTimeData");
				} else {
					CurrentTimeData data = (CurrentTimeData) result;
					makeServerCurrentTime(data.currentTime);
				}
			}
		}
	}

	@Override
	public void onListFailed(AbstractContentListWorker worker) {
		DebugLogger.w(TAG, "onListFailed()");
		
		// Resets to the device-clock fallback until a later request succeeds.
		fromDate = null;
		baseSystemTime = 0;
	}
	
	private void makeServerCurrentTime(String currentTime){
		
		SimpleDateFormat fromFormat = new SimpleDateFormat(DATE_TIME_FORMAT, Locale.KOREA);
		
		try {
			fromDate = fromFormat.parse(currentTime);
			// The base is sampled right after parsing so the offset counts from receipt of the
			// reply; on a parse failure only fromDate is cleared, which is enough to switch to the
			// fallback.
			baseSystemTime = getElapsedrealtime();
			
		} catch (ParseException e) {
			fromDate = null;
		} catch (Exception e) {
			// Also catches runtime failures, such as a null currentTime, so the helper degrades to
			// the device clock.
			fromDate = null;
		}
	}
	
	private long getSystemCurrentTimeMillis() {
		return System.currentTimeMillis();
	}
	
	private long getElapsedrealtime () {
		return SystemClock.elapsedRealtime();
	}
}
