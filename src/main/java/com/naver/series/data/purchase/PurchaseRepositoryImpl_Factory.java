/*
 * Supplies a PurchaseRepositoryImpl by resolving five providers in get(): the API service, the
 * device ID provider, the rights info mapper, the shared preference and the Braze repository. It
 * forwards them through the static newInstance to the constructor. The factory holds only these
 * final provider references and creates a fresh repository on every get(). Keeping a single
 * instance is left to the singleton scope recorded in the annotation.
 */
package com.naver.series.data.purchase;

import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.data.mapper.contentshome.RightsInfoMapper;
import com.naver.series.domain.repository.common.BrazeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PurchaseRepositoryImpl_Factory implements Factory<PurchaseRepositoryImpl> {
  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<RightsInfoMapper> rightsInfoMapperProvider;

  private final Provider<DefaultSharedPreference> preferenceProvider;

  // This field is typed by the domain-layer BrazeRepository, so the purchase repository receives
  // whatever binding the component has for that type.
  private final Provider<BrazeRepository> brazeRepositoryProvider;

  public PurchaseRepositoryImpl_Factory(Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<RightsInfoMapper> rightsInfoMapperProvider,
      Provider<DefaultSharedPreference> preferenceProvider,
      Provider<BrazeRepository> brazeRepositoryProvider) {
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.rightsInfoMapperProvider = rightsInfoMapperProvider;
    this.preferenceProvider = preferenceProvider;
    this.brazeRepositoryProvider = brazeRepositoryProvider;
  }

  @Override
  public PurchaseRepositoryImpl get() {
    // The providers are called in declaration order. A failure in any one of them stops the build
    // before the constructor runs.
    return newInstance(seriesApiServiceProvider.get(), deviceIdProvider.get(), rightsInfoMapperProvider.get(), preferenceProvider.get(), brazeRepositoryProvider.get());
  }

  public static PurchaseRepositoryImpl newInstance(SeriesApiService seriesApiService,
      DeviceIdProvider deviceIdProvider, RightsInfoMapper rightsInfoMapper,
      DefaultSharedPreference preference, BrazeRepository brazeRepository) {
    return new PurchaseRepositoryImpl(seriesApiService, deviceIdProvider, rightsInfoMapper, preference, brazeRepository);
  }
}
