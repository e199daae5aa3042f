/*
 * Holds the dependencies a reflowable bridge needs and builds a ReflowableWebViewBridge for a
 * given web view on request. ReflowableWebView creates one and passes it to its superclass
 * constructor.
 */
package com.naver.epub3.view;

import android.content.Context;

import com.naver.epub.api.handler.PageNavigationListener;
import com.naver.epub3.api.HrefFromTocView;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.selection.ImageInfoContainer;
import com.naver.epub3.selection.SelectionHLURIMatcher;
import com.naver.epub3.selection.SelectionListener;
import com.naver.epub3.view.touch.TapUpEventManager;

public class ReflowableWebViewBridgeFactoryImpl implements EPub3WebViewBridgeFactory {

    private Context context;
    private EPub3Navigator navigator;
    private PageNavigationListener pageNavigationListener;
    private EPub3ViewerListener viewerListener;
    private TapUpEventManager tapUpEventManager;
    private SelectionListener selectionListener;
    private SelectionHLURIMatcher hlUriMatcher;
    private ImageInfoContainer imageInfoContainer;
    private HrefFromTocView hrefFromTocView;

    /**
     * References are stored as given, with no null checks; the bridges built later use these exact
     * instances.
     */
    public ReflowableWebViewBridgeFactoryImpl(Context context, EPub3Navigator navigator, PageNavigationListener pageNavigationListener, EPub3ViewerListener viewerListener, TapUpEventManager tapUpEventManager, SelectionListener selectionListener, SelectionHLURIMatcher hlUriMatcher, ImageInfoContainer imageInfoContainer, HrefFromTocView hrefFromTocView) {
        this.context = context;
        this.navigator = navigator;
        this.pageNavigationListener = pageNavigationListener;
        this.viewerListener = viewerListener;
        this.tapUpEventManager = tapUpEventManager;
        this.selectionListener = selectionListener;
        this.hlUriMatcher = hlUriMatcher;
        this.imageInfoContainer = imageInfoContainer;
        this.hrefFromTocView = hrefFromTocView;
    }

    @Override
    public EPub3WebViewBridge createBridge(EPub3WebView webView) {
        return new ReflowableWebViewBridge(context, webView,
                pageNavigationListener, navigator, viewerListener, tapUpEventManager, selectionListener, hlUriMatcher,
                imageInfoContainer, hrefFromTocView);
    }
}
