/*
 * Registers the worker's assisted factory in a string-keyed map of worker factories inside the
 * singleton component. Hilt's worker factory looks up a worker's factory in this map by the
 * worker's class name.
 */
package com.naver.series.feature.contents.home.bundle;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ContentsHomeBundleDownloadWorker.class
)
public interface ContentsHomeBundleDownloadWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.series.feature.contents.home.bundle.ContentsHomeBundleDownloadWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ContentsHomeBundleDownloadWorker_AssistedFactory factory);
}
