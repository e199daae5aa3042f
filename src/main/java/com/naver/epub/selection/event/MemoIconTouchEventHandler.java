/*
 * Decides whether a touch lands on a visible highlight boundary at that point. If it does, the
 * boundary's rectangle and stacked highlight URIs go to the viewer listener, and the returned flag
 * is forced to true. If it does not and a long press is still pending, a down event is regenerated
 * at the stored event time. In both cases the pending long press is then cancelled.
 */
package com.naver.epub.selection.event;

import com.naver.epub.SelectionBoundary;
import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.selection.LongPressController;
import com.naver.epub.selection.MotionEventRegenerator;
import com.naver.epub.selection.PageHighlightController;

public class MemoIconTouchEventHandler implements EventHandler {
    private MotionEventRegenerator regenerator;
    private long eventTime;
    private LongPressController longPressController;

    private PageHighlightController pageHighlightController;
    private EPubViewerListener viewerListener;

    public MemoIconTouchEventHandler(PageHighlightController pageHighlightController,
                                     LongPressController longPressController,
                                     long eventTime,
                                     MotionEventRegenerator regenerator,
                                     EPubViewerListener viewerListener) {
        this.pageHighlightController = pageHighlightController;
        this.longPressController = longPressController;
        this.regenerator = regenerator;
        this.viewerListener = viewerListener;
        this.eventTime = eventTime;
    }

    /**
     * Looks up the highlight boundary at the point, notifies the listener only when that boundary
     * is visible, and returns that visibility.
     */
    private boolean hitTestMemo (float x, float y) {
        SelectionBoundary selectionBoundary = pageHighlightController.boundaryAt(x, y);
        if (selectionBoundary.isVisible()) {
            // The casts truncate the float edges to int, so for example a left of 10.9 is reported
            // as 10.
            viewerListener.onSelectionChanged((int) selectionBoundary.left, (int) selectionBoundary.top,
                (int) selectionBoundary.right, (int) selectionBoundary.bottom, selectionBoundary.stackedHLURIs());
        }
        return selectionBoundary.isVisible();
    }

    @Override
    public boolean handle(float x, float y, boolean preventDefaultBehavior) {
        if (hitTestMemo(x, y)) {
            preventDefaultBehavior = true;
        } else if (longPressController.hasPendingId()){
            regenerator.regenerateDown(eventTime);
        }
        // Runs on both branches, so no pending press outlives this touch.
        longPressController.cancelPress();
        return preventDefaultBehavior;
    }
}
