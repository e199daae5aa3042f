/*
 * Builds EndModelRepository objects from five providers: remote and local end-model repositories,
 * the legacy API service, the end-contents DAO and the recent-read DAO. create() wraps the
 * providers, and get() resolves each one and hands the results to newInstance. newInstance passes
 * them to the constructor in the same order. The scope metadata names the activity-retained scope,
 * but this class stores no built repository, so each get() call makes a new one.
 */
package com.naver.series.end.repository;

import com.naver.series.core.database.locker.RecentReadDao;
import com.naver.series.core.database.end.EndContentsDao;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class EndModelRepository_Factory implements Factory<EndModelRepository> {
  private final Provider<RemoteEndModelRepository> remoteProvider;

  private final Provider<LocalEndModelRepository> localProvider;

  private final Provider<LegacySeriesApiService> apiServiceProvider;

  private final Provider<EndContentsDao> contentsDaoProvider;

  /**
   * Called recentReadDataAccess in the constructor, but it carries a RecentReadDao.
   */
  private final Provider<RecentReadDao> recentReadDataAccessProvider;

  public EndModelRepository_Factory(Provider<RemoteEndModelRepository> remoteProvider,
      Provider<LocalEndModelRepository> localProvider,
      Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<EndContentsDao> contentsDaoProvider,
      Provider<RecentReadDao> recentReadDataAccessProvider) {
    this.remoteProvider = remoteProvider;
    this.localProvider = localProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.contentsDaoProvider = contentsDaoProvider;
    this.recentReadDataAccessProvider = recentReadDataAccessProvider;
  }

  @Override
  public EndModelRepository get() {
    // Each provider is resolved once per call, in constructor order, before the repository is
    // built.
    return newInstance(remoteProvider.get(), localProvider.get(), apiServiceProvider.get(), contentsDaoProvider.get(), recentReadDataAccessProvider.get());
  }

  public static EndModelRepository_Factory create(
      Provider<RemoteEndModelRepository> remoteProvider,
      Provider<LocalEndModelRepository> localProvider,
      Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<EndContentsDao> contentsDaoProvider,
      Provider<RecentReadDao> recentReadDataAccessProvider) {
    // Only stores the providers; nothing is resolved until get() runs.
    return new EndModelRepository_Factory(remoteProvider, localProvider, apiServiceProvider, contentsDaoProvider, recentReadDataAccessProvider);
  }

  /**
   * The parameter order here must match the EndModelRepository constructor, so a change there must
   * be made here too.
   */
  public static EndModelRepository newInstance(RemoteEndModelRepository remote,
      LocalEndModelRepository local, LegacySeriesApiService apiService, EndContentsDao contentsDao,
      RecentReadDao recentReadDataAccess) {
    return new EndModelRepository(remote, local, apiService, contentsDao, recentReadDataAccess);
  }
}
