/*
 * Dispatches lifecycle events to RecommendHomeViewModel. Only ON_DESTROY leads to a call, to
 * cleanAirsLog; every other event does nothing.
 */
package com.naver.series.recommend;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class RecommendHomeViewModel_LifecycleAdapter implements GeneratedAdapter {
    final RecommendHomeViewModel mReceiver;

    RecommendHomeViewModel_LifecycleAdapter(RecommendHomeViewModel receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored, since no ON_ANY handler is dispatched. When a logger is
        // present, approveCall returns false if cleanAirsLog was already called for this event,
        // which prevents a second call.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("cleanAirsLog", 1)) {
                mReceiver.cleanAirsLog();
            }
        }
    }
}
