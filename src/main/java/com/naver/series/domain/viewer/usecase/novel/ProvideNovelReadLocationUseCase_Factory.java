/*
 * Builds ProvideNovelReadLocationUseCase from a SingleStateRepository and the novel read location
 * repository; the metadata lists the LoginRepository qualifier. Because the constructor is
 * private, create() is the only way to make a factory from outside the class. create() stores both
 * providers, and get() resolves them, single-state first, before handing them to newInstance.
 */
package com.naver.series.domain.viewer.usecase.novel;

import com.naver.series.core.architecture.repository.SingleStateRepository;
import com.naver.series.domain.repository.viewer.NovelReadLocationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("com.naver.series.core.architecture.qualifier.LoginRepository")
@DaggerGenerated
public final class ProvideNovelReadLocationUseCase_Factory implements Factory<ProvideNovelReadLocationUseCase> {
  private Provider<SingleStateRepository> singleStateRepositoryProvider;

  private Provider<NovelReadLocationRepository> novelReadLocationRepositoryProvider;

  /**
   * Only stores the two providers. Neither is resolved here, so building a factory triggers no
   * repository lookup.
   */
  private ProvideNovelReadLocationUseCase_Factory(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<NovelReadLocationRepository> novelReadLocationRepositoryProvider) {
    this.singleStateRepositoryProvider = singleStateRepositoryProvider;
    this.novelReadLocationRepositoryProvider = novelReadLocationRepositoryProvider;
  }

  public static ProvideNovelReadLocationUseCase_Factory create(
      Provider<SingleStateRepository> singleStateRepositoryProvider,
      Provider<NovelReadLocationRepository> novelReadLocationRepositoryProvider) {
    return new ProvideNovelReadLocationUseCase_Factory(singleStateRepositoryProvider, novelReadLocationRepositoryProvider);
  }

  public static ProvideNovelReadLocationUseCase newInstance(
      SingleStateRepository singleStateRepository,
      NovelReadLocationRepository novelReadLocationRepository) {
    return new ProvideNovelReadLocationUseCase(singleStateRepository, novelReadLocationRepository);
  }

  /**
   * Each call resolves both providers again and returns a new use case. The factory never caches
   * the repositories or the result.
   */
  @Override
  public ProvideNovelReadLocationUseCase get() {
    return newInstance(singleStateRepositoryProvider.get(), novelReadLocationRepositoryProvider.get());
  }
}
