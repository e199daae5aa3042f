/*
 * Base class for URL, scheme and MIME-type plugins. Each match test returns false, getPlugInCode
 * returns PLUGIN_NOT_MATCHED, getPlugInType returns 0, and the remaining hooks return false or do
 * nothing, so a subclass overrides only what it needs. The integer constants give the filter
 * categories and the plugin codes 1001 to 1018.
 */
package com.nhn.webkit;

import android.app.Activity;
import android.content.Intent;

import com.nhn.android.inappwebview.ui.DialogManager;

public class WebServicePlugin {

	public class Filter {

	}

	public interface IWebServicePlugin {


		Activity getParentActivity();

	}

	/**
	 * The base getPlugInType returns 0, which equals CATEGORY_URL_FILTER.
	 */
	public static final int CATEGORY_URL_FILTER = 0;
	public static final int CATEGORY_SCHEME_FILTER = 1;
	public static final int CATEGORY_MIME_TYPE_FILTER = 2;

	/**
	 * -1 lies outside the 1001 to 1018 range, so it never clashes with a plugin code.
	 */
	public static final int PLUGIN_NOT_MATCHED = -1;
	public static final int PLUGIN_ANDROID_MARKET = 1001;
	public static final int PLUGIN_CUSTOM_URI = 1002;
	public static final int PLUGIN_NAVER_CODE_CONTACT = 1003;
	public static final int PLUGIN_NAVER_CODE_MAP = 1004;
	public static final int PLUGIN_SEARCH_KEYWORD = 1005;
	public static final int PLUGIN_APP_DOWNLOADER = 1006;
	public static final int PLUGIN_IGNORE_CASE = 1007;
	public static final int PLUGIN_NAVER_HOME = 1008;
	public static final int PLUGIN_NAVER_REDIRECT = 1009;
	public static final int PLUGIN_TOOLBAR_FIX = 1010;
	public static final int PLUGIN_NAVER_ME = 1011;
	public static final int PLUGIN_SE_WINDOW = 1012;
	public static final int PLUGIN_LOGOUT_URL = 1013;
	public static final int PLUGIN_FAVORITE_SITE = 1014;
	public static final int PLUGIN_PICK_CONTACT = 1015;
	public static final int PLUGIN_MOVIE_PLAY = 1016;
	public static final int PLUGIN_SETUP_URI = 1017;
	public static final int PLUGIN_PICK_PHONENUMS = 1018;

	/**
	 * Static, so one value is shared by every plugin instance; it is null until assigned.
	 */
	public static DialogManager mDialogManager;

	/**
	 * Starts null, so code that reads it must handle the unset case.
	 */
	protected IWebServicePlugin mParent = null;

	/**
	 * Protected, so only subclasses and classes in this package can construct a plugin.
	 */
	protected WebServicePlugin() {
	}

	public boolean isMatchedURL(String url) {
		return false;
	}

	public boolean isMatchedScheme(String url) {
		return false;
	}

	public boolean isMatchedMIMEType(String mimeType) {
		return false;
	}

	public int getPlugInType() {
		return 0;
	}

	public int getPlugInCode() {
		return PLUGIN_NOT_MATCHED;
	}

	public boolean fireActivityResult(WebView webView, int requestCode, int resultCode, Intent data) {
		return false;
	}

	public boolean processURL(WebView webView, String url, Object extra) {
		return false;
	}

	public void execute(WebView webView, String url, Object extra) {
	}


	public void finish() {
	}
}
