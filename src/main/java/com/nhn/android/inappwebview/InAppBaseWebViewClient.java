/*
 * Android WebViewClient that routes WebView events to optional listeners and to a list of URL
 * plug-ins. In shouldOverrideUrlLoading a URL goes first to the login handler, then to the
 * page-loading listener, then to each plug-in in list order, and the first to claim it stops the
 * chain. init fills the plug-in list, and finish empties it and drops every listener. retryCount
 * and lastFailingUrl are shared by onReceivedError, onPageFinished and clearErrorInfo, so that
 * repeated connection errors on one URL are partly swallowed before the listener sees them.
 */
package com.nhn.android.inappwebview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.HttpAuthHandler;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nhn.android.inappwebview.listeners.OnFormSubmssionListener;
import com.nhn.android.inappwebview.listeners.OnHttpAuthRequestListener;
import com.nhn.android.inappwebview.listeners.OnNaverLoginRequestHandler;
import com.nhn.android.inappwebview.listeners.OnPageLoadingListener;
import com.nhn.android.inappwebview.listeners.OnVisitedHistoryListener;
import com.nhn.android.inappwebview.plugins.DefaultUriPlugIn;
import com.nhn.android.inappwebview.plugins.NaverRedirectPlugIn;
import com.nhn.android.log.Logger;
import com.nhn.android.system.NetworkInfo;
import com.nhn.android.system.SystemInfo;
import com.nhn.webkit.UrlHelper;
import com.nhn.webkit.WebResourceResponseEx;
import com.nhn.webkit.WebServicePlugin;

import java.util.Iterator;
import java.util.Vector;

public class InAppBaseWebViewClient extends WebViewClient implements com.nhn.webkit.WebViewClient {
    static final String TAG = "InAppBaseWebViewClient";
    /**
     * When true, onPageFinished runs script that passes the page's html markup, wrapped in head
     * tags, to processHTML on the page's HTMLOUT object.
     */
    public boolean mDebugScript;
    public OnHttpAuthRequestListener mHttpAuthRequestListener;
    public OnNaverLoginRequestHandler mLoginRequestHandler;
    public OnPageLoadingListener mPageLoadingListener;
    /**
     * Plug-ins are consulted in insertion order by processUrl; the list stays empty until init
     * runs.
     */
    public Vector<WebServicePlugin> mPlugInList;
    public OnFormSubmssionListener mUrlControlListener;
    public OnVisitedHistoryListener mVisitedHistoryListener;
    /**
     * Counts down from 1 on repeated ERROR_CONNECT failures for lastFailingUrl; once it drops
     * below 0, the error is passed on.
     */
    int retryCount;
    /**
     * URL of the last connection error that was counted; empty when no failure is being tracked.
     */
    String lastFailingUrl;

    public InAppBaseWebViewClient(Activity activity) {
        this.mPlugInList = new Vector();
        this.mLoginRequestHandler = null;
        this.mPageLoadingListener = null;
        this.mUrlControlListener = null;
        this.mHttpAuthRequestListener = null;
        this.mVisitedHistoryListener = null;
        this.mDebugScript = false;
        this.retryCount = 1;
        this.lastFailingUrl = "";
    }

    /**
     * NaverRedirectPlugIn is added before DefaultUriPlugIn, so it gets the first chance at each
     * URL in processUrl.
     */
    private void initPlugIns(WebServicePlugin.IWebServicePlugin webServiceListener) {
        this.mPlugInList.add(new NaverRedirectPlugIn());
        this.mPlugInList.add(new DefaultUriPlugIn(webServiceListener));
    }

    /**
     * 네트워크 재접속 관련 계산용 변수를 초기화 한다.
     */
    protected void clearErrorInfo() {
        this.retryCount = 1;
        this.lastFailingUrl = "";
    }

    /**
     * The listener is told first; the canGoBack check below only writes a log line and changes
     * nothing.
     */
    public void doUpdateVisitedHistory(WebView webview, String url, boolean isReload) {
        if (this.mVisitedHistoryListener != null) {
            this.mVisitedHistoryListener.doUpdateVisitedHistory((com.nhn.webkit.WebView)webview, url, isReload);
        }
        if (!webview.canGoBack()) {
            Logger.log("WEBVIEW", "Back but no histoty");
        }
    }

