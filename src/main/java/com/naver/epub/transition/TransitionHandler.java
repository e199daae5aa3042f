/*
 * Drives a page-turn transition from touch input. startMenualTransition, startTransition and
 * onRelease pick a direction through TransitionUtility, move the navigation position first, then
 * hand the point to the Transition; onReadyResult and finish advance the state. State goes NONE →
 * READY_FOR_START → ON_MOVE, or into FINISH_WITH_CANCEL after a cancelled finish, and back to NONE
 * on the next onReadyResult. Once ON_MOVE, the Transition gets bitmaps picked by direction and
 * pre/post callbacks. These hide the page view before animating and show it afterwards, with locks
 * ordering the UI-thread work against the thread that runs the callbacks.
 */
package com.naver.epub.transition;

import android.graphics.Bitmap;
import android.util.Log;

import com.naver.epub.api.handler.PageMoveHandler;
import com.naver.epub.api.handler.PageNavigationHandler;
import com.naver.epub.api.handler.PageTransitionHandler;
import com.naver.epub.api.util.EPubLogger;
import com.naver.epub.render.elements.CustomPoint;
import com.naver.epub.transition.TransitionConstant.TransitionDirection;
import com.naver.epub.transition.TransitionConstant.TransitionMode;
import com.naver.epub.transition.TransitionConstant.TransitionState;
import com.naver.epub.transition.TransitionConstant.TransitionVerticality;
import com.naver.epub.transition.surfaceview.PageBitmapProvider;
import com.naver.epub.transition.surfaceview.Transition;
import com.naver.epub3.api.ResourceCleaner;
import com.naver.epub3.view.waiting.PageTransitionWaitingDecorator;

public class TransitionHandler implements ResourceCleaner {
    private static final String logTag = TransitionHandler.class.getName();
    /**
     * Direction of the current transition; it is null until a start and set back to null by
     * finish.
     */
    private TransitionDirection direction;
    /**
     * True when a release reversed the started direction. It is passed to flushPendingMove in the
     * post-job, and cleared by startMenualTransition and by the pre-job.
     */
    private boolean directionChanged;
    /**
     * Set by setCancelRequested and cleared whenever a transition starts.
     */
    private boolean cancelRequested;
    private PageNavigationHandler navigationHandler;
    private PageTransitionHandler pageTransitionHandler;
    private PageBitmapProviderGetter providerGetter;
    private TransitionState state;
    private Transition transition;
    private TransitionUtility utility;
    /**
     * The default decorator ignores every call, so the notify methods work before
     * setWaitingDecorator is called.
     */
    private PageTransitionWaitingDecorator waitingDecorator = new PageTransitionWaitingDecorator() {
        @Override
        public void disableCover() {
        }

        @Override
        public void hideCover() {
        }

        @Override
        public void showCover() {
        }
    };

    /**
     * Links itself both ways: the Transition gets this handler and the holder gets it as the curl
     * handler. Page handlers must still be set through setPageHandlers or setPageMoveHandler
     * before any start, since canStartTransition uses navigationHandler.
     */
    public TransitionHandler(PageBitmapProviderGetter providerGetter, TransitionHandlerHolder holder, Transition transition, TransitionUtility utility) {
        this.utility = utility;
        this.transition = transition;
        this.providerGetter = providerGetter;
        transition.setTransitionHandler(this);
        this.state = TransitionState.NONE;
        this.directionChanged = false;
        holder.setCurlHandler(this);
    }

    /**
     * These static accessors let the anonymous Runnables and the bitmap provider below reach this
     * handler's private state.
     */
    static boolean getDirectionChangedOf(TransitionHandler handler) {
        return handler.directionChanged;
    }

    static PageTransitionHandler getPageTransitionHandler(TransitionHandler handler) {
        return handler.pageTransitionHandler;
    }

    static PageBitmapProviderGetter getProviderGetter(TransitionHandler handler) {
        return handler.providerGetter;
    }

    static TransitionState getState(TransitionHandler handler) {
        return handler.state;
    }

    static Transition getTransition(TransitionHandler handler) {
        return handler.transition;
    }

    static void setDirectionChanged(TransitionHandler handler, boolean directionChanged) {
        handler.directionChanged = directionChanged;
    }

    static Bitmap fetchLeftBitmap(TransitionHandler handler) {
        return handler.pickLeftBitmap();
    }

