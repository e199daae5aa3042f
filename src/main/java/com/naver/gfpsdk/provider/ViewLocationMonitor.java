/*
 * Tracks how much of a view is visible on screen and reports impression, active-view and auto-play
 * events to optional listeners. start() registers layout and scroll observers that push items into
 * a BehaviorSubject, and throttleLast on the main thread collapses bursts of them into at most one
 * checkLocation() per 100 ms window. checkLocation() measures the subTargetView if one is set,
 * otherwise targetView, by clipping through its parent chain, and then runs the four checks. The
 * impression and active-view callbacks fire at most once between start() and stop(), because
 * stop() resets their flags and cancels any pending delayed active-view re-check on the supplied
 * Handler.
 */
package com.naver.gfpsdk.provider;

import android.graphics.Rect;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import com.naver.gfpsdk.GfpLogger;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

class ViewLocationMonitor {
    /**
     * onImpress1px fires once the measured view shows at least a 1x1 pixel area, and onImpress100p
     * fires once its full width and height are visible.
     */
    interface OnImpressListener {
        void onImpress1px();
        void onImpress100p();
    }

    /**
     * onEnterActiveZone is called on each change of in-zone state until onActiveView has fired,
     * and onActiveView fires after the zone has held for activeViewCheckTime.
     */
    interface OnActiveViewListener {
        void onEnterActiveZone(boolean isInZone);
        void onActiveView();
    }

    /**
     * Called only when the auto-play state changes, so the first call always reports true.
     */
    interface OnAutoPlayListener {
        void onEnterAutoPlayZone(boolean isInZone);
    }

    private static final String LOG_TAG = ViewLocationMonitor.class.getSimpleName();

    /**
     * Throttle window in milliseconds; the last event in each window triggers a single location
     * check.
     */
    private static final long ACTIVE_VIEW_CHECK_INTERVAL_TIME_MILLS = 100;

    View targetView;
    View subTargetView;
    Rect checkArea;
    /**
     * Guards against registering the scroll listener twice, since both start() and
     * onGlobalLayout() can add it.
     */
    boolean isScrollChangedListenerAdded;

    AtomicBoolean isStarted;
    Disposable locationCheckSubscription;
    /**
     * Carries change signals only; the emitted value is ignored by LocationCheckSubscriber.
     */
    BehaviorSubject<Object> locationCheckSubject;
    /**
     * Starts as false, so no out-of-zone callback is sent before the view has first entered the
     * zone.
     */
    boolean lastEnterAutoPlayLocationStatus;

    private Handler handler;

    OnImpressListener onImpressListener;
    boolean wasImpression1Called;
    boolean wasImpression100Called;

    OnActiveViewListener onActiveViewListener;
    AtomicBoolean wasEnterActiveViewLocation;
    private int activeViewRangePercent;
    /**
     * Delay in milliseconds between entering the active zone and the re-check that reports
     * onActiveView.
     */
    int activeViewCheckTime = 1000;
    Runnable pendingCheckActiveViewRunnable;
    boolean wasActiveViewCalled;

    OnAutoPlayListener onAutoPlayListener;
    private int autoPlayRangePercent;
    int cnt = 1;

    /**
     * Single dummy item pushed into locationCheckSubject; only its arrival matters.
     */
    enum Irrelevant { INSTANCE; }

    ViewLocationMonitor(View targetView, Handler handler) {
        this.targetView = targetView;
        this.handler = handler;
        isStarted = new AtomicBoolean(false);
        wasEnterActiveViewLocation = new AtomicBoolean(false);
        locationCheckSubject = BehaviorSubject.create();
    }

    void setActiveViewCheckTime(int activeViewCheckTime) {
        this.activeViewCheckTime = activeViewCheckTime;
    }

    /**
     * Calling start() again while started does nothing. The immediate checkLocation() reports the
     * current state without waiting for a layout or scroll event.
     */
    void start() {
        if (isStarted.get()) {
            return;
        }
        isStarted.set(true);
        checkLocation();
        if (!isScrollChangedListenerAdded) {
            isScrollChangedListenerAdded = true;
            targetView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
        }
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        locationCheckSubscription = locationCheckSubject
                .throttleLast(ACTIVE_VIEW_CHECK_INTERVAL_TIME_MILLS, TimeUnit.MILLISECONDS,
                        AndroidSchedulers.mainThread())
                .subscribeWith(new LocationCheckSubscriber());
    }

    /**
     * Resets every once-only flag, so a later start() can report impressions and the active view
     * again.
     */
    void stop() {
        if (!isStarted.get()) {
            return;
        }
        isStarted.set(false);
        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
        if (isScrollChangedListenerAdded) {
            targetView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
            isScrollChangedListenerAdded = false;
        }
        wasImpression1Called = false;
        wasImpression100Called = false;
        wasActiveViewCalled = false;
        wasEnterActiveViewLocation.set(false);
        lastEnterAutoPlayLocationStatus = false;
        if (pendingCheckActiveViewRunnable != null) {
            handler.removeCallbacks(pendingCheckActiveViewRunnable);
            pendingCheckActiveViewRunnable = null;
        }
        // Without this, throttled events could still reach checkLocation() after stopping, and
        // each start() creates a new subscription.
        locationCheckSubscription.dispose();
    }

