/*
 * Callbacks a viewer raises over a book's lifecycle: opening, readiness, loading state, spine and
 * page changes, table of contents, closing and errors. The wrapper posts every one of them to the
 * UI thread.
 */
package com.naver.epub.api.callback;

import com.naver.epub.api.EPubViewer;

public interface EPubFileListener {

    void onPageSizeChanged(final EPubViewer pContent, final int page, final int pagefullCount, boolean enable);

    void onFileOpened(final EPubViewer pEPubViewer, final int index);

    void onSpineChanged(final EPubViewer pContent, final int index, final int totalCount);

    void onLoadingStateChanged(boolean loading);

    /**
     * 파일닫기
     */
    void onFileClosed(final EPubViewer pEPubViewer, final int index);

    void onPageLoaded(final EPubViewer pEPubViewer, final int index);

    void onFileReady();

    /**
     * 목차열었을때
     */
    void onTocLoaded(final EPubViewer pEPubViewer, final String[] items);

    void onError(final EPubViewer pEPubViewer, final int errorCode, final Exception cause);

    /**
     * This is the only method here with an empty default body, so implementers may leave it out.
     */
    default void onContentError(final EPubViewer viewer, final int errorCode, final boolean whileOpening) {}
}
