/*
 * A WebView that renders ad HTML and turns the page's navigations into listener callbacks. The
 * constructor enables JavaScript, fixes text zoom, makes the background transparent and turns off
 * file access, scrolling and zoom, then installs its own chrome and view clients. loadAd loads the
 * markup against a base URL. The view client then reports the first page finish as onAdLoaded,
 * sends navigations to handleUrl, which separates MRAID_SCHEME and GLAD_SCHEME commands from
 * clicks, and serves an mraid injection response once. The chrome client auto-confirms JavaScript
 * dialogs, opens new windows in a bare WebView and shows fullscreen custom views over the activity
 * content.
 */
package com.naver.gfpsdk.provider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.Gfp;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.internal.util.StringUtils;
import com.naver.gfpsdk.provider.internal.mraid.NdaMraidInjection;

import java.util.concurrent.atomic.AtomicBoolean;

final class DefaultNdaWebViewImpl extends WebView implements NdaWebViewBase {

	private static final String TAG = DefaultNdaWebViewImpl.class.getSimpleName();

	/**
	 * Null until set or first read; getNdaWebViewListener then fills it with a no-op listener, so
	 * the callbacks here, which all go through that getter, need no null check.
	 */
	@VisibleForTesting
	NdaWebViewListener listener;
	/**
	 * Base URL for loadAd; if it is blank at load time it is replaced by the server URL from
	 * Gfp.Api and kept for later loads.
	 */
	@VisibleForTesting
	String baseUrl;
	/**
	 * Set when a touch is released over this view and never cleared in this class; exposed through
	 * getTouched.
	 */
	@VisibleForTesting
	final AtomicBoolean touched = new AtomicBoolean(false);
	/**
	 * Becomes true only after an injection response has actually been returned, so later matching
	 * requests take the default loading path.
	 */
	@VisibleForTesting
	boolean mraidInjected = false;
	/**
	 * Makes onAdLoaded fire on the first onPageFinished only, even if onPageFinished is called
	 * again.
	 */
	@VisibleForTesting
	boolean pageLoaded = false;

	@SuppressLint("SetJavaScriptEnabled")
    public DefaultNdaWebViewImpl(@NonNull final Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		// Pinning text zoom at 100 percent keeps the system font-size setting from rescaling the
		// ad's text.
		getSettings().setTextZoom(100);
		setBackgroundColor(Color.TRANSPARENT);
		disableFileAccess();
		disableScrollAndZoom();
		configureMixedContent();
		// Both clients are inner classes, so they read and write this view's listener, pageLoaded
		// and mraidInjected fields directly.
		setWebChromeClient(new NdaWebChromeClient());
		setWebViewClient(new NdaWebViewClient());
	}

	@Override
	@SuppressLint("JavascriptInterface")
	public void addJavaScriptInterface(@NonNull Object javaScriptInterface, @NonNull String name) {
		super.addJavascriptInterface(javaScriptInterface, name);
	}

	@VisibleForTesting
	void disableScrollAndZoom() {
		setVerticalScrollBarEnabled(false);
		setHorizontalScrollBarEnabled(false);
		getSettings().setSupportZoom(false);
		getSettings().setBuiltInZoomControls(false);
	}

	@VisibleForTesting
	void configureMixedContent() {
		// Compatibility mode lets the WebView load some insecure subresources on a secure page
		// rather than blocking all of them.
		getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
	}

	@NonNull
	AtomicBoolean getTouched() {

		return touched;
	}

	@Override
	public void destroy() {
		super.destroy();
		removeAllViews();
	}

	boolean isMraidInjected() {
		return mraidInjected;
	}

	@Override
	public void evaluateJavascript(@NonNull String script, @Nullable ValueCallback<String> resultCallback) {
		super.evaluateJavascript(script, resultCallback);
	}

