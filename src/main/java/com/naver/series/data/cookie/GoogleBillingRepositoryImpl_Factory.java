/*
 * Supplies GoogleBillingRepositoryImpl from five providers: the SeriesApiService, a
 * DeviceIdProvider, a receipt validation result mapper, a charge validation mapper and shared
 * preferences. The factory constructor only stores the providers. get asks each provider in turn
 * and hands the values to newInstance, which calls the repository constructor. Preferences come
 * last in this class's parameter order, unlike the cookie charge factories, so argument order has
 * to be checked for each class.
 */
package com.naver.series.data.cookie;

import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.data.mapper.cookie.CookieChargeValidationMapper;
import com.naver.series.data.mapper.cookie.GoogleBillingReceiptValidationResultMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded as metadata. get builds a new repository on each call and holds no
 * instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class GoogleBillingRepositoryImpl_Factory implements Factory<GoogleBillingRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  /**
   * Holds a provider of DeviceIdProvider, hence the doubled word in the name.
   */
  private final Provider<DeviceIdProvider> deviceIdProviderProvider;

  private final Provider<GoogleBillingReceiptValidationResultMapper> receiptValidationResultMapperProvider;

  private final Provider<CookieChargeValidationMapper> chargeValidationMapperProvider;

  private final Provider<DefaultSharedPreference> preferenceProvider;

  public GoogleBillingRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<DeviceIdProvider> deviceIdProviderProvider,
      Provider<GoogleBillingReceiptValidationResultMapper> receiptValidationResultMapperProvider,
      Provider<CookieChargeValidationMapper> chargeValidationMapperProvider,
      Provider<DefaultSharedPreference> preferenceProvider) {
    this.serviceProvider = serviceProvider;
    this.deviceIdProviderProvider = deviceIdProviderProvider;
    this.receiptValidationResultMapperProvider = receiptValidationResultMapperProvider;
    this.chargeValidationMapperProvider = chargeValidationMapperProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public GoogleBillingRepositoryImpl get() {
    // Arguments are evaluated left to right, so the service is fetched first and the preference
    // last. If any provider throws, no repository is built.
    return newInstance(serviceProvider.get(), deviceIdProviderProvider.get(), receiptValidationResultMapperProvider.get(), chargeValidationMapperProvider.get(), preferenceProvider.get());
  }

  public static GoogleBillingRepositoryImpl newInstance(SeriesApiService service,
      DeviceIdProvider deviceIdProvider,
      GoogleBillingReceiptValidationResultMapper receiptValidationResultMapper,
      CookieChargeValidationMapper chargeValidationMapper, DefaultSharedPreference preference) {
    return new GoogleBillingRepositoryImpl(service, deviceIdProvider, receiptValidationResultMapper, chargeValidationMapper, preference);
  }
}
