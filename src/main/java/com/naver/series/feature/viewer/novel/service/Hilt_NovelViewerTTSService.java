/*
 * Hooks Hilt field injection into the creation of a MediaBrowserServiceCompat subclass. onCreate
 * runs injectIfNecessary before the superclass setup; that method fetches the component from a
 * lazily built ServiceComponentManager and has it inject this instance as a NovelViewerTTSService.
 */
package com.naver.series.feature.viewer.novel.service;

import androidx.media.MediaBrowserServiceCompat;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NovelViewerTTSService extends MediaBrowserServiceCompat implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager serviceComponentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * @return Generated component building manager.
   */
  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets later calls skip the lock, and the second
    // null check inside the lock keeps two racing threads from building two managers.
    if (serviceComponentManager == null) {
      synchronized (componentManagerLock) {
        if (serviceComponentManager == null) {
          serviceComponentManager = createServiceComponentManager();
        }
      }
    }
    return serviceComponentManager;
  }

  /**
   *  Creates a new "generated" component building manager.
   */
  protected ServiceComponentManager createServiceComponentManager() {
    return new ServiceComponentManager(this);
  }

  /**
   * Call injection on service creation. {@inheritDoc}
   */
  @Override
  public void onCreate() {
    injectIfNecessary();
    super.onCreate();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      // The flag is set before the injector runs, so any later call does nothing.
      injected = true;
      ((NovelViewerTTSService_GeneratedInjector) generatedComponent()).injectNovelViewerTTSService(UnsafeCasts.<NovelViewerTTSService>unsafeCast(this));
    }
  }
}
