/*
 * Queues SharedPreferences writes, removals and custom actions, and runs them in FIFO order on one
 * low-priority background thread. Reads through getSharedpreference run directly on the caller's
 * thread. Each public write method builds a PreferencesRequest, enqueues it under the requests
 * lock, then starts a worker thread if none is alive. The worker drains the list until it is
 * empty, and at that point dequeue clears asyncTask so the next call starts a fresh thread.
 * Because reads bypass the queue, a read right after an add may still see the old value.
 */
package com.nhn.android.nbooks.controller;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.os.Process;

import com.nhn.android.nbooks.NaverBooksApplication;

import java.util.ArrayList;

// Preference 추가/삭제 요청을 큐에 쌓아 별도 스레드에서 처리한다.
public abstract class AbstractPreferenceHelper {

	private static final String TAG = "AbstractPreferenceHelper";

	private static class PreferencesRequest {
		static final int MODE_ADD = 0;
		static final int MODE_REMOVE = 1;
		static final int MODE_INTERFACE = 2;
		
		int mode;
		String prefName;
		String property;
		Object value;
		/**
		 * Type code for add: 'B', 'I' or 'L'; any other char, 'S' included, stores
		 * String.valueOf(value).
		 */
		char datatype;
		public PreferencesInterface prefInterface;
	}

	private interface PreferencesInterface {
		public void execute();
	}
	
	private AsyncPreferences asyncTask;
	private final ArrayList<PreferencesRequest> requests = new ArrayList<PreferencesRequest>();

	/**
	 * Preference에 자료 형식이 단순한 것에 대해서 추가한다.
	 * 
	 * @param property
	 * @param value
	 * @param datatype	'S' : String, 'I' : Integer, 'L' : Long, 'B' : Boolean
	 * @param prefName
	 */
	public void addSharedpreference(String property, Object value, char datatype, String prefName) {
		PreferencesRequest request = new PreferencesRequest();
		request.property = property;
		request.value = value;
		request.datatype = datatype;
		request.prefName = prefName;
		request.mode = PreferencesRequest.MODE_ADD;
		enqueue(request);
		startAsyncTask();
	}

	/**
	 * The action runs on the worker thread, after every request queued before it.
	 */
	public void setSharedpreference(PreferencesInterface prefInterface) {
		PreferencesRequest request = new PreferencesRequest();
		request.prefInterface = prefInterface;
		request.mode = PreferencesRequest.MODE_INTERFACE;
		enqueue(request);
		startAsyncTask();
	}
	
	public void removeSharedpreference(String property, String prefName) {
		PreferencesRequest request = new PreferencesRequest();
		request.property = property;
		request.prefName = prefName;
		request.mode = PreferencesRequest.MODE_REMOVE;
		enqueue(request);
		startAsyncTask();
	}
	
	private void startAsyncTask() {
		try {
			// The check and start share the lock that dequeue holds while clearing asyncTask. A
			// request enqueued just as the worker finds the list empty is therefore either taken
			// by that worker or sees asyncTask null and starts a new thread.
			synchronized (requests) {
				if (asyncTask == null || !asyncTask.isAlive()) {
					asyncTask = new AsyncPreferences();
					asyncTask.start();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static boolean add(String prefName, String property, Object value, char datatype) {
		boolean ret = false;
		try {
			SharedPreferences settings = NaverBooksApplication.getContext().getSharedPreferences(prefName, Activity.MODE_PRIVATE);
			Editor editor = settings.edit();
			
			switch (datatype) {
				case 'B' :
					// Any value whose text is "true", in any case, gives true; "yes" or "1" gives
					// false.
					editor.putBoolean(property, Boolean.parseBoolean(value.toString()));
					break;
				case 'I' :
					// 'I' and 'L' cast value directly, so it must be an Integer or a Long. A
					// mismatch throws ClassCastException, which is caught below, and nothing is
					// written.
					editor.putInt(property, (Integer)value);
					break;
				case 'L' :
					editor.putLong(property, (Long)value);
					break;
				case 'S' :
				default :
					editor.putString(property, String.valueOf(value));
					break;
			}
			// commit writes synchronously and reports success; run ignores that result.
			ret = editor.commit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}	
	
	private static boolean remove(String prefName, String property) {
		boolean ret = false;
		try {
			SharedPreferences settings = NaverBooksApplication.getContext().getSharedPreferences(prefName, Activity.MODE_PRIVATE);
			Editor editor = settings.edit();
			editor.remove(property);
			ret = editor.commit();
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/**
	 * prefName 설정 파일에서 property에 해당하는 값을 읽어 전달한다.
	 * 단, property에 해당하는 값이 없는 경우 datatype에 맞는 기본값을 반환한다.
	 * 
	 * @param prefName
	 * @param property
	 * @param datatype
	 */
	protected Object getSharedpreference(String prefName, String property, char datatype) {
		Object value = null;
		Object defaultvalue = "";
		try {
			SharedPreferences settings = NaverBooksApplication.getContext().getSharedPreferences(prefName, Activity.MODE_PRIVATE);
			// 자료 형에 따라 값을 분할
			switch (datatype) {
				case 'B' :
					defaultvalue = false;
					value = settings.getBoolean(property, Boolean.parseBoolean(defaultvalue.toString()));
					break;
				case 'I' :
					// A missing int or long key yields -1, while a thrown exception yields 0
					// below. A missing boolean yields false, a missing 'S' key an empty string,
					// and any other type code null.
					value = settings.getInt(property, -1);
					break;
				case 'L' :
					value = settings.getLong(property, -1);
					break;
				case 'S' :
					defaultvalue = "";
					value = settings.getString(property, defaultvalue.toString());
					break;
				default :
					value = settings.getString(property, null);
					break;
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			switch (datatype) {
				case 'B' :
					defaultvalue = false;
					value = defaultvalue;
					break;
				case 'L' :
					value = 0L;
					break;
				case 'I' :
					value = 0;
					break;
				default :
					// For 'S' and other codes, value keeps whatever was last assigned, which is
					// null if the read threw first.
					break;
			}
		}
		return value;
	}
	
	private void enqueue(PreferencesRequest request) {
		synchronized (requests) {
			requests.add(request);
		}
	}
	
	private PreferencesRequest dequeue() {
		synchronized (requests) {
			if (requests.size() == 0) {
				// Clearing asyncTask under the lock lets startAsyncTask begin a new thread for the
				// next request once this worker returns.
				asyncTask = null;
				return null;
			}
			return requests.remove(0);
		}
	}
	
	private class AsyncPreferences extends Thread {

		@Override
		public void run() {
			// Both the Linux-level and the Java-level priority are lowered, so these writes yield
			// to other threads.
			Process.setThreadPriority(Process.THREAD_PRIORITY_LOWEST);
			setPriority(MIN_PRIORITY);
			
			while (true) {
				PreferencesRequest request = dequeue();
				if (request == null) {
					break;
				}
				if (request.mode == PreferencesRequest.MODE_ADD) {
					add(request.prefName, request.property, request.value, request.datatype);
				}
				else if (request.mode == PreferencesRequest.MODE_REMOVE) {
					remove(request.prefName, request.property);
				}
				else {
					// A MODE_INTERFACE request with a null action is skipped.
					if (request.prefInterface != null) {
						request.prefInterface.execute();
					}
				}
			}
		}
		
	}
}
