/*
 * Registers the live-update worker's assisted factory in the singleton component's map of worker
 * factories, so Hilt's worker factory can build that worker.
 */
package com.naver.series.viewer.update;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = NovelViewerLiveUpdateWorker.class
)
public interface NovelViewerLiveUpdateWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.series.viewer.update.NovelViewerLiveUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(NovelViewerLiveUpdateWorker_AssistedFactory factory);
}
