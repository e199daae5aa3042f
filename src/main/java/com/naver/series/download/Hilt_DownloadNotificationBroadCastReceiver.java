/*
 * Base receiver that injects its dependencies on the first broadcast it receives: onReceive calls
 * injectIfNeeded, which fetches the receiver component from the context and hands it this
 * instance, so injected fields are set only after super.onReceive has run.
 */
package com.naver.series.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DownloadNotificationBroadCastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object lock = new Object();

  // Injects the receiver's dependencies once, guarded by double-checked locking.
  protected void injectIfNeeded(Context context) {
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((DownloadNotificationBroadCastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context))
              .injectDownloadNotificationBroadCastReceiver(UnsafeCasts.<DownloadNotificationBroadCastReceiver>unsafeCast(this));
          // Set only after the injector call returns, so a throwing call leaves the flag false and
          // the next broadcast tries again.
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    injectIfNeeded(context);
  }
}
