/*
 * Relays lifecycle events to the view model: callMethods ignores catch-all dispatches and, on each
 * ON_RESUME, calls fetch once, gated by the logger when one is supplied.
 */
package com.naver.series.comment;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class VolumeCommentCountViewModel_LifecycleAdapter implements GeneratedAdapter {
  final VolumeCommentCountViewModel viewModel;

  VolumeCommentCountViewModel_LifecycleAdapter(VolumeCommentCountViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void callMethods(final LifecycleOwner owner, final Lifecycle.Event event, final boolean onAny,
      final MethodCallsLogger logger) {
    boolean hasLogger = logger != null;
    if (onAny) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      // With no logger fetch always runs; otherwise it runs only when the logger approves this
      // name and call type.
      if (!hasLogger || logger.approveCall("fetch", 1)) {
        viewModel.fetch();
      }
    }
  }
}
