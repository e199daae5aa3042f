/*
 * Builds LegacyRecentReadContentsPopulateMockRepositoryImpl from an application Context, the API
 * service and the recent-read contents DAO. get() resolves them in that order and passes them
 * through newInstance to the constructor. The factory stores only the three providers and makes a
 * new repository on every get().
 */
package com.naver.series.data.recentread.repository;

import android.content.Context;

import com.naver.series.core.database.recentread.LockerUserRecentReadContentsDao;
import com.naver.series.core.network.service.SeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LegacyRecentReadContentsPopulateMockRepositoryImpl_Factory implements Factory<LegacyRecentReadContentsPopulateMockRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<LockerUserRecentReadContentsDao> contentsDaoProvider;

  public LegacyRecentReadContentsPopulateMockRepositoryImpl_Factory(
      Provider<Context> contextProvider, Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<LockerUserRecentReadContentsDao> contentsDaoProvider) {
    this.contextProvider = contextProvider;
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.contentsDaoProvider = contentsDaoProvider;
  }

  @Override
  public LegacyRecentReadContentsPopulateMockRepositoryImpl get() {
    // The Context is resolved first. If any provider throws, the later ones are not called.
    return newInstance(contextProvider.get(), seriesApiServiceProvider.get(), contentsDaoProvider.get());
  }

  public static LegacyRecentReadContentsPopulateMockRepositoryImpl newInstance(Context context,
      SeriesApiService seriesApiService, LockerUserRecentReadContentsDao contentsDao) {
    return new LegacyRecentReadContentsPopulateMockRepositoryImpl(context, seriesApiService, contentsDao);
  }
}
