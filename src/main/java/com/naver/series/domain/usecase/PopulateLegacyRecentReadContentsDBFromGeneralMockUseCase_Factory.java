/*
 * Supplies PopulateLegacyRecentReadContentsDBFromGeneralMockUseCase instances for Dagger, with the
 * same four dependency types, in the same order, as the full-mock factory. The constructor only
 * records the providers. Each get() call resolves every provider once and forwards the values to
 * newInstance, which constructs the use case. Nothing is cached between calls.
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
public final class PopulateLegacyRecentReadContentsDBFromGeneralMockUseCase_Factory implements Factory<PopulateLegacyRecentReadContentsDBFromGeneralMockUseCase> {
  private final Provider<LegacyRecentReadContentsPopulateMockRepository> legacyRecentReadContentsPopulateMockRepositoryProvider;

  private final Provider<SLoginManager> loginManagerProvider;

  private final Provider<UserMetaRepository> userMetaRepositoryProvider;

  private final Provider<SeriesApiService> seriesApiServiceProvider;

  /**
   * Parameter order mirrors the use case constructor; a call site that passes two of these
   * providers in the wrong positions does not compile, because all four types differ.
   */
  public PopulateLegacyRecentReadContentsDBFromGeneralMockUseCase_Factory(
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
  public PopulateLegacyRecentReadContentsDBFromGeneralMockUseCase get() {
    // There are four provider calls per get(), so calling get() three times queries each provider
    // three times, twelve lookups in all.
    return newInstance(legacyRecentReadContentsPopulateMockRepositoryProvider.get(), loginManagerProvider.get(), userMetaRepositoryProvider.get(), seriesApiServiceProvider.get());
  }

  public static PopulateLegacyRecentReadContentsDBFromGeneralMockUseCase newInstance(
      LegacyRecentReadContentsPopulateMockRepository legacyRecentReadContentsPopulateMockRepository,
      SLoginManager loginManager, UserMetaRepository userMetaRepository,
      SeriesApiService seriesApiService) {
    // Static entry point that skips the providers entirely, for callers that already hold the four
    // dependencies.
    return new PopulateLegacyRecentReadContentsDBFromGeneralMockUseCase(legacyRecentReadContentsPopulateMockRepository, loginManager, userMetaRepository, seriesApiService);
  }
}
