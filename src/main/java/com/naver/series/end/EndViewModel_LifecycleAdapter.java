/*
 * Forwards lifecycle events from the observed owner to one view model: ON_RESUME runs
 * refreshPromotion, ON_DESTROY runs cleanAirsLog, and every other event is ignored.
 */
package com.naver.series.end;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class EndViewModel_LifecycleAdapter implements GeneratedAdapter {
  final EndViewModel viewModel;

  EndViewModel_LifecycleAdapter(EndViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // The onAny pass returns at once, since neither forwarded method is bound to ON_ANY.
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // Without a logger the call always runs; with one, it runs only if the logger approves this
      // method name.
      if (!hasLogger || logger.approveCall("refreshPromotion", 1)) {
        viewModel.refreshPromotion();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("cleanAirsLog", 1)) {
        viewModel.cleanAirsLog();
      }
      return;
    }
  }
}
