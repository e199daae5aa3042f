/*
 * Bridge for the hidden capture view, built with a null configuration. It overrides setPageInfo
 * and markupInitialized with empty bodies, so calls from the capture page do not reach the base
 * bridge's handling. The view port argument is accepted but not passed on.
 */
package com.naver.epub3.view.preview;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.naver.epub3.api.HrefFromTocView;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.EPub3ContentView;
import com.naver.epub3.view.EPub3WebViewBridge;
import com.naver.epub3.view.touch.TapUpEventManager;

public class FixedPageCaptureWebViewBride extends  EPub3WebViewBridge {
    public FixedPageCaptureWebViewBride(Context context, EPub3ContentView webView, EPub3Navigator ePub3Navigator, EPub3ViewerListener viewerListener, TapUpEventManager tapUpEventManager, ViewPort viewPort) {
        super(context, webView, ePub3Navigator, viewerListener, tapUpEventManager, null, new HrefFromTocView());
    }

    /**
     * Empty on purpose, so page info reported by the capture page leaves the base bridge
     * untouched.
     */
    @SuppressWarnings("unused")
    @Override
    @JavascriptInterface
    public void setPageInfo(int currPageNo, int totalPage, int absPageOffset, String startCfi, String endCfi, String startId, String endId) {

    }

    /**
     * Empty, so markup initialization calls from the capture page are dropped.
     */
    @SuppressWarnings("unused")
    @Override
    @JavascriptInterface
    public void markupInitialized(String iframeId) {

    }
}
