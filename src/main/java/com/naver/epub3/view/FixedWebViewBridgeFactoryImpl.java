/*
 * Holds the arguments shared by both web views of a fixed-layout pair and builds a
 * FixedWebViewBridge for whichever EPub3WebView asks, so every bridge reports loads to the same
 * paired view.
 */
package com.naver.epub3.view;

import android.content.Context;

import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.touch.TapUpEventManager;

/**
 * Factory for creating FixedWebViewBridge instances. It holds the required parameters to construct FixedWebViewBridge.
 */
public class FixedWebViewBridgeFactoryImpl implements EPub3WebViewBridgeFactory {
    /**
     * Target of each bridge's page-load reports; FixedLayoutView passes itself here.
     */
    private FixedPairedViewLoadable pairedViewLoadable;
    private Context context;
    private EPub3Navigator navigator;
    private EPub3ViewerListener viewerListener;
    private TapUpEventManager tapUpEventManager;
    private ViewPort viewPort;

    public FixedWebViewBridgeFactoryImpl(Context context, FixedPairedViewLoadable pairedViewLoadable,
                                         EPub3Navigator navigator, EPub3ViewerListener viewerListener,
                                         TapUpEventManager tapUpEventManager, ViewPort viewPort) {
        this.context = context;
        this.navigator = navigator;
        this.viewerListener = viewerListener;
        this.tapUpEventManager = tapUpEventManager;
        this.viewPort = viewPort;
        this.pairedViewLoadable = pairedViewLoadable;
    }

    @Override
    public EPub3WebViewBridge createBridge(EPub3WebView contentView) {
        // Each call makes a new bridge bound to the given web view as its content view, while all
        // other arguments are shared across calls.
        return new FixedWebViewBridge(context, pairedViewLoadable, contentView, navigator, viewerListener, tapUpEventManager, viewPort);
    }
}
