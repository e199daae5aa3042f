package com.naver.login.core.webview;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;

/**
 * Mirrors WebViewClient callbacks with INidWebView in place of WebView, and getWebViewClient
 * yields the platform client that NidWebView.setWebViewClient installs. The two onReceivedError
 * overloads follow the platform's request-based form and its older error-code form.
 */
public interface INidWebViewClient {
	public void onReceivedError( INidWebView view, WebResourceRequest request, WebResourceError error );
	public void onReceivedError( INidWebView view, int errorCode, String description, String failingUrl );
	public void onPageStarted( INidWebView view, String url, Bitmap favicon );
	public void onPageFinished( INidWebView view, String url );
	public boolean shouldOverrideUrlLoading( INidWebView view, String url );
	WebViewClient getWebViewClient();
}
