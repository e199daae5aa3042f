/*
 * Builds a CommentApiService from a SeriesApiRepository: get pulls the repository from its
 * provider, then passes it to the module's provideCommentNewApiService. The static create method
 * builds the factory. The static provide method does the module call and the null check for
 * callers that already hold a repository.
 */
package com.naver.series.di;

import com.naver.series.repository.remote.CommentApiService;
import com.naver.series.repository.remote.SeriesApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Empty scope metadata means this binding is unscoped, so each get yields whatever the module
 * returns for that call.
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
public final class ApiServiceModule_ProvideCommentNewApiServiceFactory implements Factory<CommentApiService> {
  private final ApiServiceModule module;

  private final Provider<SeriesApiRepository> repositoryProvider;

  public ApiServiceModule_ProvideCommentNewApiServiceFactory(ApiServiceModule module,
      Provider<SeriesApiRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommentApiService get() {
    // The repository is resolved before the module method runs, so a failure in the repository
    // provider stops the call.
    return provideCommentNewApiService(module, repositoryProvider.get());
  }

  public static ApiServiceModule_ProvideCommentNewApiServiceFactory create(
      ApiServiceModule module, Provider<SeriesApiRepository> repositoryProvider) {
    return new ApiServiceModule_ProvideCommentNewApiServiceFactory(module, repositoryProvider);
  }

  public static CommentApiService provideCommentNewApiService(ApiServiceModule instance,
      SeriesApiRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideCommentNewApiService(repository));
  }
}
