package com.naver.series.di;

import com.naver.series.core.network.service.SearchApiService;
import com.naver.series.core.remote.SeriesApiRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies SearchApiService from the SeriesApiRepository. Each get call resolves the repository
 * provider and invokes provideSearchApiService again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiServiceModule_ProvideSearchApiServiceFactory implements Factory<SearchApiService> {
  private ApiServiceModule module;

  private Provider<SeriesApiRepository> repositoryProvider;

  @Override
  public SearchApiService get() {
    return proxyProvideSearchApiService(module, repositoryProvider.get());
  }

  // Static, so no factory instance is needed; the module's result passes through Preconditions.d.
  public static SearchApiService proxyProvideSearchApiService(ApiServiceModule instance,
      SeriesApiRepository repository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSearchApiService(repository));
  }
}
