/*
 * Builds RightContentsDataSyncWorker by combining the runtime Context and WorkerParameters passed
 * to createWorker with a SyncRightContentsUseCase taken from the stored provider at that moment.
 */
package com.naver.series.feature.locker.rental.work;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.domain.locker.rental.SyncRightContentsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RightContentsDataSyncWorker_Factory {
  private Provider<SyncRightContentsUseCase> syncUseCaseProvider;

  public RightContentsDataSyncWorker_Factory(
      Provider<SyncRightContentsUseCase> syncUseCaseProvider) {
    this.syncUseCaseProvider = syncUseCaseProvider;
  }

  public RightContentsDataSyncWorker createWorker(Context context, WorkerParameters workerParameters) {
    // The use case is fetched each time a worker is created, not when the factory is constructed.
    return newInstance(context, workerParameters, syncUseCaseProvider.get());
  }

  /**
   * Static path for code that already holds all three values.
   */
  public static RightContentsDataSyncWorker newInstance(Context appContext,
      WorkerParameters workerParams, SyncRightContentsUseCase syncUseCase) {
    return new RightContentsDataSyncWorker(appContext, workerParams, syncUseCase);
  }
}
