/*
 * A web view for reflowable EPUB content. Its constructor hands the superclass a
 * ReflowableWebViewBridgeFactoryImpl built from the listeners, configures the view, and then
 * registers itself as the page handler delegate. Page turns and highlight setup are sent to the
 * page as JavaScript through runScript. Results come back asynchronously through the bridge's
 * JavaScript interface methods.
 */
package com.naver.epub3.view;

import android.content.Context;
import android.view.KeyEvent;

import com.naver.epub.api.handler.PageHandler;
import com.naver.epub.api.handler.PageNavigationListener;
import com.naver.epub3.api.EPub3ContentLoader;
import com.naver.epub3.api.EPub3PageMove;
import com.naver.epub3.api.HrefFromTocView;
import com.naver.epub3.api.PageHandlerDelegatable;
import com.naver.epub3.api.PathGenerator;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.api.config.EPub3ViewerConfiguration;
import com.naver.epub3.io.EPubEntryFileReader;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.selection.EPub3HighlightUtility;
import com.naver.epub3.selection.ImageInfoContainer;
import com.naver.epub3.selection.SelectionHLURIMatcher;
import com.naver.epub3.selection.SelectionListener;
import com.naver.epub3.view.touch.TapUpEventManager;
import com.naver.epub3.webview.WebViewExecutionController;

/**
 * EPub3WebView for reflowable content.
 */
public class ReflowableWebView extends EPub3WebView implements PageHandler {

    /**
     * Stored before configureWebView runs, because that method passes it to the configurator.
     */
    private Context hostContext;
    /**
     * The same matcher is given to the bridge factory, so highlights set here and matches made in
     * the bridge share one state.
     */
    private SelectionHLURIMatcher hlUriMatcher;

    public ReflowableWebView(Context hostContext,
                             EPub3Navigator navigator,
                             EPubEntryFileReader entryFileReader,
                             WebViewExecutionController webViewExecutionController,
                             EPub3PageMove pageMove,
                             EPub3ContentLoader contentLoader,
                             PageNavigationListener pageNavigationListener,
                             EPub3ViewerListener viewerListener,
                             PathGenerator pathGenerator,
                             TapUpEventManager tapUpEventManager,
                             EPub3ViewerConfiguration configuration,
                             SelectionListener selectionListener,
                             SelectionHLURIMatcher hlUriMatcher,
                             PageHandlerDelegatable pageHandlerDelegatable,
                             ImageInfoContainer imageInfoContainer,
                             HrefFromTocView hrefFromTocView) {
        super(hostContext, navigator, entryFileReader, webViewExecutionController,
                new ReflowableWebViewBridgeFactoryImpl(hostContext, navigator,
                        pageNavigationListener, viewerListener, tapUpEventManager,
                        selectionListener, hlUriMatcher, imageInfoContainer, hrefFromTocView),
                pathGenerator, configuration);

        this.hostContext = hostContext;
        this.hlUriMatcher = hlUriMatcher;

        // This must run after the fields above are assigned; called earlier, the configurator
        // would receive a null hostContext.
        configureWebView(this, pageMove, contentLoader, tapUpEventManager, selectionListener);

        // The view becomes the delegate only after it is configured, so calls routed through the
        // delegate reach a configured view.
        pageHandlerDelegatable.setDelegate(this);
    }

    private void configureWebView(EPub3ContentView webView, EPub3PageMove pageMove, EPub3ContentLoader contentLoader, TapUpEventManager tapUpEventManager, SelectionListener selectionListener) {
        new ReflowableWebViewConfigurator(webView, contentLoader, pageMove, hostContext, tapUpEventManager, selectionListener, true).configure(this);
        this.setHapticFeedbackEnabled(false);
    }

    @Override
    public void onMarkupInitialized() {
        String cfiPathList = EPub3HighlightUtility.formatForJS(hlUriMatcher.issueInitialHLURIs());
        runScript("epub.selection.initializeCFIPathList('" + cfiPathList + "');");
    }

    @Override
    public int nextPage() {
        runScript("epub.goNextPage()");
        return 0;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public int previousPage() {
        runScript("epub.goBackPage()");
        return 0;
    }
}
