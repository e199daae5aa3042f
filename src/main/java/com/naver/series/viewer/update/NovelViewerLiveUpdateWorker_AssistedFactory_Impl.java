/*
 * Implements the live-update worker's assisted factory by forwarding every create call to the held
 * worker factory, which combines WorkManager's runtime arguments with injected dependencies.
 */
package com.naver.series.viewer.update;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NovelViewerLiveUpdateWorker_AssistedFactory_Impl implements NovelViewerLiveUpdateWorker_AssistedFactory {
  private final NovelViewerLiveUpdateWorker_Factory workerFactory;

  NovelViewerLiveUpdateWorker_AssistedFactory_Impl(
      NovelViewerLiveUpdateWorker_Factory workerFactory) {
    this.workerFactory = workerFactory;
  }

  @Override
  public NovelViewerLiveUpdateWorker create(Context context, WorkerParameters params) {
    return workerFactory.get(context, params);
  }

  public static Provider<NovelViewerLiveUpdateWorker_AssistedFactory> create(
      NovelViewerLiveUpdateWorker_Factory workerFactory) {
    // Wraps a single instance, so every get on the returned Provider hands back this same
    // forwarding object rather than a new one.
    return InstanceFactory.create(new NovelViewerLiveUpdateWorker_AssistedFactory_Impl(workerFactory));
  }
}