    /**
     * Afterwards the callbacks find null listeners and fall back to base behaviour or do nothing,
     * and processUrl claims no URL until init runs again.
     */
    public void finish() {
        this.mPlugInList.removeAllElements();
        this.mLoginRequestHandler = null;
        this.mPageLoadingListener = null;
        this.mUrlControlListener = null;
        this.mHttpAuthRequestListener = null;
        this.mVisitedHistoryListener = null;
    }

    public void init(WebServicePlugin.IWebServicePlugin webServiceListener) {
        initPlugIns(webServiceListener);
    }

    /**
     * The page-loading listener hears of the finish before the debug script runs and before the
     * retry state is checked.
     */
    public void onPageFinished(WebView view, String url) {
        if (this.mPageLoadingListener != null) {
            this.mPageLoadingListener.onPageFinished((com.nhn.webkit.WebView)view, url);
        }
        if (this.mDebugScript) {
            view.loadUrl("javascript:window.HTMLOUT.processHTML('<head>'" + "+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        }
        // A load of another URL resets the retry state, so only back-to-back failures count
        // against one URL.
        if (!TextUtils.equals(url, this.lastFailingUrl)) {
            clearErrorInfo();
        }
    }

    /**
     * If the login handler claims the URL, the page-loading listener never gets onPageStarted for
     * it; here bTopWindow is false, so logout in a frame depends on
     * SystemInfo.ignoresFrameLogout().
     */
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (!processNaverLoginUrl(url, true, false) && this.mPageLoadingListener != null) {
            this.mPageLoadingListener.onPageStarted((com.nhn.webkit.WebView)view, url, favicon);
        }
    }

    @Override
    public void onReceivedError(WebView webview, WebResourceRequest request, WebResourceError error) {
        String failingUrl = request.getUrl().toString();
        int errorCode = error.getErrorCode();
        String description = error.getDescription().toString();

        try {
            // The cast to Activity throws if the WebView holds another kind of Context; the empty
            // catch then skips the retry check and the error is reported at once.
            if (webview.getContext() != null) {
                boolean isAlive = !((Activity) webview.getContext()).isFinishing();

                // 네트워크가 연결된 상태의 연결 오류는 같은 URL에 대해 두 번까지 무시한다
                if (isAlive && !NetworkInfo.getNetworkType(webview.getContext()).equalsIgnoreCase("NONE") && errorCode == WebViewClient.ERROR_CONNECT) {
                    // Example: three ERROR_CONNECT errors in a row for one URL set retryCount to
                    // 1, 0, -1, so the first two return early and only the third goes on to the
                    // listener. An empty URL always resets the count to 1, so its connection
                    // errors return early while the network type is not NONE.
                    if (TextUtils.isEmpty(failingUrl) || !failingUrl.equals(this.lastFailingUrl)) {
                        this.retryCount = 1;
                    } else {
                        this.retryCount--;
                    }
                    this.lastFailingUrl = failingUrl;
                    if (this.retryCount >= 0) {
                        return;
                    }
                }
            }
        } catch (Exception e) {
        }

        // The logging is wrapped so that a failure while formatting the message or reading the
        // user agent cannot stop the listener call below.
        try {
            Logger.log(TAG, String.format("[onReceivedError] code = %d / %x, description = %s failingUrl = %s",
                    errorCode,
                    errorCode,
                    description, failingUrl));

            Logger.log(TAG, "UA = " + webview.getSettings().getUserAgentString());
        } catch (Exception ex) {
        }

        if (this.mPageLoadingListener != null) {
            this.mPageLoadingListener.onReceivedError((com.nhn.webkit.WebView)webview, request, error);
        }
        // 여기까지 도달할 경우 로딩에 실패하였기 때문에 재시도 횟수 변수를 초기화 시킨다.
        clearErrorInfo();
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // With a listener, the platform handler is wrapped in HttpAuthHandlerEx and passed on;
        // without one, the base class handles the request.
        if (this.mHttpAuthRequestListener != null) {
            this.mHttpAuthRequestListener.onReceivedHttpAuthRequest((com.nhn.webkit.WebView)view,
                    new InAppWebViewCompat.HttpAuthHandlerEx(handler), host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // With a listener, the SSL handler is wrapped in SslErrorHandlerEx and the decision is
        // left to it; otherwise the base class handles the error.
        if (this.mPageLoadingListener != null) {
            this.mPageLoadingListener.onReceivedSslError((com.nhn.webkit.WebView)view,
                    new InAppWebViewCompat.SslErrorHandlerEx(handler), error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * Returns true only when a login handler is set, the URL is recognised and the handler itself
     * returns true. A logout URL is offered in the top window, and in a frame only when
     * ignoresFrameLogout() is false; otherwise it returns false without reaching the login branch.
     * The logout target falls back to getNaverLoginTargetPage2 when getNaverLoginTargetPage gives
     * null. Naver login URLs pass their extracted target page, while the other matching URLs are
     * passed whole with isNaverLogin false.
     */
    boolean processNaverLoginUrl(String url, boolean bRedirect, boolean bTopWindow) {
        if (this.mLoginRequestHandler != null) {
            if (UrlHelper.isNaverLogout(url)) {
                if (bTopWindow || !SystemInfo.ignoresFrameLogout()) {
                    String targetUrl = UrlHelper.getNaverLoginTargetPage(url);
                    if (targetUrl == null) {
                        targetUrl = UrlHelper.getNaverLoginTargetPage2(url);
                    }
                    return this.mLoginRequestHandler.onRequestLogout(targetUrl);
                }
            } else if (UrlHelper.isNaverLogin(url) || url.indexOf("me2day.net/account/login") >= 0 || UrlHelper.isLoginRequiredNaverService(url)) {
                boolean isNaverLogin = UrlHelper.isNaverLogin(url);
                return this.mLoginRequestHandler.onRequestLogin(isNaverLogin ? UrlHelper.getNaverLoginTargetPage(url) : url, bRedirect, isNaverLogin);
            }
        }
        return false;
    }

    /**
     * A plug-in is called only if isMatchedURL accepts the URL, and the loop stops at the first
     * whose processURL returns true, so ret is true only after such a break. False means no
     * plug-in claimed the URL and the WebView loads it itself.
     */
    boolean processUrl(WebView view, StringBuffer url) {
        String urlinfo = url.toString();
        Iterator<WebServicePlugin> iterator;
        WebServicePlugin wsPlugIn;
        boolean ret = false;

        for (iterator = mPlugInList.iterator();iterator.hasNext();) {
            wsPlugIn = iterator.next();

            if (wsPlugIn.isMatchedURL(urlinfo) && (ret = wsPlugIn.processURL((com.nhn.webkit.WebView)view, urlinfo, null))){
                break;
            }
        }

        return ret;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A non-null WebResourceResponseEx from the listener is copied into a platform
        // WebResourceResponse; otherwise the base class answers, which lets the WebView load the
        // resource normally.
        WebResourceResponseEx wrrEx = null;
        if (this.mPageLoadingListener != null) {
            wrrEx = this.mPageLoadingListener.shouldInterceptRequest((com.nhn.webkit.WebView)view, request);
        }
        if (wrrEx != null) {
            WebResourceResponse wr = new WebResourceResponse(wrrEx.mimeType, wrrEx.encoding, wrrEx.data);
            return wr;
        }
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The view must be an InAppBaseWebView or this cast throws; a null request is logged and
        // left to the WebView.
        if (request == null) {
            ((InAppBaseWebView)view).logUrl(null, true);
            return false;
        }
        String url = request.getUrl().toString();
        ((InAppBaseWebView)view).logUrl(url, true);

        // Login handling runs here with bTopWindow true, so logout URLs are always offered to the
        // handler; returning true stops the WebView's own load.
        if (processNaverLoginUrl(url, false, true)) {
            return true;
        } else if (this.mPageLoadingListener != null && this.mPageLoadingListener.shouldOverrideUrlLoading((com.nhn.webkit.WebView)view, request)) {
            return true;
        } else {
            return processUrl(view, new StringBuffer(url));
        }
    }
}