    /**
     * Re-checking at once lets a listener attached after start() learn the current state without
     * waiting for a scroll.
     */
    void setOnImpressListener(OnImpressListener listener) {
        onImpressListener = listener;
        if (listener != null && isStarted.get()) {
            checkLocation();
        }
    }

    void setOnActiveViewListener(OnActiveViewListener listener, int activeViewRangePercent) {
        onActiveViewListener = listener;
        this.activeViewRangePercent = activeViewRangePercent;
        if (listener != null && isStarted.get()) {
            checkLocation();
        }
    }

    void setOnAutoPlayListener(OnAutoPlayListener listener, int autoPlayRangePercent) {
        onAutoPlayListener = listener;
        this.autoPlayRangePercent = autoPlayRangePercent;
        if (listener != null && isStarted.get()) {
            checkLocation();
        }
    }

    void setSubTargetView(View subTargetView) {
        this.subTargetView = subTargetView;
    }

    void setCheckArea(Rect checkArea) {
        this.checkArea = checkArea;
    }

    /**
     * Checks run in this order, so within one pass auto-play is reported before active-view and
     * the impression callbacks.
     */
    void checkLocation() {
        View impressView = targetView;
        Rect visibleRect = getLocalVisibleRect(impressView);
        if (subTargetView != null) {
            impressView = subTargetView;
            visibleRect = getLocalVisibleRect(impressView);
        }
        checkAutoPlayLocation(visibleRect);
        checkActiveViewLocation(visibleRect);
        checkImpress1pxLocation(visibleRect);
        checkImpress100pLocation(visibleRect);
    }

    /**
     * Edge-triggered: the listener hears only transitions, for example false to true on scrolling
     * in and true to false on scrolling out.
     */
    void checkAutoPlayLocation(final Rect visibleRect) {
        if (onAutoPlayListener == null) {
            return;
        }
        boolean isAutoPlay = isViewVisibleMoreThanPercentRange(visibleRect, autoPlayRangePercent);
        if (isAutoPlay != lastEnterAutoPlayLocationStatus) {
            GfpLogger.v(LOG_TAG, "onEnterAutoPlayZone() " + isAutoPlay);
            lastEnterAutoPlayLocationStatus = isAutoPlay;
            onAutoPlayListener.onEnterAutoPlayZone(isAutoPlay);
        }
    }

    void checkImpress1pxLocation(final Rect visibleRect) {
        if (onImpressListener == null) {
            return;
        }
        if (wasImpression1Called) {
            return;
        }
        if (isImpress1p(visibleRect)) {
            GfpLogger.d(LOG_TAG, "onImpress1px()");
            onImpressListener.onImpress1px();
            wasImpression1Called = true;
        }
    }

    void checkImpress100pLocation(final Rect visibleRect) {
        if (onImpressListener == null) {
            return;
        }
        if (wasImpression100Called) {
            return;
        }
        if (isViewVisibleMoreThanPercentRange(visibleRect, 100)) {
            GfpLogger.d(LOG_TAG, "onImpress100p()");
            onImpressListener.onImpress100p();
            wasImpression100Called = true;
        }
    }

    /**
     * Example: range 50 with a 200x100 view needs at least 100x50 visible. A 120x60 visible area
     * sets the flag and posts the delayed re-check, and leaving the zone before it runs cancels
     * it.
     */
    void checkActiveViewLocation(final Rect visibleRect) {
        ++cnt;
        if (onActiveViewListener == null) {
            return;
        }

        if (wasActiveViewCalled) {
            return;
        }

        boolean isInActiveZone = isViewVisibleMoreThanPercentRange(visibleRect, activeViewRangePercent);
        // Fires only when the in-zone state differs from the stored one, so repeated scroll events
        // inside the zone send no duplicate calls.
        if (isInActiveZone != wasEnterActiveViewLocation.get()) {
            onActiveViewListener.onEnterActiveZone(isInActiveZone);
        }

        if (!isInActiveZone) {
            wasEnterActiveViewLocation.set(false);
            if (pendingCheckActiveViewRunnable != null) {
                handler.removeCallbacks(pendingCheckActiveViewRunnable);
                pendingCheckActiveViewRunnable = null;
            }
            return;
        }

        // A re-check is already pending for this visit to the zone, so another is not posted.
        if (wasEnterActiveViewLocation.get()) {
            return;
        }

        wasEnterActiveViewLocation.set(true);
        // Re-check visibility after the delay before reporting the active view
        pendingCheckActiveViewRunnable = () -> {
            if (onActiveViewListener == null || !wasEnterActiveViewLocation.get()) {
                return;
            }
            wasEnterActiveViewLocation.set(false);
            pendingCheckActiveViewRunnable = null;
            final View targetView = getTargetView();
            final Rect visibleRect1 = getLocalVisibleRect(targetView);
            boolean isActiveView = isViewVisibleMoreThanPercentRange(visibleRect1, activeViewRangePercent);
            if (isActiveView) {
                GfpLogger.v(LOG_TAG, "trigger ActiveView event!");
                wasActiveViewCalled = true;
                onActiveViewListener.onActiveView();
            }
        };
        handler.postDelayed(pendingCheckActiveViewRunnable, activeViewCheckTime);
    }

