/*
 * Registers the retention worker's assisted factory as one entry in the singleton component's
 * string-keyed map of WorkerAssistedFactory bindings.
 */
package com.naver.series.end;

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
    topLevelClass = RetentionVolumeDownloadWorker.class
)
public interface RetentionVolumeDownloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.series.end.RetentionVolumeDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      RetentionVolumeDownloadWorker_AssistedFactory factory);
}
