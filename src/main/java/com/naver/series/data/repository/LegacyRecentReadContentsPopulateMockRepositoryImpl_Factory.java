/*
 * Dagger factory for LegacyRecentReadContentsPopulateMockRepositoryImpl. It stores four providers
 * (an Android Context, a LegacySeriesApiService, a LockerUserRecentReadContentsDao and an
 * SLoginManager), and each get() pulls one value from each provider and passes them to the
 * repository constructor through newInstance(). Unlike the mapper factories, create() builds a new
 * factory per call because the providers differ per binding graph.
 */
package com.naver.series.data.repository;

import android.content.Context;

import com.naver.series.auth.SLoginManager;
import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The metadata records the Singleton scope and the ApplicationContext and SlowApiService
 * qualifiers on this binding; the factory itself does not cache, since each get() constructs a new
 * repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "dagger.hilt.android.qualifiers.ApplicationContext",
    "com.naver.series.core.network.service.SlowApiService"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LegacyRecentReadContentsPopulateMockRepositoryImpl_Factory implements Factory<LegacyRecentReadContentsPopulateMockRepositoryImpl> {
  // Providers are kept rather than values so each dependency is resolved only when get() runs, not
  // when the factory is built.
  private final Provider<Context> contextProvider;

  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  private final Provider<LockerUserRecentReadContentsDao> recentReadDaoProvider;

  private final Provider<SLoginManager> loginManagerProvider;

  public LegacyRecentReadContentsPopulateMockRepositoryImpl_Factory(
      Provider<Context> contextProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<LockerUserRecentReadContentsDao> recentReadDaoProvider,
      Provider<SLoginManager> loginManagerProvider) {
    this.contextProvider = contextProvider;
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
    this.recentReadDaoProvider = recentReadDaoProvider;
    this.loginManagerProvider = loginManagerProvider;
  }

  // Evaluates the providers left to right in constructor order (context, API service, DAO, login
  // manager) and calls each once per get(); if any provider throws, no repository is built.
  @Override
  public LegacyRecentReadContentsPopulateMockRepositoryImpl get() {
    return newInstance(contextProvider.get(), legacySeriesApiServiceProvider.get(), recentReadDaoProvider.get(), loginManagerProvider.get());
  }

  // Static equivalent of the constructor; it returns a new factory wrapping exactly the four
  // providers passed in.
  public static LegacyRecentReadContentsPopulateMockRepositoryImpl_Factory create(
      Provider<Context> contextProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<LockerUserRecentReadContentsDao> recentReadDaoProvider,
      Provider<SLoginManager> loginManagerProvider) {
    return new LegacyRecentReadContentsPopulateMockRepositoryImpl_Factory(contextProvider, legacySeriesApiServiceProvider, recentReadDaoProvider, loginManagerProvider);
  }

  // Argument order must match the repository constructor's parameter order, because get() passes
  // the resolved values positionally through this method.
  public static LegacyRecentReadContentsPopulateMockRepositoryImpl newInstance(Context context,
      LegacySeriesApiService legacySeriesApiService, LockerUserRecentReadContentsDao recentReadDao,
      SLoginManager loginManager) {
    return new LegacyRecentReadContentsPopulateMockRepositoryImpl(context, legacySeriesApiService, recentReadDao, loginManager);
  }
}
