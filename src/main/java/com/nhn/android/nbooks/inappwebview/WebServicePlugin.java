/*
 * Base type for WebView URL plugins whose default behavior matches nothing and handles nothing.
 * Subclasses are expected to override the category, code, matchers, processURL and execute.
 */
package com.nhn.android.nbooks.inappwebview;

import android.app.Activity;
import android.webkit.WebView;

public class WebServicePlugin {

	/**
	 * Result codes from getPlugInCode; -1 means no plugin applies.
	 */
	public final static int PLUGIN_NOT_MATCHED = -1;
	public final static int PLUGIN_ANDROID_MARKET = 1001;
	public final static int PLUGIN_CUSTOM_URI = 1002;
	public final static int PLUGIN_NAVER_CODE_CONTACT = 1003;
	public final static int PLUGIN_NAVER_CODE_MAP = 1004;
	public final static int PLUGIN_SEARCH_KEYWORD = 1005;
	public final static int PLUGIN_APP_DOWNLOADER = 1006;
	public final static int PLUGIN_IGNORE_CASE = 1007;

	/********************************
	 * Plugin Category
	 ********************************/
	public final static int CATEGORY_URL_FILTER = 0;
	public final static int CATEGORY_SCHEME_FILTER = 1;
	public final static int CATEGORY_MIME_TYPE_FILTER = 2;

	/**
	 * Static, so every plugin instance shares one Activity reference.
	 */
	public static Activity mActivity = null;

	/**
	 * Package-private, so only classes in this package can construct or subclass it.
	 */
	WebServicePlugin() {
	}

	public class Filter {
		public String mURL;
	}

	/**
	 * 0 equals CATEGORY_URL_FILTER.
	 */
	public int getPlugInType() {
		return 0;
	}

	public int getPlugInCode() {
		return WebServicePlugin.PLUGIN_NOT_MATCHED;
	}

	public boolean isMatchedURL(String url) {
		return false;
	}

	public boolean isMatchedScheme(String url) {
		return false;
	}

	public boolean isMatchedMIMEType(String mimetype) {
		return false;
	}

	/**
	 * False means the URL was not handled.
	 */
	public boolean processURL(WebView webview, String url, Object caller) {
		return false;
	}

	public void execute(WebView webview, String command, Object caller) {
	}

}
