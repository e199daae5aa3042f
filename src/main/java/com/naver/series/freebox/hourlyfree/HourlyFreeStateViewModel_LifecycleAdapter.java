/*
 * Routes Android lifecycle events from an observed owner to HourlyFreeStateViewModel. ON_RESUME
 * calls updateState() and ON_PAUSE calls pauseTimer(); the onAny pass and every other event do
 * nothing.
 */
package com.naver.series.freebox.hourlyfree;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class HourlyFreeStateViewModel_LifecycleAdapter implements GeneratedAdapter {
    final HourlyFreeStateViewModel viewModel;

    HourlyFreeStateViewModel_LifecycleAdapter(HourlyFreeStateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
            MethodCallsLogger logger) {
        // With a null logger, each matching event always reaches the view model. Otherwise
        // approveCall, given the method name and 1, must approve the call first.
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            if (!hasLogger || logger.approveCall("updateState", 1)) {
                viewModel.updateState();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            if (!hasLogger || logger.approveCall("pauseTimer", 1)) {
                viewModel.pauseTimer();
            }
            return;
        }
    }
}
