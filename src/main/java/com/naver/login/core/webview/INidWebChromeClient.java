/*
 * Mirrors a subset of WebChromeClient callbacks, and getWebChromeClient returns the platform
 * object that NidWebView.setWebChromeClient hands to its WebView. That returned object, not this
 * interface, is what the WebView itself calls.
 */
package com.naver.login.core.webview;

import android.os.Message;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public interface INidWebChromeClient {
	WebChromeClient getWebChromeClient();
	public boolean onCreateWindow( WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg );
	public void onProgressChanged( WebView view, int newProgress );
	public View getVideoLoadingProgressView();
	public void onReceivedTitle( WebView view, String title );
	public void onShowCustomView( View view, WebChromeClient.CustomViewCallback callback );
	public void onHideCustomView();
}
