/*
 * Creates BackgroundPollingWorker by combining the runtime Context and WorkerParameters with a
 * BackgroundPollingManager taken from an injected Provider. The assisted factory implementation
 * calls createWorker, and newInstance holds the single constructor call.
 */
package com.naver.series.feature.purchase.multi.polling;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BackgroundPollingWorker_Factory {
  private Provider<BackgroundPollingManager> managerProvider;

  public BackgroundPollingWorker_Factory(Provider<BackgroundPollingManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  public static BackgroundPollingWorker_Factory create(
      Provider<BackgroundPollingManager> managerProvider) {
    return new BackgroundPollingWorker_Factory(managerProvider);
  }

  public BackgroundPollingWorker createWorker(Context appContext, WorkerParameters workerParams) {
    // The manager provider is read again for every worker, so each worker gets whatever instance
    // the provider returns at that moment, whether new or shared.
    return newInstance(appContext, workerParams, managerProvider.get());
  }

  public static BackgroundPollingWorker newInstance(Context appContext,
      WorkerParameters workerParams, BackgroundPollingManager manager) {
    return new BackgroundPollingWorker(appContext, workerParams, manager);
  }
}