    static Bitmap fetchRightBitmap(TransitionHandler handler) {
        return handler.pickRightBitmap();
    }

    static String getLogTag() {
        return logTag;
    }

    /**
     * The left side gets the foreground bitmap when direction is FROMLEFT_TORIGHT and the
     * background otherwise. pickRightBitmap mirrors this, so for either set direction the two
     * sides get different bitmaps.
     */
    private Bitmap pickLeftBitmap() {
        return this.direction == TransitionDirection.FROMLEFT_TORIGHT ? this.providerGetter.getBitmapProvider().getForegroundBitmap() : this.providerGetter.getBitmapProvider().getBackgroundBitmap();
    }

    private Bitmap pickRightBitmap() {
        return this.direction == TransitionDirection.FROMRIGHT_TOLEFT ? this.providerGetter.getBitmapProvider().getForegroundBitmap() : this.providerGetter.getBitmapProvider().getBackgroundBitmap();
    }

    // Moves the navigation position toward the requested direction; a manual curl stops at the first or last page.
    private boolean canStartTransition(TransitionDirection requestedDirection, TransitionMode mode) {
        boolean rejected = false;
        boolean canStart = false;
        switch (requestedDirection) {
            case FROMLEFT_TORIGHT:
                if (mode == TransitionMode.MENUAL && this.navigationHandler.isFirstPage())
                    return canStart;

                // Runs for every AUTO request and for a MENUAL one off the first page. A negative
                // result means the move failed, and no transition starts.
                canStart = this.navigationHandler.movePrevious(false) >= 0;
                break;

            case FROMRIGHT_TOLEFT:
                canStart = rejected;
                if (mode == TransitionMode.MENUAL) {
                    canStart = rejected;
                    if (this.navigationHandler.isLastPage())
                        return canStart;
                }

                // Same rule going forward: the move result alone decides, after the last-page
                // check for MENUAL.
                canStart = this.navigationHandler.moveNext(false) >= 0;
        }

        return canStart;
    }

    public void setCancelRequested() {
        this.cancelRequested = true;
    }

    /**
     * Returns to NONE and shows the page view again. Unlike finish(true), it does not undo the
     * navigation move.
     */
    public void reset() {
        this.transition.reset();
        this.state = TransitionState.NONE;
        this.providerGetter.getProviderView().show();
    }

    /**
     * Posts through the current provider view's runner; after clean this throws from
     * ClosedProviderGetter.
     */
    public void runOnUi(Runnable runnable) {
        this.providerGetter.getProviderView().getUiRunner().execute(runnable);
    }

