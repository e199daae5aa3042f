/*
 * Contributes the worker's assisted factory to a singleton-scoped map of worker factories. This
 * lets the worker factory, which looks entries up by class name, create ViewerScrapSyncWorker
 * instances.
 */
package com.naver.series.common;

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
    topLevelClass = ViewerScrapSyncWorker.class
)
public interface ViewerScrapSyncWorker_HiltModule {
  /**
   * The map key is the worker's fully qualified class name. Renaming or moving the class without
   * changing this key breaks the lookup.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.series.common.ViewerScrapSyncWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ViewerScrapSyncWorker_AssistedFactory factory);
}
