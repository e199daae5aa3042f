/*
 * Supplies PopulateLegacyRecentReadContentsDBFromFullMockUseCase instances for Dagger. Four
 * providers are kept from construction. Each get() call asks all four for a value, in the order
 * they are declared, and passes the results to newInstance, which runs the use case constructor.
 * No instance is cached here, so every get() yields a fresh use case; whether the four
 * dependencies themselves are shared depends on how their providers are bound.
 */
package com.naver.series.domain.usecase;

import com.naver.series.auth.SLoginManager;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.domain.repository.recentread.LegacyRecentReadContentsPopulateMockRepository;
import com.naver.series.domain.repository.user.UserMetaRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopulateLegacyRecentReadContentsDBFromFullMockUseCase_Factory implements Factory<PopulateLegacyRecentReadContentsDBFromFullMockUseCase> {
  private final Provider<LegacyRecentReadContentsPopulateMockRepository> legacyRecentReadContentsPopulateMockRepositoryProvider;

  private final Provider<SLoginManager> loginManagerProvider;

  private final Provider<UserMetaRepository> userMetaRepositoryProvider;

  private final Provider<SeriesApiService> seriesApiServiceProvider;

  /**
   * Stores the providers without calling them or checking for null, so a null provider only shows
   * up as a NullPointerException on the first get().
   */
  public PopulateLegacyRecentReadContentsDBFromFullMockUseCase_Factory(
      Provider<LegacyRecentReadContentsPopulateMockRepository> legacyRecentReadContentsPopulateMockRepositoryProvider,
      Provider<SLoginManager> loginManagerProvider,
      Provider<UserMetaRepository> userMetaRepositoryProvider,
      Provider<SeriesApiService> seriesApiServiceProvider) {
    this.legacyRecentReadContentsPopulateMockRepositoryProvider = legacyRecentReadContentsPopulateMockRepositoryProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.userMetaRepositoryProvider = userMetaRepositoryProvider;
    this.seriesApiServiceProvider = seriesApiServiceProvider;
  }

  @Override
  public PopulateLegacyRecentReadContentsDBFromFullMockUseCase get() {
    // Arguments are evaluated left to right, so the mock repository provider runs first and the
    // API service provider runs last.
    return newInstance(legacyRecentReadContentsPopulateMockRepositoryProvider.get(), loginManagerProvider.get(), userMetaRepositoryProvider.get(), seriesApiServiceProvider.get());
  }

  public static PopulateLegacyRecentReadContentsDBFromFullMockUseCase newInstance(
      LegacyRecentReadContentsPopulateMockRepository legacyRecentReadContentsPopulateMockRepository,
      SLoginManager loginManager, UserMetaRepository userMetaRepository,
      SeriesApiService seriesApiService) {
    return new PopulateLegacyRecentReadContentsDBFromFullMockUseCase(legacyRecentReadContentsPopulateMockRepository, loginManager, userMetaRepository, seriesApiService);
  }
}
