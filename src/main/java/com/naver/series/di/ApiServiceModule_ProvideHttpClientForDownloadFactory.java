package com.naver.series.di;

import com.naver.series.core.network.retrofit.RetrofitServices;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.annotation.processing.Generated;
import okhttp3.OkHttpClient;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.HttpClientForDownload")
@DaggerGenerated
@Generated(
    value = "dagger.internal.codegen.ComponentProcessor",
    comments = "https://dagger.dev"
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class ApiServiceModule_ProvideHttpClientForDownloadFactory implements Factory<OkHttpClient> {
  private final ApiServiceModule module;

  private final Provider<RetrofitServices> servicesProvider;

  public ApiServiceModule_ProvideHttpClientForDownloadFactory(ApiServiceModule module,
      Provider<RetrofitServices> servicesProvider) {
    this.module = module;
    this.servicesProvider = servicesProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideHttpClientForDownload(module, servicesProvider.get());
  }

  public static ApiServiceModule_ProvideHttpClientForDownloadFactory create(ApiServiceModule module,
      Provider<RetrofitServices> servicesProvider) {
    return new ApiServiceModule_ProvideHttpClientForDownloadFactory(module, servicesProvider);
  }

  public static OkHttpClient provideHttpClientForDownload(ApiServiceModule instance,
      RetrofitServices services) {
    return Preconditions.checkNotNullFromProvides(instance.provideHttpClientForDownload(services));
  }
}
