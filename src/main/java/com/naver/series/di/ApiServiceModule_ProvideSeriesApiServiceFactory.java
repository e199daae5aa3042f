package com.naver.series.di;

import com.naver.series.core.network.retrofit.RetrofitServices;
import com.naver.series.core.network.service.SeriesApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies SeriesApiService built from RetrofitServices. Each get call invokes
 * provideSeriesApiService again with a freshly resolved services value.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideSeriesApiServiceFactory implements Factory<SeriesApiService> {
  private ApiServiceModule module;

  private Provider<RetrofitServices> servicesProvider;

  @Override
  public SeriesApiService get() {
    return proxyProvideSeriesApiService(module, servicesProvider.get());
  }

  // Static entry point; the result passes through Preconditions.d before being returned.
  public static SeriesApiService proxyProvideSeriesApiService(ApiServiceModule instance,
      RetrofitServices services) {
    return Preconditions.checkNotNullFromProvides(instance.provideSeriesApiService(services));
  }
}
