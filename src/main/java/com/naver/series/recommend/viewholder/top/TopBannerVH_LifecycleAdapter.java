/*
 * Forwards Android lifecycle events to a TopBannerVH. ON_START starts its next scroll, ON_STOP
 * cancels it and ON_DESTROY runs its destroy step, and every other event is ignored. The adapter
 * holds the view holder it was constructed with and calls methods only on that object.
 */
package com.naver.series.recommend.viewholder.top;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

/**
 * Adapter for calling the methods with {@code @OnLifecycleEvent} within TopBannerVH class.
 */
public class TopBannerVH_LifecycleAdapter implements GeneratedAdapter {
    final TopBannerVH viewHolder;

    TopBannerVH_LifecycleAdapter(TopBannerVH viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // No method is mapped to the any-event pass, so that pass returns at once and only the
        // pass for the specific event does work.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // When a logger is present, approveCall can refuse a method already invoked for this
            // event, which stops duplicate calls. Without a logger the method always runs.
            if (!hasLogger || logger.approveCall("startNextScroll", 1)) {
                viewHolder.startNextScroll();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("cancelNextScroll", 1)) {
                viewHolder.cancelNextScroll();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("doOnDestroy", 1)) {
                viewHolder.doOnDestroy();
            }
            return;
        }
    }
}
