/*
 * Registers the worker's assisted factory in a Singleton-level map, keyed by the worker's fully
 * qualified class name and typed as a factory for any ListenableWorker subtype, so a lookup by
 * that name finds this factory.
 */
package com.naver.series.download;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@dagger.Module
@InstallIn({SingletonComponent.class})
@OriginatingElement(
    topLevelClass = SingleDownloadWorker.class
)
public interface SingleDownloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.series.download.SingleDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SingleDownloadWorker_AssistedFactory factory);
}
