/*
 * Defines what a viewer needs from the view that shows EPUB content: loading content, running page
 * scripts, reporting size and page state, and reacting to callbacks from the page script.
 * EPub3WebView implements it on a WebView and hands itself to EPub3WebViewBridge, which calls back
 * through this interface.
 */
package com.naver.epub3.view;

import android.view.View;

import com.naver.epub.transition.TransitionActionListener;
import com.naver.epub3.api.PageMover;
import com.naver.epub3.api.ResourceCleaner;
import com.naver.epub3.view.search.SearchXHTMLContent;

public interface EPub3ContentView extends EPub3ScriptRunner, TransitionActionListener, ResourceCleaner {

    void setPageVisible(boolean visible);

    void onMarkupInitialized();

    void onReflowInitialized();

    void loadContent2(String toLoadContentUri);

    void moveToFirstPage();

    /**
     * In EPub3WebView the mover is parked on the bridge and used once when the page reports
     * markupInitialized; with null the bridge goes to page 1 instead.
     */
    void loadContentWithMover(String toLoadContentUri, PageMover pageMover);

    String getContentRootDir();

    EPub3PageInfo getCurrentPageInfo();

    int getDynamicScale();

    EPub3WebViewBridge getEPub3WebViewBridge();

    View getView();

    int getWebViewHeight();

    int getWebViewWidth();

    void loadDataWithBaseURL(String baseURL, String data, String mimeType, String encoding, String historyUrl);

    void loadUrl(String url);

    void notifyEbookLoadedWhenReady();

    void onPortraitSizeSet(boolean portraitLayoutSizeSetted, boolean forced);

    void setContentRootDir(String contentRootDir);

    void setInitialScale(int dynamicScaleFactor);

    void setSearchHiddenWebView(SearchXHTMLContent searchContent);

    void setViewHeight(int remainsHeight);

    void setViewWidth(int screenWidth);
}
