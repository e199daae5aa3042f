/*
 * Supplies a SearchApiService by passing the SeriesApiRepository from its provider to
 * ApiServiceModule.provideSearchApiService, and throws if the module returns null. The static
 * method accepts a ready repository, so callers can skip the provider.
 */
package com.naver.series.di;

import com.naver.series.core.network.service.SearchApiService;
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
public final class ApiServiceModule_ProvideSearchApiServiceFactory implements Factory<SearchApiService> {
  private ApiServiceModule module;

  private Provider<SeriesApiRepository> repositoryProvider;

  // Reads the repository provider on every call and delegates, so the module method runs once per
  // get and nothing is cached here.
  @Override
  public SearchApiService get() {
    return provideSearchApiService(module, repositoryProvider.get());
  }

  public static SearchApiService provideSearchApiService(ApiServiceModule instance,
      SeriesApiRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchApiService(repository));
  }
}
