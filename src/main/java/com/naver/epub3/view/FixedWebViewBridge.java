/*
 * Receives calls from JavaScript in a fixed-layout page: page info goes to the base bridge only
 * for a non-negative horizontal page, and every call reports the load to the paired view so
 * FixedLayoutView can count both pages of a spread.
 */
package com.naver.epub3.view;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.naver.epub3.api.HrefFromTocView;
import com.naver.epub3.api.callback.EPub3ViewerListener;
import com.naver.epub3.parser.ViewPort;
import com.naver.epub3.repository.EPub3Navigator;
import com.naver.epub3.view.touch.TapUpEventManager;

/**
 * Specialized bridge class for fixed layout content views.
 */
public class FixedWebViewBridge extends EPub3WebViewBridge {

    private FixedPairedViewLoadable pairedViewLoadable;

    public FixedWebViewBridge(Context context, FixedPairedViewLoadable pairedViewLoadable,
                              EPub3ContentView contentView, EPub3Navigator ePub3Navigator,
                              EPub3ViewerListener ePub3ViewerListener, TapUpEventManager tapUpEventManager,
                              ViewPort viewPort) {
        super(context, contentView, ePub3Navigator, ePub3ViewerListener, tapUpEventManager, null,
                new HrefFromTocView());

        this.pairedViewLoadable = pairedViewLoadable;
    }

    @Override
    @JavascriptInterface
    public void setPageInfo(int horizontalPage, int verticalPage, int pagesInChapter, String viewType,
                            String cfi, String bookmarkUri, String visibleNodes) {

        // A negative horizontal page skips base handling but still counts toward the pair.
        if (horizontalPage >= 0) {
            super.setPageInfo(horizontalPage, verticalPage, pagesInChapter, viewType, cfi, bookmarkUri, visibleNodes);
        }

        // Reports -1 as the web view id and the fixed navigator's visibleMin as the index, so the
        // page count comes from the shared navigator.
        pairedViewLoadable.onPairedPageLoaded(-1, navigator.getFixedNavigator().getVisibleMin());
    }

    @JavascriptInterface
    public void setSearchPositionInfo(String searchPosition) {
        // do nothing
    }

    @Override
    public void clean() {
        super.clean();
    }
}
