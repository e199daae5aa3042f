/*
 * Base BroadcastReceiver that, on each broadcast, injects its
 * DownloadNotificationBroadCastReceiver subclass once, using the component reached through the
 * receiving context.
 */
package com.naver.series.common.download.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;
import dagger.hilt.internal.UnsafeCasts;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_DownloadNotificationBroadCastReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object lock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    injectReceiver(context);
  }

  protected void injectReceiver(Context context) {
    // Double-checked lock on the volatile flag: the flag is set only after injection returns, so
    // if injection throws it is tried again on the next broadcast.
    if (!injected) {
      synchronized (lock) {
        if (!injected) {
          ((DownloadNotificationBroadCastReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectDownloadNotificationBroadCastReceiver(((DownloadNotificationBroadCastReceiver) UnsafeCasts.unsafeCast(this)));
          injected = true;
        }
      }
    }
  }
}
