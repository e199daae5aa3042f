/*
 * Builds CookieChargeRepository instances for Dagger from four providers: the API service, the
 * preference store, the device-ID source and the payment mapper. create and the constructor only
 * keep the providers, so nothing is resolved until get. get takes one value from each provider and
 * routes them through newInstance, the only place here that calls the repository constructor.
 * Callers that already hold the four dependencies can call newInstance directly.
 */
package com.naver.series.cookie.charge;

import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.cookie.model.PaymentMapper;
import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CookieChargeRepository_Factory implements Factory<CookieChargeRepository> {
  private final Provider<LegacySeriesApiService> seriesApiServiceProvider;

  private final Provider<SeriesPreference> seriesPreferenceProvider;

  private final Provider<DeviceIDProvider> deviceIdProviderProvider;

  private final Provider<PaymentMapper> paymentMapperProvider;

  public CookieChargeRepository_Factory(
      Provider<LegacySeriesApiService> seriesApiServiceProvider,
      Provider<SeriesPreference> seriesPreferenceProvider,
      Provider<DeviceIDProvider> deviceIdProviderProvider,
      Provider<PaymentMapper> paymentMapperProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.seriesPreferenceProvider = seriesPreferenceProvider;
    this.deviceIdProviderProvider = deviceIdProviderProvider;
    this.paymentMapperProvider = paymentMapperProvider;
  }

  @Override
  public CookieChargeRepository get() {
    // All four providers are resolved again on each call, and this factory caches nothing, so
    // every get builds a new repository. Any sharing has to come from how these providers or this
    // factory are scoped. If a provider throws, no repository is created.
    return newInstance(seriesApiServiceProvider.get(), seriesPreferenceProvider.get(), deviceIdProviderProvider.get(), paymentMapperProvider.get());
  }

  public static CookieChargeRepository_Factory create(
      Provider<LegacySeriesApiService> seriesApiServiceProvider,
      Provider<SeriesPreference> seriesPreferenceProvider,
      Provider<DeviceIDProvider> deviceIdProviderProvider,
      Provider<PaymentMapper> paymentMapperProvider) {
    return new CookieChargeRepository_Factory(seriesApiServiceProvider, seriesPreferenceProvider, deviceIdProviderProvider, paymentMapperProvider);
  }

  public static CookieChargeRepository newInstance(LegacySeriesApiService seriesApiService,
      SeriesPreference seriesPreference, DeviceIDProvider deviceIdProvider,
      PaymentMapper paymentMapper) {
    // The arguments are positional, so their order must match the repository constructor's
    // parameter order.
    return new CookieChargeRepository(seriesApiService, seriesPreference, deviceIdProvider, paymentMapper);
  }
}
