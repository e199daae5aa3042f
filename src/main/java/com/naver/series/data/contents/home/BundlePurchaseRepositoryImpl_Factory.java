/*
 * Assembles BundlePurchaseRepositoryImpl for Dagger from five providers: the legacy API service,
 * the result and validation mappers, a DeviceIdProvider and a NonSerialPurchaseRightMapper. get()
 * pulls one value from each provider in that order and forwards them to newInstance, which calls
 * the constructor in the same order. newInstance is public and static, so code that already holds
 * the five dependencies can build the repository without any providers.
 */
package com.naver.series.data.contents.home;

import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.data.mapper.contentshome.BundlePurchaseResultMapper;
import com.naver.series.data.mapper.contentshome.BundlePurchaseValidationMapper;
import com.naver.series.data.mapper.contentshome.NonSerialPurchaseRightMapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class BundlePurchaseRepositoryImpl_Factory implements Factory<BundlePurchaseRepositoryImpl> {
  private Provider<LegacySeriesApiService> serviceProvider;

  private Provider<BundlePurchaseResultMapper> resultMapperProvider;

  private Provider<BundlePurchaseValidationMapper> validationMapperProvider;

  /**
   * The field name matches its element type, but it holds a Provider of DeviceIdProvider, so get()
   * resolves it once to obtain the DeviceIdProvider object itself.
   */
  private Provider<DeviceIdProvider> deviceIdProvider;

  private Provider<NonSerialPurchaseRightMapper> nonSerialPurchaseRightMapperProvider;

  public BundlePurchaseRepositoryImpl_Factory(Provider<LegacySeriesApiService> serviceProvider,
      Provider<BundlePurchaseResultMapper> resultMapperProvider,
      Provider<BundlePurchaseValidationMapper> validationMapperProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<NonSerialPurchaseRightMapper> nonSerialPurchaseRightMapperProvider) {
    this.serviceProvider = serviceProvider;
    this.resultMapperProvider = resultMapperProvider;
    this.validationMapperProvider = validationMapperProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.nonSerialPurchaseRightMapperProvider = nonSerialPurchaseRightMapperProvider;
  }

  @Override
  public BundlePurchaseRepositoryImpl get() {
    // Each get() call resolves all five providers again and creates a new repository, and none of
    // the resolved values is stored on the factory.
    return newInstance(serviceProvider.get(), resultMapperProvider.get(), validationMapperProvider.get(), deviceIdProvider.get(), nonSerialPurchaseRightMapperProvider.get());
  }

  public static BundlePurchaseRepositoryImpl newInstance(LegacySeriesApiService service,
      BundlePurchaseResultMapper resultMapper, BundlePurchaseValidationMapper validationMapper,
      DeviceIdProvider deviceIdProvider, NonSerialPurchaseRightMapper nonSerialPurchaseRightMapper) {
    return new BundlePurchaseRepositoryImpl(service, resultMapper, validationMapper, deviceIdProvider, nonSerialPurchaseRightMapper);
  }
}
