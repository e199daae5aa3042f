/*
 * Builds RecentReadDataSyncWorker objects from a context and WorkerParameters, which are known
 * only when WorkManager starts the job. It adds a login manager plus the sync and legacy-migration
 * use cases taken from the graph. Each get resolves the three providers and passes all five values
 * to newInstance, which invokes the worker constructor.
 */
package com.naver.series.locker.recentread;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.auth.SLoginManager;
import com.naver.series.domain.usecase.MigrateLegacyRecentReadContentsToCloudUseCase;
import com.naver.series.domain.usecase.SyncRecentReadListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentReadDataSyncWorker_Factory {
  private final Provider<SLoginManager> loginManagerProvider;

  private final Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider;

  private final Provider<MigrateLegacyRecentReadContentsToCloudUseCase> migrateLegacyUseCaseProvider;

  public RecentReadDataSyncWorker_Factory(Provider<SLoginManager> loginManagerProvider,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider,
      Provider<MigrateLegacyRecentReadContentsToCloudUseCase> migrateLegacyUseCaseProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.syncRecentReadListUseCaseProvider = syncRecentReadListUseCaseProvider;
    this.migrateLegacyUseCaseProvider = migrateLegacyUseCaseProvider;
  }

  public static RecentReadDataSyncWorker_Factory create(
      Provider<SLoginManager> loginManagerProvider,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider,
      Provider<MigrateLegacyRecentReadContentsToCloudUseCase> migrateLegacyUseCaseProvider) {
    return new RecentReadDataSyncWorker_Factory(loginManagerProvider, syncRecentReadListUseCaseProvider, migrateLegacyUseCaseProvider);
  }

  /**
   * Argument order mirrors the worker constructor: the two runtime values first, then the login
   * manager, the sync use case and the migration use case.
   */
  public static RecentReadDataSyncWorker newInstance(Context appContext, WorkerParameters params,
      SLoginManager loginManager, SyncRecentReadListUseCase syncRecentReadListUseCase,
      MigrateLegacyRecentReadContentsToCloudUseCase migrateLegacyUseCase) {
    return new RecentReadDataSyncWorker(appContext, params, loginManager, syncRecentReadListUseCase, migrateLegacyUseCase);
  }

  /**
   * The providers are queried on every call, so any unscoped dependency is new for each worker,
   * while scoped ones are shared.
   */
  public RecentReadDataSyncWorker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, loginManagerProvider.get(), syncRecentReadListUseCaseProvider.get(), migrateLegacyUseCaseProvider.get());
  }
}
