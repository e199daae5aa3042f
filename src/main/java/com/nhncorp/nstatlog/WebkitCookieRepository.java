/*
 * Supplies the cookie string for one URL from the platform CookieManager. It does so only after
 * the constructor has confirmed that a private cache database can be opened and has set up
 * CookieSyncManager.
 */
package com.nhncorp.nstatlog;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

public class WebkitCookieRepository implements CookieRepository {

	private volatile boolean cookieSyncReady = false;
	
	private String url;

	public WebkitCookieRepository(String url, Context context) {
		this.url = url;
		initCookieSync(context);
	}
	
	/**
	 * Opens or creates webviewCache.db and closes it at once; any Throwable or a null result
	 * counts as broken.
	 */
	private static final boolean isCacheBroken(Context context) {
		final String CACHE_DB_FILENAME = "webviewCache.db";

		try {
			SQLiteDatabase db = context.openOrCreateDatabase(CACHE_DB_FILENAME, Context.MODE_PRIVATE, null);
			if (db != null) {
				db.close();
				return false;
			}
		} catch (Throwable e) {
			Log.w("WebkitCookieRepository", e);
		}
		return true;
	}

	private synchronized void initCookieSync(Context context) {
		if (isCacheBroken(context)) {
			return;
		}
		
		CookieSyncManager.createInstance(context);
		cookieSyncReady = true;
	}
	
	@Override
	public String getCookie() {

		String cookie = "";
		// Returns the empty string when sync setup was skipped; an exception from CookieManager is
		// logged and also leaves the result empty.
		if (!cookieSyncReady) {
			return cookie;
		}
		
		try {
			cookie = CookieManager.getInstance().getCookie(url);
		} catch (Throwable e) {
			Log.w("WebkitCookieRepository", e);
		}
		return cookie;
	}

}
