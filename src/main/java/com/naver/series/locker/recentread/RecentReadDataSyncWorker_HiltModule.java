/*
 * Registers the recent-read sync worker's assisted factory into the application-wide map of worker
 * factories. The map key is the worker's fully qualified class name, which is how a Hilt worker
 * factory finds it when WorkManager requests that class.
 */
package com.naver.series.locker.recentread;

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
    topLevelClass = RecentReadDataSyncWorker.class
)
public interface RecentReadDataSyncWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.series.locker.recentread.RecentReadDataSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      RecentReadDataSyncWorker_AssistedFactory factory);
}
