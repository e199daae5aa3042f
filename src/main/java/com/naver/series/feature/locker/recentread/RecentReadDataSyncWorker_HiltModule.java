/*
 * Registers the worker's assisted factory in the SingletonComponent map of worker factories, keyed
 * by the worker's fully qualified class name.
 */
package com.naver.series.feature.locker.recentread;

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
    topLevelClass = RecentReadDataSyncWorker.class
)
public interface RecentReadDataSyncWorker_HiltModule {
  /**
   * The string key is the lookup key when Hilt's worker factory is asked for this worker by class
   * name, so it must equal RecentReadDataSyncWorker's name.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.series.feature.locker.recentread.RecentReadDataSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(RecentReadDataSyncWorker_AssistedFactory factory);
}
