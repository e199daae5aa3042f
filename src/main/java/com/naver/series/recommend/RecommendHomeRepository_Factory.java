/*
 * Builds RecommendHomeRepository from a LegacySeriesApiService and a RecommendFilterDao. The
 * factory stores a provider for each. get() resolves both and passes them to newInstance, which
 * calls the repository constructor, while create() wraps a pair of providers in a new factory.
 */
package com.naver.series.recommend;

import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecommendHomeRepository_Factory implements Factory<RecommendHomeRepository> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  private final Provider<RecommendFilterDao> recommendFilterDaoProvider;

  public RecommendHomeRepository_Factory(Provider<LegacySeriesApiService> serviceProvider,
      Provider<RecommendFilterDao> recommendFilterDaoProvider) {
    this.serviceProvider = serviceProvider;
    this.recommendFilterDaoProvider = recommendFilterDaoProvider;
  }

  @Override
  public RecommendHomeRepository get() {
    // The service goes first and the DAO second, matching the repository constructor. Both
    // providers are queried on every call and a new repository is built each time.
    return newInstance(serviceProvider.get(), recommendFilterDaoProvider.get());
  }

  public static RecommendHomeRepository_Factory create(
      Provider<LegacySeriesApiService> serviceProvider,
      Provider<RecommendFilterDao> recommendFilterDaoProvider) {
    return new RecommendHomeRepository_Factory(serviceProvider, recommendFilterDaoProvider);
  }

  public static RecommendHomeRepository newInstance(LegacySeriesApiService service,
      RecommendFilterDao recommendFilterDao) {
    return new RecommendHomeRepository(service, recommendFilterDao);
  }
}
