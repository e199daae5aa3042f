/*
 * Adds the worker's assisted factory to the app-wide map of worker factories.
 */
package com.naver.series.common.ui.viewer;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.StringKey;

@OriginatingElement(topLevelClass = SavePendingReadRecordWorker.class)
@dagger.Module
@InstallIn({SingletonComponent.class})
public interface SavePendingReadRecordWorker_HiltModule {
  // The key is the worker's fully qualified class name, and the Hilt worker factory looks entries
  // up by the class name WorkManager requests. Renaming the worker therefore requires changing
  // this key.
  @Binds
  @IntoMap
  @StringKey("com.naver.series.common.ui.viewer.SavePendingReadRecordWorker")
  WorkerAssistedFactory<? extends ListenableWorker> bind(SavePendingReadRecordWorker_AssistedFactory factory);
}
