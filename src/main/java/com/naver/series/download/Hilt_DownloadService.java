package com.naver.series.download;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import m30.c_2;
import m30.e_2;

public abstract class Hilt_DownloadService extends LifecycleService implements c_2 {
  Hilt_DownloadService() {}

  @Override
  public final Object r0() {
    return S0().r0();
  }

  /**
   * Volatile plus the second null check in S0 make sure only one manager is ever created, even
   * across threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager S0() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private boolean injected = false;

  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a failed injection is never retried.
      injected = true;
      ((DownloadServiceEntryPoint) r0()).injectDownloadService((DownloadService) e_2.a(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate so fields are ready before lifecycle observers receive
    // ON_CREATE.
    inject();
    super.onCreate();
  }
}
