package com.naver.epub3.view;

/**
 * Interface required when you need to customize WebView
 */
public interface WebViewConfigurable {
	/**
	 * Applies settings, clients and listeners to the given WebView.
	 */
	void configure(EPub3WebView webView);
}