    /**
     * Refused while started, because the observers are registered on the current view's
     * ViewTreeObserver and stop() removes them from that view.
     */
    void setTargetView(View targetView) {
        if (isStarted.get()) {
            GfpLogger.e(LOG_TAG, "To replace targetView, Monitor must be stopped.");
            return;
        }
        this.targetView = targetView;
    }

    View getTargetView() {
        View impressView = targetView;
        if (subTargetView != null) {
            impressView = subTargetView;
        }
        return impressView;
    }

    private class LocationCheckSubscriber extends DisposableObserver<Object> {
        @Override
        public void onNext(Object o) {
            checkLocation();
        }

        @Override
        public void onError(Throwable e) {
            GfpLogger.e(LOG_TAG, "adError: " + e.getMessage(), e);
        }

        @Override
        public void onComplete() {

        }
    }

    /**
     * Every layout pass signals a location check. It also adds the scroll listener again if it is
     * not registered.
     */
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (!isStarted.get()) {
                return;
            }
            locationCheckSubject.onNext(Irrelevant.INSTANCE);
            if (!isScrollChangedListenerAdded) {
                isScrollChangedListenerAdded = true;
                targetView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
            }
        }
    };

    ViewTreeObserver.OnScrollChangedListener onScrollChangedListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            if (!isStarted.get()) {
                return;
            }
            locationCheckSubject.onNext(Irrelevant.INSTANCE);
        }
    };

    /**
     * True when the rect is non-null with positive width and height. A null rect means the view is
     * hidden or fully clipped.
     */
    boolean isImpress1p(Rect visibleRect) {
        if (visibleRect != null
                && visibleRect.width() > 0
                && visibleRect.height() > 0) {
            return true;
        }
        return false;
    }

    /**
     * Thresholds are truncated to int. For example, 33 percent of a 101 px width gives 33.33, so
     * 33 px is needed. With percent 0 any non-null rect passes, and 100 needs the full measured
     * size.
     */
    boolean isViewVisibleMoreThanPercentRange(Rect visibleRect, int percent) {
        if (visibleRect == null) {
            return false;
        }
        View targetView = getTargetView();
        int minVisibleWidth = (int) (targetView.getWidth() * (percent / 100.f));
        int minVisibleHeight = (int) (targetView.getHeight() * (percent / 100.f));
        return visibleRect.width() >= minVisibleWidth && visibleRect.height() >= minVisibleHeight;
    }

    /**
     * Builds the ancestor chain root-first, then starts from checkArea or the root's bounds, both
     * in root coordinates. Moving down one level at a time, it clips the rect to each child's
     * bounds and shifts it into that child's coordinates. Example: a 1080x1920 root with a child
     * whose top is 1800 and height is 400 yields a rect of height 120. It returns null if the view
     * is not shown or is fully clipped.
     */
    Rect getLocalVisibleRect(View targetView) {
        View p = targetView;
        if (p == null || !p.isShown()) {
            return null;
        }
        List<View> childList = new ArrayList<>();
        childList.add(p);
        while (p.getParent() instanceof View) {
            childList.add(0, (View)p.getParent());
            p = (View)p.getParent();
        }
        View rootView = childList.get(0);
        Rect visibleRect;
        if (checkArea != null) {
            visibleRect = new Rect(checkArea);
        } else {
            visibleRect = new Rect(0, 0, rootView.getWidth(), rootView.getHeight());
        }

        Rect childVisibleRect = new Rect();
        Rect parentVisibleRect = new Rect();
        for (int i = 0; i < childList.size() - 1; i++) {
            // child
            p = childList.get(i + 1);
            childVisibleRect.left = p.getLeft();
            childVisibleRect.top = p.getTop();
            childVisibleRect.right = p.getRight();
            childVisibleRect.bottom = p.getBottom();
            if (!visibleRect.intersect(childVisibleRect)) {
                return null;
            }

            // Subtracts the child's offset and adds its scroll, so the rect ends up in the
            // coordinate space that the child's own children use for getLeft() and getTop().
            parentVisibleRect.left = visibleRect.left - childVisibleRect.left + p.getScrollX();
            parentVisibleRect.top = visibleRect.top - childVisibleRect.top + p.getScrollY();
            parentVisibleRect.right = parentVisibleRect.left + visibleRect.width();
            parentVisibleRect.bottom = parentVisibleRect.top + visibleRect.height();
            // A collapsed rect means nothing is visible; returning null here stops the loop from
            // passing an empty rect to deeper levels.
            if (parentVisibleRect.width() <= 0 || parentVisibleRect.height() <= 0) {
                return null;
            }

            visibleRect.set(parentVisibleRect);
        }

        return visibleRect;
    }

}
