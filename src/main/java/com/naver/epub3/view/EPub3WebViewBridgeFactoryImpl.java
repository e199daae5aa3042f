/*
 * Holds the shared collaborators once and builds a bridge for each web view from them. Every
 * bridge it makes shares the same context, navigator, listener, tap manager and ToC href holder.
 */
package com.naver.epub3.view;

import android.content.Context;

import com.naver.epub3.api.HrefFromTocView;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.touch.TapUpEventManager;

public class EPub3WebViewBridgeFactoryImpl implements EPub3WebViewBridgeFactory{

	private Context context;
	private EPub3Navigator navigator;
	private EPub3ViewerListener viewerListener;
	private TapUpEventManager tapUpEventManager;
	private HrefFromTocView hrefFromTocView;

	public EPub3WebViewBridgeFactoryImpl(Context context, EPub3Navigator navigator, EPub3ViewerListener viewerListener, TapUpEventManager tapUpEventManager, HrefFromTocView hrefFromTocView) {
		this.context = context;
		this.navigator = navigator;
		this.viewerListener = viewerListener;
		this.tapUpEventManager = tapUpEventManager;
		this.hrefFromTocView = hrefFromTocView;
	}

	@Override
	public EPub3WebViewBridge createBridge(EPub3WebView epub3WebView) {
		// The viewer configuration argument is null, so bridges built here have no configuration.
		return new EPub3WebViewBridge(context, epub3WebView, navigator, viewerListener, tapUpEventManager, null, hrefFromTocView);
	}

}
