/*
 * Adds the bundle download worker's assisted factory to the singleton component's map of
 * WorkerAssistedFactory entries.
 */
package com.naver.series.end.bundle;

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
    topLevelClass = BundleDownloadWorker.class
)
public interface BundleDownloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.series.end.bundle.BundleDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      BundleDownloadWorker_AssistedFactory factory);
}
