/*
 * Assembles CookieChargeOnestoreRepositoryImpl from nine providers: the API service, shared
 * preferences, a Json instance, a device id source and five mappers. The constructor only stores
 * the providers, and nothing is fetched until get runs. get then pulls one value from each
 * provider and passes them to newInstance in constructor order. newInstance is the one place the
 * repository constructor is called, so code that already holds the objects can build a repository
 * without providers.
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
 * Singleton is recorded as metadata for the component. This class keeps no instance, and each get
 * call constructs another repository.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CookieChargeOnestoreRepositoryImpl_Factory implements Factory<CookieChargeOnestoreRepositoryImpl> {
  private final Provider<SeriesApiService> serviceProvider;

  private final Provider<DefaultSharedPreference> preferenceProvider;

  private final Provider<CookiePinChargeMapper> pinChargeMapperProvider;

  /**
   * Supplies the kotlinx.serialization Json instance, which reaches the repository as is.
   */
  private final Provider<Json> jsonProvider;

  /**
   * The name doubles "Provider" because the dependency type is itself DeviceIdProvider; this field
   * is a provider of that provider.
   */
  private final Provider<DeviceIdProvider> deviceIdProviderProvider;

  private final Provider<PaymentMapper> paymentMapperProvider;

  private final Provider<CookieShopPackageMapper> shopPackageMapperProvider;

  private final Provider<CookieChargeValidationMapper> chargeValidationMapperProvider;

  private final Provider<ReserveMarketInfoRequestMapper> reserveMarketInfoRequestMapperProvider;

  public CookieChargeOnestoreRepositoryImpl_Factory(Provider<SeriesApiService> serviceProvider,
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
  public CookieChargeOnestoreRepositoryImpl get() {
    // Arguments are evaluated left to right, so the service is fetched first and the reserve
    // market info mapper last. A provider that throws stops the call before any repository is
    // built.
    return newInstance(serviceProvider.get(), preferenceProvider.get(), pinChargeMapperProvider.get(), jsonProvider.get(), deviceIdProviderProvider.get(), paymentMapperProvider.get(), shopPackageMapperProvider.get(), chargeValidationMapperProvider.get(), reserveMarketInfoRequestMapperProvider.get());
  }

  /**
   * Parameter order follows the repository constructor. When a dependency is added or removed, the
   * fields, the factory constructor, get and this method must change together.
   */
  public static CookieChargeOnestoreRepositoryImpl newInstance(SeriesApiService service,
      DefaultSharedPreference preference, CookiePinChargeMapper pinChargeMapper, Json json,
      DeviceIdProvider deviceIdProvider, PaymentMapper paymentMapper,
      CookieShopPackageMapper shopPackageMapper, CookieChargeValidationMapper chargeValidationMapper,
      ReserveMarketInfoRequestMapper reserveMarketInfoRequestMapper) {
    return new CookieChargeOnestoreRepositoryImpl(service, preference, pinChargeMapper, json, deviceIdProvider, paymentMapper, shopPackageMapper, chargeValidationMapper, reserveMarketInfoRequestMapper);
  }
}
