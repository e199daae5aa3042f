/*
 * Supplies a FileService by taking a SeriesApiRepository from its provider and handing it to the
 * module's provideFileService method. The factory keeps the module and provider it was built with,
 * and get repeats the lookup and the module call each time it runs.
 */
package com.naver.series.di;

import com.naver.series.repository.remote.FileService;
import com.naver.series.repository.remote.SeriesApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so nothing here keeps one FileService for reuse.
 */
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
public final class ApiServiceModule_ProvideFileServiceFactory implements Factory<FileService> {
  private final ApiServiceModule module;

  private final Provider<SeriesApiRepository> repositoryProvider;

  public ApiServiceModule_ProvideFileServiceFactory(ApiServiceModule module,
      Provider<SeriesApiRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FileService get() {
    // The repository provider may have its own scope; this line only asks it for one repository
    // per call.
    return provideFileService(module, repositoryProvider.get());
  }

  public static ApiServiceModule_ProvideFileServiceFactory create(ApiServiceModule module,
      Provider<SeriesApiRepository> repositoryProvider) {
    return new ApiServiceModule_ProvideFileServiceFactory(module, repositoryProvider);
  }

  public static FileService provideFileService(ApiServiceModule instance,
      SeriesApiRepository repository) {
    // Wraps the module result in a null check that throws a NullPointerException when the module
    // returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFileService(repository));
  }
}
