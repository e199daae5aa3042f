/*
 * Exposes a process-wide singleton that reads and writes the app's default shared preferences
 * through PreferencesProvider. Reads build a content URI of the form key/type and decode the
 * returned cursor; writes collect values in an Editor and send them in one insert. A
 * ContentObserver on the provider's base URI turns change notifications into calls to registered
 * listeners. init must run before any other method, since it sets the context, observer and
 * listener list.
 */
package com.naver.playback.preferences;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.naver.playback.logging.PlaybackLogger;
import com.naver.playback.provider.PreferencesProvider;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A multi process version {@link SharedPreferences}
 */
public enum MultiProcessSharedPreferences
{
	INSTANCE;

	private Context context;
	private PreferencesObserver preferencesObserver;
	private boolean isInit;
	private CopyOnWriteArrayList<OnSharedPreferenceChangeListener> changeListeners;

	/**
	 * Runs once until release; the application context is kept so the singleton does not hold an
	 * Activity.
	 */
	public void init(Context context) {
		if (isInit) {
			return;
		}
		this.context = context.getApplicationContext();
		// Observer callbacks are posted on the main looper, so listeners are called on the main
		// thread.
		preferencesObserver = new PreferencesObserver(new Handler(Looper.getMainLooper()));
		// CopyOnWriteArrayList lets listeners unregister themselves during dispatch without a
		// ConcurrentModificationException.
		changeListeners = new CopyOnWriteArrayList<>();
		initContentObservers();
		isInit = true;
	}

	/**
	 * Unregisters the observer and lets init run again; a later init replaces the listener list,
	 * so earlier listeners are dropped.
	 */
	public void release() {
		releaseContentObservers();
		isInit = false;
	}

	private void initContentObservers() {
		try {
			// notifyForDescendants is true, so per-key URIs such as base/key notified by the
			// provider also reach this observer.
			context.getContentResolver().registerContentObserver(PreferencesProvider.getBaseUri(context), true,
					preferencesObserver);
		} catch (PackageManager.NameNotFoundException e) {
			PlaybackLogger.e(Log.getStackTraceString(e));
		}
	}

	private void releaseContentObservers() {
		context.getContentResolver().unregisterContentObserver(preferencesObserver);
	}

	/** The editor object */
	public Editor edit() {
		return new Editor(context);
	}

	private class PreferencesObserver extends ContentObserver {

		PreferencesObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange, Uri uri) {
			super.onChange(selfChange, uri);
			// The key is the first path segment of the notified URI; a clear notifies the bare
			// base URI, which has no segment, so listeners then get a null key.
			for (OnSharedPreferenceChangeListener listener : changeListeners) {
				listener.onSharedPreferenceChanged(
						MultiProcessSharedPreferences.this,
						PreferencesProvider.resolveKeyFromQueryUri(uri));
			}
		}
	}

	/**
	 * Collects pending changes in ContentValues; nothing reaches the store until apply or commit.
	 */
	public static class Editor {
		Context context;
		private ContentValues values;
		Editor(Context context) {
			this.context = context;
			values = new ContentValues();
		}
		public void apply() {
			try {
				Uri uri = PreferencesProvider.getContentUri(context, "key", "type");
				context.getContentResolver().insert(uri, values);
			} catch (PackageManager.NameNotFoundException e) {
				PlaybackLogger.e(Log.getStackTraceString(e));
			}
		}

		@SuppressWarnings("unused")
		public void commit() {
			apply();
		}

		public Editor putString(String key, String value) {
			values.put(key, value);
			return this;
		}

		public Editor putLong(String key, long value) {
			values.put(key, value);
			return this;
		}

		public Editor putBoolean(String key, boolean value) {
			values.put(key, value);
			return this;
		}

		public Editor putInt(String key, int value) {
			values.put(key, value);
			return this;
		}

		@SuppressWarnings("UnusedReturnValue")
		public Editor putFloat(String key, float value) {
			values.put(key, value);
			return this;
		}

		@SuppressWarnings("unused")
		public void remove(String key) {
			// A null value tells the provider's insert to remove the key on apply.
			values.putNull(key);
		}

		/**
		 * Acts immediately rather than on apply, wiping every key in the default preferences while
		 * anything queued in values stays pending.
		 */
		public void clear() {
			try {
				context.getContentResolver().delete(PreferencesProvider.getContentUri(context, "key", "type"),
						null, null);
			}  catch (PackageManager.NameNotFoundException e) {
				PlaybackLogger.e(Log.getStackTraceString(e));
			}
		}
	}

	/** @return String */
	public String getString(String key, String defaultValue) {
		// Each getter queries key/type; the provider returns an empty cursor for an absent key,
		// which gives defaultValue, and any exception is logged and also yields defaultValue.
		try {
			ContentResolver resolver = context.getContentResolver();
			Uri uri = PreferencesProvider.getContentUri(context, key, PreferencesProvider.STRING_TYPE);
			Cursor cursor = resolver.query(uri, null, null, null, null);
			return PreferencesProvider.getStringValue(cursor, defaultValue);
		} catch (Exception e) {
			PlaybackLogger.e(Log.getStackTraceString(e));
			return defaultValue;
		}
	}

	/** @return Long */
	public long getLong(String key, long defaultValue) {
		try {
			ContentResolver resolver = context.getContentResolver();
			Uri uri = PreferencesProvider.getContentUri(context, key, PreferencesProvider.LONG_TYPE);
			Cursor cursor = resolver.query(uri, null, null, null, null);
			return PreferencesProvider.getLongValue(cursor, defaultValue);
		} catch (Exception e) {
			PlaybackLogger.e(Log.getStackTraceString(e));
			return defaultValue;
		}
	}

	/** @return Float */
	public float getFloat(String key, float defaultValue) {
		try {
			ContentResolver resolver = context.getContentResolver();
			Uri uri = PreferencesProvider.getContentUri(context, key, PreferencesProvider.FLOAT_TYPE);
			Cursor cursor = resolver.query(uri, null, null, null, null);
			return PreferencesProvider.getFloatValue(cursor, defaultValue);
		} catch (Exception e) {
			PlaybackLogger.e(Log.getStackTraceString(e));
			return defaultValue;
		}
	}

	/** @return Boolean */
	public boolean getBoolean(String key, boolean defaultValue) {
		try {
			ContentResolver resolver = context.getContentResolver();
			Uri uri = PreferencesProvider.getContentUri(context, key, PreferencesProvider.BOOLEAN_TYPE);
			Cursor cursor = resolver.query(uri, null, null, null, null);
			// The provider encodes booleans as 1 or 0, read back as true when greater than zero.
			return PreferencesProvider.getBooleanValue(cursor, defaultValue);
		} catch (Exception e) {
			PlaybackLogger.e(Log.getStackTraceString(e));
			return defaultValue;
		}
	}

	/** @return Int */
	public int getInt(String key, int defaultValue) {
		try {
			ContentResolver resolver = context.getContentResolver();
			Uri uri = PreferencesProvider.getContentUri(context, key, PreferencesProvider.INT_TYPE);
			Cursor cursor = resolver.query(uri, null, null, null, null);
			return PreferencesProvider.getIntValue(cursor, defaultValue);
		} catch (Exception e) {
			PlaybackLogger.e(Log.getStackTraceString(e));
			return defaultValue;
		}
	}

	/**
	 * Requires init first, because changeListeners is created there.
	 */
	public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		changeListeners.add(listener);
	}

	public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
		changeListeners.remove(listener);
	}

	public interface OnSharedPreferenceChangeListener {
		void onSharedPreferenceChanged(MultiProcessSharedPreferences sharedPreferences, String key);
	}
}
