/*
 * Base LifecycleService that lazily builds a ServiceComponentManager and, in onCreate, has its
 * component inject the DrmDownloadService subclass before the lifecycle base runs.
 */
package com.naver.series.common.download;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DrmDownloadService extends LifecycleService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check under the lock keeps two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onCreate() {
    // Injection comes before super.onCreate, so fields are set before the base class's onCreate
    // runs.
    injectIfNeeded();
    super.onCreate();
  }

  protected void injectIfNeeded() {
    // The flag is set before injecting, so a repeated call does nothing even if injection then
    // throws.
    if (!injected) {
      injected = true;
      ((DrmDownloadService_GeneratedInjector) generatedComponent()).injectDrmDownloadService(((DrmDownloadService) UnsafeCasts.unsafeCast(this)));
    }
  }
}
