/*
 * Wraps a viewer listener so that callbacks raised on any thread reach it on the activity's UI
 * thread, and so they can be silenced with setEnabled. Most methods capture their arguments and
 * post a Runnable through Activity.runOnUiThread, which runs at once when the caller is already on
 * the UI thread. The enabled check happens inside that Runnable, at delivery time. The touch
 * methods instead call through synchronously and return the listener's answer. Two readiness
 * callbacks that report failure are rewritten into onErrorOccurred with codes 1001 and 1002.
 */
package com.naver.epub.api.callback;

import android.app.Activity;

import com.naver.epub.api.EPubViewer;

public class EPubViewerListenerWrapper implements EPubViewerListener {

    /**
     * Starts true. When false, posted callbacks are dropped at delivery, including ones queued
     * before the change. onTouchDown, onTouchUp, onNeloLog and onPageLoaded never read it.
     */
    private boolean enabled;
    /**
     * Target of every forwarded call. A null value makes the touch methods throw at once and the
     * posted methods throw later on the UI thread.
     */
    private EPubViewerListener listener;
    /**
     * Supplies the UI thread. Every method except the two touch methods calls runOnUiThread on it,
     * so a null activity fails at the first such callback.
     */
    private Activity activity;

    /**
     * Neither argument is checked or copied, and delivery is enabled from the start.
     */
    public EPubViewerListenerWrapper(EPubViewerListener listener, Activity activity) {
        this.listener = listener;
        this.activity = activity;
        this.enabled = true;
    }

