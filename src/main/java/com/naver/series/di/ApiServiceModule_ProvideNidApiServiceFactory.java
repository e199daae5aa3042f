/*
 * Supplies a NidApiService by passing the RetrofitServices from its provider to
 * ApiServiceModule.provideNidApiService, and throws if the module returns null. The static method
 * accepts ready services, so callers can skip the provider.
 */
package com.naver.series.di;

import com.naver.series.core.network.retrofit.RetrofitServices;
import com.naver.series.core.network.service.NidApiService;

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
public final class ApiServiceModule_ProvideNidApiServiceFactory implements Factory<NidApiService> {
  private ApiServiceModule module;

  private Provider<RetrofitServices> servicesProvider;

  // Reads the services provider on every call and delegates, so the module method runs once per
  // get and no result is kept.
  @Override
  public NidApiService get() {
    return provideNidApiService(module, servicesProvider.get());
  }

  public static NidApiService provideNidApiService(ApiServiceModule instance,
      RetrofitServices services) {
    return Preconditions.checkNotNullFromProvides(instance.provideNidApiService(services));
  }
}
