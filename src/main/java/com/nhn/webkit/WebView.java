/*
 * Declares the operations callers use to drive a web view without depending on a concrete view
 * class. These cover loading URLs with or without extra headers, back and forward navigation,
 * reload and stop, pause, resume and timer control, cache and memory release, and state saving. It
 * also registers clients and listeners for page loading, progress, renderer crashes, full-screen
 * video, downloads and login requests.
 */
package com.nhn.webkit;

import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;

import com.nhn.android.inappwebview.listeners.OnNaverLoginRequestHandler;
import com.nhn.android.inappwebview.listeners.OnPageLoadingListener;
import com.nhn.android.inappwebview.listeners.OnProgessChangedListener;
import com.nhn.android.inappwebview.listeners.OnRendererCrashListener;
import com.nhn.android.inappwebview.listeners.OnVideoCustomViewListener;

import java.util.Map;

public interface WebView {

    public interface HitTestResult {
    }

    public void setWebViewClient(WebViewClient client);

    public void setWebChromeClient( WebChromeClient client);

    boolean isCustomJSAlert();
    boolean isFromAddView();

    void setOnRendererCrashListener(OnRendererCrashListener listener);

    void setOnPageLoadingListener(OnPageLoadingListener listener);

    /**
     * Returns the implementation as an Android View, since this interface is not itself a View
     * type.
     */
    View getThis();
    void resumeTimers();
    void onResume();
    void destroy();
    void clearCache(boolean includeDiskFiles);

    public void loadUrl(String url, Map<String, String> extraHeaders);

    public void loadUrl(String url);

    WebBackForwardList saveStateEx(Bundle outState);

    public void freeMemory();

    ViewParent getParent();

    void removeFromParent();

    void reload();

    void stopLoading();

    boolean canGoBack();

    void goBack();

    String getUrl();

    void onPause();

    /**
     * WebViewTimers calls pauseTimers when its last registered view is removed, and resumeTimers
     * when a view is added while the timers are stopped.
     */
    void pauseTimers();

    void onHideCustomView();

    void setOnVideoCustomViewListener(OnVideoCustomViewListener listener);

    void setOnProgressChangedListener(OnProgessChangedListener listener);

    void setOnNaverLoginRequestHandler(OnNaverLoginRequestHandler listener);

    void setDownloadListener(DownloadListener listener);

    void setDefaultUserAgent(String userAgent);

    WebSettings getSettingsEx();

    boolean canGoForward();

    void goForward();

    void setVisibility(int visibility);

    void requestLayout();

}
