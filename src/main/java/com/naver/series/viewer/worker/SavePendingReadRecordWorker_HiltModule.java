/*
 * Registers the worker's assisted factory in a singleton-wide map, keyed by the worker's fully
 * qualified class name.
 */
package com.naver.series.viewer.worker;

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
    topLevelClass = SavePendingReadRecordWorker.class
)
public interface SavePendingReadRecordWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.series.viewer.worker.SavePendingReadRecordWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      SavePendingReadRecordWorker_AssistedFactory factory);
}
