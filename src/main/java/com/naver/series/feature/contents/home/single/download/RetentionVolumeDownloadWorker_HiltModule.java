/*
 * Registers the worker's assisted factory in the singleton component's string-keyed map of worker
 * factories. A worker class name looked up at run time then resolves to
 * RetentionVolumeDownloadWorker_AssistedFactory.
 */
package com.naver.series.feature.contents.home.single.download;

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
    topLevelClass = RetentionVolumeDownloadWorker.class
)
public interface RetentionVolumeDownloadWorker_HiltModule {
  /**
   * The map key is the worker's fully qualified class name. It has to equal the name recorded for
   * the work request, or no factory is found for it.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.series.feature.contents.home.single.download.RetentionVolumeDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RetentionVolumeDownloadWorker_AssistedFactory factory);
}
