/*
 * Supplies ListenRecommendUseCase objects to Dagger by resolving one EndRecommendRepository
 * provider and handing the result to the use case constructor, returning a new use case on each
 * get().
 */
package com.naver.series.domain.contents.home;

import com.naver.series.domain.repository.contentshome.EndRecommendRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ListenRecommendUseCase_Factory implements Factory<ListenRecommendUseCase> {
  private Provider<EndRecommendRepository> endRecommendRepositoryProvider;

  public ListenRecommendUseCase_Factory(
      Provider<EndRecommendRepository> endRecommendRepositoryProvider) {
    this.endRecommendRepositoryProvider = endRecommendRepositoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor, used where Dagger wires factories without
   * calling constructors directly.
   */
  public static ListenRecommendUseCase_Factory create(
      Provider<EndRecommendRepository> endRecommendRepositoryProvider) {
    return new ListenRecommendUseCase_Factory(endRecommendRepositoryProvider);
  }

  @Override
  public ListenRecommendUseCase get() {
    // The repository is fetched per call, so a scoped provider yields a shared repository inside
    // separate use cases.
    return newInstance(endRecommendRepositoryProvider.get());
  }

  public static ListenRecommendUseCase newInstance(
      EndRecommendRepository endRecommendRepository) {
    return new ListenRecommendUseCase(endRecommendRepository);
  }
}
