/*
 * Forwards lifecycle events from an observed owner to HourlyFreeViewModel. It calls invalidate()
 * on each ON_RESUME and ignores every other event and the onAny pass.
 */
package com.naver.series.freebox.hourlyfree;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HourlyFreeViewModel_LifecycleAdapter implements GeneratedAdapter {
    final HourlyFreeViewModel viewModel;

    HourlyFreeViewModel_LifecycleAdapter(HourlyFreeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        // With no logger the call always goes through; otherwise approveCall, given the method
        // name and 1, must approve it first.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("invalidate", 1)) {
                viewModel.invalidate();
            }
            return;
        }
    }
}
