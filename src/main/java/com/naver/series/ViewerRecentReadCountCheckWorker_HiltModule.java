/*
 * Adds the worker's assisted factory to a map keyed by the worker's fully qualified class name.
 * HiltWorkerFactory looks up that map by the class name WorkManager gives it.
 */
package com.naver.series;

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
    topLevelClass = ViewerRecentReadCountCheckWorker.class
)
public interface ViewerRecentReadCountCheckWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.series.ViewerRecentReadCountCheckWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(ViewerRecentReadCountCheckWorker_AssistedFactory factory);
}
