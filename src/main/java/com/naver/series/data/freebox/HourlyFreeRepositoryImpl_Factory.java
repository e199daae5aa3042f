/*
 * Supplies HourlyFreeRepositoryImpl, which receives a DefaultSharedPreference along with the
 * SeriesApiService and the state and notice mappers. All four come through providers kept from
 * construction. get() resolves them at call time and passes them to newInstance, which calls the
 * repository constructor. Because the binding carries no scope and no result is stored, each get()
 * builds a separate repository, although the preference object it receives is whatever its
 * provider returns.
 */
package com.naver.series.data.freebox;

import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.data.mapper.freebox.hourlyfree.HourlyFreeNoticeMapper;
import com.naver.series.data.mapper.freebox.hourlyfree.HourlyFreeStateMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HourlyFreeRepositoryImpl_Factory implements Factory<HourlyFreeRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  // Provider for the preference store, the only dependency here that is neither the API service
  // nor a mapper.
  private final Provider<DefaultSharedPreference> defaultSharedPreferenceProvider;

  private final Provider<HourlyFreeStateMapper> hourlyFreeStateMapperProvider;

  private final Provider<HourlyFreeNoticeMapper> hourlyFreeNoticeMapperProvider;

  public HourlyFreeRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<DefaultSharedPreference> defaultSharedPreferenceProvider,
      Provider<HourlyFreeStateMapper> hourlyFreeStateMapperProvider,
      Provider<HourlyFreeNoticeMapper> hourlyFreeNoticeMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.defaultSharedPreferenceProvider = defaultSharedPreferenceProvider;
    this.hourlyFreeStateMapperProvider = hourlyFreeStateMapperProvider;
    this.hourlyFreeNoticeMapperProvider = hourlyFreeNoticeMapperProvider;
  }

  @Override
  public HourlyFreeRepositoryImpl get() {
    // Resolution follows the argument list, so the preference is fetched right after the service.
    // Any provider failure ends the call before the repository exists.
    return newInstance(serviceProvider.get(), defaultSharedPreferenceProvider.get(), hourlyFreeStateMapperProvider.get(), hourlyFreeNoticeMapperProvider.get());
  }

  public static HourlyFreeRepositoryImpl newInstance(SeriesApiService service,
      DefaultSharedPreference defaultSharedPreference,
      HourlyFreeStateMapper hourlyFreeStateMapper,
      HourlyFreeNoticeMapper hourlyFreeNoticeMapper) {
    return new HourlyFreeRepositoryImpl(service, defaultSharedPreference, hourlyFreeStateMapper, hourlyFreeNoticeMapper);
  }
}
