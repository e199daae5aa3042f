/*
 * Merges the viewer's callback interfaces into one type, so a single listener can implement them
 * all.
 */
package com.naver.epub.api.callback;

public interface EPubViewerListener extends EPubFileListener, EPubPageBookmarkListener, EPubPageListener,
        EPubSearchListener, EPubSearchResultListener, EPubSPLogListener, EpubNeloLogListener {
}