    /**
     * The items array reference is captured as is, so changes the caller makes before the Runnable
     * runs are seen by the listener.
     */
    @Override
    public void onTocLoaded(final EPubViewer pEPubViewer, final String[] items) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    EPubViewerListenerWrapper.this.listener.onTocLoaded(pEPubViewer, items);
                }
            }
        });
    }

    /**
     * Runs on the caller's thread and ignores enabled, because the boolean answer must be returned
     * now. A disabled wrapper therefore still forwards touches.
     */
    @Override
    public boolean onTouchDown(EPubViewer viewer, float x, float y) {
        return listener.onTouchDown(viewer, x, y);
    }

    /**
     * The exception object is handed over unchanged once the UI thread runs the post, provided
     * delivery is still enabled then.
     */
    @Override
    public void onError(final EPubViewer pEPubViewer, final int errorCode, final Exception cause) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    EPubViewerListenerWrapper.this.listener.onError(pEPubViewer, errorCode, cause);
                }
            }
        });
    }

    /**
     * Arguments are forwarded by position; p4 is the path array, shared rather than copied.
     */
    @Override
    public void onSelectionChanged(final int p0, final int p1, final int p2, final int p3, final String[] p4) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSelectionChanged(p0, p1, p2, p3, p4);
                }
            }
        });
    }

    /**
     * All ten values keep their order, so the listener's current, total, spine, font, line-height
     * and ms slots receive p0 through p9 in turn.
     */
    @Override
    public void onPageRangeChanged(final int p0, final int p1, final int p2, final int p3, final int p4, final int p5, final int p6, final int p7, final String p8, final String p9) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageRangeChanged(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);
                }
            }
        });
    }

    /**
     * Same positional pass-through as onPageRangeChanged, ending with the two node strings.
     */
    @Override
    public void onNodeChanged(final int p0, final int p1, final int p2, final int p3, final int p4, final int p5, final int p6, final int p7, final String p8, final String p9) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onNodeChanged(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);
                }
            }
        });
    }

    /**
     * The three values reach the listener in the order received, whatever their local names.
     */
    @Override
    public void onPageSizeChanged(final EPubViewer pEPubViewer, final int spineIndex, final int spineCount, final boolean isChangedPage) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageSizeChanged(pEPubViewer, spineIndex, spineCount, isChangedPage);
                }
            }
        });
    }

    /**
     * Search notices posted from one background thread are queued in call order, so started,
     * results and finished arrive on the UI thread in that order.
     */
    @Override
    public void onSearchStarted() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSearchStarted();
                }
            }
        });
    }


    /**
     * Dropped at delivery if the wrapper was disabled meanwhile, like the other posted callbacks.
     */
    @Override
    public void onSelectionCleared() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSelectionCleared();
                }
            }
        });
    }

    /**
     * count fills the listener's index argument and is passed through unchanged.
     */
    @Override
    public void onFileOpened(final EPubViewer pEPubViewer, final int count) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onFileOpened(pEPubViewer, count);
                }
            }
        });
    }

    /**
     * Both ints reach the listener as page and total page, in the order given.
     */
    @Override
    public void onPageCountChanged(final int currentSpine, final int pages) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageCountChanged(currentSpine, pages);
                }
            }
        });
    }

    /**
     * Posts the listener call and returns true at once, so the listener's own boolean never
     * reaches the caller. The caller gets true even while the wrapper is disabled.
     */
    @Override
    public boolean onLinkTouched(final EPubViewer viewerr, final int spineIndex, final int page) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onLinkTouched(viewerr, spineIndex, page);
                }
            }
        });

        return true;

    }

    /**
     * When pagingComplete is false, the listener gets onErrorOccurred with a null viewer and code
     * 1002 instead. That call goes straight to the listener, not through this wrapper's
     * onErrorOccurred, so no second post happens. Example: (true, false) yields
     * onErrorOccurred(null, 1002).
     */
    @Override
    public void onPagingEnabledChanged(final boolean enable, final boolean pagingComplete) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    if (pagingComplete){
                        listener.onPagingEnabledChanged(enable, pagingComplete);
                    } else {
                        listener.onErrorOccurred(null, 1002);
                    }

                }
            }
        });
    }

    /**
     * Here p4 is a single path string, unlike the array in onSelectionChanged; p6 is the memo
     * array, passed by reference.
     */
    @Override
    public void onHighlightChanged(final int p0, final int p1, final int p2, final int p3, final String p4, final String p5, final String[] p6) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onHighlightChanged(p0, p1, p2, p3, p4, p5, p6);
                }
            }
        });
    }

    /**
     * Delivered only if still enabled at run time, so disabling right after a search can hide its
     * finish.
     */
    @Override
    public void onSearchFinished() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSearchFinished();
                }
            }
        });
    }

    /**
     * Has no arguments to capture, so only the enabled check decides delivery.
     */
    @Override
    public void onBookmarkChanged() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onBookmarkChanged();
                }
            }
        });
    }

    /**
     * Each result is a separate post: many hits mean many queued Runnables, each checking enabled
     * on its own.
     */
    @Override
    public void onSearchResultFound(final String keyword, final int pageNum, final int pageOffset, final String snippet, final int highlightCount) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSearchResultFound(keyword, pageNum, pageOffset, snippet, highlightCount);
                }
            }
        });
    }

    /**
     * Index and count are forwarded in the order received.
     */
    @Override
    public void onSpineChanged(final EPubViewer pEPubViewer, final int spineIndex, final int spineCount) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSpineChanged(pEPubViewer, spineIndex, spineCount);
                }
            }
        });
    }

    /**
     * Affects every callback not yet run, since the Runnables read the flag when they execute. The
     * touch methods, onNeloLog and onPageLoaded are unaffected.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    // 검색 중단했을 때
    @Override
    public void onSearchCancelled() {
        // Posted like the other search notices, so it follows any results already queued from the
        // same thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSearchCancelled();
                }
            }
        });
    }

    /**
     * Synchronous like onTouchDown: it returns the listener's answer unchanged and bypasses
     * enabled.
     */
    @Override
    public boolean onTouchUp(EPubViewer viewer, float x, float y) {

        return listener.onTouchUp(viewer, x, y);
    }

    /**
     * Both offsets are forwarded in order, subject to enabled at delivery.
     */
    @Override
    public void onPageScrolled(final int selectionStart, final int pageOffset) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageScrolled(selectionStart, pageOffset);
                }
            }
        });
    }

    /**
     * Always posted and delivered with no enabled check, so log records still reach the listener
     * after the wrapper is disabled.
     */
    @Override
    public void onNeloLog(final int logLevel, final Throwable throwable, final String message) {

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                listener.onNeloLog(logLevel, throwable, message);
            }
        });
    }

    /**
     * The loading flag is forwarded as is once the post runs.
     */
    @Override
    public void onLoadingStateChanged(final boolean active) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onLoadingStateChanged(active);
                }
            }
        });
    }

    /**
     * The third argument fills the listener's isPlus slot.
     */
    @Override
    public void onPageSelected(final EPubViewer content, final int selectionStart, final boolean isPaging) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageSelected(content, selectionStart, isPaging);
                }
            }
        });

    }

    /**
     * When ready is false, the wrapped listener gets onErrorOccurred(null, 1001) and readComplete
     * is dropped. When ready is true, both flags are forwarded as received.
     */
    @Override
    public void onReadyStateChanged(final boolean ready, final boolean readComplete) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    if (ready) {
                        listener.onReadyStateChanged(ready, readComplete);
                    } else {
                        listener.onErrorOccurred(null, 1001);
                    }

                }
            }
        });
    }


    /**
     * spineCount fills the listener's index argument.
     */
    @Override
    public void onFileClosed(final EPubViewer pEPubViewer, final int spineCount) {

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (enabled) {
                    listener.onFileClosed(pEPubViewer, spineCount);
                }
            }
        });
    }

    /**
     * Carries no data, so only the enabled check decides delivery.
     */
    @Override
    public void onViewportChanged() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onViewportChanged();
                }
            }
        });

    }

    /**
     * Unlike its neighbours, this callback skips the enabled check and is delivered even while the
     * wrapper is disabled.
     */
    @Override
    public void onPageLoaded(final EPubViewer pEPubViewer, final int spineCount) {

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                listener.onPageLoaded(pEPubViewer, spineCount);
            }
        });
    }

    /**
     * The log type is handed on as received, with no filtering of its own.
     */
    @Override
    public void onLogEvent(final SPLogType type) {

        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (enabled) {
                    listener.onLogEvent(type);
                }
            }
        });
    }


    /**
     * Posted and checked against enabled like the other selection callbacks.
     */
    @Override
    public void onSelectionEnd() {

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSelectionEnd();
                }
            }
        });
    }

    /**
     * Posted and delivered only while the wrapper is enabled.
     */
    @Override
    public void onFileReady() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onFileReady();
                }
            }
        });
    }

    /**
     * Errors reported from outside go through this post. The 1001 and 1002 conversions instead
     * call the listener directly, from inside Runnables that are already posted.
     */
    @Override
    public void onErrorOccurred(final EPubViewer id, final int code) {
        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onErrorOccurred(id, code);
                }
            }
        });
    }

    /**
     * Same posting and enabled check as onSelectionCleared.
     */
    @Override
    public void onSelectionRemoved() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSelectionRemoved();
                }
            }
        });
    }

    /**
     * The highlightxPaths array is passed by reference, not copied.
     */
    @Override
    public void onAnnotationAdded(final int type, final String id, final int spine, final int page, final String installId, final String offset, final String[] highlightxPaths) {

        this.activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (enabled) {
                    listener.onAnnotationAdded(type, id, spine, page, installId, offset, highlightxPaths);
                }
            }
        });
    }

    /**
     * All three values are forwarded unchanged.
     */
    @Override
    public void onMessage(final int type, final int code, final String uuid) {

        this.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onMessage(type, code, uuid);
                }
            }
        });
    }

    /**
     * Overrides the interface default so the call reaches the wrapped listener; without this
     * override the empty default would swallow it.
     */
    @Override
    public void onPageMoved(final EPubViewer viewer, final int page, final int subPage) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageMoved(viewer, page, subPage);
                }
            }
        });
    }

    /**
     * Also overrides a default so the call is forwarded, with all four values in order.
     */
    @Override
    public void onPercentUpdated(final EPubViewer viewer, final int progress, final int percent, final boolean withAnimation) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPercentUpdated(viewer, progress, percent, withAnimation);
                }
            }
        });
    }

    /**
     * Overrides the empty default to forward this argument-less notice.
     */
    @Override
    public void onPercentUnavailable() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPercentUnavailable();
                }
            }
        });
    }

    /**
     * Overrides a default; progress, percent and the animation flag pass through unchanged.
     */
    @Override
    public void onPageProgressChanged(final EPubViewer viewer, final int progress, final int percent, final boolean withAnimation) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onPageProgressChanged(viewer, progress, percent, withAnimation);
                }
            }
        });
    }

    /**
     * Overrides a default so status changes reach the listener on the UI thread.
     */
    @Override
    public void onRenderStatusChanged(final EPubViewer viewer, final int status) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onRenderStatusChanged(viewer, status);
                }
            }
        });
    }

    /**
     * Overrides a default; the event code is forwarded as is.
     */
    @Override
    public void onViewerEvent(final EPubViewer viewer, final int event) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onViewerEvent(viewer, event);
                }
            }
        });
    }

    /**
     * Overrides the file listener's default so content errors are forwarded rather than ignored.
     */
    @Override
    public void onContentError(final EPubViewer viewer, final int errorCode, final boolean whileOpening) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onContentError(viewer, errorCode, whileOpening);
                }
            }
        });
    }

    /**
     * Overrides a selection default so the restriction notice reaches the listener.
     */
    @Override
    public void onLongPressRestricted() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onLongPressRestricted();
                }
            }
        });
    }

    /**
     * Overrides a selection default; it is posted like onSelectionEnd.
     */
    @Override
    public void onSelectionStarted() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onSelectionStarted();
                }
            }
        });
    }

    /**
     * Overrides a default; all seven values pass through, with boundaryIds shared by reference.
     */
    @Override
    public void onTextSelected(final int annotationType, final String annotationId, final int page, final int chapterNo, final String uri, final String selectedText, final String[] boundaryIds) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (enabled) {
                    listener.onTextSelected(annotationType, annotationId, page, chapterNo, uri, selectedText, boundaryIds);
                }
            }
        });
    }
}
