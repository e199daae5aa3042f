/*
 * Implements INidWebView by wrapping one android WebView built in the constructor and forwarding
 * each call to it unchanged. getView returns that same instance for placement in a layout such as
 * NidWebViewContainer. Only setWebViewClient and setWebChromeClient translate their argument,
 * pulling the platform client out of the wrapper.
 */
package com.naver.login.core.webview;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Map;

public class NidWebView implements INidWebView {
	/**
	 * Assigned once in the constructor; under the WebView contract, no other method may be called
	 * on it after destroy.
	 */
	private WebView webView;

	public NidWebView( Context context ) {
		// WebView construction must happen on the UI thread, so this constructor has the same
		// requirement.
		webView = new WebView( context );
	}

	@Override
	public void loadUrl( String url, Map<String, String> additionalHttpHeaders ) {
		webView.loadUrl( url, additionalHttpHeaders );
	}
	@Override
	public void loadUrl( String url ) {
		webView.loadUrl( url );		
	}

	@Override
	public View getView() {
		return webView;
	}

	@Override
	public void removeAllViews() {
		webView.removeAllViews();
	}
	@Override
	public String getUrl() {
		return webView.getUrl();
	}

	@Override
	public void stopLoading() {
		webView.stopLoading();
	}

	@Override
	public void reload() {
		webView.reload();
	}

	@Override
	public void evaluateJavascript( String script, ValueCallback<String> resultCallback ) {
		// The result reaches resultCallback asynchronously on the UI thread, not as a return value
		// here.
		webView.evaluateJavascript( script, resultCallback );

	}

	@Override
	public void addJavascriptInterface( Object object, String name ) {
		// Exposes the object to page scripts as a global named name; only methods annotated
		// @JavascriptInterface are reachable, and it takes effect on the next page load.
		webView.addJavascriptInterface( object, name );
	}
	@Override
	public WebSettings getSettings() {
		return webView.getSettings();
	}
	@Override
	public void clearHistory() {
		webView.clearHistory();
	}
	@Override
	public WebBackForwardList restoreState( Bundle inState ) {
		return webView.restoreState( inState );
	}
	@Override
	public WebBackForwardList saveState( Bundle outState ) {
		return webView.saveState( outState );
	}
	@Override
	public boolean canGoBack() {
		return webView.canGoBack();
	}
	@Override
	public void goBack() {
		webView.goBack();
	}
	@Override
	public boolean canGoForward() {
		return webView.canGoForward();
	}
	@Override
	public void goForward() {
		webView.goForward();
	}
	@Override
	public void resumeTimers() {
		// pauseTimers and resumeTimers act on every WebView in the process, not just this one.
		webView.resumeTimers();
	}
	@Override
	public void setLayerType( int layerType, Paint paint ) {
		webView.setLayerType( layerType, paint );
	}
	@Override
	public void pauseTimers() {
		webView.pauseTimers();
	}
	@Override
	public void onResume() {
		webView.onResume();
	}
	@Override
	public void onPause() {
		webView.onPause();
	}
	@Override
	public void setHorizontalScrollbarOverlay( boolean overlay ) {
		webView.setHorizontalScrollbarOverlay( overlay );
	}

	@Override
	public void setVerticalScrollbarOverlay( boolean overlay ) {
		webView.setVerticalScrollbarOverlay( overlay );
	}
	@Override
	public void destroy() {
		webView.destroy();
	}
	@Override
	public void setDownloadListener( DownloadListener listener ) {
		webView.setDownloadListener( listener );
	}
	@Override
	public void setWebViewClient( INidWebViewClient client ) {
		// Installs the platform client from the wrapper, and the WebView calls that object
		// directly; a null client throws NullPointerException here.
		webView.setWebViewClient( client.getWebViewClient() );
	}
	@Override
	public void loadDataWithBaseURL( String baseUrl, String data, String mimeType, String encoding, String historyUrl ) {
		webView.loadDataWithBaseURL( baseUrl, data, mimeType, encoding, historyUrl );
	}
	@Override
	public void setWebChromeClient( INidWebChromeClient client ) {
		// Unwraps the same way as setWebViewClient, with the same NullPointerException on a null
		// client.
		webView.setWebChromeClient( client.getWebChromeClient() );
	}
}
