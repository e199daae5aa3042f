/*
 * Drives page movement for the viewer. It registers itself with the renderer's bridge, the
 * transition handler and the shared resource pool, then turns next and previous requests into
 * either an animated transition or an immediate move through chapter navigation and the renderer.
 * Page-change callbacks report to the viewer listener and update the seekbar percent. While a
 * transition runs, the page is stored as pending and reported later through flushPendingMove. The
 * viewer listener and chapter navigation are fetched lazily from the resource pool, and the web
 * view's transition reset after each page change is posted to an Android Handler.
 */
package com.naver.epub.api.handler;

import android.os.Handler;

import com.naver.epub.api.EPubUIRendering;
import com.naver.epub.api.callback.EPubViewerListener;
import com.naver.epub.api.callback.SPLogManager;
import com.naver.epub.api.callback.SPLogType;
import com.naver.epub.api.etc.EPubChapterNavigation;
import com.naver.epub.api.resource.EPubInternalResourceKey;
import com.naver.epub.api.resource.EPubInternalResourcePool;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.api.util.PagePositionCalculator;
import com.naver.epub.api.util.PercentManageble;
import com.naver.epub.api.util.PercentManagerForCallback;
import com.naver.epub.model.PageData;
import com.naver.epub.parser.ParsingStatusChecker;
import com.naver.epub.render.Renderer;
import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.repository.cache.SeekbarDataManager;
import com.naver.epub.transition.TransitionConstant;
import com.naver.epub.transition.TransitionHandler;
import com.naver.epub.transition.surfaceview.Transition;
import com.naver.epub3.api.handler.PageLoadingListener;

public class PageMoveHandlerImpl implements PageMoveHandler {

    /**
     * Page, sub-page and target index are saved by onPageChanged while a transition runs, and
     * flushPendingMove reports them later.
     */
    private int pendingPage;
    private int pendingSubPage;
    private int pendingTargetIndex;
    /**
     * Set from the transition handler when the swipe direction changed. The next onPageChanged
     * consumes it and skips its listener and seekbar callbacks.
     */
    private boolean skipMoveCallback;
    private EPubInternalResourcePool resourcePool;
    private Renderer renderer;
    private EPubViewerListener viewerListener;
    private EPubChapterNavigation chapterNavigation;
    private TransitionHandler transitionHandler;

    /**
     * True while a non-null Transition is set. When false, swipes move pages immediately without
     * animation.
     */
    private boolean transitionEnabled;
    private boolean isMoving;
    /**
     * Holds the last progress computed by updateSeekbarPosition. The scroll viewer treats 100 as
     * the last page.
     */
    private int seekbarPercent;

    /**
     * A Handler created with no looper argument binds to the constructing thread's Looper, so the
     * constructor must run on a Looper thread.
     */
    private Handler handler;

    public PageMoveHandlerImpl(
            EPubInternalResourcePool resourcePool,
            Renderer renderer,
            TransitionHandler transitionHandler) {
        this.resourcePool = resourcePool;
        this.renderer = renderer;
        this.transitionHandler = transitionHandler;
        // Must come after the field assignments above, because it dereferences renderer and
        // transitionHandler.
        registerHandlers();
        this.transitionEnabled = true;
        this.isMoving = false;
        // Publishes this instance in the pool under PAGE_MOVE_HANDLER so other components can look
        // it up by key.
        resourcePool.put(EPubInternalResourceKey.PAGE_MOVE_HANDLER, this);
        this.handler = new Handler();
        seekbarPercent = 0;
    }

    private void updateSeekbar(int targetIndex, EPubViewerListener viewerListener) {
        updateSeekbarPosition(targetIndex, viewerListener, false);
    }

    /**
     * A percent is computed only while the parsing checker reports not started; otherwise the
     * listener is told the percent is unavailable. The absolute page comes from the current
     * chapter number and the target index. The resulting progress is also kept in seekbarPercent.
     */
    private void updateSeekbarPosition(int targetIndex, EPubViewerListener viewerListener, boolean withAnimation) {

        PageData pageData = renderer.getWebView().getPageData();
        SeekbarDataManager seekbarDataManager = SeekbarDataManager.getInstance();
        ParsingStatusChecker parsingStatus = ParsingStatusChecker.getInstance();
        if (parsingStatus.isNotStarted()) {
            int targetPage = PagePositionCalculator.calculatePagePosition(pageData.getChapterNo(), targetIndex);
            PercentManageble manager = new PercentManagerForCallback(seekbarDataManager, pageData, targetPage);
            manager.update();
            seekbarPercent = manager.getProgress();
            viewerListener.onPercentUpdated(null, manager.getProgress(), manager.getPercent(), withAnimation);
        } else {
            viewerListener.onPercentUnavailable();
        }
    }

