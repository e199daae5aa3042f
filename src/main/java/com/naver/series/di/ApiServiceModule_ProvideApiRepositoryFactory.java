/*
 * Hands out the SeriesApiRepository built by the module's provideApiRepository method. That method
 * takes no arguments, so the factory holds only the module instance.
 */
package com.naver.series.di;

import com.naver.series.repository.remote.SeriesApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton is recorded here only as scope metadata. This class does not cache, so reuse of one
 * repository depends on how the component wraps the factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.naver.series.core.architecture.qualifier.HttpClientForDownload",
    "com.naver.series.core.network.di.qualfier.FlipperOkhttpInterceptor",
    "com.naver.series.core.network.service.SlowApiService",
    "com.naver.series.di.LongTimeoutSeries",
    "com.naver.series.di.SeriesOkHttpClient",
    "javax.inject.Named"
})
@DaggerGenerated
public final class ApiServiceModule_ProvideApiRepositoryFactory implements Factory<SeriesApiRepository> {
  private final ApiServiceModule module;

  public ApiServiceModule_ProvideApiRepositoryFactory(ApiServiceModule module) {
    this.module = module;
  }

  @Override
  public SeriesApiRepository get() {
    return provideApiRepository(module);
  }

  public static ApiServiceModule_ProvideApiRepositoryFactory create(ApiServiceModule module) {
    return new ApiServiceModule_ProvideApiRepositoryFactory(module);
  }

  public static SeriesApiRepository provideApiRepository(ApiServiceModule instance) {
    // A null result from the module is rejected with a NullPointerException rather than injected.
    return Preconditions.checkNotNullFromProvides(instance.provideApiRepository());
  }
}
