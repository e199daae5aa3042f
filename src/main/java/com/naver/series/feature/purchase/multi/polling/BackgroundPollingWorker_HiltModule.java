/*
 * Registers the worker's assisted factory in the singleton-level map of worker factories, keyed by
 * the worker's fully qualified class name.
 */
package com.naver.series.feature.purchase.multi.polling;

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
    topLevelClass = BackgroundPollingWorker.class
)
public interface BackgroundPollingWorker_HiltModule {
  /**
   * The string key has to equal the worker class name that WorkManager passes in when it asks for
   * a worker, otherwise no factory is found for it.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.series.feature.purchase.multi.polling.BackgroundPollingWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(BackgroundPollingWorker_AssistedFactory factory);
}
