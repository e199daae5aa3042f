/*
 * Builds GoogleBillingRepository instances for Dagger from four providers: the API service, the
 * preference store, the device-ID source and an event mapper. create and the constructor only keep
 * the providers. get resolves each one and passes the results to newInstance, the one place here
 * that calls the repository constructor. Callers already holding the dependencies can use
 * newInstance directly.
 */
package com.naver.series.cookie.charge;

import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.data.mapper.braze.MoshiBrazeEventMapper;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GoogleBillingRepository_Factory implements Factory<GoogleBillingRepository> {
  private final Provider<LegacySeriesApiService> apiServiceProvider;

  private final Provider<SeriesPreference> preferencesProvider;

  private final Provider<DeviceIDProvider> deviceIdProviderProvider;

  private final Provider<MoshiBrazeEventMapper> brazeEventMapperProvider;

  public GoogleBillingRepository_Factory(
      Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<SeriesPreference> preferencesProvider,
      Provider<DeviceIDProvider> deviceIdProviderProvider,
      Provider<MoshiBrazeEventMapper> brazeEventMapperProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.preferencesProvider = preferencesProvider;
    this.deviceIdProviderProvider = deviceIdProviderProvider;
    this.brazeEventMapperProvider = brazeEventMapperProvider;
  }

  @Override
  public GoogleBillingRepository get() {
    // All four providers are resolved again on every call, and nothing is cached in this factory,
    // so each get yields a fresh repository. If any provider throws, no repository is created.
    return newInstance(apiServiceProvider.get(), preferencesProvider.get(), deviceIdProviderProvider.get(), brazeEventMapperProvider.get());
  }

  public static GoogleBillingRepository_Factory create(
      Provider<LegacySeriesApiService> apiServiceProvider,
      Provider<SeriesPreference> preferencesProvider,
      Provider<DeviceIDProvider> deviceIdProviderProvider,
      Provider<MoshiBrazeEventMapper> brazeEventMapperProvider) {
    return new GoogleBillingRepository_Factory(apiServiceProvider, preferencesProvider, deviceIdProviderProvider, brazeEventMapperProvider);
  }

  public static GoogleBillingRepository newInstance(LegacySeriesApiService apiService,
      SeriesPreference preferences, DeviceIDProvider deviceIdProvider,
      MoshiBrazeEventMapper brazeEventMapper) {
    // The four arguments are positional, so their order must stay in step with the repository
    // constructor's parameters.
    return new GoogleBillingRepository(apiService, preferences, deviceIdProvider, brazeEventMapper);
  }
}
