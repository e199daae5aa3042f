/*
 * Builds RecentReadDataSyncWorker instances by combining the runtime context and WorkerParameters
 * with three use cases taken from providers. create() and the constructor only store the
 * providers. get() resolves all three and passes them, with the runtime arguments, to
 * newInstance(), which calls the worker constructor. The argument order is the same in every
 * method and must match the worker's constructor.
 */
package com.naver.series.feature.locker.recentread;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.naver.series.domain.locker.recentread.MigrateLegacyRecentReadContentsToCloudUseCase;
import com.naver.series.domain.member.ListenLoginStateUseCase;
import com.naver.series.domain.recentread.SyncRecentReadListUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentReadDataSyncWorker_Factory {
  /**
   * Stored as given and read only in get(), so nothing is resolved until a worker is requested.
   */
  private Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider;

  private Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider;

  private Provider<MigrateLegacyRecentReadContentsToCloudUseCase> migrateLegacyRecentReadContentsToCloudUseCaseProvider;

  public RecentReadDataSyncWorker_Factory(
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider,
      Provider<MigrateLegacyRecentReadContentsToCloudUseCase> migrateLegacyRecentReadContentsToCloudUseCaseProvider) {
    this.listenLoginStateUseCaseProvider = listenLoginStateUseCaseProvider;
    this.syncRecentReadListUseCaseProvider = syncRecentReadListUseCaseProvider;
    this.migrateLegacyRecentReadContentsToCloudUseCaseProvider = migrateLegacyRecentReadContentsToCloudUseCaseProvider;
  }

  public static RecentReadDataSyncWorker_Factory create(
      Provider<ListenLoginStateUseCase> listenLoginStateUseCaseProvider,
      Provider<SyncRecentReadListUseCase> syncRecentReadListUseCaseProvider,
      Provider<MigrateLegacyRecentReadContentsToCloudUseCase> migrateLegacyRecentReadContentsToCloudUseCaseProvider) {
    return new RecentReadDataSyncWorker_Factory(listenLoginStateUseCaseProvider, syncRecentReadListUseCaseProvider, migrateLegacyRecentReadContentsToCloudUseCaseProvider);
  }

  public RecentReadDataSyncWorker get(Context appContext, WorkerParameters params) {
    // Each provider's get() runs on every call, so whether two workers share a use case instance
    // depends on how that binding is scoped.
    return newInstance(appContext, params, listenLoginStateUseCaseProvider.get(), syncRecentReadListUseCaseProvider.get(), migrateLegacyRecentReadContentsToCloudUseCaseProvider.get());
  }

  /**
   * Static, so code that already holds the use cases can build a worker without providers.
   */
  public static RecentReadDataSyncWorker newInstance(Context appContext, WorkerParameters params,
      ListenLoginStateUseCase listenLoginStateUseCase,
      SyncRecentReadListUseCase syncRecentReadListUseCase,
      MigrateLegacyRecentReadContentsToCloudUseCase migrateLegacyRecentReadContentsToCloudUseCase) {
    return new RecentReadDataSyncWorker(appContext, params, listenLoginStateUseCase, syncRecentReadListUseCase, migrateLegacyRecentReadContentsToCloudUseCase);
  }
}
