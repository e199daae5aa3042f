/*
 * Static helpers that build the in-app WebView pieces: the view, its page client, its chrome
 * client and its touch JavaScript interface. Each returns a new concrete in-app object typed by
 * the webkit abstractions, so callers depend only on those interfaces.
 */
package com.nhn.android.inappwebview.fragment;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.nhn.android.inappwebview.InAppBaseWebView;
import com.nhn.android.inappwebview.InAppBaseWebViewClient;
import com.nhn.android.inappwebview.InAppWebChromeClient;
import com.nhn.android.inappwebview.InAppWebViewTouchJSInterface;
import com.nhn.webkit.WebChromeClient;
import com.nhn.webkit.WebEngine;
import com.nhn.webkit.WebServicePlugin;
import com.nhn.webkit.WebView;
import com.nhn.webkit.WebViewClient;
import com.nhn.webkit.WebViewTouchJSInterface;

public class WebViewFactory {

    /**
     * Same as the one-argument variant but calls init with the plugin host before returning; the
     * webView argument is not passed to the client, which is built with null.
     */
    public static WebViewClient createWebViewClient(WebView webView, WebServicePlugin.IWebServicePlugin iWebServicePlugin) {
        InAppBaseWebViewClient inAppBaseWebViewClient = new InAppBaseWebViewClient(null);
        inAppBaseWebViewClient.init(iWebServicePlugin);
        return inAppBaseWebViewClient;
    }

    public static WebViewClient createWebViewClient(WebView webView) {
        return new InAppBaseWebViewClient(null);
    }

    public static WebView create(Context context) {
        return new InAppBaseWebView(context);
    }

    /**
     * Only the context reaches the chrome client; webView and fragment are not passed on.
     */
    public static WebChromeClient createWebChromeClient(Context context, WebView webView, Fragment fragment) {
        return new InAppWebChromeClient(context);
    }

    /**
     * Builds the touch interface on viewGroup regardless of the current engine type.
     */
    public static WebViewTouchJSInterface createWebViewTouchJSInterface(ViewGroup viewGroup) {
        WebEngine.WEBVIEW_TYPE webviewType = WebEngine.currentType;
        WebEngine.WEBVIEW_TYPE androidWebviewType = WebEngine.WEBVIEW_TYPE.ANDROID_WEBVIEW;
        return new InAppWebViewTouchJSInterface(viewGroup);
    }
}
