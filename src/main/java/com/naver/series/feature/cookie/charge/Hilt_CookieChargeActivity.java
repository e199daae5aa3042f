/*
 * Adds CookieChargeActivity's own injection on top of the base activity's Hilt setup. It registers
 * a listener that runs inject once a context is available. It also overrides inject to call the
 * activity component's CookieChargeActivity entry point a single time.
 */
package com.naver.series.feature.cookie.charge;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_CookieChargeActivity extends CookieChargeBaseActivity {
  private boolean injected3 = false;

  Hilt_CookieChargeActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_CookieChargeActivity.this.inject();
      }
    });
  }

  @Override
  protected void inject() {
    // The base-class listener and this one both dispatch to this override, so the flag turns the
    // second call into a no-op.
    if (!injected3) {
      injected3 = true;
      ((CookieChargeActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCookieChargeActivity((CookieChargeActivity) UnsafeCasts.unsafeCast(this));
    }
  }
}
