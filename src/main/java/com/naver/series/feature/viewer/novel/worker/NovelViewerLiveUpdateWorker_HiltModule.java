/*
 * Adds the live-update worker's assisted factory to the application-level component's worker
 * factory map, keyed by the worker's fully qualified class name. This lets the Hilt worker factory
 * build the worker when WorkManager requests that class.
 */
package com.naver.series.feature.viewer.novel.worker;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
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
  @StringKey("com.naver.series.feature.viewer.novel.worker.NovelViewerLiveUpdateWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(NovelViewerLiveUpdateWorker_AssistedFactory factory);
}
