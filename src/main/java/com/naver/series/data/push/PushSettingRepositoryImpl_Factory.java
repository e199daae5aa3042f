/*
 * Produces a PushSettingRepositoryImpl from five providers. get() reads the legacy API service,
 * the shared preference, the push info mapper, the device ID provider and the build config, and
 * newInstance passes them unchanged to the repository constructor. No repository is kept between
 * get() calls, so the singleton scope named in the metadata has to be applied by the code that
 * owns this factory.
 */
package com.naver.series.data.push;

import com.naver.series.core.architecture.SeriesBuildConfig;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.core.preference.DefaultSharedPreference;
import com.naver.series.data.mapper.push.PushInfoMapper;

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
public final class PushSettingRepositoryImpl_Factory implements Factory<PushSettingRepositoryImpl> {
  private final Provider<LegacySeriesApiService> legacySeriesApiServiceProvider;

  private final Provider<DefaultSharedPreference> preferenceProvider;

  private final Provider<PushInfoMapper> pushInfoMapperProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  // SeriesBuildConfig is an injected dependency, so the repository sees whatever build
  // configuration the component binds for that type.
  private final Provider<SeriesBuildConfig> buildConfigProvider;

  public PushSettingRepositoryImpl_Factory(
      Provider<LegacySeriesApiService> legacySeriesApiServiceProvider,
      Provider<DefaultSharedPreference> preferenceProvider,
      Provider<PushInfoMapper> pushInfoMapperProvider, Provider<DeviceIdProvider> deviceIdProvider,
      Provider<SeriesBuildConfig> buildConfigProvider) {
    this.legacySeriesApiServiceProvider = legacySeriesApiServiceProvider;
    this.preferenceProvider = preferenceProvider;
    this.pushInfoMapperProvider = pushInfoMapperProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.buildConfigProvider = buildConfigProvider;
  }

  @Override
  public PushSettingRepositoryImpl get() {
    // The arguments are evaluated left to right. A provider that throws prevents the ones after it
    // from running, and no repository is created.
    return newInstance(legacySeriesApiServiceProvider.get(), preferenceProvider.get(), pushInfoMapperProvider.get(), deviceIdProvider.get(), buildConfigProvider.get());
  }

  // Builds the repository from ready dependencies, with no provider lookups and no checks on the
  // values.
  public static PushSettingRepositoryImpl newInstance(LegacySeriesApiService legacySeriesApiService,
      DefaultSharedPreference preference, PushInfoMapper pushInfoMapper,
      DeviceIdProvider deviceIdProvider, SeriesBuildConfig buildConfig) {
    return new PushSettingRepositoryImpl(legacySeriesApiService, preference, pushInfoMapper, deviceIdProvider, buildConfig);
  }
}
