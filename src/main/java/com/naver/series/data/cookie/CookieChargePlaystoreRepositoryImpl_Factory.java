/*
 * Assembles CookieChargePlaystoreRepositoryImpl from nine providers: the API service, shared
 * preferences, a Json instance, a device id source and five mappers. Creating the factory only
 * stores the providers. get pulls one value from each provider and passes them to newInstance, the
 * single caller of the repository constructor. Its dependency list and order match the Onestore
 * factory's, so the two implementations can be built from the same set of bindings.
 */
package com.naver.series.data.cookie;

import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.data.mapper.cookie.CookieChargeValidationMapper;
import com.naver.series.data.mapper.cookie.CookiePinChargeMapper;
import com.naver.series.data.mapper.cookie.CookieShopPackageMapper;
import com.naver.series.data.mapper.cookie.PaymentMapper;
import com.naver.series.data.mapper.cookie.ReserveMarketInfoRequestMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

/**
 * The Singleton scope is recorded only as metadata. get holds no instance and constructs a new
 * repository each time it is called.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookieChargePlaystoreRepositoryImpl_Factory implements Factory<CookieChargePlaystoreRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<DefaultSharedPreference> preferenceProvider;

  private final Provider<CookiePinChargeMapper> pinChargeMapperProvider;

  /**
   * Provides the kotlinx.serialization Json instance, which reaches the repository as is.
   */
  private final Provider<Json> jsonProvider;

  /**
   * Holds a provider of DeviceIdProvider, which is why the word repeats in the field name.
   */
  private final Provider<DeviceIdProvider> deviceIdProviderProvider;

  private final Provider<PaymentMapper> paymentMapperProvider;

  private final Provider<CookieShopPackageMapper> shopPackageMapperProvider;

  private final Provider<CookieChargeValidationMapper> chargeValidationMapperProvider;

  private final Provider<ReserveMarketInfoRequestMapper> reserveMarketInfoRequestMapperProvider;

  public CookieChargePlaystoreRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
      Provider<DefaultSharedPreference> preferenceProvider,
      Provider<CookiePinChargeMapper> pinChargeMapperProvider, Provider<Json> jsonProvider,
      Provider<DeviceIdProvider> deviceIdProviderProvider,
      Provider<PaymentMapper> paymentMapperProvider,
      Provider<CookieShopPackageMapper> shopPackageMapperProvider,
      Provider<CookieChargeValidationMapper> chargeValidationMapperProvider,
      Provider<ReserveMarketInfoRequestMapper> reserveMarketInfoRequestMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.preferenceProvider = preferenceProvider;
    this.pinChargeMapperProvider = pinChargeMapperProvider;
    this.jsonProvider = jsonProvider;
    this.deviceIdProviderProvider = deviceIdProviderProvider;
    this.paymentMapperProvider = paymentMapperProvider;
    this.shopPackageMapperProvider = shopPackageMapperProvider;
    this.chargeValidationMapperProvider = chargeValidationMapperProvider;
    this.reserveMarketInfoRequestMapperProvider = reserveMarketInfoRequestMapperProvider;
  }

  @Override
  public CookieChargePlaystoreRepositoryImpl get() {
    // The nine providers are asked in argument order, left to right, from the service to the
    // reserve market info mapper. If any one throws, no repository is created.
    return newInstance(serviceProvider.get(), preferenceProvider.get(), pinChargeMapperProvider.get(), jsonProvider.get(), deviceIdProviderProvider.get(), paymentMapperProvider.get(), shopPackageMapperProvider.get(), chargeValidationMapperProvider.get(), reserveMarketInfoRequestMapperProvider.get());
  }

  /**
   * Parameters follow the repository constructor in order. Keep the fields, factory constructor,
   * get and this method in step when a dependency changes.
   */
  public static CookieChargePlaystoreRepositoryImpl newInstance(SeriesApiService service,
      DefaultSharedPreference preference, CookiePinChargeMapper pinChargeMapper, Json json,
      DeviceIdProvider deviceIdProvider, PaymentMapper paymentMapper,
      CookieShopPackageMapper shopPackageMapper, CookieChargeValidationMapper chargeValidationMapper,
      ReserveMarketInfoRequestMapper reserveMarketInfoRequestMapper) {
    return new CookieChargePlaystoreRepositoryImpl(service, preference, pinChargeMapper, json, deviceIdProvider, paymentMapper, shopPackageMapper, chargeValidationMapper, reserveMarketInfoRequestMapper);
  }
}
