/*
 * Adds the worker's assisted factory to the singleton component's string-keyed map of worker
 * factories. The key is the worker's fully qualified class name, so a lookup by that name returns
 * the factory that builds RightContentsDataSyncWorker.
 */
package com.naver.series.feature.locker.rental.work;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@OriginatingElement(
    topLevelClass = RightContentsDataSyncWorker.class
)
@dagger.Module
@InstallIn(SingletonComponent.class)
public interface RightContentsDataSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.series.feature.locker.rental.work.RightContentsDataSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RightContentsDataSyncWorker_AssistedFactory factory);
}
