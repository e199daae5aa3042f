/*
 * Measures how long each app screen takes to finish loading and reports that time as a page-view
 * beacon sent by HTTP GET. A caller sets the current page, and optionally the previous one, which
 * stamps a start time. Loads are then registered and completed by key or URL. When none is
 * outstanding, an end time is stamped and a beacon is scheduled 1.2 seconds later, and starting a
 * new load inside that window cancels it. Beacons are queued as query strings and sent one at a
 * time, each only after the previous request has finished.
 */
package com.nhn.android.nbooks.splog;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.nhn.android.nbooks.constants.NaverBooksBuild;
import com.nhn.android.nbooks.controller.HttpHeader;
import com.nhn.android.nbooks.utils.DebugLogger;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class SPLogManager {
	private static final boolean DEBUG = false;
	private static final String LOG_TAG = SPLogManager.class.getSimpleName();
	private static final String SP_LOG_VERSION = "t1";
	private static final String SP_LOG_PAGE_URL = "client://nbooks.android/";
	private static final String SP_LOG_HOST_REAL = "stats.example";
	private static final int START_PAGE_TIMEOUT = 5000;
	private static final int LOADED_PAGE_TIMEOUT = 1200;
	private static final String SP_LOG_HOST_QA = "stats-qa.example";
	private static final int PAGE_DATA_MAX_COUNT = 50;
	private static volatile SPLogManager sInstance = null;
	/**
	 * FIFO queue of beacon query strings; the head stays in the list while its request is in
	 * flight and is removed only when that request completes.
	 */
	private final ArrayList<String> mSPLogs = new ArrayList<String>();
	/**
	 * Outstanding loads for the current page, keyed by int or URL hash code; the page counts as
	 * loaded only when this map becomes empty.
	 */
	private final HashMap<Integer, Integer> mPageData = new HashMap<Integer, Integer>();
	/**
	 * Fires once a page has stayed fully loaded for LOADED_PAGE_TIMEOUT; it queues one beacon,
	 * tries to send it, then clears the page so it cannot be reported twice.
	 */
	private final Runnable addBeacon = new Runnable() {
		@Override
		public void run() {
			if (mTimeStampStart > 0 && mTimeStampEnd > 0 && mCurPage != null) {
				// For example, a start stamp of 10000 ms and an end stamp of 11500 ms give t=1500.
				int timeElapsed = (int) (mTimeStampEnd - mTimeStampStart);
				String curPage = getURLStringForPage(mCurPage);
				// Encoding keeps the page URL from breaking the query string: "MainActivity"
				// becomes "client%3A%2F%2Fnbooks.android%2FMainActivity".
				curPage = getEncodedUrl(curPage);
				String prevPage = "";
				if (mPrevPage != null) {
					prevPage = getURLStringForPage(mPrevPage);
				}
				prevPage = getEncodedUrl(prevPage);
				String strParams = getStringForParams(timeElapsed, curPage, prevPage);
				mSPLogs.add(strParams);
				logBeacon();
				// mPrevPage is left untouched, so the referrer survives until setPrevPage is
				// called again.
				clearPageData();
			}
		}
	};
	private final Runnable sendBeacon = new Runnable() {
		@Override
		public void run() {
			logBeacon();
		}
	};
	/**
	 * Bound to the looper of the thread that first calls getInstance, so that thread needs a
	 * Looper, and both runnables run on it.
	 */
	private final Handler mHandler = new Handler();
	private String mUserAgent = null;
	private String mCookie = null;
	private long mTimeStampStart = 0;
	private long mTimeStampEnd = 0;
	private String mPrevPage = null;
	protected String mCurPage = null;
	private SPLogTask mLogTask = null;
	private boolean mStartTimer;
	private boolean mSPLogDisabled = false;

	protected SPLogManager() {
	}

	public static SPLogManager getInstance() {
		if (sInstance == null) {
			sInstance = new SPLogManager();
		}
		return sInstance;
	}

	public void setSPLogDisabled(boolean logDisabled) {
		mSPLogDisabled = logDisabled;
	}

	public void setUserAgent(String userAgent) {
		mUserAgent = userAgent;
	}

	/**
	 * A bare value such as "abc" is stored as "NNB=abc;", while a value already containing "NNB="
	 * is kept as is. A null value throws NullPointerException.
	 */
	public void setBCookie(String bCookie) {
		checkNotNull(bCookie);
		if (bCookie.contains("NNB=")) {
			mCookie = bCookie;
		} else {
			mCookie = "NNB=" + bCookie + ";";
		}
	}

	public void setPrevPage(Class<?> prevPage) {
		if (!mSPLogDisabled) {
			checkNotNull(prevPage);
			mPrevPage = prevPage.getSimpleName();
		}
	}

	public void setCurPage(Class<?> curPage, String extraInfo) {
		setCurPage(curPage);
		mCurPage = curPage.getSimpleName() + extraInfo;
	}

	/**
	 * If the same page is set again while already started, its original start stamp is kept; a
	 * different page discards pending loads and restarts timing.
	 */
	public void setCurPage(Class<?> curPage) {
		if (!mSPLogDisabled) {
			checkNotNull(curPage);
			// 페이지가 시작되지 않았거나 다른 페이지인 경우에만 반영함.
			if (!isPageStarted() || (mStartTimer || !mCurPage.equals(curPage.getSimpleName()))) {
				clearPageData();
				mTimeStampStart = Calendar.getInstance().getTime().getTime();
				mCurPage = curPage.getSimpleName();
			}
		}
	}

	public void setCurPage(String curPage) {
		if (!mSPLogDisabled) {
			if (!TextUtils.isEmpty(curPage)) {
				// 페이지가 시작되지 않았거나 다른 페이지인 경우에만 반영함.
				if (!isPageStarted() || (mStartTimer || !mCurPage.equals(curPage))) {
					clearPageData();
					mTimeStampStart = Calendar.getInstance().getTime().getTime();
					mCurPage = curPage;
				}
			}
		}
	}

	/**
	 * Cancels a pending beacon without registering a key, so the page stays unreported until a
	 * later didLoadData call.
	 */
	public void willLoadData() {
		if (checkPageStarted()) {
			mHandler.removeCallbacks(addBeacon);
		}
	}

	public void didLoadData() {
		if (checkPageStarted()) {
			didLoadPageData();
		}
	}

	public void willLoadDataWith(int key) {
		// Key 0 is ignored by the int overloads, but a URL whose hash code is 0 is still tracked.
		if (key != 0) {
			if (checkPageStarted()) {
				addLoadingDataWithKey(key);
			}
		}
	}

	public void willLoadDataWith(String url) {
		checkNotNull(url);
		if (checkPageStarted()) {
			int key = url.hashCode();
			addLoadingDataWithKey(key);
		}
	}

	public void didLoadDataWith(int key) {
		if (key != 0) {
			if (checkPageStarted()) {
				removeLoadingDataWithKey(key);
			}
		}
	}

	public void didLoadDataWith(String url) {
		checkNotNull(url);
		if (checkPageStarted()) {
			int key = url.hashCode();
			removeLoadingDataWithKey(key);
		}
	}

	/**
	 * Cancelling drops the key without calling didLoadPageData, so cancelling the last load
	 * schedules no beacon.
	 */
	public void willCancelDataWith(int key) {
		if (key != 0) {
			if (checkPageStarted()) {
				cancelLoadingDataWithKey(key);
			}
		}
	}

	public void willCancelDataWith(String url) {
		checkNotNull(url);
		if (checkPageStarted()) {
			int key = url.hashCode();
			cancelLoadingDataWithKey(key);
		}
	}

	public void willCancelAllData() {
		if (checkPageStarted()) {
			mPageData.clear();
		}
	}

	/**
	 * A key already present is left at 1, so one matching didLoadDataWith call finishes it.
	 */
	private void addLoadingDataWithKey(int key) {
		// Once 51 keys are outstanding, the next add wipes them all, which bounds memory when
		// completions never arrive.
		if (mPageData.size() > PAGE_DATA_MAX_COUNT) {
			mPageData.clear();
		}

		Integer aKey = Integer.valueOf(key);
		Integer aValue = null;
		if (mPageData.size() > 0) {
			aValue = mPageData.get(aKey);
		}
		if (aValue == null) {
			aValue = 1;
			// A new load means the page is not finished, so any beacon already scheduled is
			// withdrawn.
			mHandler.removeCallbacks(addBeacon);
			mPageData.put(aKey, aValue);
		}
	}

	private void removeLoadingDataWithKey(int key) {
		Integer aKey = Integer.valueOf(key);
		Integer aValue = mPageData.get(aKey);
		if (aValue != null) {
			int value = aValue.intValue();
			if (value > 1) {
				aValue = value - 1;
				mPageData.put(aKey, aValue);
			} else {
				mPageData.remove(aKey);
				// 마지막 데이터 로딩 값을 PV 시점으로 보자.
				didLoadPageData();
			}
		}
	}

	private void cancelLoadingDataWithKey(int key) {
		Integer aKey = Integer.valueOf(key);
		Integer aValue = mPageData.get(aKey);
		if (aValue != null) {
			mPageData.remove(aKey);
		}
	}

	public void checkNotNull(Object obj) {
		if (obj == null) {
			throw new NullPointerException();
		}
	}

	private boolean checkPageStarted() {
		// 페이지 셋팅 여부를 확인한다.
		return isPageStarted();
	}

	private String getURLStringWithParams(String strParams) {
		String url = "http://" + getSPLogHostName() + "/sp?v=" + SP_LOG_VERSION + "&" + strParams;
		return url;
	}

	/**
	 * QA and development build types report to the QA host; staging, gateway and any other type
	 * report to the production host.
	 */
	private String getSPLogHostName() {
		switch (NaverBooksBuild.HOST_TYPE) {
		case DEV:
		case DEV2:
		case CBT:
		case DEV_GATEWAY:
		case BETA_GATEWAY:
		case QA:
			return SP_LOG_HOST_QA;
		case STAGING_NON_GATEWAY:
		case STAGING:
		case GATEWAY:
		default:
			return SP_LOG_HOST_REAL;
		}
	}

	private void requestWithParams(String strParams) {
		String requestUrl = getURLStringWithParams(strParams);
		if (mUserAgent == null) {
			// The user agent is filled in lazily on the first request when none has been set.
			setUserAgent(HttpHeader.getLcsUserAgentValue());
		}
		mLogTask = new SPLogTask();
		mLogTask.execute(requestUrl);
	}

	/**
	 * mLogTask being non-null marks a request in flight; this keeps at most one request running at
	 * a time.
	 */
	private void logBeacon() {
		if (mLogTask == null && mSPLogs.size() > 0) {
			requestWithParams(mSPLogs.get(0));
		}
	}

	private String getEncodedUrl(String url) {
		if (url == null) {
			return "";
		}
		try {
			url = URLEncoder.encode(url, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			url = "";
		}
		return url;
	}

	private String getURLStringForPage(String pageName) {
		return SP_LOG_PAGE_URL + pageName;
	}

	private String getStringForParams(int timeElapsed, String curPage, String prevPage) {
		String params = "t=" + timeElapsed + "&u=" + curPage + "&r=" + prevPage;
		return params;
	}

	/**
	 * Sends one beacon URL in the background with 4-second connect and read timeouts.
	 */
	private class SPLogTask extends AsyncTask<String, Integer, Long> {
		private static final int SOCKET_TIMEOUT = 4 * 1000;
		private static final int CONNECTION_TIMEOUT = 4 * 1000;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected Long doInBackground(String... params) {
			long result = 1;
			HttpURLConnection urlConnection = null;
			try {
				URL url = new URL(params[0]);
				urlConnection = (HttpURLConnection) url.openConnection();
				urlConnection.setConnectTimeout(CONNECTION_TIMEOUT);
				urlConnection.setReadTimeout(SOCKET_TIMEOUT);
				urlConnection.setRequestMethod("GET");
				urlConnection.setRequestProperty("User-Agent", mUserAgent);
				if (mCookie != null) {
					urlConnection.setRequestProperty("Cookie", mCookie);
				}
				urlConnection.connect();
				int responseCode = urlConnection.getResponseCode();
				// Both 200 and 500 count as success. Either way the result is not read by
				// onPostExecute, so a failed beacon is still dequeued and not retried.
				if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_INTERNAL_ERROR) {
					result = -1;
					DebugLogger.e(LOG_TAG, String.format("http error : %d", responseCode));
				}

			} catch (MalformedURLException e) {
				result = -1;
				e.printStackTrace();
			} catch (IOException e) {
				result = -1;
				e.printStackTrace();
			} finally {
				if (urlConnection != null) {
					urlConnection.disconnect();
				}
			}

			return result;
		}

		@Override
		protected void onProgressUpdate(Integer... progress) {
		}

		@Override
		protected void onCancelled() {
			super.onCancelled();
		}

		/**
		 * Runs on the main thread: frees the sender, drops the beacon just sent and posts the next
		 * one, if any.
		 */
		@Override
		protected void onPostExecute(Long result) {
			mLogTask = null;
			if (mSPLogs.size() > 0) {
				mSPLogs.remove(0);
				if (mSPLogs.size() > 0) {
					mHandler.postDelayed(sendBeacon, 0);
				}
			}
		}
	}

	private boolean isPageStarted() {
		return mTimeStampStart > 0 && mCurPage != null;
	}

	/**
	 * Resets timing and pending loads for the current page but keeps mPrevPage and the beacon
	 * queue.
	 */
	private void clearPageData() {
		mCurPage = null;
		mTimeStampStart = 0;
		mTimeStampEnd = 0;
		mPageData.clear();
	}

	private void didLoadPageData() {
		// The end stamp is refreshed on every call while no load is pending, so the last
		// completion before the timeout defines the elapsed time.
		if (mPageData.size() == 0 && isPageStarted()) {
			mTimeStampEnd = Calendar.getInstance().getTime().getTime();
			mHandler.removeCallbacks(addBeacon);
			mHandler.postDelayed(addBeacon, LOADED_PAGE_TIMEOUT);
		}
	}

}
