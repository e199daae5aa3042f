/*
 * WebView for trailer pages. It installs the trailer chrome client and the intent-handling web
 * view client, enables JavaScript, plugins and DOM storage, and passes full-screen queries and
 * hide requests on to its chrome client.
 */
package com.naver.android.books.v2.trailer;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class TrailerWebView extends WebView implements TrailerMovieFullScreenManageable {

	private TrailerWebChromeClient trailerWebChromeClient;

	public TrailerWebView(Context context) {
		super(context);
		init(context);
	}

	public TrailerWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public TrailerWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Every constructor ends up here. The context must be an Activity or this cast throws,
		// because the chrome client uses its window and orientation.
		trailerWebChromeClient = new TrailerWebChromeClient((Activity) context);

		setWebViewClient(new TrailerWebViewClient(context));
		setWebChromeClient(trailerWebChromeClient);

		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setPluginState(WebSettings.PluginState.ON);
		settings.setDomStorageEnabled(true);
	}

	@Override
	public boolean onCheckIsTextEditor() {
		// Returning false tells the input system that this view is not a text editor.
		return false;
	}

	@Override
	public boolean isFullScreenMode() {
		return trailerWebChromeClient.isFullScreenMode();
	}

	@Override
	public void hideFullScreenView() {
		trailerWebChromeClient.hideFullScreenView();
	}
}
