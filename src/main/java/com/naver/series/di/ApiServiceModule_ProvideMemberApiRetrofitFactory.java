/*
 * Supplies a Retrofit.Builder by passing the SeriesApiRepository from its provider to
 * ApiServiceModule.provideMemberApiRetrofit, and throws if the module returns null. The static
 * proxy method takes a ready repository instead of the provider.
 */
package com.naver.series.di;

import com.naver.series.core.remote.SeriesApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Retrofit;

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
public final class ApiServiceModule_ProvideMemberApiRetrofitFactory implements Factory<Retrofit.Builder> {
  private ApiServiceModule module;

  private Provider<SeriesApiRepository> repositoryProvider;

  // Each call reads the repository provider and asks the module again, so this factory holds no
  // builder between calls.
  @Override
  public Retrofit.Builder get() {
    return proxyProvideMemberApiRetrofit(module, repositoryProvider.get());
  }

  public static Retrofit.Builder proxyProvideMemberApiRetrofit(ApiServiceModule instance,
      SeriesApiRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideMemberApiRetrofit(repository));
  }
}
