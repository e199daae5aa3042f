/*
 * Callbacks for touch, paging, position, readiness, annotation and message events, added to the
 * selection callbacks this interface inherits. The two touch methods and onLinkTouched return
 * booleans. The wrapper delivers the touch answers synchronously, but its onLinkTouched always
 * answers true. Methods with default bodies may be left unimplemented.
 */
package com.naver.epub.api.callback;

import com.naver.epub.api.EPubViewer;

/**
 * 선택된 페이지들에 대한 Listener
 */
public interface EPubPageListener extends EPubSelectionListener {

    boolean onTouchDown(final EPubViewer viewer, final float x, final float y);

    boolean onTouchUp(EPubViewer viewer, final float x, final float y);

    /**
     * Position arrives both as eight numbers and as two strings, and the wrapper passes all ten
     * through unchanged and in order.
     */
    void onPageRangeChanged(final int current, final int total, final int lastSpinePage, final int cSpine, final int tSpine, final int fontSize, final int lineHeight, final int ms, final String rangeCurrent, final String rangeTotal);

    void onNodeChanged(final int current, final int total, final int lastSpinePage, final int cSpine, final int tSpine, final int fontSize, final int lineHeight, final int ms, final String nodeCurrent, final String nodeTotal);

    void onPageCountChanged(final int page, final int totalpage);

    void onPageScrolled(final int selectionStart, final int pageOffset);

    boolean onLinkTouched(final EPubViewer viewerr, final int spineIndex, final int page);

    /**
     * Through the wrapper, a call with pagingComplete false never reaches this method; it becomes
     * onErrorOccurred with code 1002 instead.
     */
    void onPagingEnabledChanged(final boolean pageMode, final boolean pagingComplete);

    void onPageSelected(final EPubViewer content, final int selectionStart, boolean isPlus);

    /**
     * Likewise, when ready is false the wrapper reports onErrorOccurred with 1001 and never
     * forwards this call.
     */
    void onReadyStateChanged(final boolean ready, final boolean readComplete);

    void onViewportChanged();

    /**
     * @param code 1001 = onReadyStateChanged 준비 실패, 1002 = onPagingEnabledChanged 페이징 실패
     */
    void onErrorOccurred(final EPubViewer id, final int code);

    void onAnnotationAdded(final int type, final String id, final int spine, final int page, final String installId, final String offset, final String[] highlightxPaths);

    void onMessage(final int type, final int code, final String uuid);

    // Called by the page-move handler, the navigation and the transient view; no-ops unless the
    // listener takes them.
    default void onPageMoved(final EPubViewer viewer, final int page, final int subPage) {}

    default void onPercentUpdated(final EPubViewer viewer, final int progress, final int percent, final boolean withAnimation) {}

    default void onPercentUnavailable() {}

    default void onPageProgressChanged(final EPubViewer viewer, final int progress, final int percent, final boolean withAnimation) {}

    default void onRenderStatusChanged(final EPubViewer viewer, final int status) {}

    default void onViewerEvent(final EPubViewer viewer, final int event) {}
}
