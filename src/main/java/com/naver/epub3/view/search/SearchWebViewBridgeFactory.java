/*
 * Builds the bridge for SearchHiddenWebView. The constructor keeps the context, navigator,
 * progress listener, viewer listener and configuration, and each createBridge call passes them,
 * with the given web view, into a new SearchWebViewBridge.
 */
package com.naver.epub3.view.search;

import android.content.Context;

import com.naver.epub.api.handler.PageNavigationListener;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.EPub3WebView;
import com.naver.epub3.view.EPub3WebViewBridge;
import com.naver.epub3.view.EPub3WebViewBridgeFactory;
import com.naver.epub3.view.touch.TapUpEventManager;

public class SearchWebViewBridgeFactory implements EPub3WebViewBridgeFactory
{
	private Context context;
	private EPub3Navigator navigator;
	private EPub3ViewerListener viewerListener;
	private EPub3ViewerConfiguration config;
	private SearchProgressListener progressListener;

	public SearchWebViewBridgeFactory(Context context, EPub3Navigator navigator,
		PageNavigationListener pageNavigationListener, SearchProgressListener progressListener,
		EPub3ViewerListener viewerListener, TapUpEventManager tapUpEventManager, EPub3ViewerConfiguration config)
	{
		this.context = context;
		this.navigator = navigator;
		this.progressListener = progressListener;
		this.viewerListener= viewerListener;
		this.config= config;
	}
	
	@Override
	public EPub3WebViewBridge createBridge(EPub3WebView webView)
	{
		 // null is passed as the TapUpEventManager argument, so the bridge is created without one.
		 return new SearchWebViewBridge(context, webView, navigator, progressListener,  viewerListener, null,
			  this.config);
	}

}
