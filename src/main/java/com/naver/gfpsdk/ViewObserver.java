/*
 * Tracks how much of each registered view is visible and passes each measurement to condition
 * objects that decide when to notify a listener. observe() stores a fresh set of contexts for a
 * view, hooks a pre-draw listener on a root view's ViewTreeObserver, and posts a check to the main
 * thread. Each check measures every view into an ObserverEntry and hands it to that view's
 * contexts. Single-shot contexts that have fired are dropped, and polling repeats every 100 ms
 * while any view remains. When none remain, the pre-draw listener is removed. All shared state is
 * guarded by one lock.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.CallSuper;
import androidx.annotation.FloatRange;
import androidx.annotation.GuardedBy;
import androidx.annotation.IntRange;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.VisibleForTesting;

import com.naver.gfpsdk.GfpLogger;
import com.naver.gfpsdk.internal.util.CollectionUtils;
import com.naver.gfpsdk.internal.util.NumberUtils;
import com.naver.gfpsdk.internal.util.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

@Keep
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public final class ViewObserver {

    private static final String LOG_TAG = ViewObserver.class.getSimpleName();

    /**
     * Delay for checks triggered by a redraw or by a finished run; the first check requested by
     * observe() uses no delay.
     */
    private static final long INTERVAL_TIME_MILLIS = 100L;

    /**
     * Guards the view map, the tree-observer reference and scheduling, since public methods may be
     * called off the main thread while runs execute on it.
     */
    private final Object lock = new Object();

    /**
     * Runs before each frame; it only requests a delayed check, so rapid redraws collapse into at
     * most one pending run, and returning true lets the draw proceed.
     */
    @VisibleForTesting
    ViewTreeObserver.OnPreDrawListener onPreDrawListener = () -> {
        synchronized (lock) {
            scheduleViewObserver(true);
            return true;
        }
    };
    @VisibleForTesting
    WeakReference<ViewTreeObserver> weakViewTreeObserver = new WeakReference<>(null);
    /**
     * Weak keys let discarded views drop out without unobserve(); each view maps to the set from
     * its latest observe() call, not a merge of calls.
     */
    @VisibleForTesting
    final WeakHashMap<View, Set<ObserverContext>> weakTargetViews = new WeakHashMap<>();
    /**
     * True while a run is posted, so scheduleViewObserver() never queues a second copy.
     */
    @VisibleForTesting
    AtomicBoolean isScheduled = new AtomicBoolean(false);
    @VisibleForTesting
    final Handler handler = new Handler(Looper.getMainLooper());
    @VisibleForTesting
    final Runnable observerRunnable = new ObserverRunnable();

    @VisibleForTesting
    class ObserverRunnable implements Runnable {

        @Override
        public void run() {
            synchronized (lock) {
                // Cleared first so scheduling requests made during this run, including the
                // reschedule at the end, can post again.
                isScheduled.set(false);

                // With nothing left to observe, the listener is detached and no reschedule
                // happens, which ends the polling loop.
                if (CollectionUtils.isEmpty(weakTargetViews)) {
                    unsetViewTreeObserver();
                    return;
                }

                // Iterates a copy so removals from the live map inside the loop are allowed; the
                // copy also holds the views strongly for the duration of the run.
                Iterator<Map.Entry<View, Set<ObserverContext>>> iter =
                        new LinkedHashMap<>(weakTargetViews).entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry<View, Set<ObserverContext>> next = iter.next();

                    View targetView = next.getKey();
                    Set<ObserverContext> observerContextList = next.getValue();
                    // The lock is reentrant, so a listener fired earlier in this pass may have
                    // called observe() or unobserve(); entries whose set was replaced or removed
                    // are skipped.
                    if (weakTargetViews.get(targetView) != observerContextList) {
                        continue;
                    }

                    // One measurement per view, shared by all of its contexts.
                    ObserverEntry observerEntry = getObserverEntry(targetView);

                    Iterator<ObserverContext> innerIter = observerContextList.iterator();
                    while (innerIter.hasNext()) {
                        ObserverContext targetObserverContext = innerIter.next();
                        // A single-shot context that fires during this pass stays in the set until
                        // the next pass removes it.
                        if (targetObserverContext.isFired() && !targetObserverContext.isAllowMultiple()) {
                            innerIter.remove();
                        } else {
                            targetObserverContext.check(observerEntry);
                        }
                    }

                    // Removes the view only if its set is still the one just processed, so a set
                    // installed by a listener is not lost.
                    if (CollectionUtils.isEmpty(observerContextList)
                            && weakTargetViews.get(targetView) == observerContextList) {
                        weakTargetViews.remove(targetView);
                    }
                }

                // Polling continues even without redraws, which lets time-based impression
                // contexts keep accumulating duration.
                if (CollectionUtils.isNotEmpty(weakTargetViews)) {
                    scheduleViewObserver(true);
                }
            }
        }
    }

    @Keep
    public interface ObserverContextListener {

        void onFulfilled(@NonNull ObserverEntry oldEntry, @NonNull ObserverEntry currEntry);
    }

    /**
     * isScheduled is reset along with removing the pending callback so a later observe() can
     * schedule again.
     */
    public void disconnect() {
        synchronized (lock) {
            weakTargetViews.clear();
            unsetViewTreeObserver();
            isScheduled.set(false);
            handler.removeCallbacks(observerRunnable);
        }
    }

    @GuardedBy("lock")
    @NonNull
    @VisibleForTesting
    ObserverEntry getObserverEntry(View targetView) {
        Rect intersectingRect = null;
        boolean isAttached = false;
        boolean isIntersecting = false;
        double intersectingRatio = 0.0;
        int intersectingPx = 0;

        if (isAttached(targetView)) {
            isAttached = true;
            // The size check keeps the ratio division away from a zero total.
            if (targetView.getWidth() > 0 && targetView.getHeight() > 0) {
                Rect globalVisibleRect = new Rect();
                // getGlobalVisibleRect returns false when the view is fully clipped, leaving it
                // attached but not intersecting.
                if (targetView.getGlobalVisibleRect(globalVisibleRect)) {
                    intersectingRect = globalVisibleRect;
                    intersectingPx = intersectingRect.width() * intersectingRect.height();
                    int totalViewPx = targetView.getWidth() * targetView.getHeight();
                    intersectingRatio = (double) intersectingPx / totalViewPx;
                    isIntersecting = intersectingPx > 0;
                }
            }
        }

        return new ObserverEntry(intersectingRect, Math.max(0.0, intersectingRatio), Math.max(0, intersectingPx),
                isIntersecting, isAttached);
    }

    @VisibleForTesting
    boolean isAttached(View targetView) {
        // isShown also requires every ancestor to be visible.
        return targetView != null && targetView.isAttachedToWindow() && targetView.isShown();
    }

    /**
     * Contexts that already fired and are single-shot are ignored; the rest are reset. If none
     * qualify, any earlier registration for the view is kept unchanged.
     */
    public void observe(@NonNull View targetView, @NonNull ObserverContext... observerContexts) {
        synchronized (lock) {
            Set<ObserverContext> observeContextSet = new LinkedHashSet<>();
            for (ObserverContext observerContext : observerContexts) {
                if (!observerContext.isFired() || observerContext.isAllowMultiple()) {
                    observerContext.reset();
                    observeContextSet.add(observerContext);
                }
            }

            if (CollectionUtils.isNotEmpty(observeContextSet)) {
                setViewTreeObserver(targetView.getContext(), targetView);
                weakTargetViews.put(targetView, observeContextSet);
                scheduleViewObserver(false);
            }
        }
    }

    @GuardedBy("lock")
    @VisibleForTesting
    void scheduleViewObserver(boolean delayScheduled) {
        // Only the caller that flips the flag posts; others do nothing until the run clears it.
        if (isScheduled.getAndSet(true) == false) {
            handler.postDelayed(observerRunnable, delayScheduled ? INTERVAL_TIME_MILLIS : 0L);
        }
    }

    @GuardedBy("lock")
    @VisibleForTesting
    void setViewTreeObserver(@Nullable Context context, @Nullable View targetView) {
        // A single tree observer serves all views, so a live one from an earlier call is kept even
        // if the new view sits elsewhere.
        ViewTreeObserver oldViewTreeObserver = weakViewTreeObserver.get();
        if (oldViewTreeObserver != null && oldViewTreeObserver.isAlive()) {
            return;
        }

        View rootView = ViewUtils.getTopmostView(context, targetView);
        if (rootView == null) {
            GfpLogger.w(LOG_TAG, "Cannot set IntersectionObserver due to no available root view");
            return;
        }

        ViewTreeObserver newViewTreeObserver = rootView.getViewTreeObserver();
        // A dead observer cannot take listeners; checks then come only from observe() and the
        // runnable's own rescheduling.
        if (!newViewTreeObserver.isAlive()) {
            GfpLogger.w(LOG_TAG, "IntersectionObserver was unable to track views because the root view tree observer was not alive");
            return;
        }

        weakViewTreeObserver = new WeakReference<>(newViewTreeObserver);
        newViewTreeObserver.addOnPreDrawListener(onPreDrawListener);
    }

    /**
     * The pre-draw listener stays until the next run finds the map empty.
     */
    public void unobserve(@NonNull View targetView) {
        synchronized (lock) {
            weakTargetViews.remove(targetView);
        }
    }

    @VisibleForTesting
    void unsetViewTreeObserver() {
        ViewTreeObserver viewTreeObserver = weakViewTreeObserver.get();
        if (viewTreeObserver != null && viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(onPreDrawListener);
        }
        // Cleared even when the observer was dead, so the next setViewTreeObserver() attaches
        // afresh.
        weakViewTreeObserver.clear();
    }

    @Keep
    public static class ObserverEntry {

        private final Rect intersectingRect;
        private final double intersectingRatio;
        private final int intersectingPx;
        private final boolean isIntersecting;

        private final boolean isAttached;

        public ObserverEntry(@Nullable Rect intersectingRect, double intersectingRatio, int intersectingPx, boolean isIntersecting, boolean isAttached) {
            this.intersectingRect = intersectingRect;
            this.intersectingRatio = intersectingRatio;
            this.intersectingPx = intersectingPx;
            this.isIntersecting = isIntersecting;
            this.isAttached = isAttached;
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof ObserverEntry) {
                ObserverEntry other = (ObserverEntry) o;
                // The ratio is compared through NumberUtils.equalsDouble rather than with ==.
                return Objects.equals(intersectingRect, other.intersectingRect)
                        && NumberUtils.equalsDouble(intersectingRatio, other.intersectingRatio)
                        && intersectingPx == other.intersectingPx
                        && isIntersecting == other.isIntersecting
                        && isAttached == other.isAttached;
            } else {
                return false;
            }
        }

        @Override
        public int hashCode() {
            int result = intersectingRect != null ? intersectingRect.hashCode() : 0;
            result = 31 * result + Double.valueOf(intersectingRatio).hashCode();
            result = 31 * result + intersectingPx;
            result = 31 * result + (isIntersecting ? 1 : 0);
            result = 31 * result + (isAttached ? 1 : 0);
            return result;
        }

        public int getIntersectingPx() {
            return intersectingPx;
        }

        public double getIntersectingRatio() {
            return intersectingRatio;
        }

        /**
         * Example: a ratio of 0.5 gives 50.0.
         */
        public double getIntersectingRatioBy100P() {
            return intersectingRatio * 100;
        }

        @Nullable
        public Rect getIntersectingRect() {
            return intersectingRect;
        }

        public boolean isAttached() {
            return isAttached;
        }

        public boolean isIntersecting() {
            return isIntersecting;
        }
    }

    @Keep
    public static abstract class ObserverContext {

        protected final boolean allowMultiple;
        protected final ObserverContextListener observerContextListener;

        protected boolean isFired;
        protected long previousTimeMillis;
        protected ObserverEntry oldObserverEntry;

        protected ObserverContext(boolean allowMultiple, @NonNull ObserverContextListener observerContextListener) {
            this.allowMultiple = allowMultiple;
            this.observerContextListener = observerContextListener;

            isFired = false;
            // Long.MIN_VALUE marks that no earlier check time exists.
            previousTimeMillis = Long.MIN_VALUE;
            oldObserverEntry = new ObserverEntry(null, 0.0, 0, false, false);
        }

        private void check(@NonNull ObserverEntry currObserverEntry) {
            doCheck(currObserverEntry);
            // Updated after doCheck() so fire() still sees the prior entry as old.
            oldObserverEntry = currObserverEntry;
        }

        protected abstract void doCheck(@NonNull ObserverEntry currObserverEntry);

        protected void fire(@NonNull ObserverEntry currObserverEntry) {
            isFired = true;
            observerContextListener.onFulfilled(oldObserverEntry, currObserverEntry);
        }

        public boolean isAllowMultiple() {
            return allowMultiple;
        }

        public boolean isFired() {
            return isFired;
        }

        @CallSuper
        protected void reset() {
            previousTimeMillis = Long.MIN_VALUE;
            oldObserverEntry = new ObserverEntry(null, 0.0, 0, false, false);
        }
    }

    public static final class AttachObserverContext extends ObserverContext {

        public AttachObserverContext(@NonNull ObserverContextListener observerContextListener) {
            super(false, observerContextListener);
        }

        @Override
        protected void doCheck(@NonNull ObserverEntry currObserverEntry) {
            // Fires on the first pass where the view is attached and shown.
            if (currObserverEntry.isAttached()) {
                fire(currObserverEntry);
            }
        }
    }

    public static final class ImpressionObserverContext extends ObserverContext {

        @VisibleForTesting
        boolean wasVisible;
        @VisibleForTesting
        long accumulatedMillis;

        private final double ratioThreshold;
        private final int pxThreshold;
        private final long minDurationMillis;

        public ImpressionObserverContext(
                @FloatRange(from = 0.00000, to = 1.00000) double ratioThreshold,
                @IntRange(from = 0) long minDurationMillis,
                @NonNull ObserverContextListener impressionObserverContextListener) {
            super(false, impressionObserverContextListener);
            this.ratioThreshold = ratioThreshold;
            this.pxThreshold = Integer.MIN_VALUE;
            this.minDurationMillis = minDurationMillis;

            accumulatedMillis = 0;
            wasVisible = false;
        }

        public ImpressionObserverContext(
                @IntRange(from = 1) int pxThreshold,
                @IntRange(from = 0) long minDurationMillis,
                @NonNull ObserverContextListener impressionObserverContextListener) {
            super(false, impressionObserverContextListener);
            // In pixel mode doCheck() branches on pxThreshold, so this ratio value is never
            // compared; accumulatedMillis and wasVisible keep their default zero and false.
            this.ratioThreshold = Double.MIN_VALUE;
            this.pxThreshold = pxThreshold;
            this.minDurationMillis = minDurationMillis;
        }

        @Override
        protected void doCheck(@NonNull ObserverEntry currObserverEntry) {
            long currTimeMillis = SystemClock.uptimeMillis();
            // Integer.MIN_VALUE marks a ratio-based threshold; otherwise a pixel-based one is used
            boolean isVisible = (pxThreshold == Integer.MIN_VALUE)
                    ? currObserverEntry.getIntersectingRatio() >= ratioThreshold
                    : currObserverEntry.getIntersectingPx() >= pxThreshold;

            // Example with minDurationMillis 1000: the first visible check at t=0 only records
            // wasVisible and the time; checks every 100 ms then add up until t=1000 reaches 1000
            // and fires. Any check below the threshold resets the total; with a minimum of 0 the
            // first visible check fires.
            if ((wasVisible || minDurationMillis == 0) && isVisible) {
                // The first check after a reset has no earlier time to measure from.
                if (previousTimeMillis != Long.MIN_VALUE) {
                    accumulatedMillis += currTimeMillis - previousTimeMillis;
                }
                if (accumulatedMillis >= minDurationMillis) {
                    fire(currObserverEntry);
                }
            } else {
                accumulatedMillis = 0L;
            }
            previousTimeMillis = currTimeMillis;
            wasVisible = isVisible;
        }

        @Override
        protected void reset() {
            super.reset();
            accumulatedMillis = 0;
            wasVisible = false;
        }
    }

    @Keep
    public static final class ExposureChangeObserverContext extends ObserverContext {

        public ExposureChangeObserverContext(@NonNull ObserverContextListener observerContextListener) {
            // Multiple firing keeps this context in the set after it fires and lets observe()
            // re-register it.
            super(true, observerContextListener);
        }

        @Override
        protected void doCheck(@NonNull ObserverEntry currObserverEntry) {
            // The first check compares against the zeroed baseline, so a view that is already
            // attached fires at once, while a detached one matches the baseline and does not.
            if (!currObserverEntry.equals(oldObserverEntry)) {
                fire(currObserverEntry);
            }
        }
    }
}
