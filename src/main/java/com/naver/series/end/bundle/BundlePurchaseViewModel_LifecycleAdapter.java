/*
 * Forwards lifecycle events to BundlePurchaseViewModel, fixed at construction: each ON_START calls
 * validateBundlePurchase, and every other event does nothing.
 */
package com.naver.series.end.bundle;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class BundlePurchaseViewModel_LifecycleAdapter implements GeneratedAdapter {
    final BundlePurchaseViewModel viewModel;

    BundlePurchaseViewModel_LifecycleAdapter(BundlePurchaseViewModel receiver) {
        this.viewModel = receiver;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Catch-all passes are ignored, so only the specific ON_START dispatch reaches the view
        // model.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger, the call runs only if approveCall accepts it; without one it always
            // runs.
            if (!hasLogger || logger.approveCall("validateBundlePurchase", 1)) {
                this.viewModel.validateBundlePurchase();
            }
        }
    }
}