    private boolean isScrollViewer() {
        return renderer.getWebView().getViewerType() == EPubUIRendering.VIEWER_TYPE.SCROLL;
    }

    private void registerHandlers() {
        renderer.getBridge().setPageMoveHandler(this);
        transitionHandler.setPageMoveHandler(this);
    }

    /**
     * Lazily caches the listener from the pool. It returns null until CALLBACK_LISTENER is
     * present, and a null result is looked up again on the next call.
     */
    public EPubViewerListener getViewerListener() {
        if (viewerListener == null) {
            viewerListener = (EPubViewerListener) resourcePool.get(EPubInternalResourceKey.CALLBACK_LISTENER);
        }
        return viewerListener;
    }

    public EPubChapterNavigation getChapterNavigation() {
        if (chapterNavigation == null) {
            chapterNavigation = (EPubChapterNavigation) resourcePool.get(EPubInternalResourceKey.CHAPTER_NAVIGATION);
        }
        return chapterNavigation;
    }

    @Override
    public int nextPage() {
        return moveNext(this.transitionEnabled);
    }

    @Override
    public void onTransitionBegin(CustomPoint startPoint) {
        if (transitionEnabled) {
            transitionHandler.onMove(startPoint);
        }
    }

    /**
     * With transitions enabled, the release is forwarded and skipMoveCallback records whether the
     * direction changed. Without them, a right-to-left swipe calls moveNext(false) and a
     * left-to-right swipe calls movePrevious(false); any other direction does nothing.
     */
    @Override
    public void onTransitionMove(CustomPoint endPoint, int eventAction, int direction) {
        if (transitionEnabled) {
            transitionHandler.onRelease(endPoint, eventAction, direction);
            skipMoveCallback = transitionHandler.isDirectionChanged();
        } else {
            TransitionConstant.TransitionDirection trnDirection = transitionHandler.getDirectionAt(eventAction);
            if (trnDirection == TransitionConstant.TransitionDirection.FROMRIGHT_TOLEFT) {
                moveNext(false);
            } else if (trnDirection == TransitionConstant.TransitionDirection.FROMLEFT_TORIGHT) {
                movePrevious(false);
            }
        }
    }

    /**
     * Scroll viewers and non-continuous calls move at once; otherwise a right-to-left transition
     * starts and 1 is returned. On the immediate path, if the renderer has a next page, the
     * chapter navigation status is returned and the transition is finished only for a status of 0
     * or more. If not, the move is logged, the transition finished and the bridge stopped, and the
     * current page number plus one is returned (page 4 gives 5). Without a renderer the result is
     * -3.
     */
    @Override
    public int moveNext(boolean isContinuous) {

        EPubChapterNavigation cn = getChapterNavigation();

        boolean shouldUseImmediateChapterNavigation = isScrollViewer() || !isContinuous;

        if (shouldUseImmediateChapterNavigation) {
            if (renderer != null) {
                if (renderer.hasNextPage()) {
                    int status = cn.getNextChapter();
                    if (status >= 0) {
                        renderer.getWebView().finishTransition();
                    }
                    return status;
                }
                SPLogManager.logPageMove(viewerListener, SPLogType.PAGE_GENERAL_MOVE_START);
                renderer.getWebView().finishTransition();
                renderer.stopBridge();
                return renderer.getWebView().getPageData().getPageNo() + 1;
            }
            // renderer 없음
            return -3;
        }
        transitionHandler.startTransition(null, TransitionConstant.TransitionDirection.FROMRIGHT_TOLEFT);
        return 1;
    }

    @Override
    public boolean canStartTransition(CustomPoint touchPoint) {
        // Returns false without touching the transition handler when transitions are disabled.
        return transitionEnabled ? transitionHandler.startMenualTransition(touchPoint) : false;
    }

    @Override
    public void onCancel() {
    }

