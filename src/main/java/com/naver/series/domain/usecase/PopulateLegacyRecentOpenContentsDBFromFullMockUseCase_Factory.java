/*
 * Builds PopulateLegacyRecentOpenContentsDBFromFullMockUseCase from four dependencies: a mock
 * repository for legacy recent-open contents, the login manager, the user meta repository and the
 * legacy series API service. The four providers are stored as given. get() resolves them in
 * declaration order and hands the results to newInstance, which calls the use case constructor in
 * the same order. The dependency list and structure are the same as the general-mock factory in
 * this package, but each factory must follow the parameters of its own use case constructor.
 */
package com.naver.series.domain.usecase;

import com.naver.series.auth.SLoginManager;
import com.naver.series.data.repository.user.UserMetaRepository;
import com.naver.series.domain.repository.LegacyRecentOpenContentsPopulateMockRepository;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The qualifier metadata is empty, so none of the four dependencies is qualified, unlike in the
 * cloud migration factory.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopulateLegacyRecentOpenContentsDBFromFullMockUseCase_Factory implements Factory<PopulateLegacyRecentOpenContentsDBFromFullMockUseCase> {
  private final Provider<LegacyRecentOpenContentsPopulateMockRepository> legacyRecentOpenContentsPopulateMockRepositoryProvider;

  private final Provider<SLoginManager> sLoginManagerProvider;

  private final Provider<UserMetaRepository> userMetaRepositoryProvider;

  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  public PopulateLegacyRecentOpenContentsDBFromFullMockUseCase_Factory(
      Provider<LegacyRecentOpenContentsPopulateMockRepository> legacyRecentOpenContentsPopulateMockRepositoryProvider,
      Provider<SLoginManager> sLoginManagerProvider,
      Provider<UserMetaRepository> userMetaRepositoryProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider) {
    this.legacyRecentOpenContentsPopulateMockRepositoryProvider = legacyRecentOpenContentsPopulateMockRepositoryProvider;
    this.sLoginManagerProvider = sLoginManagerProvider;
    this.userMetaRepositoryProvider = userMetaRepositoryProvider;
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
  }

  @Override
  public PopulateLegacyRecentOpenContentsDBFromFullMockUseCase get() {
    // Each call resolves all four providers and builds a new use case. The mock repository is
    // fetched first because Java evaluates arguments left to right.
    return newInstance(legacyRecentOpenContentsPopulateMockRepositoryProvider.get(), sLoginManagerProvider.get(), userMetaRepositoryProvider.get(), legacySeriesApiServiceProvider.get());
  }

  public static PopulateLegacyRecentOpenContentsDBFromFullMockUseCase_Factory create(
      Provider<LegacyRecentOpenContentsPopulateMockRepository> legacyRecentOpenContentsPopulateMockRepositoryProvider,
      Provider<SLoginManager> sLoginManagerProvider,
      Provider<UserMetaRepository> userMetaRepositoryProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider) {
    return new PopulateLegacyRecentOpenContentsDBFromFullMockUseCase_Factory(legacyRecentOpenContentsPopulateMockRepositoryProvider, sLoginManagerProvider, userMetaRepositoryProvider, legacySeriesApiServiceProvider);
  }

  /**
   * Takes dependencies that are already resolved, so callers that hold the four objects can
   * construct the use case without providers.
   */
  public static PopulateLegacyRecentOpenContentsDBFromFullMockUseCase newInstance(
      LegacyRecentOpenContentsPopulateMockRepository legacyRecentOpenContentsPopulateMockRepository,
      SLoginManager sLoginManager, UserMetaRepository userMetaRepository,
      LegacySeriesApiService legacySeriesApiService) {
    return new PopulateLegacyRecentOpenContentsDBFromFullMockUseCase(legacyRecentOpenContentsPopulateMockRepository, sLoginManager, userMetaRepository, legacySeriesApiService);
  }
}
