/*
 * Supplies PopulateLegacyRecentOpenContentsDBFromGeneralMockUseCase, which depends on the same
 * four types as the full-mock variant: the populate-mock repository, the login manager, the user
 * meta repository and the legacy series API service. Dagger passes one provider per type to create
 * or the constructor. get() resolves them in that order and forwards them to newInstance, so every
 * get() call constructs a new use case object.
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
 * No scope and no qualifiers are recorded, so nothing in this factory caches the result, and each
 * dependency is looked up by its plain type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PopulateLegacyRecentOpenContentsDBFromGeneralMockUseCase_Factory implements Factory<PopulateLegacyRecentOpenContentsDBFromGeneralMockUseCase> {
  /**
   * The provider fields are final and set once in the constructor. They are not null-checked, so a
   * null one fails only when get() calls it.
   */
  private final Provider<LegacyRecentOpenContentsPopulateMockRepository> legacyRecentOpenContentsPopulateMockRepositoryProvider;

  private final Provider<SLoginManager> sLoginManagerProvider;

  private final Provider<UserMetaRepository> userMetaRepositoryProvider;

  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  public PopulateLegacyRecentOpenContentsDBFromGeneralMockUseCase_Factory(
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
  public PopulateLegacyRecentOpenContentsDBFromGeneralMockUseCase get() {
    // Arguments are resolved left to right, matching the order of the use case constructor's
    // parameters, and the factory does not keep the resulting objects.
    return newInstance(legacyRecentOpenContentsPopulateMockRepositoryProvider.get(), sLoginManagerProvider.get(), userMetaRepositoryProvider.get(), legacySeriesApiServiceProvider.get());
  }

  public static PopulateLegacyRecentOpenContentsDBFromGeneralMockUseCase_Factory create(
      Provider<LegacyRecentOpenContentsPopulateMockRepository> legacyRecentOpenContentsPopulateMockRepositoryProvider,
      Provider<SLoginManager> sLoginManagerProvider,
      Provider<UserMetaRepository> userMetaRepositoryProvider,
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider) {
    return new PopulateLegacyRecentOpenContentsDBFromGeneralMockUseCase_Factory(legacyRecentOpenContentsPopulateMockRepositoryProvider, sLoginManagerProvider, userMetaRepositoryProvider, legacySeriesApiServiceProvider);
  }

  public static PopulateLegacyRecentOpenContentsDBFromGeneralMockUseCase newInstance(
      LegacyRecentOpenContentsPopulateMockRepository legacyRecentOpenContentsPopulateMockRepository,
      SLoginManager sLoginManager, UserMetaRepository userMetaRepository,
      LegacySeriesApiService legacySeriesApiService) {
    return new PopulateLegacyRecentOpenContentsDBFromGeneralMockUseCase(legacyRecentOpenContentsPopulateMockRepository, sLoginManager, userMetaRepository, legacySeriesApiService);
  }
}
