/*
 * WebViewClient variant that also reports page start, page finish and errors to an
 * InAppWebViewClientListenerForNaverBooks, and replaces the base class's URL routing. Navigation
 * skips the base login handler and the page-loading listener: processUrl decides first, and only a
 * URL it leaves unclaimed is offered to the extra listener.
 */
package com.nhn.android.inappwebview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.nhn.android.inappwebview.listeners.OnPageLoadingListener;
import com.nhn.webkit.WebServicePlugin;

import java.util.Iterator;

public class InAppBaseWebViewClientForNaverBooks extends InAppBaseWebViewClient {
    private static final String TAG = "InAppBaseWebViewClientForNaverBooks";
    
    private final InAppWebViewClientListenerForNaverBooks mClientListener;
    
    public InAppBaseWebViewClientForNaverBooks(Activity activity, InAppWebViewClientListenerForNaverBooks listener) {
        super(activity);
        
        mClientListener = listener;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        // The extra listener hears of the finish before base handling notifies the page-loading
        // listener and resets the retry state.
        if (mClientListener != null) {
            mClientListener.onPageFinished((com.nhn.webkit.WebView)view, url);
        }
        
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (mClientListener != null) {
            mClientListener.onPageStarted((com.nhn.webkit.WebView)view, url, favicon);
        }
        
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        // Base handling runs first, but the extra listener hears of every error, even the
        // connection errors that the base class swallows while retrying.
        super.onReceivedError(view, request, error);

        if (mClientListener != null) {
            mClientListener.onReceivedError((com.nhn.webkit.WebView)view, request, error);
        }
    }

    @Override
    boolean processUrl(WebView view, StringBuffer sb) {
        String url = sb.toString();

        // A close URL is claimed only when a listener exists to exit; with no listener it falls
        // through to the checks below.
        if (UrlHelperForNaverBooks.isNaverBooksCloseWebViewUrl(url)) {
            if (mClientListener != null) {
                mClientListener.doExit();

                return true;
            }
        }
        // These four URL kinds return false before any plug-in runs, so they are never passed to
        // plug-ins; shouldOverrideUrlLoading still offers them to the extra listener.
        if (UrlHelperForNaverBooks.isNaverBooksSuccessBuyCukieUrl(url)) {
            return false;
        }

        if (UrlHelperForNaverBooks.isBillUrl(url)) {
            return false;
        }

        if (UrlHelperForNaverBooks.isSelfAuthUrl(url)) {
            return false;
        }

        if (UrlHelperForNaverBooks.isIncorporationAgreeTermsUrl(url)) {
            return false;
        }

        // The first plug-in that matches the URL and whose processURL returns true claims it.
        for(Iterator iterator = this.mPlugInList.iterator(); iterator.hasNext();) {
            WebServicePlugin wsPlugIn = (WebServicePlugin) iterator.next();

            if (wsPlugIn.isMatchedURL(url) && wsPlugIn.processURL((com.nhn.webkit.WebView)view, url, null)){
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        String url = request.getUrl().toString();
        
        if (url == null) {
            return false;
        }

        // A URL claimed by processUrl never reaches the extra listener.
        boolean ret = processUrl(view, new StringBuffer(url));
        
        if (! ret) {
            if (mClientListener != null) {
                ret = mClientListener.shouldOverrideUrlLoading((com.nhn.webkit.WebView)view, request);
            }
        }
        
        return ret;
    }
}
