/*
 * Adapts RetentionVolumeDownloadWorker_Factory to the
 * RetentionVolumeDownloadWorker_AssistedFactory interface. A caller holding only a Context and
 * WorkerParameters gets a worker whose other dependencies come from the delegate's providers.
 */
package com.naver.series.end;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class RetentionVolumeDownloadWorker_AssistedFactory_Impl implements RetentionVolumeDownloadWorker_AssistedFactory {
  private final RetentionVolumeDownloadWorker_Factory delegateFactory;

  RetentionVolumeDownloadWorker_AssistedFactory_Impl(RetentionVolumeDownloadWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RetentionVolumeDownloadWorker create(Context context, WorkerParameters workerParams) {
    // Both runtime arguments pass through unchanged, and the delegate fetches the remaining
    // dependencies on each call.
    return delegateFactory.get(context, workerParams);
  }

  public static Provider<RetentionVolumeDownloadWorker_AssistedFactory> create(RetentionVolumeDownloadWorker_Factory delegateFactory) {
    // Wraps a single adapter in a Provider that returns that same adapter on every get().
    return InstanceFactory.create(new RetentionVolumeDownloadWorker_AssistedFactory_Impl(delegateFactory));
  }
}
