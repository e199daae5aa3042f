/*
 * Implements the assisted worker factory by delegating to ViewerScrapSyncWorker_Factory. The
 * runtime context and worker parameters are passed straight through, while that delegate supplies
 * the injected dependencies.
 */
package com.naver.series.common;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewerScrapSyncWorker_AssistedFactory_Impl implements ViewerScrapSyncWorker_AssistedFactory {
  private final ViewerScrapSyncWorker_Factory delegateFactory;

  ViewerScrapSyncWorker_AssistedFactory_Impl(ViewerScrapSyncWorker_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public ViewerScrapSyncWorker create(final Context context, final WorkerParameters parameters) {
    // The delegate merges the two runtime arguments with its injected providers and builds a fresh
    // worker.
    return delegateFactory.get(context, parameters);
  }

  // The implementation is wrapped in an InstanceFactory, so every get on the returned provider
  // hands back this same single instance.
  public static Provider<ViewerScrapSyncWorker_AssistedFactory> create(
      ViewerScrapSyncWorker_Factory delegateFactory) {
    return InstanceFactory.create(new ViewerScrapSyncWorker_AssistedFactory_Impl(delegateFactory));
  }
}