	/**
	 * Always returns true, so the WebView never loads the URL itself. A URL that Uri.parse rejects
	 * is only logged and reported nowhere. A scheme that maps to MRAID_SCHEME or GLAD_SCHEME goes
	 * to onAdCommanded with the parsed Uri, and any other scheme goes to onAdClicked with the raw
	 * string.
	 */
	@VisibleForTesting
	boolean handleUrl(@NonNull final String url) {
		Uri uri = null;

		try {
			uri = Uri.parse(url);
		} catch (Exception e) {
			GfpLogger.w(TAG, "cannot parse url.");
			return true;
		}

		final String scheme = uri.getScheme();

		final NdaWebViewSchemeType schemeType = NdaWebViewSchemeType.valueOfScheme(scheme);

		if (schemeType == NdaWebViewSchemeType.MRAID_SCHEME || schemeType == NdaWebViewSchemeType.GLAD_SCHEME) {
			// An mraid command has been issued
			getNdaWebViewListener().onAdCommanded(uri);
		} else {
			getNdaWebViewListener().onAdClicked(url);
		}

		return true;
	}

	@VisibleForTesting
	void disableFileAccess() {
		getSettings().setAllowFileAccess(false);
		getSettings().setAllowContentAccess(false);
	}

	/**
	 * Lazily installs a listener whose methods do nothing, so events before setNdaWebViewListener
	 * are dropped instead of failing; that stub stays until it is replaced.
	 */
	@SuppressWarnings("WeakerAccess")
	@NonNull
	public NdaWebViewListener getNdaWebViewListener() {

		if (listener == null) {
			listener = new NdaWebViewListener() {
				@Override
				public void onAdClicked(@NonNull String url) {
				}

				@Override
				public void onAdCommanded(Uri uri) {
				}

				@Override
				public void onError(GfpError error) {
				}

				@Override
				public void onAdLoaded() {
				}
			};
		}

		return listener;
	}

	@Override
	public View getView() {
		return this;
	}

	void setBaseUrl(@Nullable final String baseUrl) {
		this.baseUrl = baseUrl;
	}

	/**
	 * A null or whitespace-only baseUrl is replaced and stored. The ad is loaded as UTF-8 HTML
	 * with no history URL, and relative links in it resolve against baseUrl.
	 */
	@Override
	public void loadAd(@NonNull String ad) {

		if (StringUtils.isBlank(baseUrl)) {
			baseUrl = Gfp.Api.getGfpServerUrl();
		}

		loadDataWithBaseURL(baseUrl, ad, "text/html", "UTF-8", null);
	}

	/**
	 * Only ACTION_UP marks the view as touched; every event is still passed to WebView's own
	 * handling so the page receives it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP) {
			touched.set(true);
		}

		return super.onTouchEvent(event);
	}

	@Override
	public void setNdaWebViewListener(@NonNull NdaWebViewListener ndaWebViewListener) {
		this.listener = ndaWebViewListener;
	}

	@VisibleForTesting
	class NdaWebChromeClient extends WebChromeClient {

		@VisibleForTesting
		FrameLayout customViewContainer;
		@VisibleForTesting
		View customView;
		@VisibleForTesting
		CustomViewCallback customViewCallback;

		/**
		 * Each dialog hook confirms the result at once and returns true, so the page gets an OK
		 * answer and no dialog is shown.
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			result.confirm();
			return true;
		}

		@Override
		public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
			result.confirm();
			return true;
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			result.confirm();
			return true;
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
			result.confirm();
			return true;
		}

		/**
		 * A 1x1 transparent bitmap replaces the poster WebView would otherwise draw for a video
		 * before it plays.
		 */
		@Nullable
		@Override
		public Bitmap getDefaultVideoPoster() {
			return Bitmap.createBitmap(new int[]{Color.TRANSPARENT}, 1, 1, Bitmap.Config.ARGB_8888);
		}

