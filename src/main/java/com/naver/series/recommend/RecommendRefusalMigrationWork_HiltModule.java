/*
 * Registers the worker's assisted factory in the singleton-scoped map of WorkerAssistedFactory
 * bindings, so that Hilt's worker factory can find it by the worker's class name.
 */
package com.naver.series.recommend;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@Module
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RecommendRefusalMigrationWork.class
)
public interface RecommendRefusalMigrationWork_HiltModule {
  /**
   * The string key must equal the worker's fully qualified class name, because Hilt's worker
   * factory looks the map up by the class name of the worker being requested.
   */
  @Binds
  @IntoMap
  @StringKey("com.naver.series.recommend.RecommendRefusalMigrationWork")
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      RecommendRefusalMigrationWork_AssistedFactory factory);
}
