/*
 * Builds CookieOvenSettingsRepositoryImpl objects for dagger from three providers: the
 * SeriesApiService, the DefaultSharedPreference and the CookieOvenSettingsMapper. get() reads them
 * in that order and newInstance hands them, in the same order, to the repository constructor.
 */
package com.naver.series.data.oven;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.data.mapper.oven.CookieOvenSettingsMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookieOvenSettingsRepositoryImpl_Factory implements Factory<CookieOvenSettingsRepositoryImpl> {
  private Provider<SeriesApiService> serviceProvider;

  private Provider<DefaultSharedPreference> preferenceProvider;

  private Provider<CookieOvenSettingsMapper> mapperProvider;

  @Override
  public CookieOvenSettingsRepositoryImpl get() {
    // A fresh repository is made per call; a provider that throws stops the call before the
    // repository is constructed.
    return newInstance(serviceProvider.get(), preferenceProvider.get(), mapperProvider.get());
  }

  /**
   * Static, so callers with the three dependencies already in hand can skip the providers.
   */
  public static CookieOvenSettingsRepositoryImpl newInstance(SeriesApiService service,
      DefaultSharedPreference preference, CookieOvenSettingsMapper mapper) {
    return new CookieOvenSettingsRepositoryImpl(service, preference, mapper);
  }
}