    /**
     * Mirrors moveNext, using hasPreviousPage and getPreviousChapter instead. It starts the bridge
     * rather than stopping it, returns the page number minus one (page 4 gives 3) and runs its
     * transition left to right.
     */
    @Override
    public int movePrevious(boolean isContinuous) {

        EPubChapterNavigation cn = getChapterNavigation();

        boolean shouldUseImmediateChapterNavigation = isScrollViewer() || !isContinuous;

        if (shouldUseImmediateChapterNavigation) {
            if (renderer != null) {
                if (renderer.hasPreviousPage()) {
                    int status = cn.getPreviousChapter();
                    if (status >= 0) {
                        renderer.getWebView().finishTransition();
                    }
                    return status;
                }
                SPLogManager.logPageMove(viewerListener, SPLogType.PAGE_GENERAL_MOVE_START);
                renderer.getWebView().finishTransition();
                renderer.startBridge();
                return renderer.getWebView().getPageData().getPageNo() - 1;
            }
            // renderer 없음
            return -3;
        }
        transitionHandler.startTransition(null, TransitionConstant.TransitionDirection.FROMLEFT_TORIGHT);
        return 1;
    }

    @Override
    public int previousPage() {
        return movePrevious(this.transitionEnabled);
    }

    @Override
    public void onPageChangedDefault(final int page, final int subPage, int targetIndex) {
        onPageChanged(page, subPage, targetIndex, false);
    }

    /**
     * Three cases apply in order. A pending direction-change flag is cleared and nothing is
     * reported. If no transition is running, the listener gets the page and the seekbar updates,
     * animated when requested. During a transition, the page is kept as pending and the transition
     * is asked to cancel. In every case, the web view's transition reset is posted to run later on
     * the handler's thread.
     */
    @Override
    public void onPageChanged(final int page, final int subPage, int targetIndex, boolean shouldAnimate) {

        if (skipMoveCallback) {
            skipMoveCallback = false;
        } else if (!transitionHandler.isTransitioning()) {
            EPubViewerListener activeViewerListener = getViewerListener();
            if (activeViewerListener != null) {
                activeViewerListener.onPageMoved(null, page, subPage);
                updateSeekbarPosition(targetIndex, activeViewerListener, shouldAnimate);
            }
        } else {
            pendingPage = page;
            pendingSubPage = subPage;
            pendingTargetIndex = targetIndex;
            transitionHandler.setCancelRequested();
        }

        handler.post(new Runnable() {
            @Override
            public void run() {
                EPubLogger.debug("WebView_d", "[page : " + page + ", " + subPage + "]");
                renderer.getWebView().resetTransition();
            }
        });
    }

    @Override
    public boolean isLastPage() {
        // Only the scroll viewer reads seekbarPercent here, and that value changes only through
        // updateSeekbarPosition.
        if (isScrollViewer()) {
            return seekbarPercent == 100;
        }
        return renderer.hasNextPage();
    }

    @Override
    public void onPageLoading(PageLoadingListener pageLoadingListener) {
    }

    /**
     * Reports the page saved by onPageChanged during a transition; passing true drops it without
     * notifying. The seekbar update on this path is never animated.
     */
    @Override
    public void flushPendingMove(boolean shouldSkipUpdate) {
        if (!shouldSkipUpdate) {
            EPubViewerListener activeViewerListener = getViewerListener();
            if (activeViewerListener != null) {
                activeViewerListener.onPageMoved(null, pendingPage, pendingSubPage);
                updateSeekbar(pendingTargetIndex, activeViewerListener);
            }
        }
    }

    @Override
    public boolean isFirstPage() {
        return renderer.hasPreviousPage();
    }

    /**
     * The flag starts false in the constructor and is changed only by callers through setMoving.
     */
    @Override
    public boolean isMoving() {
        return this.isMoving;
    }

    @Override
    public void setMoving(boolean isMoving) {
        this.isMoving = isMoving;
    }

    @Override
    public void reset() {
        // Resets only the transition handler; the moving flag and any pending page are left as
        // they are.
        transitionHandler.reset();
    }

    @Override
    public void setTransition(Transition transition) {
        // Passing null disables animation for nextPage, previousPage, swipes and
        // canStartTransition. The transition handler keeps whatever transition it last received.
        this.transitionEnabled = transition != null;
        if (this.transitionEnabled) {
            this.transitionHandler.setTransition(transition);
        }
    }

    @Override
    public int applyPageSetting(int targetIndex) {
        // Jumps the renderer straight to the target index with no transition or listener callback,
        // and always returns 0.
        renderer.goToPage(targetIndex);
        return 0;
    }

    // 앵커 이동은 지원하지 않음
    @Override
    public int moveToAnchor(String url) {
        throw new UnsupportedOperationException();
    }
}
