/*
 * Implements the assisted factory by passing the two run-time arguments to
 * SavePendingReadRecordWorker_Factory, which adds the injected dependencies.
 */
package com.naver.series.viewer.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
public final class SavePendingReadRecordWorker_AssistedFactory_Impl implements SavePendingReadRecordWorker_AssistedFactory {
  private final SavePendingReadRecordWorker_Factory delegateFactory;

  SavePendingReadRecordWorker_AssistedFactory_Impl(
      SavePendingReadRecordWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SavePendingReadRecordWorker create(Context context, WorkerParameters parameters) {
    // Each call yields a new worker, built by the delegate factory.
    return delegateFactory.get(context, parameters);
  }

  /**
   * Wraps one implementation in an InstanceFactory, so the graph hands out that same object every
   * time it is asked.
   */
  public static Provider<SavePendingReadRecordWorker_AssistedFactory> create(
      SavePendingReadRecordWorker_Factory delegateFactory) {
    return InstanceFactory.create(new SavePendingReadRecordWorker_AssistedFactory_Impl(delegateFactory));
  }
}
