/*
 * Supplies a LegacySeriesApiService through ApiServiceModule.provideSlowLegacySeriesApiService
 * rather than provideLegacySeriesApiService, feeding it the SeriesApiRepository from its provider
 * and throwing if the module returns null. The static proxy method accepts a ready repository and
 * bypasses the provider.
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
public final class ApiServiceModule_ProvideSlowLegacySeriesApiServiceFactory implements Factory<LegacySeriesApiService> {
  private ApiServiceModule module;

  private Provider<SeriesApiRepository> repositoryProvider;

  // Reads the repository provider on every call and delegates, keeping no service between calls,
  // so each get reaches the module method once.
  @Override
  public LegacySeriesApiService get() {
    return proxyProvideSlowLegacySeriesApiService(module, repositoryProvider.get());
  }

  public static LegacySeriesApiService proxyProvideSlowLegacySeriesApiService(
      ApiServiceModule instance, SeriesApiRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSlowLegacySeriesApiService(repository));
  }
}
