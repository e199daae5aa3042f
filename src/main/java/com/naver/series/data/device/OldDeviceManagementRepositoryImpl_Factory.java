/*
 * Builds OldDeviceManagementRepositoryImpl objects for Dagger from an application Context, a
 * DeviceIdProvider, the SeriesApiService and a SeriesBuildConfig. Each dependency comes from its
 * own stored provider and is resolved only when get() is called. The results then pass straight
 * through newInstance to the constructor.
 */
package com.naver.series.data.device;

import android.content.Context;

import com.naver.series.core.architecture.SeriesBuildConfig;
import com.naver.series.core.device.id.DeviceIdProvider;
import com.naver.series.core.network.service.SeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The binding is singleton-scoped and carries the ApplicationContext qualifier, which applies to
 * the Context parameter. The factory keeps no built instance of its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class OldDeviceManagementRepositoryImpl_Factory implements Factory<OldDeviceManagementRepositoryImpl> {
  /**
   * Resolved first on each get(), ahead of the three other providers.
   */
  private final Provider<Context> contextProvider;

  private final Provider<DeviceIdProvider> deviceIdProvider;

  private final Provider<SeriesApiService> seriesApiServiceProvider;

  private final Provider<SeriesBuildConfig> seriesBuildConfigProvider;

  public OldDeviceManagementRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<DeviceIdProvider> deviceIdProvider,
      Provider<SeriesApiService> seriesApiServiceProvider,
      Provider<SeriesBuildConfig> seriesBuildConfigProvider) {
    this.contextProvider = contextProvider;
    this.deviceIdProvider = deviceIdProvider;
    this.seriesApiServiceProvider = seriesApiServiceProvider;
    this.seriesBuildConfigProvider = seriesBuildConfigProvider;
  }

  @Override
  public OldDeviceManagementRepositoryImpl get() {
    // Four provider lookups happen per call, in parameter order, so any side effects of those
    // providers also run in that order.
    return newInstance(contextProvider.get(), deviceIdProvider.get(), seriesApiServiceProvider.get(), seriesBuildConfigProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the context, id provider, API service
   * and build config.
   */
  public static OldDeviceManagementRepositoryImpl newInstance(Context context,
      DeviceIdProvider deviceIdProvider, SeriesApiService seriesApiService,
      SeriesBuildConfig seriesBuildConfig) {
    return new OldDeviceManagementRepositoryImpl(context, deviceIdProvider, seriesApiService, seriesBuildConfig);
  }
}
