/*
 * Dagger factory that builds PushSettingRepositoryImpl from four dependencies: the API service,
 * preferences, the push info mapper and the device ID provider. The factory stores one provider
 * per dependency and resolves none of them until get runs. get then reads all four and passes them
 * to newInstance, which calls the constructor directly. Each get call therefore builds a new
 * repository. Whether the dependencies inside are shared depends on the scope of the providers
 * passed in, not on this class.
 */
package com.naver.series.my.setting.alarm;

import com.naver.series.common.preferences.SeriesPreference;
import com.naver.series.core.device.id.DeviceIDProvider;
import com.naver.series.data.mapper.alarm.PushInfoMapper;
import com.naver.series.repository.remote.LegacySeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PushSettingRepositoryImpl_Factory implements Factory<PushSettingRepositoryImpl> {
  private final Provider<LegacySeriesApiService> serviceProvider;

  private final Provider<SeriesPreference> preferenceProvider;

  private final Provider<PushInfoMapper> mapperProvider;

  private final Provider<DeviceIDProvider> deviceIdProvider;

  // Only keeps references, so building the factory resolves no dependency and cannot fail on a
  // missing one.
  public PushSettingRepositoryImpl_Factory(Provider<LegacySeriesApiService> serviceProvider,
      Provider<SeriesPreference> preferenceProvider, Provider<PushInfoMapper> mapperProvider,
      Provider<DeviceIDProvider> deviceIdProvider) {
    this.serviceProvider = serviceProvider;
    this.preferenceProvider = preferenceProvider;
    this.mapperProvider = mapperProvider;
    this.deviceIdProvider = deviceIdProvider;
  }

  @Override
  public PushSettingRepositoryImpl get() {
    // Providers are read left to right in constructor order, one get each per call.
    return newInstance(serviceProvider.get(), preferenceProvider.get(), mapperProvider.get(), deviceIdProvider.get());
  }

  public static PushSettingRepositoryImpl_Factory create(
      Provider<LegacySeriesApiService> serviceProvider,
      Provider<SeriesPreference> preferenceProvider, Provider<PushInfoMapper> mapperProvider,
      Provider<DeviceIDProvider> deviceIdProvider) {
    return new PushSettingRepositoryImpl_Factory(serviceProvider, preferenceProvider, mapperProvider, deviceIdProvider);
  }

  // Argument order must match the PushSettingRepositoryImpl constructor. Swapping two parameters
  // of distinct types would not compile, so a mismatch shows up at build time.
  public static PushSettingRepositoryImpl newInstance(LegacySeriesApiService service,
      SeriesPreference preference, PushInfoMapper mapper, DeviceIDProvider deviceIdProvider) {
    return new PushSettingRepositoryImpl(service, preference, mapper, deviceIdProvider);
  }
}
