/*
 * Callbacks that a host implements to follow page loads, URL overrides, market links, history
 * updates, load errors, file-chooser requests and exit requests from the in-app web view.
 */
package com.nhn.android.nbooks.inappwebview;

import android.graphics.Bitmap;
import android.webkit.WebView;

public interface InAppWebViewClientListenerForNaverBooks {
	public void onPageStarted(WebView view, String url, Bitmap favicon);
	public void onPageFinished(WebView webView, String url);
	public boolean shouldOverrideUrlLoading(WebView view, String url);
	public void onMarketUrl(WebView view, String url);
	public void doUpdateVisitedHistory(final WebView view, final String url, boolean isReload);
	public void onReceivedError(WebView view, int errorCode, String description, String failingUrl);
	public void onFileChooser();
	public void doExit();
}
