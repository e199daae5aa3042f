/*
 * Claims the URLs that UrlHelper.isNaverCodeUrl accepts and reports them as handled without doing
 * anything, so the web view never loads them.
 */
package com.nhn.android.nbooks.inappwebview;

import android.webkit.WebView;

public class IgnoreCasePlugIn extends WebServicePlugin {

	@Override
	public int getPlugInCode() {
		return 1007;
	}

	@Override
	public boolean isMatchedURL(String url) {
		return UrlHelper.isNaverCodeUrl(url);
	}

	@Override
	public boolean processURL(WebView webView, String strUrl, Object argv) {
		return true;
	}
}
