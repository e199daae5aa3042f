/*
 * Factory that holds the dependencies of the page-count bridge and builds one
 * PageCountWebViewBridge for each EPub3WebView it is given. Every bridge made by one factory gets
 * the same navigator, TOC array and key-page map. Their page counts therefore accumulate into
 * shared state: the navigator offset, the TOC page numbers and the page map. The constructor also
 * accepts a page navigation listener and a tap-up event manager, but it does not keep them.
 */
package com.naver.epub3.view.pagecounter;

import android.content.Context;

import com.naver.epub.api.handler.PageNavigationListener;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.repository.CFIPathPageNoInfo;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.toc.ToCItem;
import com.naver.epub3.view.EPub3WebView;
import com.naver.epub3.view.EPub3WebViewBridge;
import com.naver.epub3.view.EPub3WebViewBridgeFactory;
import com.naver.epub3.view.touch.TapUpEventManager;

public class PageCountWebViewBridgeFactory implements EPub3WebViewBridgeFactory {
    private Context context;
    private EPub3Navigator navigator;
    private PageCountProgressListener progressListener;
    private EPub3ViewerListener viewerListener;
    private EPub3ViewerConfiguration configuration;
    private ToCItem[] tocItems;
    private CFIPathPageNoInfo pageNoInfo;

    public PageCountWebViewBridgeFactory(
            Context context,
            EPub3Navigator navigator,
            PageNavigationListener pageNavigationListener,
            PageCountProgressListener progressListener,
            EPub3ViewerListener viewerListener,
            TapUpEventManager tapUpEventManager,
            EPub3ViewerConfiguration configuration,
            ToCItem[] tocItems,
            CFIPathPageNoInfo pageNoInfo) {
        this.context = context;
        this.navigator = navigator;
        this.progressListener = progressListener;
        this.viewerListener = viewerListener;
        this.configuration = configuration;
        // The array is stored without copying, so bridges update page numbers in the caller's own
        // ToCItem objects.
        this.tocItems = tocItems;
        this.pageNoInfo = pageNoInfo;
    }

    @Override
    public EPub3WebViewBridge createBridge(EPub3WebView ePub3WebView) {
        // null is passed where the base bridge expects a tap-up event manager.
        return new PageCountWebViewBridge(context, ePub3WebView, navigator, progressListener,
                viewerListener, null, configuration, tocItems, pageNoInfo);
    }
}
