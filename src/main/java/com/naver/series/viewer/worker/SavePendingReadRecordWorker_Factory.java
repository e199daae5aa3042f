/*
 * Builds SavePendingReadRecordWorker objects by combining two run-time arguments, Context and
 * WorkerParameters, with a read-record use case and a login manager taken from providers. The
 * assisted factory implementation calls get(context, params) once per worker, and newInstance is
 * the one place that calls the constructor.
 */
package com.naver.series.viewer.worker;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.auth.SLoginManager;
import com.naver.series.domain.readrecord.SavePendingReadRecordUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SavePendingReadRecordWorker_Factory {
  private final Provider<SavePendingReadRecordUseCase> savePendingReadRecordUseCaseProvider;

  private final Provider<SLoginManager> loginManagerProvider;

  public SavePendingReadRecordWorker_Factory(
      Provider<SavePendingReadRecordUseCase> savePendingReadRecordUseCaseProvider,
      Provider<SLoginManager> loginManagerProvider) {
    this.savePendingReadRecordUseCaseProvider = savePendingReadRecordUseCaseProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  /**
   * Not a Factory<T>, because the context and parameters are known only when WorkManager starts
   * the work.
   */
  public SavePendingReadRecordWorker get(Context context, WorkerParameters workerParams) {
    // Both providers are queried on every call, so each worker receives whatever instances the
    // providers' scopes yield.
    return newInstance(context, workerParams, savePendingReadRecordUseCaseProvider.get(), loginManagerProvider.get());
  }

  public static SavePendingReadRecordWorker_Factory create(
      Provider<SavePendingReadRecordUseCase> savePendingReadRecordUseCaseProvider,
      Provider<SLoginManager> loginManagerProvider) {
    return new SavePendingReadRecordWorker_Factory(savePendingReadRecordUseCaseProvider, loginManagerProvider);
  }

  public static SavePendingReadRecordWorker newInstance(Context context,
      WorkerParameters workerParams, SavePendingReadRecordUseCase savePendingReadRecordUseCase,
      SLoginManager loginManager) {
    return new SavePendingReadRecordWorker(context, workerParams, savePendingReadRecordUseCase, loginManager);
  }
}
