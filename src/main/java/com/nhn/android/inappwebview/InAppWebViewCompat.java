/*
 * Small adapters that wrap platform WebView callback objects behind the app's own webkit
 * interfaces, so code written against those interfaces can drive the platform objects. Each
 * wrapper stores the object given to its constructor, and its methods delegate to that object. The
 * download adapter runs the other way, wrapping an app listener as a platform DownloadListener.
 */
package com.nhn.android.inappwebview;

import android.annotation.SuppressLint;
import android.webkit.DownloadListener;

import com.nhn.webkit.HttpAuthHandler;
import com.nhn.webkit.SslErrorHandler;
import com.nhn.webkit.WebBackForwardList;
import com.nhn.webkit.WebChromeClient;
import com.nhn.webkit.WebHistoryItem;
import com.nhn.webkit.WebView;

public class InAppWebViewCompat {

    /**
     * Forwards cancel, proceed and the stored-credentials query to the platform handler. The
     * constructor takes no null check, so every method needs a non-null handler.
     */
    public static class HttpAuthHandlerEx implements HttpAuthHandler {

        android.webkit.HttpAuthHandler handler;

        public HttpAuthHandlerEx(android.webkit.HttpAuthHandler _handler) {
            handler = _handler;
        }


        @Override
        public void cancel() {
            handler.cancel();
        }


        @Override
        public void proceed(String userName, String password) {
            handler.proceed(userName, password);

        }


        @Override
        public boolean useHttpAuthUsernamePassword() {
            return handler.useHttpAuthUsernamePassword();
        }
    }

    /**
     * proceed continues the load despite the certificate error and cancel stops it, as the
     * platform handler defines.
     */
    public static class SslErrorHandlerEx implements SslErrorHandler {
        android.webkit.SslErrorHandler handler;

        public SslErrorHandlerEx(android.webkit.SslErrorHandler _handler) {
            handler = _handler;
        }

        @Override
        public void cancel() {
            handler.cancel();
        }

        public void proceed() {
            handler.proceed();
        }

    }

    /**
     * Lets full-screen video listeners report that the custom view was hidden. The chrome client
     * wraps each callback from onShowCustomView in one of these.
     */
    @SuppressLint("NewApi")
    public static class CustomViewCallbackEx implements WebChromeClient.CustomViewCallback {

        android.webkit.WebChromeClient.CustomViewCallback callback;

        public CustomViewCallbackEx(android.webkit.WebChromeClient.CustomViewCallback _callback) {
            callback = _callback;
        }

        @Override
        public void onCustomViewHidden() {
            callback.onCustomViewHidden();
        }

    }

    /**
     * Called by the platform and forwarded to the app listener. The event is ignored when that
     * listener is null.
     */
    public static class DownloadListenerEx implements DownloadListener {

        com.nhn.webkit.DownloadListener listener;

        public DownloadListenerEx(com.nhn.webkit.DownloadListener _listener) {
            listener = _listener;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            if (listener != null)
                listener.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }

    }

    /**
     * Type and extra data come straight from the platform hit-test result.
     */
    public static class HitTestResultEx implements WebView.HitTestResult {

        android.webkit.WebView.HitTestResult result;

        public HitTestResultEx(android.webkit.WebView.HitTestResult _result) {
            result = _result;
        }

        public String getExtra() {
            return result.getExtra();
        }

        public int getType() {
            return result.getType();
        }

    }

    /**
     * Current index and size are read live from the platform list.
     */
    public static class WebBackForwardListEx implements WebBackForwardList {

        android.webkit.WebBackForwardList list;

        public WebBackForwardListEx(android.webkit.WebBackForwardList _list) {
            list = _list;
        }

        @Override
        public int getCurrentIndex() {
            return list.getCurrentIndex();
        }

        @SuppressLint("NewApi")
        @Override
        public WebHistoryItem getCurrentItem() {
            return null;
        }

        @SuppressLint("NewApi")
        @Override
        public WebHistoryItem getItemAtIndex(int index) {
            return null;
        }

        @Override
        public int getSize() {
            return list.getSize();
        }

    }


}
