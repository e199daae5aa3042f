/*
 * Creates a PushTokenRepositoryImpl from four providers: the shared preference, the API service,
 * the push info mapper and the device ID provider. get() resolves them and passes them through
 * newInstance to the constructor in that order. The scope metadata is empty, so the binding is
 * unscoped and each injection can receive its own repository. This factory caches nothing.
 */
package com.naver.series.data.push;

import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.SeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.data.mapper.push.PushInfoMapper;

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
    "rawtypes"
})
public final class PushTokenRepositoryImpl_Factory implements Factory<PushTokenRepositoryImpl> {
  private final Provider<DefaultSharedPreference> preferenceProvider;

  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<PushInfoMapper> pushInfoMapperProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  public PushTokenRepositoryImpl_Factory(Provider<DefaultSharedPreference> preferenceProvider,
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<PushInfoMapper> pushInfoMapperProvider,
      Provider<DeviceIdProvider> deviceIdProvider) {
    this.preferenceProvider = preferenceProvider;
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.pushInfoMapperProvider = pushInfoMapperProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public PushTokenRepositoryImpl get() {
    return newInstance(preferenceProvider.get(), seriesApiServiceProvider.get(), pushInfoMapperProvider.get(), deviceIdProvider.get());
  }

  // The parameter order mirrors the repository constructor, which starts with the preference and
  // not with the API service.
  public static PushTokenRepositoryImpl newInstance(DefaultSharedPreference preference,
      SeriesApiService seriesApiService, PushInfoMapper pushInfoMapper,
      DeviceIdProvider deviceIdProvider) {
    return new PushTokenRepositoryImpl(preference, seriesApiService, pushInfoMapper, deviceIdProvider);
  }
}
