/*
 * Forwards lifecycle events of an observed owner to CookieOvenSettingViewModel: only ON_RESUME has
 * an effect, calling fetchSettings on the view model passed in at construction.
 */
package com.naver.series.oven;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class CookieOvenSettingViewModel_LifecycleAdapter implements GeneratedAdapter {
  final CookieOvenSettingViewModel viewModel;

  CookieOvenSettingViewModel_LifecycleAdapter(CookieOvenSettingViewModel viewModel) {
    this.viewModel = viewModel;
  }

  @Override
  public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onlyIfNotSeen,
      MethodCallsLogger logger) {
    final boolean hasLogger = logger != null;
    // Calls made with onlyIfNotSeen set return at once, so fetchSettings fires only on the regular
    // pass for each event.
    if (onlyIfNotSeen) {
      return;
    }
    if (event == Lifecycle.Event.ON_RESUME) {
      if (!hasLogger || logger.approveCall("fetchSettings", 1)) {
        viewModel.fetchSettings();
      }
    }
  }
}
