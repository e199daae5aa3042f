/*
 * Routes lifecycle events to EndViewPopupLifecycleOwner. ON_CREATE calls onViewerActivityCreate,
 * ON_DESTROY calls onActivityDestroy, and any other event does nothing. When a MethodCallsLogger
 * is passed, each method runs only if approveCall returns true for its name.
 */
package com.naver.series.viewer;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class EndViewPopupLifecycleOwner_LifecycleAdapter implements GeneratedAdapter {
  final EndViewPopupLifecycleOwner owner;

  EndViewPopupLifecycleOwner_LifecycleAdapter(EndViewPopupLifecycleOwner owner) {
    this.owner = owner;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny,
      MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    // No method here is bound to ON_ANY, so passes flagged onAny return at once.
    if (onAny)
      return;
    if (event == Lifecycle.Event.ON_CREATE) {
      if (!hasLogger || logger.approveCall("onViewerActivityCreate", 1)) {
        this.owner.onViewerActivityCreate();
      }
      return;
    }
    if (event == Lifecycle.Event.ON_DESTROY) {
      if (!hasLogger || logger.approveCall("onActivityDestroy", 1)) {
        this.owner.onActivityDestroy();
      }
      return;
    }
  }
}
