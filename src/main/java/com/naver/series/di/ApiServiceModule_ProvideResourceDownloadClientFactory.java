/*
 * Supplies an OkHttpClient by passing the RetrofitServices from its provider to
 * ApiServiceModule.provideResourceDownloadClient, and throws if the module returns null. The
 * static method takes ready services in place of the provider.
 */
package com.naver.series.di;

import com.naver.series.core.network.retrofit.RetrofitServices;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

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
public final class ApiServiceModule_ProvideResourceDownloadClientFactory implements Factory<OkHttpClient> {
  private ApiServiceModule module;

  private Provider<RetrofitServices> servicesProvider;

  // Reads the services provider on every call and delegates; this factory stores no client, so
  // each get asks the module again.
  @Override
  public OkHttpClient get() {
    return provideResourceDownloadClient(module, servicesProvider.get());
  }

  public static OkHttpClient provideResourceDownloadClient(ApiServiceModule instance,
      RetrofitServices services) {
    return Preconditions.checkNotNullFromProvides(instance.provideResourceDownloadClient(services));
  }
}