		/**
		 * A new window requested by the page gets a plain WebView that only logs page starts and
		 * has no listener wiring. It is handed back through the WebViewTransport in resultMsg, and
		 * sendToTarget must come after setWebView so that WebView uses it.
		 */
		@Override
		public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
			final WebView newWebView = new WebView(getContext());
			newWebView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageStarted(WebView view, String url, Bitmap favicon) {
					GfpLogger.d(TAG, "onPageStarted - url: %s", url);
				}
			});
			((WebView.WebViewTransport)resultMsg.obj).setWebView(newWebView);
			resultMsg.sendToTarget();
			return true;
		}

		/**
		 * Fullscreen content is placed in a black FrameLayout filling the root view's
		 * android.R.id.content. If that view is missing, or adding the views throws, the
		 * references stay or become null and super is skipped, so onHideCustomView later finds
		 * nothing to remove.
		 */
		@Override
		public void onShowCustomView(final View view, final CustomViewCallback callback) {
			view.setKeepScreenOn(true);

			final Context viewContext = view.getContext();

			final ViewGroup rootView = (ViewGroup)getRootView().findViewById(android.R.id.content);

			if (rootView == null) {
				GfpLogger.w(TAG, "Failed to show custom fullscreen view.");
				return;
			}

			customView = view;
			customViewCallback = callback;
			customViewContainer = new FrameLayout(viewContext);
			customViewContainer.setBackgroundColor(Color.BLACK);

			try {
				customViewContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
				rootView.addView(customViewContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			} catch (Exception e) {
				GfpLogger.w(TAG, "failed to add fullscreen view to root view.");
				customViewContainer = null;
				customView = null;
				customViewCallback = null;
				return;
			}

			super.onShowCustomView(view, callback);
		}

		/**
		 * Undoes onShowCustomView: it detaches and empties the container, tells WebView through
		 * the saved callback that the view is gone, then clears all three references so a later
		 * show starts fresh. An exception from the callback is logged and does not stop this
		 * cleanup.
		 */
		@Override
		public void onHideCustomView() {

			if (customViewContainer == null || customView == null) {
				GfpLogger.w(TAG, "Error occurred when hiding custom view.");
				return;
			}

			final ViewGroup rootView = (ViewGroup)getRootView().findViewById(android.R.id.content);

			if (rootView == null) {
				GfpLogger.w(TAG, "Failed to show custom fullscreen view.");
				return;
			}

			rootView.removeView(customViewContainer);
			customViewContainer.removeAllViews();

			if (customViewCallback != null) {
				try {
					customViewCallback.onCustomViewHidden();
				} catch (Exception e) {
					GfpLogger.w(TAG, "Error Occurred when called CustomViewCallback#ibCystinVuewGuddeb.");
				}
			}

			customViewContainer = null;
			customView = null;
			customViewCallback = null;

			super.onHideCustomView();
		}
	}

	@VisibleForTesting
	class NdaWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {

			if (!pageLoaded) {
				pageLoaded = true;
				getNdaWebViewListener().onAdLoaded();
			}
		}

		/**
		 * Load errors are only logged; neither overload calls the listener's onError.
		 */
		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			GfpLogger.w(TAG, "onReceivedError - code: %d, message: %s", errorCode, description);
		}

		@RequiresApi(Build.VERSION_CODES.M)
		@Override
		public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
			GfpLogger.w(TAG, "onReceivedError - code: %d, message: %s", error.getErrorCode(), error.getDescription());
		}

		/**
		 * Both overloads go through handleUrl, which returns true, so each navigation seen by this
		 * hook is cancelled and reported instead.
		 */
		@RequiresApi(Build.VERSION_CODES.N)
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
			return handleUrl(request.getUrl().toString());
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return handleUrl(url);
		}

		/**
		 * Only the first request whose URL NdaMraidInjection matches is answered with the built
		 * response. If building it yields null, the flag stays false, the request loads as usual
		 * and a later match can try again.
		 */
		@RequiresApi(Build.VERSION_CODES.LOLLIPOP)
		@Override
		public WebResourceResponse shouldInterceptRequest(@NonNull final WebView webView, @NonNull final WebResourceRequest request) {
			boolean mraidJsContain = NdaMraidInjection.matchesMraidUrl(request.getUrl().toString());

			if (mraidJsContain && !mraidInjected) {
				WebResourceResponse injectResource = NdaMraidInjection.createMraidInjectionResponse(getContext());

				if (injectResource != null) { // Mark as injected only when a response was created.
					mraidInjected = true;
					return injectResource;
				}
			}

			return super.shouldInterceptRequest(webView, request);
		}

		/**
		 * Same injection logic for the older String-URL form of this callback.
		 */
		@Override
		public WebResourceResponse shouldInterceptRequest(@NonNull final WebView webView, @NonNull final String url) {
			boolean mraidJsContain = NdaMraidInjection.matchesMraidUrl(url);

			if (mraidJsContain && !mraidInjected) {
				WebResourceResponse injectResource = NdaMraidInjection.createMraidInjectionResponse(getContext());

				if (injectResource != null ) { // Mark as injected only when a response was created.
					mraidInjected = true;
					return injectResource;
				}
			}

			return super.shouldInterceptRequest(webView, url);
		}
	}

}
