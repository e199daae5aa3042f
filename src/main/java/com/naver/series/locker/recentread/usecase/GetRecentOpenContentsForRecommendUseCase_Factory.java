/*
 * Builds GetRecentOpenContentsForRecommendUseCase objects for Dagger from three providers: a
 * legacy series API service, a recent-read repository and an age-restriction type mapper. The
 * providers are stored when the factory is made and are only asked for values when get() runs.
 * Each get() pulls one value from each provider in that fixed order and passes them to
 * newInstance, which constructs a fresh use case. So a new use case is created on every call, even
 * if a provider itself returns a shared dependency. The static create and newInstance let callers
 * build the factory or the use case directly.
 */
package com.naver.series.locker.recentread.usecase;

import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper;
import com.naver.series.data.repository.recentread.RecentReadRepository;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetRecentOpenContentsForRecommendUseCase_Factory implements Factory<GetRecentOpenContentsForRecommendUseCase> {
  private final Provider<LegacySeriesApiService> seriesApiServiceProvider;

  private final Provider<RecentReadRepository> recentReadRepositoryProvider;

  private final Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider;

  public GetRecentOpenContentsForRecommendUseCase_Factory(
      Provider<LegacySeriesApiService> seriesApiServiceProvider,
      Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.recentReadRepositoryProvider = recentReadRepositoryProvider;
    this.ageRestrictionTypeMapperProvider = ageRestrictionTypeMapperProvider;
  }

  @Override
  public GetRecentOpenContentsForRecommendUseCase get() {
    // Dependencies are resolved here rather than in the constructor, so nothing is fetched until a
    // use case is actually requested.
    return newInstance(seriesApiServiceProvider.get(), recentReadRepositoryProvider.get(), ageRestrictionTypeMapperProvider.get());
  }

  public static GetRecentOpenContentsForRecommendUseCase_Factory create(
      Provider<LegacySeriesApiService> seriesApiServiceProvider,
      Provider<RecentReadRepository> recentReadRepositoryProvider,
      Provider<AgeRestrictionTypeMapper> ageRestrictionTypeMapperProvider) {
    return new GetRecentOpenContentsForRecommendUseCase_Factory(seriesApiServiceProvider, recentReadRepositoryProvider, ageRestrictionTypeMapperProvider);
  }

  public static GetRecentOpenContentsForRecommendUseCase newInstance(
      LegacySeriesApiService seriesApiService, RecentReadRepository recentReadRepository,
      AgeRestrictionTypeMapper ageRestrictionTypeMapper) {
    return new GetRecentOpenContentsForRecommendUseCase(seriesApiService, recentReadRepository, ageRestrictionTypeMapper);
  }
}
