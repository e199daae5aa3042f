/*
 * Abstracts android WebView operations so callers hold an INidWebView rather than a WebView. Most
 * methods keep WebView's names and signatures. setWebViewClient and setWebChromeClient instead
 * take the INidWebViewClient and INidWebChromeClient wrappers, and getView exposes the underlying
 * View for adding to a layout.
 */
package com.naver.login.core.webview;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebSettings;

import java.util.Map;

public interface INidWebView {
	public View getView();
	public void loadUrl( final String url, final Map<String, String> additionalHttpHeaders );
	public void loadUrl( final String url );
	public void removeAllViews();
	public String getUrl();
	public void stopLoading();
	public void reload();
	public void evaluateJavascript( String script, ValueCallback<String> resultCallback );
	public void addJavascriptInterface( Object object, String name );
	public WebSettings getSettings();
	public void clearHistory();
	/**
	 * restoreState and saveState move back/forward history through a Bundle, following WebView's
	 * own contract.
	 */
	public WebBackForwardList restoreState( Bundle inState );
	public WebBackForwardList saveState( Bundle outState );
	public boolean canGoBack();
	public void goBack();
	public boolean canGoForward();
	public void goForward();
	public void resumeTimers();
	public void setLayerType( int layerType, Paint paint );
	public void pauseTimers();
	public void onResume();
	public void onPause();
	public void setHorizontalScrollbarOverlay( boolean overlay );
	public void setVerticalScrollbarOverlay( boolean overlay );
	public void destroy();
	public void setDownloadListener( DownloadListener listener );
	/**
	 * Takes the wrapper, so implementations must unwrap it to get the platform client.
	 */
	public void setWebViewClient( INidWebViewClient client );
	public void loadDataWithBaseURL( String baseUrl, String data, String mimeType, String encoding, String historyUrl );
	public void setWebChromeClient( INidWebChromeClient client );
}
