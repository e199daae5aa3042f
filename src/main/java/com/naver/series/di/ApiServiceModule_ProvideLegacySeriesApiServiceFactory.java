/*
 * Supplies a LegacySeriesApiService by passing the SeriesApiRepository from its provider to
 * ApiServiceModule.provideLegacySeriesApiService, and throws if the module returns null. The
 * static method accepts a ready repository, so callers can skip the provider.
 */
package com.naver.series.di;

import com.naver.series.core.network.service.LegacySeriesApiService;
import com.naver.series.core.remote.SeriesApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata({
    "com.naver.series.core.architecture.qualifier.HttpClientForDownload",
    "com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor",
    "com.naver.series.core.network.service.SlowApiService",
    "com.naver.series.di.LongTimeoutSeries",
    "com.naver.series.di.SeriesOkHttpClient",
    "javax.inject.Named"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideLegacySeriesApiServiceFactory implements Factory<LegacySeriesApiService> {
  private ApiServiceModule module;

  private Provider<SeriesApiRepository> repositoryProvider;

  // Reads the repository provider on every call and delegates to the static method, keeping no
  // instance of its own between calls.
  @Override
  public LegacySeriesApiService get() {
    return provideLegacySeriesApiService(module, repositoryProvider.get());
  }

  public static LegacySeriesApiService provideLegacySeriesApiService(ApiServiceModule instance,
      SeriesApiRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacySeriesApiService(repository));
  }
}
