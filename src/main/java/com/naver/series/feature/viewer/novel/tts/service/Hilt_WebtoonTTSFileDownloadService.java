/*
 * Hooks Hilt field injection into the creation of a LifecycleService. onCreate calls
 * injectIfNecessary, which gets the component through componentManager, casts it to
 * WebtoonTTSFileDownloadService_GeneratedInjector and passes this service in, all before
 * super.onCreate runs.
 */
package com.naver.series.feature.viewer.novel.tts.service;

import androidx.lifecycle.LifecycleService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebtoonTTSFileDownloadService extends LifecycleService implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager serviceComponentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Unlike the manager field, this is neither volatile nor locked; only injectIfNecessary reads
   * and writes it.
   */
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
    // Runs after injection, so code reached from the superclass's onCreate already sees the
    // injected fields.
    super.onCreate();
  }

  protected void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((WebtoonTTSFileDownloadService_GeneratedInjector) generatedComponent()).injectWebtoonTTSFileDownloadService(UnsafeCasts.<WebtoonTTSFileDownloadService>unsafeCast(this));
    }
  }
}
