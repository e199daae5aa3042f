/*
 * Builds a LoggerInfo for injection by reading an Interceptor, a DeviceIdProvider, a
 * SeriesLoginManager and a SeriesBuildConfig from their providers and handing them to
 * AnalyticsModule.providesDeviceId. The static providesDeviceId lets a caller pass ready values
 * and skip the providers. On either path, a null result from the module is rejected by
 * checkNotNullFromProvides.
 */
package com.naver.series.di;

import com.naver.series.analytics.internal.data.repository.LoggerInfo;
import com.naver.series.core.architecture.SeriesBuildConfig;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.login.SeriesLoginManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.Interceptor;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AnalyticsModule_ProvidesDeviceIdFactory implements Factory<LoggerInfo> {
  // Module whose providesDeviceId does the real construction; if it is null, get fails at the
  // call.
  private AnalyticsModule module;

  // Supplies the interceptor argument, which the annotation marks with the
  // FlipperOkhttpInterceptor qualifier.
  private Provider<Interceptor> interceptorProvider;

  private Provider<DeviceIdProvider> deviceIdProviderProvider;

  private Provider<SeriesLoginManager> loginManagerProvider;

  private Provider<SeriesBuildConfig> configProvider;

  // Stores the module and the four providers as given; none of them is queried until get runs.
  public AnalyticsModule_ProvidesDeviceIdFactory(AnalyticsModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<DeviceIdProvider> deviceIdProviderProvider,
      Provider<SeriesLoginManager> loginManagerProvider,
      Provider<SeriesBuildConfig> configProvider) {
    this.module = module;
    this.interceptorProvider = interceptorProvider;
    this.deviceIdProviderProvider = deviceIdProviderProvider;
    this.loginManagerProvider = loginManagerProvider;
    this.configProvider = configProvider;
  }

  public static AnalyticsModule_ProvidesDeviceIdFactory create(AnalyticsModule module,
      Provider<Interceptor> interceptorProvider,
      Provider<DeviceIdProvider> deviceIdProviderProvider,
      Provider<SeriesLoginManager> loginManagerProvider,
      Provider<SeriesBuildConfig> configProvider) {
    return new AnalyticsModule_ProvidesDeviceIdFactory(module, interceptorProvider, deviceIdProviderProvider, loginManagerProvider, configProvider);
  }

  // Queries the four providers in argument order on every call and keeps no result, so the module
  // method runs once per get.
  @Override
  public LoggerInfo get() {
    return providesDeviceId(module, interceptorProvider.get(), deviceIdProviderProvider.get(), loginManagerProvider.get(), configProvider.get());
  }

  public static LoggerInfo providesDeviceId(AnalyticsModule instance, Interceptor interceptor,
      DeviceIdProvider deviceIdProvider, SeriesLoginManager loginManager,
      SeriesBuildConfig config) {
    // Throws instead of returning when the module yields null, so callers never receive a null
    // LoggerInfo.
    return Preconditions.checkNotNullFromProvides(instance.providesDeviceId(interceptor, deviceIdProvider, loginManager, config));
  }
}
