/*
 * Base service that injects itself in onCreate; the component comes from a lazily built
 * ServiceComponentManager, and generatedComponent exposes it to other code.
 */
package com.naver.series.download;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DownloadService extends LifecycleService implements GeneratedComponentManagerHolder {
  Hilt_DownloadService() {}

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Volatile plus the second null check in componentManager make sure only one manager is ever created, even
   * across threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Override point for the manager; componentManager calls it at most once per instance.
   */
  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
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
      // The flag is raised before the injector call, so later calls skip injection even if this
      // one throws.
      injected = true;
      ((DownloadService_GeneratedInjector) generatedComponent()).injectDownloadService(UnsafeCasts.<DownloadService>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    // Injection precedes super.onCreate so fields are ready before the lifecycle callbacks that
    // super.onCreate dispatches.
    inject();
    super.onCreate();
  }
}
