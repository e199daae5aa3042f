/*
 * Creates CleanHomeMenuCacheUseCase instances for the dependency graph. Each one receives the home
 * menu cache repository obtained from the held provider.
 */
package com.naver.series.home.common.lnb.usecase;

import com.naver.series.data.repository.home.HomeMenuCacheRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CleanHomeMenuCacheUseCase_Factory implements Factory<CleanHomeMenuCacheUseCase> {
  private final Provider<HomeMenuCacheRepository> repositoryProvider;

  public CleanHomeMenuCacheUseCase_Factory(Provider<HomeMenuCacheRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CleanHomeMenuCacheUseCase get() {
    // The repository is fetched from the provider on every get, so each use case gets whatever
    // instance the provider's binding yields at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static CleanHomeMenuCacheUseCase_Factory create(
      Provider<HomeMenuCacheRepository> repositoryProvider) {
    return new CleanHomeMenuCacheUseCase_Factory(repositoryProvider);
  }

  // Static entry point for callers that already hold a repository and need no provider.
  public static CleanHomeMenuCacheUseCase newInstance(HomeMenuCacheRepository repository) {
    return new CleanHomeMenuCacheUseCase(repository);
  }
}
