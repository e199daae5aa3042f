/*
 * Implements BundleDownloadWorker_AssistedFactory by forwarding each request to a
 * BundleDownloadWorker_Factory, which supplies the worker's injected dependencies.
 */
package com.naver.series.end.bundle;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class BundleDownloadWorker_AssistedFactory_Impl implements BundleDownloadWorker_AssistedFactory {
  private final BundleDownloadWorker_Factory delegateFactory;

  BundleDownloadWorker_AssistedFactory_Impl(BundleDownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  /**
   * Narrows the interface's ListenableWorker return type to BundleDownloadWorker. Both runtime
   * arguments pass through unchanged.
   */
  @Override
  public BundleDownloadWorker create(Context context, WorkerParameters workerParams) {
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<BundleDownloadWorker_AssistedFactory> create(
      BundleDownloadWorker_Factory delegateFactory) {
    // The returned Provider hands back this one adapter on every get().
    return InstanceFactory.create(new BundleDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
