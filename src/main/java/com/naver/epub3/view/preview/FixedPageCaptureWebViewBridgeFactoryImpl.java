/*
 * Gives every web view it is asked about a FixedPageCaptureWebViewBride built from the same five
 * objects passed to the constructor. All bridges made by one factory therefore share one
 * navigator, one viewer listener, one tap-up manager and one viewport.
 */
package com.naver.epub3.view.preview;

import android.content.Context;

import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.EPub3WebView;
import com.naver.epub3.view.EPub3WebViewBridge;
import com.naver.epub3.view.EPub3WebViewBridgeFactory;
import com.naver.epub3.view.touch.TapUpEventManager;

/**
 * Creates the bridges of the hidden web views that capture fixed-layout pages for the preview.
 */
public class FixedPageCaptureWebViewBridgeFactoryImpl implements EPub3WebViewBridgeFactory {
    /**
     * None of these fields is read by the factory itself; each is only passed on to every bridge
     * it creates.
     */
    private Context context;
    private EPub3Navigator navigator;
    private EPub3ViewerListener viewerListener;
    private TapUpEventManager tapUpEventManager;
    private ViewPort viewPort;

    public FixedPageCaptureWebViewBridgeFactoryImpl(Context context, EPub3Navigator navigator, EPub3ViewerListener viewerListener,
                                                    TapUpEventManager tapUpEventManager, ViewPort viewPort) {
        this.context = context;
        this.navigator = navigator;
        this.viewerListener = viewerListener;
        this.tapUpEventManager = tapUpEventManager;
        this.viewPort = viewPort;
    }

    @Override
    public EPub3WebViewBridge createBridge(EPub3WebView contentView) {
        // A new bridge is made on every call and nothing is cached, so two calls for the same view
        // give two separate bridges.
        return new FixedPageCaptureWebViewBride(context, contentView, navigator, viewerListener, tapUpEventManager, viewPort);
    }
}