    /**
     * Registers the pre and post jobs with the Transition, then blocks the caller until the
     * pre-job has posted the hide. It is called from onReadyResult while this handler's monitor is
     * held, so onRelease waits meanwhile. The pre-job then waits on viewLock until the hide side
     * signals. The post-job posts flushPendingMove with directionChanged, then shows the view
     * through showWithLock.
     */
    public void startCurlAnimation() {
        final UIRunner uiRunner = this.providerGetter.getProviderView().getUiRunner();
        final PrePostJobFinishLock viewLock = new PrePostJobFinishLock();
        final PrePostJobFinishLock startLock = new PrePostJobFinishLock();
        Runnable preJob = new Runnable() {
            @Override
            public void run() {
                uiRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        // State is rechecked on the UI thread because the posted task runs later.
                        // If the transition is no longer ready and moving, this task signals
                        // viewLock itself so the pre-job does not wait forever.
                        if (TransitionHandler.getTransition(TransitionHandler.this).isReady() && TransitionHandler.getState(TransitionHandler.this) == TransitionState.ON_MOVE) {
                            TransitionHandler.getProviderGetter(TransitionHandler.this).getProviderView().hideWithLock(viewLock);
                            TransitionHandler.setDirectionChanged(TransitionHandler.this, false);
                        } else {
                            viewLock.signalDone();
                        }

                    }
                });
                // Signalled before waiting on viewLock, so startCurlAnimation returns once the
                // hide is posted, not once it is done.
                startLock.signalDone();
                // Blocks the thread running the pre-job until viewLock is signalled, either
                // through hideWithLock's listener or by the fallback branch above.
                viewLock.awaitDone();
            }
        };
        Runnable postJob = new Runnable() {
            @Override
            public void run() {
                uiRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // flushPendingMove and showWithLock share one try, so if the flush
                            // throws, the exception is logged and the view is not shown.
                            TransitionHandler.getPageTransitionHandler(TransitionHandler.this).flushPendingMove(TransitionHandler.getDirectionChangedOf(TransitionHandler.this));
                            TransitionHandler.getProviderGetter(TransitionHandler.this).getProviderView().showWithLock(viewLock);
                        } catch (Exception e) {
                            Log.w(TransitionHandler.getLogTag(), e);
                        }
                    }
                });
            }
        };
        // The Transition keeps these callbacks and decides when to run them.
        this.transition.setCallbacks(preJob, postJob);
        // Returns only after the pre-job has started and posted the hide.
        startLock.awaitDone();
    }

    public void setWaitingDecorator(PageTransitionWaitingDecorator waitingDecorator) {
        this.waitingDecorator = waitingDecorator;
    }

    /**
     * navigationHandler is used for the page moves in canStartTransition and finish;
     * pageTransitionHandler only in the post-job.
     */
    public void setPageHandlers(PageTransitionHandler pageTransitionHandler, PageNavigationHandler navigationHandler) {
        this.navigationHandler = navigationHandler;
        this.pageTransitionHandler = pageTransitionHandler;
    }

    public void setPageMoveHandler(PageMoveHandler handler) {
        // One PageMoveHandler serves as both the transition and the navigation handler.
        this.setPageHandlers(handler, handler);
    }

    public void notifyWaitStart() {
        this.waitingDecorator.showCover();
    }

    public void notifyWaitEnd() {
        this.waitingDecorator.disableCover();
    }

    /**
     * Starts an AUTO transition, and only from NONE. A null point becomes the left edge at 62.5%
     * of the height; for example, height 800 gives (0, 500), which getVerticality reports as
     * LOWER.
     */
    public void startTransition(CustomPoint point, TransitionDirection newDirection) {
        if (this.state == TransitionState.NONE) {
            int height = this.providerGetter.getProviderView().getHeight();
            if (point == null) {
                point = new CustomPoint(0.0F, (float) height * 0.625F);
            }

            TransitionVerticality verticality = this.utility.getVerticality(point, height);
            // Always AUTO here, so canStartTransition skips the first/last page check and relies
            // on the move result alone.
            TransitionMode mode = TransitionMode.AUTO;
            if (this.canStartTransition(newDirection, mode)) {
                this.state = TransitionState.READY_FOR_START;
                this.cancelRequested = false;
                this.direction = newDirection;
                this.transition.start4(point, newDirection, verticality, mode);
            }
        }

    }

    /**
     * Relinks the new Transition to this handler; state and direction are kept as they are.
     */
    public void setTransition(Transition transition) {
        this.transition = transition;
        transition.setTransitionHandler(this);
    }

    public void notifyWaitCancel() {
        this.waitingDecorator.hideCover();
    }

    /**
     * Returns null when the distance is under the swipe threshold.
     */
    public TransitionDirection getDirectionAt(int distance) {
        return this.utility.getDirectionBySwipe(distance, this.providerGetter.getProviderView().getWidth());
    }

    public boolean isDirectionChanged() {
        return this.directionChanged;
    }

    public boolean isMoving() {
        return this.state == TransitionState.ON_MOVE;
    }

    /**
     * True in every state but NONE, including FINISH_WITH_CANCEL until onReadyResult or reset
     * clears it.
     */
    public boolean isTransitioning() {
        return this.state != TransitionState.NONE;
    }

    /**
     * A cancel sets FINISH_WITH_CANCEL, which stays until onReadyResult or reset; a normal finish
     * goes straight to NONE. direction is cleared either way.
     */
    public void finish(boolean cancelled) {
        if (cancelled) {
            this.state = TransitionState.FINISH_WITH_CANCEL;
            // Undo the page move made when the transition started.
            switch (this.direction) {
                case FROMLEFT_TORIGHT:
                    // Mirrors canStartTransition: FROMLEFT_TORIGHT had moved previous, so it now
                    // moves next, and FROMRIGHT_TOLEFT the reverse.
                    this.navigationHandler.moveNext(false);
                    break;
                case FROMRIGHT_TOLEFT:
                    this.navigationHandler.movePrevious(false);
            }
        } else {
            this.state = TransitionState.NONE;
        }

        this.direction = null;
    }

    /**
     * Handles the finger lift by state. READY_FOR_START lets the Transition run automatically,
     * ON_MOVE decides whether the turn keeps or reverses its direction, and NONE may start a swipe
     * transition. Other states ignore the release. It runs under the same monitor as
     * onReadyResult.
     */
    public void onRelease(CustomPoint point, int distance, int velocity) {
        int width = this.providerGetter.getProviderView().getWidth();
        EPubLogger.debug("Cancel_d", "[state : " + this.state + "]");
        synchronized (this) {
            if (this.state == TransitionState.READY_FOR_START)
                this.transition.startAuto();
            else if (this.state == TransitionState.ON_MOVE) {
                TransitionDirection releaseDirection;
                // A fling faster than 500 picks the direction by the half the point is in; for
                // example, width 1000 and x 300 give FROMRIGHT_TOLEFT. A slower release uses the
                // swipe distance, which gives null below the threshold.
                if (velocity > 500) {
                    releaseDirection = this.utility.getAutoDirection(point, width);
                } else {
                    releaseDirection = this.utility.getDirectionBySwipe(distance, width);
                }

                Transition currentTransition = this.transition;
                boolean changed;
                // Any mismatch, including a null release direction, counts as a reversal.
                // continueTransition is told of it, and the waiting cover is hidden.
                if (this.direction != releaseDirection) {
                    changed = true;
                } else {
                    changed = false;
                }

                this.directionChanged = changed;
                currentTransition.continueTransition(changed);
                if (this.directionChanged)
                    this.waitingDecorator.hideCover();
            } else if (this.state == TransitionState.NONE) {
                // A distance under the threshold gives null, and nothing starts.
                TransitionDirection swipeDirection = this.utility.getDirectionBySwipe(distance, width);
                if (swipeDirection != null)
                    this.startTransition(point, swipeDirection);
            }

        }
    }

    /**
     * Forwards drags in every state except NONE, including FINISH_WITH_CANCEL.
     */
    public void onMove(CustomPoint point) {
        if (this.state != TransitionState.NONE)
            this.transition.dragTo(point);

    }

    @Override
    public void clean() {
        this.providerGetter = new ClosedProviderGetter();
    }

    /**
     * Tries to start a curl from a touch in an edge zone. It returns false if the handler is busy,
     * the touch is in the middle zone, or the page move fails. directionChanged is cleared even
     * when nothing starts.
     */
    public boolean startMenualTransition(CustomPoint point) {
        this.directionChanged = false;
        if (this.state == TransitionState.NONE) {
            int width = this.providerGetter.getProviderView().getWidth();
            TransitionMode mode = this.utility.getTransitionMode(point, width);
            if (mode == TransitionMode.MENUAL) {
                int height = this.providerGetter.getProviderView().getHeight();
                // getMenualDirection throws for middle-zone points, so the MENUAL check above must
                // come first.
                TransitionDirection menualDirection = this.utility.getMenualDirection(point, width);
                TransitionVerticality verticality = this.utility.getVerticality(point, height);
                boolean started = this.canStartTransition(menualDirection, mode);
                if (started) {
                    this.state = TransitionState.READY_FOR_START;
                    this.cancelRequested = false;
                    this.direction = menualDirection;
                    this.transition.start4(point, menualDirection, verticality, mode);
                }

                return started;
            }
        }

        return false;
    }

    /**
     * In READY_FOR_START, a true result moves to ON_MOVE and installs a provider whose background
     * is the left bitmap and whose foreground is the right one, then sets up the animation. A
     * false result leaves the state in READY_FOR_START. In FINISH_WITH_CANCEL, the call completes
     * the cancel by returning to NONE and hiding the waiting cover.
     */
    public void onReadyResult(boolean ready) {
        synchronized (this) {
            if (this.state == TransitionState.READY_FOR_START) {
                if (ready) {
                    this.state = TransitionState.ON_MOVE;
                    this.transition.setBitmap(new PageBitmapProvider() {
                        @Override
                        public Bitmap getBackgroundBitmap() {
                            return TransitionHandler.fetchLeftBitmap(TransitionHandler.this);
                        }

                        @Override
                        public Bitmap getForegroundBitmap() {
                            return TransitionHandler.fetchRightBitmap(TransitionHandler.this);
                        }
                    });
                    this.startCurlAnimation();
                }
            } else if (this.state == TransitionState.FINISH_WITH_CANCEL) {
                this.state = TransitionState.NONE;
                this.notifyWaitCancel();
            }

        }
    }
}
