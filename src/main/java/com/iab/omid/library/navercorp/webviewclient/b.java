/*
 * Forwards every WebViewClient callback it overrides to the wrapped client a unchanged and passes
 * back its return values, so that client still decides interception, render-loss handling and key
 * handling. Only the two shouldOverrideUrlLoading overloads first offer the URL to a_2.b and stop
 * there when it reports the URL handled. a_2.a installs it in place of a WebView's current client.
 */
package com.iab.omid.library.navercorp.webviewclient;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Delegating WebViewClient that forwards all methods to the original client,
 * except that omid-native URLs are handled before URL loading is delegated.
 */
public class b extends WebViewClient {
    /**
     * Client that receives each forwarded callback; set once in the constructor and never
     * replaced.
     */
    private final WebViewClient a;

    public b(WebViewClient delegate) {
        this.a = delegate;
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        a.doUpdateVisitedHistory(view, url, isReload);
    }

    /**
     * The wrapped client's answer is kept; when this returns false after the renderer dies,
     * WebView ends the app process.
     */
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        return a.onRenderProcessGone(view, detail);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        a.onPageCommitVisible(view, url);
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return a.shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        a.onPageFinished(view, url);
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        a.onLoadResource(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        a.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        a.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        a.onReceivedError(view, request, error);
    }

    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        a.onFormResubmission(view, dontResend, resend);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        a.onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        a.onReceivedLoginRequest(view, realm, account, args);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        a.onReceivedHttpAuthRequest(view, handler, host, realm);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        a.onReceivedClientCertRequest(view, request);
    }

    @Override
    public void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        a.onSafeBrowsingHit(view, request, threatType, callback);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        a.onReceivedHttpError(view, request, errorResponse);
    }

    /**
     * The wrapped client alone decides whether to proceed or cancel through handler; nothing here
     * touches it.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        a.onReceivedSslError(view, handler, error);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        a.onUnhandledKeyEvent(view, event);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return a.shouldInterceptRequest(view, url);
    }

    /**
     * A null return from the wrapped client lets WebView load the resource itself, as without this
     * wrapper.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return a.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (a_2.b(url)) {
            return true;
        }
        return a.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Same rule for the request-based overload: the request URL is turned into a string before the
     * check, and only URLs that a_2.b rejects reach the wrapped client.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        if (a_2.b(request.getUrl().toString())) {
            return true;
        }
        return a.shouldOverrideUrlLoading(view, request);
    }
}
