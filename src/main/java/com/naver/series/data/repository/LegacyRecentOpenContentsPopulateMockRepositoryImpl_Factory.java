/*
 * Supplies LegacyRecentOpenContentsPopulateMockRepositoryImpl to Dagger from four providers: a
 * Context, a remote API service, a DAO for recent-open contents and SLoginManager. get resolves
 * them in that order on each call and hands them to the static newInstance, which calls the
 * four-argument constructor. create only stores the providers, so no dependency is resolved until
 * get runs.
 */
package com.naver.series.data.repository;

import android.content.Context;

import com.naver.series.auth.SLoginManager;
import com.naver.series.core.database.recentread.LockerUserRecentOpenContentsDao;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope is recorded as metadata only, and get itself does not cache, so each direct
 * call constructs a new repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.naver.series.core.network.service.SlowApiService"
})
@DaggerGenerated
public final class LegacyRecentOpenContentsPopulateMockRepositoryImpl_Factory implements Factory<LegacyRecentOpenContentsPopulateMockRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<LegacySeriesApiService> serviceProvider;

  private final Provider<LockerUserRecentOpenContentsDao> daoProvider;

  private final Provider<SLoginManager> loginManagerProvider;

  public LegacyRecentOpenContentsPopulateMockRepositoryImpl_Factory(
      Provider<Context> contextProvider, Provider<LegacySeriesApiService> serviceProvider,
      Provider<LockerUserRecentOpenContentsDao> daoProvider,
      Provider<SLoginManager> loginManagerProvider) {
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
    this.daoProvider = daoProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  @Override
  public LegacyRecentOpenContentsPopulateMockRepositoryImpl get() {
    // The order here, context, service, dao and then login manager, must match the constructor
    // parameters that newInstance forwards to.
    return newInstance(contextProvider.get(), serviceProvider.get(), daoProvider.get(), loginManagerProvider.get());
  }

  public static LegacyRecentOpenContentsPopulateMockRepositoryImpl_Factory create(
      Provider<Context> contextProvider, Provider<LegacySeriesApiService> serviceProvider,
      Provider<LockerUserRecentOpenContentsDao> daoProvider,
      Provider<SLoginManager> loginManagerProvider) {
    return new LegacyRecentOpenContentsPopulateMockRepositoryImpl_Factory(contextProvider, serviceProvider, daoProvider, loginManagerProvider);
  }

  // Static shortcut for building the repository from already-resolved dependencies without going
  // through providers.
  public static LegacyRecentOpenContentsPopulateMockRepositoryImpl newInstance(Context context,
      LegacySeriesApiService service, LockerUserRecentOpenContentsDao dao,
      SLoginManager loginManager) {
    return new LegacyRecentOpenContentsPopulateMockRepositoryImpl(context, service, dao, loginManager);
  }
}
