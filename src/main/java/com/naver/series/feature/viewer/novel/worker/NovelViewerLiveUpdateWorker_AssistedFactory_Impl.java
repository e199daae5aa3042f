/*
 * Implements the live-update worker's assisted factory by passing each Context and
 * WorkerParameters pair to NovelViewerLiveUpdateWorker_Factory, which adds the injected
 * preference, API service and interceptor.
 */
package com.naver.series.feature.viewer.novel.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class NovelViewerLiveUpdateWorker_AssistedFactory_Impl implements NovelViewerLiveUpdateWorker_AssistedFactory {
  private final NovelViewerLiveUpdateWorker_Factory factory;

  NovelViewerLiveUpdateWorker_AssistedFactory_Impl(NovelViewerLiveUpdateWorker_Factory factory) {
    this.factory = factory;
  }

  @Override
  public NovelViewerLiveUpdateWorker create(Context context, WorkerParameters params) {
    return factory.get(context, params);
  }
}
