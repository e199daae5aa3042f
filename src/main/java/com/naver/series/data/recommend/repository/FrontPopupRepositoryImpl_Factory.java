/*
 * Builds FrontPopupRepositoryImpl from the Series API service, a front-banner mapper and the
 * default shared preference, each held in its own provider. get() resolves the three providers and
 * passes the values to the static newInstance, which calls the repository constructor.
 */
package com.naver.series.data.recommend.repository;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.data.mapper.recommend.FrontBannerMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FrontPopupRepositoryImpl_Factory implements Factory<FrontPopupRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<FrontBannerMapper> mapperProvider;

  private Provider<DefaultSharedPreference> preferenceProvider;

  @Override
  public FrontPopupRepositoryImpl get() {
    // Providers are resolved in the same order as the newInstance parameters: service, banner
    // mapper, then preference. Each call yields a new repository even though a singleton scope is
    // recorded above.
    return newInstance(serviceProvider.get(), mapperProvider.get(), preferenceProvider.get());
  }

  public static FrontPopupRepositoryImpl newInstance(SeriesApiService service,
      FrontBannerMapper mapper, DefaultSharedPreference preference) {
    return new FrontPopupRepositoryImpl(service, mapper, preference);
  }
}
