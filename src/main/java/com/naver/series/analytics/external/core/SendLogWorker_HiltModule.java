/*
 * Registers the assisted factory for SendLogWorker in the singleton component's map of worker
 * factories, keyed by the worker's fully qualified class name.
 */
package com.naver.series.analytics.external.core;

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
@OriginatingElement(topLevelClass = SendLogWorker.class)
public interface SendLogWorker_HiltModule {
  @Binds
  @IntoMap
  @StringKey("com.naver.series.analytics.external.core.SendLogWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SendLogWorker_AssistedFactory factory);
}
