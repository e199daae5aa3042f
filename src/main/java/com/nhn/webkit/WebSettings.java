/*
 * Getters cover cache mode, text zoom and user agent. Setters switch single features on or off;
 * setHTML5AppCache and setHTMLDatabase take sizes and a storage path in the same call.
 */
package com.nhn.webkit;

/**
 * Engine-neutral settings of a web view; InAppWebViewSettings forwards them to android.webkit.
 */
public interface WebSettings {

	int getCacheMode();

	int getTextZoom();

	String getUserAgentString();

	void setBuiltInZoomControls(boolean enabled);

	void setCacheMode(int mode);

	/**
	 * The enable flag, cache size, file access flag, database size and path are all applied
	 * together in one call.
	 */
	void setHTML5AppCache(boolean isEnable, int cacheSize, boolean allowFileAccess, int databaseSize, String databasePath);

	void setHTMLDatabase(boolean isEnable, String databasePath);

	void setJavaScriptEnabled(boolean isEnable);

	void setLoadWithOverviewMode(boolean isEnable);

	void setLoadingIndicator();

	void setDefaultContextMenu(boolean showWebView);

	void setSupportZoom(boolean isEnable);

	void setUseWideViewPort(boolean isEnable);

	void setUserAgentString(String userAgent);
}
